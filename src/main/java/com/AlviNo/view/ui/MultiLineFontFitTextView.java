/*
 * Picks a text size that fits the view by trying every line count from 1 to maxLineNum,
 * binary-searching a size for each and keeping the largest. The fit is redone when the view is
 * measured, when the text changes and when the width changes. The upper size bound comes from the
 * maxFontSize attribute shared with FontFitTextView, or 254 px by default.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DensityUtil;

public class MultiLineFontFitTextView extends DailyTextView {
	
	/**
	 * A value set through setMaxLineNum takes effect at the next refit.
	 */
	int maxLineNum = 1;
	
	// Default maximum size of the text in pixels
	private static final float MAX_FONT_SIZE_DEFAULT_VALUE = 254.0f;

	// Maximum size of the text in pixels
	private float maxFontSize;

	private Paint mTestPaint;
	
	public MultiLineFontFitTextView(Context context) {
		super(context);
		initialise(context, null);
	}
	
	public MultiLineFontFitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialise(context, attributeSet);
    }

    public MultiLineFontFitTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);
        initialise(context, attributeSet);
    }
    
    private void initialise(Context context, AttributeSet attributeSet) {

		float defaultMaxSize = MAX_FONT_SIZE_DEFAULT_VALUE;

		if (attributeSet != null) {
			TypedArray a = context.obtainStyledAttributes(attributeSet,
					R.styleable.FontFitTextView);
			maxFontSize = a.getDimension(
					R.styleable.FontFitTextView_maxFontSize, defaultMaxSize);
			a.recycle();
		} else {
			maxFontSize = defaultMaxSize;
		}

		mTestPaint = new Paint();
		// mTestPaint is a scratch copy used for measuring, so trial sizes never touch the view's
		// real paint.
		mTestPaint.set(this.getPaint());
	}
    
    
    private void refitText(String text, int textWidth, int textHeight , int spare) {

		if (textWidth > 0) {
			
			float maxLineSize = 0;
			
			// If maxLineNum is below 1, the loop never runs and the text size is set to 0.
			for (int i = 1 ; i <= maxLineNum ; i++) {
				float cur_LineSize = getFontSize(text,textWidth,textHeight,i);
				
				if(cur_LineSize> maxLineSize)
				{
					maxLineSize = cur_LineSize;
				}
			}
			
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxLineSize);
			
			
		}
	}
	
    public float getFontSize(String text, int textWidth, int textHeight , int currentLine){

		// With the default 254 px bound, spare is 255 px, and it is taken off the width once per
		// line.
		int spare = ((int)maxFontSize) + 1; // padding for bounds

		// Each line gets an equal share of the height, less 4 dp per gap. For 3 lines in 120 px
		// with 4 dp = 8 px, this is 40 - 16 = 24 px.
		int lineHeight = (int) ( textHeight / ((float)currentLine)) - ( (currentLine -1) * DensityUtil.dip2px(getContext(), 4));
    	
		
		int paddingLeft  = this.getPaddingLeft();
		int paddingRight = this.getPaddingRight();
		int paddingTop   = this.getPaddingTop();
		int paddingBottom = this.getPaddingBottom();
		
		// The width is multiplied by the line count, treating the text as one strip wrapped across
		// that many lines, with each line losing spare and the side padding.
		int availableWidth =  textWidth*currentLine - currentLine*spare - currentLine*paddingLeft - currentLine*paddingRight;
		int availableHeight = lineHeight - currentLine*paddingTop - currentLine*paddingBottom;
	
		
		float maxSize = maxFontSize;
		float minSize = 2.0F;
		
		mTestPaint.set(this.getPaint());
		
		Rect bounds = new Rect();
		
		// Halves the interval until it is at most 1 px wide. From 2 to 254 the first trial is 128,
		// and a result that is too large moves the top down to 128. minSize ends as the last size
		// that fitted, or the 2 px floor.
		while ((maxSize - minSize) > 1.0F) {
			float size = (maxSize + minSize) / 2;
			mTestPaint.setTextSize(size);
			mTestPaint.getTextBounds(text, 0, text.length(), bounds);
			
			if ((bounds.width() >= availableWidth) 
					|| (bounds.height() >= availableHeight)) {
				
				maxSize = size;
			} else {
				minSize = size;
			}
		}
		// Use lower size for sure it'll fit
		return minSize;
    }
	
    public void setMaxLineNum(int maxLine){
    	this.maxLineNum = maxLine;
    }
    
    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// super.onMeasure runs first so getMeasuredHeight has a value. The width comes from the
		// spec size rather than the measured width.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int contentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		
		// 高度以界面的高度作为参考
		int contentHeight = getMeasuredHeight();

		refitText(getText().toString(), contentWidth, contentHeight, 0);

		setMeasuredDimension(contentWidth, contentHeight);

	}
    
    
    @Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		// Before layout getWidth is 0, so refitText does nothing until onMeasure or onSizeChanged
		// supply a width.
		refitText(text.toString(), this.getWidth(), this.getHeight() , 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		// A change in height alone does not trigger a refit.
		if (w != oldw) {
			refitText(this.getText().toString(), w, h , 0);
		}
	}

}
