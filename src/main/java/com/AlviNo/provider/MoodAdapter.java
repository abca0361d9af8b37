/*
 * Supplies the pages of a pager of mood material views. getView builds a fresh view for each index
 * in a fixed order that does not follow the class numbering, and index 7 is an ad view.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.material.MoodMaterialAdView01;
import com.AlviNo.view.material.MoodMaterialParentView;
import com.AlviNo.view.material.MoodMaterialView1;
import com.AlviNo.view.material.MoodMaterialView10;
import com.AlviNo.view.material.MoodMaterialView11;
import com.AlviNo.view.material.MoodMaterialView12;
import com.AlviNo.view.material.MoodMaterialView13;
import com.AlviNo.view.material.MoodMaterialView2;
import com.AlviNo.view.material.MoodMaterialView3;
import com.AlviNo.view.material.MoodMaterialView4;
import com.AlviNo.view.material.MoodMaterialView5;
import com.AlviNo.view.material.MoodMaterialView6;
import com.AlviNo.view.material.MoodMaterialView7;
import com.AlviNo.view.material.MoodMaterialView9;

public class MoodAdapter extends DailyPagerAdapter {
	public MoodAdapter(){
		// count must match the cases 0 to 12 in getView. Any other index falls to default and
		// returns null.
		count = 13;
		isDataInList = false;
	}
	@Override
	protected MaterialParentView getView(int index) {
		MoodMaterialParentView mv = null;
		// Views are built with the application context, not an activity context, and with null
		// attributes.
		Context context = AlviNoApplication.context;
		switch (index) {
		case 0:
			mv = new MoodMaterialView1(context, null);
			break;
		case 1:
			mv = new MoodMaterialView13(context, null);
			break;
		case 2:
			mv = new MoodMaterialView7(context, null);
			break;
		case 3:
			mv = new MoodMaterialView11(context, null);
			break;
		case 4:
			mv = new MoodMaterialView5(context, null);
			break;
		case 5:
			mv = new MoodMaterialView12(context, null);
			break;
		case 6:
			mv = new MoodMaterialView2(context, null);
			break;
		case 7:
			// The ad view sits at position 7 between the mood views, so adding or reordering pages
			// shifts its position.
			mv = new MoodMaterialAdView01(context, null);
			break;
		case 8:
			mv = new MoodMaterialView3(context, null);
			break;
		case 9:
			mv = new MoodMaterialView4(context, null);
			break;
		case 10:
			mv = new MoodMaterialView6(context, null);
			break;
		case 11:
			mv = new MoodMaterialView9(context, null);
			break;
		case 12:
			mv = new MoodMaterialView10(context, null);
			break;
		default:
			break;
		}
		return mv;
	}
}
