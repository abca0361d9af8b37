/*
 * Turns a small set of pages into an effectively endless ViewPager. getCount reports
 * Integer.MAX_VALUE, and instantiateItem reduces each pager position modulo the real size before
 * asking getView for a page. Pages come either from list, when isDataInList is true, or from a
 * subclass getView that builds one per index below count. Each created page is sized to the pager,
 * given photoTime and both listeners, and kept in viewMaps under its pager position until
 * destroyItem removes it.
 */
package com.AlviNo.provider;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.ui.DailyTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class DailyPagerAdapter extends PagerAdapter 
{
	 ArrayList<MaterialParentView> list = new ArrayList<MaterialParentView>();
     DailyTextView.TextEventListener textEventListener;
	 boolean isDataInList = true;
	 int count = 0;
	 
	 Date photoTime;
	 
	 public int getRecommendFirstPosition()
	 {
		 // Starts far from zero so the user can also swipe backwards. For example, count 8 gives
		 // 8000, and 8000 % 8 = 0 lands on page 0.
		 return isDataInList ? list.size() * 1000 : count * 1000;
	 }
	 public int getRealCount()
	 {
		 return isDataInList ? list.size() : count;
	 }
	 @SuppressLint("UseSparseArrays")
	HashMap<Integer, MaterialParentView> viewMaps = new HashMap<Integer, MaterialParentView>();
	 
	MaterialParentView.EditEventListener editEventListener;
	
	public void setEditEventListener(MaterialParentView.EditEventListener aEditEventListener)
	{
		editEventListener = aEditEventListener;
	}
	
	public void setTextEventListener(DailyTextView.TextEventListener aTextListener){
		textEventListener = aTextListener;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

		
		MaterialParentView view = (MaterialParentView) object;
		
		((ViewPager) container).removeView(view);
		// Counted-mode views are built anew for each position, so their drawables can be released
		// here. Views from list are reused and keep theirs.
		if (!isDataInList) {
			view.unbindDrawables();
		}
		viewMaps.remove(position);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	public MaterialParentView getMaterialView(int position) {
		return viewMaps.get(position);
	}

	public void clearImageResource() {
		for (MaterialParentView materialParentView : list) {
			materialParentView.unbindDrawables();
		}
	}


	@Override
	public Object instantiateItem(View container, int position) {
		    MaterialParentView view = null;
			try{
			// With an empty list or a count of 0 this modulo throws ArithmeticException, which the
			// catch below absorbs, so null is returned.
			int realPosition = isDataInList ? position % list.size() : position % count;
			view  = getView(realPosition);
			int w = ((ViewPager)container).getWidth();
			int h = ((ViewPager)container).getHeight();
			// Width is 0 before the pager has been laid out, so sizing is skipped in that case.
			if(w != 0)
			{
				view.setWidthAndHeight(w, h);
			}
			if(photoTime != null){
				view.setPhotoTime(photoTime);
			}
			viewMaps.put(position, view);
			
			view.setEditEventListener(editEventListener);
			view.setTextEventListener(textEventListener);
			((ViewPager) container).addView(view, 0);
		} catch (Exception e) {

		}
			return view;
	}

	protected MaterialParentView getView(int position) {
		return isDataInList ? list.get(position) : null;
	}
}
