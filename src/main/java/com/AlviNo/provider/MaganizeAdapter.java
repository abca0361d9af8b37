/*
 * Supplies eight magazine material pages to the looping pager of DailyPagerAdapter. The
 * constructor picks counted mode, and getView creates a new view for each real index from the
 * application context.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.MaganizeMaterialView10;
import com.AlviNo.view.material.MaganizeMaterialView11;
import com.AlviNo.view.material.MaganizeMaterialView4;
import com.AlviNo.view.material.MaganizeMaterialView5;
import com.AlviNo.view.material.MaganizeMaterialView8;
import com.AlviNo.view.material.MaganizeMaterialView9;
import com.AlviNo.view.material.MaganizeMaterialViewEleven;
import com.AlviNo.view.material.MaganizeMaterialViewOne;
import com.AlviNo.view.material.MaterialParentView;

public class MaganizeAdapter extends DailyPagerAdapter{

	public MaganizeAdapter() {
		isDataInList = false;
		// This must equal the number of cases in getView, or positions past the last case produce
		// null views.
		count = 8;
	}

	protected MaterialParentView getView(int position){
		Context context = AlviNoApplication.context; 
		MaterialParentView view = null;
	     // Index order is not class-number order. 1 builds MaganizeMaterialViewEleven and 7 builds
	     // MaganizeMaterialView11, and indices 2 to 6 map to views 4, 5, 8, 9 and 10. Any other
	     // index returns null.
	     switch (position) {
		case 0:
		{
			view  = new MaganizeMaterialViewOne(context, null);
		}
			break;	
		case 1:
		{
		  view  = new MaganizeMaterialViewEleven(context, null);
		  break;
		}
		case 2:
		{
			view  = new MaganizeMaterialView4(context, null);
		    break;
		}		
		case 3:
		{
			view  = new MaganizeMaterialView5(context, null);
		    break;
		}
		case 4:
		{
			view  = new MaganizeMaterialView8(context, null);
			break;
		}
		case 5:
		{
			view  = new MaganizeMaterialView9(context, null);
			break;
		}
		case 6:
		{
			view  = new MaganizeMaterialView10(context, null);
			break;
		}
		case 7:
		{
			view  = new MaganizeMaterialView11(context, null);
			break;
		}
	
		default:
			break;
		}
		return view;

	}

}
