/*
 * Photo frame overlay that writes the city name from setGeometry and a slash-separated date from
 * setPhotoTime; the two setters do not depend on each other.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;

import java.util.Date;

public class ChineseMaterialView15 extends MaterialParentView {
	
	TextView tx_city;
	TextView tx_date;

	public ChineseMaterialView15(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_chinese_frame_15, this, true);
		
		this.setBackgroundResource(android.R.color.transparent);
		
		tx_city = (TextView)findViewById(R.id.tx_city);
		tx_date= (TextView)findViewById(R.id.tx_date);
		
		processTextViewShadow();

	}

	@Override
	public void setGeometry(GeocoderItem geoItem) {
		this.geoItem = geoItem;
		
		// Skips the update when the item or its city is null, keeping the earlier text.
		if (this.geoItem != null && this.geoItem.getCity() != null) {
			tx_city.setText(this.geoItem.getCity());
		}
	}
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		// Reformatted on every call, after the parent has handled the new time.
		String d = DailyUtility.getDailyTimeWithSlash(photoTime);
		tx_date.setText(d);
	}

}
