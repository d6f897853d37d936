/*
 * Adds nothing to the support library FileProvider and inherits all its behaviour.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.support.v4.content.FileProvider;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class FileProviderWrapper extends FileProvider
{

}
