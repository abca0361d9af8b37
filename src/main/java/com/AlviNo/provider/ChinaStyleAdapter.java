/*
 * Supplies eight fixed Chinese-style material pages to the looping pager in DailyPagerAdapter. The
 * constructor switches the base class to counted mode, and getView builds a fresh view, using the
 * application-wide context, for each real index the base class computes.
 */
package com.AlviNo.provider;

import android.content.Context;

import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.view.material.ChineseMaterialView3;
import com.AlviNo.view.material.ChineseMaterialView4;
import com.AlviNo.view.material.ChineseMaterialView5;
import com.AlviNo.view.material.ChineseMaterialView7;
import com.AlviNo.view.material.ChineseMaterialView8;
import com.AlviNo.view.material.ChineseMaterialView9;
import com.AlviNo.view.material.ChineseMaterialViewOne;
import com.AlviNo.view.material.ChineseMaterialViewTwo;
import com.AlviNo.view.material.MaterialParentView;

public class ChinaStyleAdapter extends DailyPagerAdapter{

	public ChinaStyleAdapter() {
		// This must match the cases in getView. Raising it without adding a case makes the base
		// class ask for indices that return a null view.
		count = 8;
		isDataInList = false;
	}



	
	protected MaterialParentView getView(int position){
		Context context = AlviNoApplication.context; 
		MaterialParentView view = null;
	     // Indices do not follow the class numbers: 2 builds View9 and 6 builds View7, and no
	     // View6 is used. Any index outside 0–7 leaves view null.
	     switch (position) {
		case 0:
		{
			view  = new ChineseMaterialViewOne(context, null);
		}
			break;
		case 1:
		{
			view  = new ChineseMaterialViewTwo(context, null);
		}
			break;
		case 2:{
			view  = new ChineseMaterialView9(context, null);
			
		}
		break;
		case 3:
		{
			
			view  = new ChineseMaterialView3(context, null);
		}
		
			break;
			case 4:
			{
				view  = new ChineseMaterialView4(context, null);
			}
				break;
		case 5:
		{
			view  = new ChineseMaterialView5(context, null);
		}
			break;
			case 6:
			{
				view  = new ChineseMaterialView7(context, null);
			}
				break;
		case 7:{
			view  = new ChineseMaterialView8(context, null);
		}
		break;

		default:
			break;
		}
		return view;

	}
	
	

}
