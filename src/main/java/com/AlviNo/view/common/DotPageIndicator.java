/*
 * A CirclePageIndicator subclass for this package that adds no behavior; each of its three
 * constructors passes its arguments straight to the matching superclass constructor.
 */
package com.AlviNo.view.common;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

public class DotPageIndicator extends CirclePageIndicator {

    public DotPageIndicator(Context context) {
        super(context);
    }

    public DotPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



}
