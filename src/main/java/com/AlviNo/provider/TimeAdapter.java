/*
 * Supplies four pager pages of time material views, mapping indexes 0 to 3 to the views numbered
 * 01, 03, 04 and 05.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.material.TimeMaterialView01;
import com.AlviNo.view.material.TimeMaterialView03;
import com.AlviNo.view.material.TimeMaterialView04;
import com.AlviNo.view.material.TimeMaterialView05;

public class TimeAdapter extends DailyPagerAdapter {
	public TimeAdapter(){
		// count must match the four cases in getView. Any other index returns null.
		count = 4;
		isDataInList = false;
	}
	 @Override
	 protected MaterialParentView getView(int index) {
	 	  MaterialParentView mv = null;
	 	  // Views get the application context and null attributes.
	 	  Context context = AlviNoApplication.context;
		  switch (index) {
		case 0:
			mv = new TimeMaterialView01(context, null);
			break;
		case 1:
			mv = new TimeMaterialView03(context, null);
			break;
		case 2:
			mv = new TimeMaterialView04(context, null);
			break;
		case 3:
			mv = new TimeMaterialView05(context, null);
			break;	
		default:
			break;
		}
	 	return mv;
	  }
}
