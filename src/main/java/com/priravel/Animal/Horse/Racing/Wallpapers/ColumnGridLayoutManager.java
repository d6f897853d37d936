package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * GridLayoutManager that, on tablets, picks the span count whose column width is closest to a
 * reference column width.
 */
public class ColumnGridLayoutManager extends GridLayoutManager
{
	/**
	 * Last value given to setSpanCount; each recomputation uses it as the starting proposal and
	 * sets its result without replacing it.
	 */
	protected int                     spanCount;
	/**
	 * Weak so the layout manager does not keep a RecyclerView alive; it is emptied on detach.
	 */
	protected WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);
	
	public ColumnGridLayoutManager(Context context, int spanCount)
	{
		super(context, spanCount);
	}
	
	/**
	 * Returns the proposal unchanged when there is no view, the width is still 0, or the device is
	 * not a tablet.
	 */
	protected final int computeSpanCount(final int proposal)
	{
		// Retrieve the recycler view. If no more recycler view, just exit.
		RecyclerView recyclerView = this.recyclerViewRef.get();
		if (null == recyclerView)
		{
			return proposal;
		}
		
		// Here's a trap. The span count might be computed before the recycler view has been laid out. In this case we listen
		// for the layout so we can recompute things when the size is available.
		if (recyclerView.getWidth() == 0)
		{
			// Each call made while the width is 0 adds another listener; each one removes itself
			// after firing once.
			recyclerView.getViewTreeObserver()
					.addOnGlobalLayoutListener(new SpanCountLayoutListener(recyclerView));
			return proposal;
		}
		
		Context context = recyclerView.getContext();
		
		if (DeviceUtils.isTablet(context))
		{
			// Scans the span counts from the proposal up to eight more and selects the one where the difference
			// between the column width and the reference column width is the smallest. We return immediately once
			// the difference starts to increase again.
			
			int             measuredWidth    = recyclerView.getWidth();
			// Example: reference width 1200 and proposal 3 give 400. With a measured width of
			// 1000, count 3 differs by 67 and count 4 by 150, so the scan stops and returns 3. A
			// proposal of 0 would divide by zero.
			int             referenceColumnWidth = DeviceUtils.getReferenceWidth(context) / proposal;
			int             bestCount       = proposal;
			int             bestDifference  = Integer.MAX_VALUE;
			int             previousDifference = Integer.MAX_VALUE;
			
			// At most nine counts are tried.
			for (int count = proposal; count < proposal + 9; ++count)
			{
				// Compute the difference between column width for that span column count and the reference width.
				int widthPerColumn   = measuredWidth / count;
				int difference       = Math.abs(widthPerColumn - referenceColumnWidth);
				
				// On an equal difference the smaller count is kept.
				if (difference < bestDifference)
				{
					bestDifference  = difference;
					bestCount       = count;
				}
				else if (difference > previousDifference)
				{
					break;
				}
				
				previousDifference = difference;
			}
			
			return bestCount;
		}
		else
		{
			// Otherwise keep the proposal as is.
			return proposal;
		}
	}
	
	/**
	 * Called when the LayoutManager is attached to a RecyclerView.
	 * <p>
	 * When attached, we compute the span count based on the size of the recycler view.
	 *
	 * @param recyclerView The {@link RecyclerView} instance to which this LayoutManager is attached to
	 * @see #onDetachedFromWindow(RecyclerView, RecyclerView.Recycler)
	 * @see RecyclerView.LayoutManager.Properties
	 */
	@Override
	public void onAttachedToWindow(RecyclerView recyclerView)
	{
		super.onAttachedToWindow(recyclerView);

		// Retain the recycler view and compute the span count.
		this.recyclerViewRef = new WeakReference<RecyclerView>(recyclerView);
		
		// Set the span count.
		super.setSpanCount(this.computeSpanCount(this.spanCount));
	}
	
	/**
	 * Called when the LayoutManager is detached from a RecyclerView.
	 * <p>
	 * We remove the reference about the recycler view.
	 *
	 * @param view     The RecyclerView this LayoutManager is bound to
	 * @param recycler The Recycler to use if you prefer to recycle your children instead of removing them from RecyclerView pool.
	 *                 You can ignore this parameter and call {@link #removeAndRecycleAllViews(RecyclerView.Recycler)} if
	 *                 you want to remove all attached views.
	 * @see #onAttachedToWindow(RecyclerView)
	 * @see RecyclerView.LayoutManager.Properties
	 */
	@Override
	public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler)
	{
		super.onDetachedFromWindow(view, recycler);
		
		this.recyclerViewRef = new WeakReference<RecyclerView>(null);
	}
	
	/**
	 * Sets the new span count and remembers it as the proposal for later recomputations.
	 *
	 * @param spanCount The proposed span count
	 */
	@Override
	public void setSpanCount(int spanCount)
	{
		super.setSpanCount(spanCount);
		this.spanCount = spanCount;
	}
	
	/**
	 * The tree observer listener that waits for the recycler to be laid out and recompute the span count in that case.
	 */
	@SuppressWarnings("deprecation")
	protected final class SpanCountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
	{
		private RecyclerView recyclerView;
		
		public SpanCountLayoutListener(RecyclerView recyclerView)
		{
			this.recyclerView = recyclerView;
		}
		
		/**
		 * Called when the size of the {@link android.support.v7.widget.RecyclerView} is known.
		 */
		@Override
		public final void onGlobalLayout()
		{
			// Unregister this listener.
			
			//noinspection deprecation
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			{
				this.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
			else
			{
				this.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
			
			// Compute the span count once again.
			// Set the span count.
			ColumnGridLayoutManager.super.setSpanCount(computeSpanCount(spanCount));
		}
	}
}
