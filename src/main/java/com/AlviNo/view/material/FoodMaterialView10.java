/*
 * Builds food frame 10, a transparent overlay that shows a point-of-interest name and its address
 * as tappable text. setPoiItems receives the POI list, shows its highest-rated entry and keeps the
 * list. When the POI name is tapped, getTextDataSource hands back that list, or a one-item default
 * list built from string resources. A choice made from that list returns through setUserEditText,
 * which updates the name, the address and the registered index together.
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
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Vector;

public class FoodMaterialView10 extends MaterialParentView{

	FontFitTextView _tx_poi;
	Vector<FotoPoiItem> poiItems;
	/**
	 * Holds one placeholder POI, added in the constructor, which is offered whenever no list has
	 * been set.
	 */
	Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();
	
	FontFitTextView tx_address;
	public FoodMaterialView10(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//load food frame 10
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE ); 
		inflater.inflate(R.layout.material_food_frame_10, this, true);
		
		setBackgroundResource(android.R.color.transparent);
		
		View water_mark=findViewById(R.id.layout_water_mark);
		SysUtil.processFoodWaterMark(getContext(), water_mark);
		
		
		//POI
		_tx_poi = (FontFitTextView) findViewById(R.id.tx_poi);
		// Registered with index 0, the position of the single default POI.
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
		
		if (clickObject==_tx_poi) {
			ret.setType(E_Click_Item_Type.POIS);
			
			// A list that was set but is empty is still non-null, so it is returned as it is and
			// the default is not used.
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
		// Stored even when null or empty, so passing null brings the default list back for
		// getTextDataSource.
		this.poiItems=poiItems;
	}
	
	@Override
	public void setUserEditText(TextView edit, boolean withEdit,Object data) {
		if (edit==_tx_poi) {
			FotoPoiItem item=(FotoPoiItem) data;
			if (poiItems!=null) {
				// indexOf matches by equals. An item not in the list leaves the registered index
				// unchanged, but its name is still shown.
				int index = poiItems.indexOf(item);
				if (index>=0) {
					setupDailyTextViewWithClickable(_tx_poi, true,true,index);
				}
			}
			
			
			
			_tx_poi.setText(item.name);
			
			if (item.address!=null) {
				tx_address.setText(item.address);
			}
		}else if (edit==tx_address) {
			super.setUserEditText(edit, withEdit,data);
		}
	}
	
	
}
