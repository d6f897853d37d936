/*
 * RecyclerView that swaps its adapter for null when it is detached from its window.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DetachingRecyclerView extends RecyclerView
{
	public DetachingRecyclerView(Context context)
	{
		super(context);
	}
	
	public DetachingRecyclerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public DetachingRecyclerView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		
		// Passing true removes and recycles the current item views rather than keeping them for a
		// new adapter.
		this.swapAdapter(null, true);
	}
}
