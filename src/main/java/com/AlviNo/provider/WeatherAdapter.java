/*
 * Supplies nine weather material pages to DailyPagerAdapter's looping pager. The constructor sets
 * counted mode with count 9, and getView makes a new view for each real index using the
 * application-wide context.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.material.WeatherMaterialView3;
import com.AlviNo.view.material.WeatherMaterialView4;
import com.AlviNo.view.material.WeatherMaterialView5;
import com.AlviNo.view.material.WeatherMaterialView6;
import com.AlviNo.view.material.WeatherMaterialView7;
import com.AlviNo.view.material.WeatherMaterialView8;
import com.AlviNo.view.material.WeatherMaterialView9;
import com.AlviNo.view.material.WeatherMaterialViewOne;
import com.AlviNo.view.material.WeatherMaterialViewTwo;

public class WeatherAdapter extends DailyPagerAdapter {

	public WeatherAdapter() {
		// This must match the nine cases below. Because instantiateItem takes position % 9, only
		// indices 0–8 ever reach getView.
		count = 9;
		isDataInList = false;
	}

	
	protected MaterialParentView getView(int position){
		Context context = AlviNoApplication.context;
		MaterialParentView view = null;
		// Index n builds the view numbered n+1; for example, 4 gives WeatherMaterialView5. Any
		// other index returns null.
		switch (position) {
		case 0:
			view  = new WeatherMaterialViewOne(context, null);
			
			break;
		case 1:
			view  = new WeatherMaterialViewTwo(context, null);
			break;
		case 2:
			view  = new WeatherMaterialView3(context, null);
			break;
		case 3:
			view  = new WeatherMaterialView4(context, null);
			break;
		case 4:
			view  = new WeatherMaterialView5(context, null);
			break;
		case 5:
			view  = new WeatherMaterialView6(context, null);
			break;
		case 6:
			view  = new WeatherMaterialView7(context, null);
			break;
		case 7:
			view  = new WeatherMaterialView8(context, null);
			break;
		case 8:
			view  = new WeatherMaterialView9(context, null);
			break;

		default:
			break;
		}
		return view;

	}
}
