/*
 * Builds food frame 9, a transparent overlay with a dish name in its own typeface, a POI name and
 * a POI address, each registered as tappable text. setPoiItems shows the highest-rated POI's name
 * and address and keeps the list. getTextDataSource offers that list, or a one-item default built
 * from string resources, only for taps on the POI name. setUserEditText applies a picked POI
 * itself and hands dish and address edits to the parent.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Vector;

public class FoodMaterialView9 extends MaterialParentView{

	
    
	//food detail
	FontFitTextView tx_dish;	
	
	FontFitTextView _tx_poi;
	Vector<FotoPoiItem> poiItems;
	/**
	 * Filled with one placeholder POI in the constructor and used whenever poiItems is null.
	 */
	Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();
	
	FontFitTextView tx_address;
	public FoodMaterialView9(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//load food frame 9
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE ); 
		inflater.inflate(R.layout.material_food_frame_9, this, true);
		
		setBackgroundResource(android.R.color.transparent);
		
		View water_mark=findViewById(R.id.layout_water_mark);
		SysUtil.processFoodWaterMark(getContext(), water_mark);
		
		//dish name
		tx_dish = (FontFitTextView) findViewById(R.id.tx_dish);
		setupDailyTextViewWithClickable(tx_dish, true,false,0);
		// Only the dish label gets this typeface from DailyFont; the other labels are left as the
		// layout defines them.
		Typeface font = DailyFont.getSnell_Roundhand_Bold_FONT(getContext());
		tx_dish.setTypeface(font);
		
		
		//POI
		_tx_poi = (FontFitTextView) findViewById(R.id.tx_poi);
		setupDailyTextViewWithClickable(_tx_poi, true,true,0);
		
		FotoPoiItem item = FotoPoiItem.createFromDefault(getResources().getString(R.string.default_poi_name),
				getResources().getString(R.string.default_poi_city), getResources().getString(R.string.default_poi_address),-1, 0);
		defaultPoiItems.add(item);
		
		tx_address = (FontFitTextView) findViewById(R.id.tx_address);
		setupDailyTextViewWithClickable(tx_address, true,false,0);
		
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
		// Only the POI name has a choice list. Any other click object gets an item with no type or
		// data set here.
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
			
			if (item.address!=null) {
				tx_address.setText(item.address);
			}
		}
		// Stored even when null or empty. Null brings back the default list, and an empty list is
		// offered as it is.
		this.poiItems=poiItems;
	}
	
	@Override
	public void setUserEditText(TextView edit, boolean withEdit,Object data) {
		if (edit==_tx_poi) {
			// data must be a FotoPoiItem here. If it is not found in the list by equals, the
			// registered index stays unchanged, but the name and address still update.
			FotoPoiItem item=(FotoPoiItem) data;
			if (poiItems!=null) {
				int index = poiItems.indexOf(item);
				if (index>=0) {
					setupDailyTextViewWithClickable(_tx_poi, true,true,index);
				}
			}
			
			
			
			_tx_poi.setText(item.name);
			
			if (item.address!=null) {
				tx_address.setText(item.address);
			}
		}else if (edit==tx_dish) {
			super.setUserEditText(edit, withEdit,data);
		}else if (edit==tx_address) {
			super.setUserEditText(edit, withEdit,data);
		} 
	}
	
	
}
