/*
 * Time-only frame with no caption list: the constructor inflates the layout and finds three
 * labels, then applies the text shadow. setPhotoTime fills them from one Date, using DailyUtility
 * for the slash date, the weekday string and a 24-hour detail time.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;

import java.util.Date;

public class TimeMaterialView01 extends MaterialParentView {

	TextView tx_time ,tx_date, tx_week_date;
	public TimeMaterialView01(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.material_time_frame_01,this, true);
  		setBackgroundResource(android.R.color.transparent);

  	 
  	    tx_date =(TextView)findViewById(R.id.tx_date);
        tx_time = (TextView) findViewById(R.id.tx_time);
        tx_week_date = (TextView) findViewById(R.id.tx_week_date);
        processTextViewShadow();
	}
	
	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		// All three strings come from the same photoTime, so the date, weekday and time labels
		// always describe one moment.
		String time = DailyUtility.getDailyTimeWithSlash(photoTime);
        tx_date.setText(time);
        
        String w_time = DailyUtility.getDayOfWeekString(photoTime);
        tx_week_date.setText(w_time);
        
        String  timeAndDate= DailyUtility.getDetailTime24Hour(photoTime);
		 tx_time.setText(timeAndDate);
	}

}
