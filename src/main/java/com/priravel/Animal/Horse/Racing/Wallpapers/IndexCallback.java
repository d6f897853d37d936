/*
 * Callback interface that receives one int index when an index is selected.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

public interface IndexCallback {
    void onIndexSelected(int index);
}
