/*
 * Pages a list of drawable ids, eight per page, for a ViewPager; each page is an
 * ImageSelectPageView whose grid shows one slice. The id list comes from one of two setters.
 * setImageClickTypeAndObjectId builds it from a weather or mood resource team, removing duplicate
 * ids, and also fills resMaps so getItemResInfo can look up a tapped id. setImageClickType swaps
 * in one of the built-in mood or food tables. Either setter should run before the pager builds
 * pages, because getCount and instantiateItem both read mSelectThumbIds.
 */
package com.AlviNo.view.common;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.AlviNo.Activity.R;
import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.material.MaterialParentView;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;
import com.ixlevia.moodImage.MoodImageManager;
import com.ixlevia.moodImage.TMoodResInfo;
import com.ixlevia.weatherImage.TWeatherResInfo;
import com.ixlevia.weatherImage.WeatherImageManager;
import com.ixlevia.weatherImage.WeatherImageResTeam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ImagePageAdapter extends PagerAdapter {

	/**
	 * Handed to every page built in instantiateItem; pages built while this is null get no tap
	 * listener.
	 */
	ImageSelectPageView.ItemClick _itemClick;
	MaterialParentView.E_Image_Click_Item_Type _imgClickType;
	public static MaterialParentView materialView;
	/**
	 * Maps String.valueOf(resId) to the info object for that id. It is rebuilt only by
	 * setImageClickTypeAndObjectId and stays null until that is first called.
	 */
	HashMap<String, TResInfo> resMaps;

	
	/**
	 * Mood table, used by setImageClickType when the type is Mood.
	 */
	public Integer[] mfMoodThumbIds = {
			R.drawable.face_mood_01, 
			R.drawable.face_mood_02,
			R.drawable.face_mood_03, 
			R.drawable.face_mood_04,
			R.drawable.face_mood_05, 
			R.drawable.face_mood_06,
			R.drawable.face_mood_07, 
			R.drawable.face_mood_08 };

	/**
	 * Food table used when SysUtil.isSimpleChinese() is true.
	 */
	public Integer[] mFoodCnThumbIds = {
			R.drawable.gr_food_icon_33,
			R.drawable.gr_food_icon_34,
			R.drawable.gr_food_icon_36,
			R.drawable.gr_food_icon_35,
			R.drawable.gr_food_icon_37,
			R.drawable.gr_food_icon_38,
			R.drawable.gr_food_icon_39,
			R.drawable.gr_food_icon_40,
			R.drawable.gr_food_001,
			R.drawable.gr_food_002,
			R.drawable.gr_food_003,
			R.drawable.gr_food_004,
			R.drawable.gr_food_005,
			R.drawable.gr_food_006,
			R.drawable.gr_food_007,
			R.drawable.gr_food_008,
			R.drawable.gr_food_02,
			R.drawable.gr_food_03,
			R.drawable.gr_food_05,
			R.drawable.gr_food_06,
			R.drawable.gr_food_08,
			R.drawable.gr_food_09,
			R.drawable.gr_food_10, 
			R.drawable.gr_food_11,
			R.drawable.gr_food_icon_2,
			R.drawable.gr_food_icon_3,
			R.drawable.gr_food_icon_4,
			R.drawable.gr_food_icon_5,
			R.drawable.gr_food_icon_6,
			R.drawable.gr_food_icon_7,
			R.drawable.gr_food_icon_8,
			R.drawable.gr_food_icon_9,
			R.drawable.gr_food_icon_10,
			R.drawable.gr_food_icon_11,
			R.drawable.gr_food_icon_12,
			R.drawable.gr_food_icon_13,
			R.drawable.gr_food_icon_14,
			R.drawable.gr_food_icon_15,
			R.drawable.gr_food_icon_16,
			R.drawable.gr_food_icon_17,
			R.drawable.gr_food_icon_18,
			R.drawable.gr_food_icon_19,
			R.drawable.gr_food_icon_20,
			R.drawable.gr_food_icon_54,
			R.drawable.gr_food_icon_21,
			R.drawable.gr_food_icon_22,
			R.drawable.gr_food_icon_23,
			R.drawable.gr_food_icon_24,
			R.drawable.gr_food_icon_25,
			R.drawable.gr_food_icon_26,
			R.drawable.gr_food_icon_27,
			R.drawable.gr_food_icon_28,
			R.drawable.gr_food_icon_29,
			R.drawable.gr_food_icon_30,
			R.drawable.gr_food_icon_31,
			R.drawable.gr_food_icon_32,
			R.drawable.gr_food_icon_41,
			R.drawable.gr_food_icon_42,
			R.drawable.gr_food_icon_43,
			R.drawable.gr_food_icon_44,
			R.drawable.gr_food_icon_45,
			R.drawable.gr_food_icon_46,
			R.drawable.gr_food_icon_47,
			R.drawable.gr_food_icon_48,
			R.drawable.gr_food_icon_49,
			R.drawable.gr_food_icon_50,
			R.drawable.gr_food_icon_51,
			R.drawable.gr_food_icon_52,
			R.drawable.gr_food_icon_53,
			R.drawable.gr_food_icon_55,
			R.drawable.gr_food_icon_56
	};

	/**
	 * Food table used when neither Chinese check in setImageClickType is true.
	 */
	public Integer[] mFoodEnThumbIds = {
			R.drawable.gr_food_icon_2,
			R.drawable.gr_food_icon_3,
			R.drawable.gr_food_icon_4,
			R.drawable.gr_food_icon_5,
			R.drawable.gr_food_icon_6,
			R.drawable.gr_food_icon_7,
			R.drawable.gr_food_icon_8,
			R.drawable.gr_food_icon_9,
			R.drawable.gr_food_icon_10,
			R.drawable.gr_food_icon_11,
			R.drawable.gr_food_icon_12,
			R.drawable.gr_food_icon_13,
			R.drawable.gr_food_icon_14,
			R.drawable.gr_food_icon_15,
			R.drawable.gr_food_icon_16,
			R.drawable.gr_food_icon_17,
			R.drawable.gr_food_icon_18,
			R.drawable.gr_food_icon_19,
			R.drawable.gr_food_icon_20,
			R.drawable.gr_food_icon_54,
			R.drawable.gr_food_icon_21,
			R.drawable.gr_food_icon_22,
			R.drawable.gr_food_icon_23,
			R.drawable.gr_food_icon_24,
			R.drawable.gr_food_icon_25,
			R.drawable.gr_food_icon_26,
			R.drawable.gr_food_icon_27,
			R.drawable.gr_food_icon_28,
			R.drawable.gr_food_icon_29,
			R.drawable.gr_food_icon_30,
			R.drawable.gr_food_icon_31,
			R.drawable.gr_food_icon_32,
			R.drawable.gr_food_icon_49,
			R.drawable.gr_food_icon_50,
			R.drawable.gr_food_icon_51,
			R.drawable.gr_food_icon_52,
			R.drawable.gr_food_icon_53,
			R.drawable.gr_food_icon_55,
			R.drawable.gr_food_icon_56
	};

	/**
	 * Food table used when SysUtil.isTraditionChinese() is true and the simplified check is false.
	 */
	public Integer[] mFoodTrThumbIds = {
			R.drawable.gr_food_icon_33,
			R.drawable.gr_food_icon_34,
			R.drawable.gr_food_icon_36,
			R.drawable.gr_food_icon_35,
			R.drawable.gr_food_icon_37,
			R.drawable.gr_food_icon_38,
			R.drawable.gr_food_icon_39,
			R.drawable.gr_food_icon_40,
			R.drawable.gr_food_001,
			R.drawable.gr_food_002,
			R.drawable.gr_food_003,
			R.drawable.gr_food_0004,
			R.drawable.gr_food_0005,
			R.drawable.gr_food_006,
			R.drawable.gr_food_007,
			R.drawable.gr_food_008,
			R.drawable.gr_food_01,
			R.drawable.gr_food_04,
			R.drawable.gr_food_05,
			R.drawable.gr_food_06,
			R.drawable.gr_food_07,
			R.drawable.gr_food_09,
			R.drawable.gr_food_10, 
			R.drawable.gr_food_11,
			R.drawable.gr_food_icon_2,
			R.drawable.gr_food_icon_3,
			R.drawable.gr_food_icon_4,
			R.drawable.gr_food_icon_5,
			R.drawable.gr_food_icon_6,
			R.drawable.gr_food_icon_7,
			R.drawable.gr_food_icon_8,
			R.drawable.gr_food_icon_9,
			R.drawable.gr_food_icon_10,
			R.drawable.gr_food_icon_11,
			R.drawable.gr_food_icon_12,
			R.drawable.gr_food_icon_13,
			R.drawable.gr_food_icon_14,
			R.drawable.gr_food_icon_15,
			R.drawable.gr_food_icon_16,
			R.drawable.gr_food_icon_17,
			R.drawable.gr_food_icon_18,
			R.drawable.gr_food_icon_19,
			R.drawable.gr_food_icon_20,
			R.drawable.gr_food_icon_54,
			R.drawable.gr_food_icon_21,
			R.drawable.gr_food_icon_22,
			R.drawable.gr_food_icon_23,
			R.drawable.gr_food_icon_24,
			R.drawable.gr_food_icon_25,
			R.drawable.gr_food_icon_26,
			R.drawable.gr_food_icon_27,
			R.drawable.gr_food_icon_28,
			R.drawable.gr_food_icon_29,
			R.drawable.gr_food_icon_30,
			R.drawable.gr_food_icon_31,
			R.drawable.gr_food_icon_32,
			R.drawable.gr_food_icon_41,
			R.drawable.gr_food_icon_42,
			R.drawable.gr_food_icon_43,
			R.drawable.gr_food_icon_44,
			R.drawable.gr_food_icon_45,
			R.drawable.gr_food_icon_46,
			R.drawable.gr_food_icon_47,
			R.drawable.gr_food_icon_48,
			R.drawable.gr_food_icon_49,
			R.drawable.gr_food_icon_50,
			R.drawable.gr_food_icon_51,
			R.drawable.gr_food_icon_52,
			R.drawable.gr_food_icon_53,
			R.drawable.gr_food_icon_55,
			R.drawable.gr_food_icon_56
	};

	
	/**
	 * Starts empty, so getCount returns 1 and that single page has no grid content until a setter
	 * runs.
	 */
	Integer[] mSelectThumbIds = new Integer[0];
	/**
	 * Page size shared by getCount and instantiateItem; changing it changes both the page count
	 * and each slice.
	 */
	int perPage = 8;
	public static ImageView imgView;
	public static MaterialParentView.E_Image_Click_Item_Type imgClickType;
	
	public void setCallback(ImageSelectPageView.ItemClick itemClick)
	{
		_itemClick = itemClick;
	}
	
	/**
	 * A new empty resMaps is created on every call, so lookups from an earlier team are lost. If
	 * the team or its item list is missing, mSelectThumbIds keeps whatever it held before.
	 */
	public void setImageClickTypeAndObjectId(MaterialParentView.E_Image_Click_Item_Type imgType, String objId)
	{
		resMaps = new HashMap<String, TResInfo>();
		
		
		_imgClickType = imgType;
		// The Weather branch does not check objId for null and passes it straight to getById.
		if (imgType == MaterialParentView.E_Image_Click_Item_Type.Weather)
		{
			WeatherImageManager manager = WeatherImageManager.getInstance();
			
			WeatherImageResTeam resTeam = manager.getById(objId);
			if (resTeam != null)
			{
				List<TWeatherResInfo> list = (List<TWeatherResInfo>) resTeam.getResItems();
				if (list != null)
				{
					List<Integer> resIds = new LinkedList<Integer>();
					for (int i = 0; i < list.size(); i++)
					{
						// Keeps first-occurrence order without duplicates. For items with resId 5,
						// 7, 5 the thumbnails become [5, 7].
						if (resIds.indexOf(list.get(i).resId) < 0)
						{
							resIds.add(list.get(i).resId);
						}
						
						// Runs for every item, so a repeated resId overwrites the earlier entry.
						// In the 5, 7, 5 example, "5" maps to the third item.
						resMaps.put(String.valueOf(list.get(i).resId), list.get(i));
					}
					
					mSelectThumbIds = new Integer[resIds.size()];
					for (int i = 0; i < resIds.size(); i++)
					{
						mSelectThumbIds[i] = resIds.get(i);
					}
					
				}
			}
		}
		
		if (imgType == MaterialParentView.E_Image_Click_Item_Type.Mood && objId!=null)
		{
			MoodImageManager manager = MoodImageManager.getInstance();
			
			ImageResTeam resTeam = manager.getById(objId);
			if (resTeam != null)
			{
				List<TMoodResInfo> list = (List<TMoodResInfo>) resTeam.getResItems();
				if (list != null)
				{
					List<Integer> resIds = new LinkedList<Integer>();
					for (int i = 0; i < list.size(); i++)
					{
						if (resIds.indexOf(list.get(i).resId) < 0)
						{
							resIds.add(list.get(i).resId);
						}
						
						resMaps.put(String.valueOf(list.get(i).resId), list.get(i));
					}
					
					mSelectThumbIds = new Integer[resIds.size()];
					for (int i = 0; i < resIds.size(); i++)
					{
						mSelectThumbIds[i] = resIds.get(i);
					}
					
				}
			}
		}
		
		// With no object id, the built-in tables are used instead; for Weather, setImageClickType
		// changes nothing.
		if (objId == null)
		{
			setImageClickType(imgType);
		}
		
	}
	
	/**
	 * Only Mood and Food replace mSelectThumbIds; any other type leaves the current list in place.
	 * resMaps is not touched, so it may still hold entries from an earlier team.
	 */
	public void setImageClickType(MaterialParentView.E_Image_Click_Item_Type imgType) {
		
		_imgClickType = imgType;
		
		
		if (imgType == MaterialParentView.E_Image_Click_Item_Type.Mood) {
			mSelectThumbIds = mfMoodThumbIds;
		}

		if (imgType == MaterialParentView.E_Image_Click_Item_Type.Food) {
			// Simplified Chinese is checked first, so it wins if both locale checks are true.
			if(SysUtil.isSimpleChinese())
			{
				mSelectThumbIds = mFoodCnThumbIds;
			}else if(SysUtil.isTraditionChinese())
			{
				mSelectThumbIds = mFoodTrThumbIds;
			}
			else{
				mSelectThumbIds = mFoodEnThumbIds;
			}
			
		}

	}
	

	

	@Override
	public int getCount() {
		
		// Ceiling of length over perPage: 20 ids give (19 / 8) + 1 = 3 pages. With 0 ids, -1 / 8
		// truncates to 0, which still yields 1 page.
		return (((mSelectThumbIds.length - 1) / perPage)) + 1;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View pager, int position, Object view) {
	}

	@Override
	public Object instantiateItem(View pager, int position) {
	    
		// The page is built from the application context, not the pager's context.
		ImageSelectPageView page = new ImageSelectPageView(AlviNoApplication.context, null);
		int startIndex = position * perPage;
		// Guards the empty case: when getCount reports 1 for an empty list, startIndex 0 is not
		// below 0, and the page is added with no adapter.
		if (startIndex < mSelectThumbIds.length) {
			ArrayList<Integer> resData = new ArrayList<Integer>();
	
			int endIndex = 0;
	
			// Ends the slice at the smaller of startIndex + perPage and the list length. With 20
			// ids, position 2 starts at 16 and ends at min(24, 20) = 20, giving 4 items.
			if (mSelectThumbIds.length > (startIndex + perPage)) {
				endIndex = startIndex + perPage;
			} else {
				endIndex = mSelectThumbIds.length;
			}
	
			for (int i = startIndex; i < endIndex; i++) {
				resData.add(mSelectThumbIds[i]);
			}
	
			GridImageAdapter gridAdapter = new GridImageAdapter(AlviNoApplication.context);
			
			
			gridAdapter.setImageResData(resData);
			
			page.setAdapter(gridAdapter);
		
			
			if (_itemClick != null)
			{
				page.setCallback(_itemClick);
			}
		}
	
		((ViewPager) pager).addView(page, 0);
		// isViewFromObject compares by identity, so the page view itself serves as the key object.
		return page;
	}

	/**
	 * Keys are decimal strings of resource ids, matching how resMaps is filled. Returns null
	 * before setImageClickTypeAndObjectId has run or when the id is unknown.
	 */
	public TResInfo getItemResInfo(String resId) {
		if (resMaps == null)
			return null;
		
		
		return resMaps.get(resId);
	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every item as gone makes the ViewPager rebuild all pages on
		// notifyDataSetChanged, so a new mSelectThumbIds is picked up.
		return POSITION_NONE;
	}
}
