/*
 * Builds food frame 7, a transparent overlay with a tappable food image, a date line, a POI name
 * and a POI address. The image tap goes to editEventListener, and the date is rewritten on each
 * setPhotoTime call. setPoiItems shows the highest-rated POI and keeps the list. getTextDataSource
 * offers that list, or a one-item default when none is set, and the user's pick comes back through
 * setUserEditText.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Vector;

public class FoodMaterialView7 extends MaterialParentView{

 
	ImageView img_face_1;
	TextView tx_date;
	FontFitTextView _tx_poi;
	FontFitTextView tx_address;
	Vector<FotoPoiItem> poiItems;
	
	/**
	 * Holds the single placeholder POI from string resources, used until setPoiItems stores a
	 * non-null list.
	 */
	Vector<FotoPoiItem> defaultPoiItems = new Vector<FotoPoiItem>();
	
	public FoodMaterialView7(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//load food frame 7
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE ); 
		inflater.inflate(R.layout.material_food_frame_7, this, true);
		setBackgroundResource(android.R.color.transparent);
		
		
		View water_mark=findViewById(R.id.layout_water_mark);
		SysUtil.processFoodWaterMark(getContext(), water_mark);
		
		
		img_face_1 = (ImageView) findViewById(R.id.img_face_1);
		img_face_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Passes this view, the image, the Food type, no data and index 0, so the listener
				// knows which frame and image were tapped.
				editEventListener.onImageClick(
						FoodMaterialView7.this,
						img_face_1,
						E_Image_Click_Item_Type.Food,
						null,
						0
						
						);
			}
		});
		
		tx_date=(TextView) findViewById(R.id.tx_date);
		
		
		_tx_poi=(FontFitTextView) findViewById(R.id.tx_poi);
		setupDailyTextViewWithClickable(_tx_poi, true,true,0);
		
		FotoPoiItem item = FotoPoiItem.createFromDefault(getResources().getString(R.string.default_poi_name),
				getResources().getString(R.string.default_poi_city), getResources().getString(R.string.default_poi_address),-1, 0);
		defaultPoiItems.add(item);
		//poi address
		tx_address=(FontFitTextView) findViewById(R.id.tx_address);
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
		String m_d=DailyUtility.getMonthAndDay(photoTime);
		String det=DailyUtility.getDetailTime(photoTime);
		
		// Joins the two pieces as detail time, a comma with no space, then month and day.
		tx_date.setText(det+","+m_d);
	}

	@Override
	public void processChangeText() {
		
		
	}
	
	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem ret=new MaterialClickDataItem();
		
		// clickObject is not checked, so a tap on the address is also answered with the POI list.
		ret.setType(E_Click_Item_Type.POIS);
		if (poiItems!=null) {
			ret.setData(poiItems);
		}else {
			ret.setData(defaultPoiItems);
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
		// Kept even when null or empty. Null restores the default list, while an empty list is
		// returned as it is.
		this.poiItems=poiItems;
	}
	
	@Override
	public void setUserEditText(TextView edit, boolean withEdit,Object data) {
		if (edit==_tx_poi) {
			FotoPoiItem item=(FotoPoiItem) data;
			
			if (poiItems!=null) {
				// An item not found by equals leaves the registered index as it was, but its name
				// and address are still shown.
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
			// The address edit carries a plain String, which replaces the label text directly
			// rather than going through the parent.
			String text=(String)data;
			tx_address.setText(text);
		}
	}
}
