/*
 * Builds food frame 8, a transparent overlay with a dish name, a price and a POI name, each
 * registered as tappable text. The dish starts as a random entry from
 * ChineseMaterialText.foodArray(), and the same list is offered as string choices when the dish is
 * tapped. When the POI name is tapped, the list from setPoiItems, or a one-item default, is
 * offered. setUserEditText sends each returned value to the matching label, and the price is shown
 * with a dollar prefix.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.AlviNo.view.ui.PriceFontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class FoodMaterialView8 extends MaterialParentView{

	//food detail
	FontFitTextView tx_dish;
	
	/**
	 * Used both for the random first dish and as the STRINGS choice list, so the two always draw
	 * from the same entries.
	 */
	List<String> textList;

	PriceFontFitTextView tx_price;
	
	//POI
	FontFitTextView _tx_poi;
	Vector<FotoPoiItem> poiItems;
	Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();
	
	public FoodMaterialView8(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//load food frame 8
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE ); 
		inflater.inflate(R.layout.material_food_frame_8, this, true);
		
		setBackgroundResource(android.R.color.transparent);
		View water_mark=findViewById(R.id.layout_water_mark);
		SysUtil.processFoodWaterMark(getContext(), water_mark);
		
		textList=ChineseMaterialText.foodArray();
		
		
		tx_price = (PriceFontFitTextView) findViewById(R.id.tx_price);
		setupDailyTextViewWithClickable(tx_price, true,false,0);
		
		//dish name
		tx_dish = (FontFitTextView) findViewById(R.id.tx_dish);
		setupDailyTextViewWithClickable(tx_dish, true,true,0);
		Random rand = new Random();
		// nextInt(size) yields 0 to size-1, so with 5 entries any index from 0 to 4 can be picked.
		// An empty list makes nextInt throw IllegalArgumentException, so foodArray must return at
		// least one entry.
		int randomNum = rand.nextInt((textList.size()));
		tx_dish.setText(textList.get(randomNum));
		
		//POI
		_tx_poi = (FontFitTextView) findViewById(R.id.tx_poi);
		setupDailyTextViewWithClickable(_tx_poi, true,true,0);
		
		FotoPoiItem item = FotoPoiItem.createFromDefault(getResources().getString(R.string.default_poi_name),
				getResources().getString(R.string.default_poi_city), getResources().getString(R.string.default_poi_address),-1, 0);
		defaultPoiItems.add(item);
		
		processTextViewShadow();
		
	}
	
	

	@Override
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
	}

	@Override
	public void setWeatherModel(WeatherModel weatherModel) {
		super.setWeatherModel(weatherModel);
	}


	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
	}
	
	@Override
	public void processChangeText() {
		
		
	}
	
	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem ret=new MaterialClickDataItem();
		// The two checks are independent. A click on any other view, such as the price, returns an
		// item with no type or data set here.
		if (clickObject==tx_dish) {
            ret.setType(E_Click_Item_Type.STRINGS);
            ret.setData(textList);
		}
		
		
		if (clickObject==_tx_poi) {
			ret.setType(E_Click_Item_Type.POIS);
			
			if (poiItems!=null) {
				ret.setData(poiItems);
			}else {
				ret.setData(defaultPoiItems);
			}
		}
		return ret;
	}
	
	@Override
	public void setPoiItems(Vector<FotoPoiItem> poiItems) {
		if (poiItems!=null&&poiItems.size()>0) {
			// pick the highest rated POI
			double tr=-1.0;
			int index=0;
			for (int i = 0; i < poiItems.size(); i++) {
				if (poiItems.get(i).rating>tr) {
					tr=poiItems.get(i).rating;
					index=i;
				}
			}
			FotoPoiItem item=poiItems.get(index);
			setupDailyTextViewWithClickable(_tx_poi, true,true,index);
			
			_tx_poi.setText(item.name);
		}
		// Stored even when null or empty, so null makes getTextDataSource fall back to the default
		// list.
		this.poiItems=poiItems;
	}
	
	@Override
	public void setUserEditText(TextView edit, boolean withEdit,Object data) {
		if (edit==_tx_poi) {
			FotoPoiItem item=(FotoPoiItem) data;
			if (poiItems!=null) {
				int index = poiItems.indexOf(item);
				if (index>=0) {
					setupDailyTextViewWithClickable(_tx_poi, true,true,index);
				}
			}
			_tx_poi.setText(item.name);
		}else if (edit==tx_dish) {
			super.setUserEditText(edit, withEdit,data);
		}else if (edit==tx_price) {
			String text=(String) data;
			// data must be a String, and it gets a dollar sign in front, so "12.50" shows as
			// "$12.50".
			tx_price.setText("$"+text);
		}
	}

	
	
	
}
