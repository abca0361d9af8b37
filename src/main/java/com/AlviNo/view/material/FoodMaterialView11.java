/*
 * Builds food frame 11, a transparent overlay with an editable dish label, a tappable image and a
 * date line. A tap on the image is forwarded to editEventListener with the Food click type, this
 * view, no data and index 0. setPhotoTime fills the date line after the parent has handled the
 * time. No choice list is offered, so getTextDataSource returns null for every click.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;

public class FoodMaterialView11 extends MaterialParentView{

	
    FontFitTextView tx_dish;
	ImageView img_face_1;
	FontFitTextView tx_date;
	public FoodMaterialView11(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//load food frame 11
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE ); 
		inflater.inflate(R.layout.material_food_frame_11, this, true);
		setBackgroundResource(android.R.color.transparent);
		
		
		View water_mark=findViewById(R.id.layout_water_mark);
		SysUtil.processFoodWaterMark(getContext(), water_mark);
		
		tx_dish=(FontFitTextView) findViewById(R.id.tx_dish);
		setupDailyTextViewWithClickable(tx_dish, true,false,0);
		
		
		img_face_1=(ImageView) findViewById(R.id.img_face_1);
		
		img_face_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// editEventListener is a parent field and must be assigned before the image can be
				// tapped.
				editEventListener
				.onImageClick(
						FoodMaterialView11.this,
						img_face_1,
						E_Image_Click_Item_Type.Food,
						null,
						0
						
						);
			}
		});
		
		
		tx_date=(FontFitTextView) findViewById(R.id.tx_date);
		
		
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
		// tx_date is never registered through setupDailyTextViewWithClickable here, so
		// DailyUtility.getDailyTime is its only source of text.
		String strDate=DailyUtility.getDailyTime(photoTime);
		tx_date.setText(strDate);
	}
	
	@Override
	public void processChangeText() {
		
		
	}
	
	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		return null;
	}
}
