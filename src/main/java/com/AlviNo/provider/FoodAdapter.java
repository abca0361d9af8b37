/*
 * Supplies six food material pages to DailyPagerAdapter's looping pager. The constructor selects
 * counted mode with count 6, and getView builds a new view per real index from the
 * application-wide context.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.FoodMaterialView1;
import com.AlviNo.view.material.FoodMaterialView2;
import com.AlviNo.view.material.FoodMaterialView3;
import com.AlviNo.view.material.FoodMaterialView4;
import com.AlviNo.view.material.FoodMaterialView5;
import com.AlviNo.view.material.FoodMaterialView6;
import com.AlviNo.view.material.MaterialParentView;

public class FoodAdapter extends DailyPagerAdapter {
	
	public FoodAdapter() {
		count = 6;
		isDataInList = false;
	}
 
	
	protected MaterialParentView getView(int position){
		Context context = AlviNoApplication.context; 
		MaterialParentView view = null;
	     // Index n builds FoodMaterialView(n+1); for example, 2 gives FoodMaterialView3. Indices
	     // outside 0–5 return null, so count must stay equal to the number of cases.
	     switch (position) {
		case 0:
		{
			view  = new FoodMaterialView1(context, null);
		}
			break;
		case 1:
		{
			view  = new FoodMaterialView2(context, null);
		}
			break;
		case 2:{
			view  = new FoodMaterialView3(context,null);
			
		}
		break;
		case 3:
		{
			
			view  = new FoodMaterialView4(context, null);
		}
			break;
		case 4:
		{
			view  = new FoodMaterialView5(context, null);
		}
			break;
		case 5:
		{
			view  = new FoodMaterialView6(context, null);
		}
			break;
			
		default:
			break;
		}
		return view;

	}
	
	

}
