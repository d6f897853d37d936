/*
 * Measures an ImageView so its size follows the drawable's intrinsic proportions, with behaviour
 * set by XML attributes that the constructor reads once into final fields. onMeasure first takes
 * padding off the incoming specs to get the content box. It may then shrink that box to a fraction
 * of a named ancestor's size. Finally it chooses fit-inside, height-from-width or
 * width-from-height sizing. Without a drawable, without a mode, or when the needed intrinsic
 * dimension is not positive, it falls back to the plain ImageView measurement.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView
{
	private final boolean heightFromWidth;
	private final boolean widthFromHeight;
	private final double heightRatio;
	private final int parentViewId;
	private final double widthRatio;
	
	public AspectRatioImageView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// The TypedArray must be recycled once every value is read, which the constructor does
		// after the last read.
		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView, defStyle, 0);
		// aspectMode is a bit set: 0x01 derives height from width, 0x02 derives width from
		// height, and both together scale the image to fit inside the available box.
		heightFromWidth = (attributes.getInt(R.styleable.AspectRatioImageView_aspectMode, 0) & 0x01) == 0x01;
		// With aspectMode absent both flags read from the default 0 and stay false, so onMeasure
		// always takes the default path.
		widthFromHeight = (attributes.getInt(R.styleable.AspectRatioImageView_aspectMode, 0) & 0x02) == 0x02;
		// NO_ID means no ancestor, so the ancestor cap is skipped.
		parentViewId = attributes.getResourceId(R.styleable.AspectRatioImageView_parentViewId, View.NO_ID);
		// Both ratios default to 1.0, and with both at 1.0 the ancestor cap is skipped even when
		// parentViewId is set.
		widthRatio = attributes.getFloat(R.styleable.AspectRatioImageView_widthRatio, 1.0f);
		heightRatio = attributes.getFloat(R.styleable.AspectRatioImageView_heightRatio, 1.0f);
		attributes.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Accounts for padding
		int paddingHorizontal = getPaddingLeft() + getPaddingRight();
		int paddingVertical = getPaddingTop() + getPaddingBottom();
		
		// Doubles keep fractions through the ratio maths; rounding happens only when the final
		// specs are built.
		double specWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingHorizontal;
		double specHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingVertical;
		
		if (parentViewId != View.NO_ID && (widthRatio != 1.0 || heightRatio != 1.0))
		{
			ViewParent currentParent = getParent();
			// Walks up the parents until the id matches; ends at the window's root, which is no
			// View, or at null when no ancestor has that id.
			while (currentParent instanceof View)
			{
				if (((View)currentParent).getId() == parentViewId)
				{
					break;
				}
				currentParent = ((View)currentParent).getParent();
			}
			// currentParent is still a View here only if the loop broke on a matching id.
			if (currentParent instanceof View)
			{
				ViewGroup.LayoutParams params = ((View)currentParent).getLayoutParams();
				if (params != null)
				{
					// A positive explicit layout size wins; MATCH_PARENT and WRAP_CONTENT are
					// negative, so they fall back to the measured size, which is 0 if that
					// ancestor hasn't been measured yet.
					int width = params.width > 0 ? params.width : ((View)currentParent).getMeasuredWidth();
					int height = params.height > 0 ? params.height : ((View)currentParent).getMeasuredHeight();
					
					// Example: ancestor width 1000, widthRatio 0.5, horizontal padding 20 gives
					// 480, and specWidth drops to 480 only if it was larger; a non-positive result
					// leaves the spec alone.
					double parentWidth = (widthRatio * width) - paddingHorizontal;
					double parentHeight = (heightRatio * height) - paddingVertical;
					
					// Make sure this doesn't push beyond the boundaries of the parent
					if (parentWidth > 0.0 && specWidth > parentWidth)
					{
						specWidth = parentWidth;
					}
					if (parentHeight > 0.0 && specHeight > parentHeight)
					{
						specHeight = parentHeight;
					}
				}
			}
		}
		
		Drawable drawable = getDrawable();
		if (drawable != null)
		{
			if (heightFromWidth && widthFromHeight)
			{
				double d_w = drawable.getIntrinsicWidth();
				double d_h = drawable.getIntrinsicHeight();
				if (d_w > 0.0 && d_h > 0.0)
				{
					// Uniform scale to fit inside the box: a 400x300 box and a 200x100 drawable
					// give min(2, 3) = 2, so 400x200.
					double scaleFactor = Math.min(Math.abs(specWidth / d_w), Math.abs(specHeight / d_h));
					
					d_w = scaleFactor * d_w;
					d_h = scaleFactor * d_h;
					
					// Adding 0.5 before the int cast rounds to nearest; padding is added back and
					// both specs are EXACTLY.
					super.onMeasure(MeasureSpec.makeMeasureSpec(paddingHorizontal + (int)(d_w + 0.5), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(paddingVertical + (int)(d_h + 0.5), MeasureSpec.EXACTLY));
				}
				else
				{
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			}
			else if (heightFromWidth)
			{
				int d_w = drawable.getIntrinsicWidth();
				if (d_w > 0)
				{
					double d_h = drawable.getIntrinsicHeight();
					
					// Height follows the drawable's shape: specWidth 300 with a 600x400 drawable
					// gives 300*400/600 = 200 plus vertical padding. The original width spec is
					// passed on, so an ancestor cap changes only the computed height.
					super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(paddingVertical + (int)((specWidth * d_h / d_w) + 0.5), MeasureSpec.EXACTLY));
				}
				else
				{
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			}
			else if (widthFromHeight)
			{
				int d_h = drawable.getIntrinsicHeight();
				if (d_h > 0)
				{
					double d_w = drawable.getIntrinsicWidth();
					
					// Mirror case: specHeight 200 with a 600x400 drawable gives 200*600/400 = 300
					// plus horizontal padding; the original height spec is kept.
					super.onMeasure(MeasureSpec.makeMeasureSpec(paddingHorizontal + (int)((specHeight * d_w / d_h) + 0.5), MeasureSpec.EXACTLY), heightMeasureSpec);
				}
				else
				{
					super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				}
			}
			else
			{
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
