/*
 * Gives every RecyclerView item the same spacing on all four sides, and pads the RecyclerView
 * itself by that same amount.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    private int paddingPx;

    public PaddingItemDecoration(final Context context, final float padding) {
        super();
        // Each side gets half the dp value, so two neighbouring items add up to the full amount;
        // for example, 8 dp gives 4 dp per side and 8 dp between items.
        this.paddingPx = DisplayUtils.dpToPx(context, padding / 2.0f);
    }

    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // The parent is padded again only when its left padding differs, so later calls skip
        // setPadding; clipToPadding false lets items draw into the padded edge.
        if (parent.getPaddingLeft() != this.paddingPx) {
            parent.setPadding(this.paddingPx, this.paddingPx, this.paddingPx, this.paddingPx);
            parent.setClipToPadding(false);
        }
        outRect.top = this.paddingPx;
        outRect.bottom = this.paddingPx;
        outRect.left = this.paddingPx;
        outRect.right = this.paddingPx;
    }
}
