/*
 * A line page indicator that takes its page count from getRealCount of the pager's
 * DailyPagerAdapter; its constructors only delegate to LinePageIndicator.
 */
package com.AlviNo.view.cover;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.AlviNo.provider.DailyPagerAdapter;
import com.viewpagerindicator.LinePageIndicator;

public class LoopLinePageIndicator extends LinePageIndicator {
    public LoopLinePageIndicator(Context context) {
        super(context);
    }

    public LoopLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopLinePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public int getViewPageCount() {
        // Returns 0 while no pager is attached. Once a pager is attached, its adapter must be a
        // non-null DailyPagerAdapter, or the cast or the getRealCount call throws.
        int count = 0;
        ViewPager pager = getViewPager();
        if (pager != null) {
            PagerAdapter ad = pager.getAdapter();
            DailyPagerAdapter daily_ad = (DailyPagerAdapter) ad;
            count = daily_ad.getRealCount();

        }
        return count;
    }
    
}
