/*
 * Mood frame with a watermark area, a city label, a caption of up to four lines and a combined
 * date label. The constructor inflates the layout, passes the watermark container to SysUtil,
 * fills textList and shows a random caption, registering its index. setPhotoTime builds one date
 * string from two DailyUtility strings, and setGeometry writes the city. getTextDataSource returns
 * the whole caption list.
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
import com.AlviNo.view.ui.MultiLineFontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.util.Date;
import java.util.Random;

public class MoodMaterialView3 extends MoodMaterialParentView {
	
	TextView tx_city;
	MultiLineFontFitTextView tx_text;
	ImageView img_face_1;
	TextView tx_date;
	

	public MoodMaterialView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_mood_frame_3, this, true);
        
		setBackgroundResource(android.R.color.transparent);
		View rl_layout_water_mark = findViewById(R.id.layout_water_mark);
        // The watermark container goes to SysUtil before any text setup; what it shows is decided
        // there.
        SysUtil.processMoodWaterMark(getContext(), rl_layout_water_mark);

		textList = ChineseMaterialText.moodArray();

		tx_city = (TextView) this.findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city,true,false,0);
		
		tx_date = (TextView) this.findViewById(R.id.tx_date);
		tx_text = (MultiLineFontFitTextView) this.findViewById(R.id.tx_text);
        // Allows up to four caption lines, twice the limit used in MoodMaterialView13.
        tx_text.setMaxLineNum(4);
		
		Random rand = new Random();
        // textList must be non-empty here, or nextInt throws.
        int idx = rand.nextInt(textList.size());
        tx_text.setText(textList.get(idx));
         
        setupDailyTextViewWithClickable(tx_text,true,true,idx);
        
		processTextViewShadow();
         
        	
    }

	@Override
	public TextView getShowTextView() {
		return tx_text;
	}
	
	@Override
	public void setGeometry(GeocoderItem geoItem) {
		super.setGeometry(geoItem);
		
		// Only a non-null city replaces the label text; a null geoItem would throw at getCity.
		if(geoItem.getCity()!=null)
			tx_city.setText(geoItem.getCity());
	}


	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		String daily = DailyUtility.getDailyTime(photoTime);
		String detail = DailyUtility.getDetailTime(photoTime);
		
		// Joins detail, a comma and daily with no space between them, so the strings A and B give
		// "A,B".
		String text = detail +","+daily; 
		tx_date.setText(text);

	}

	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		return item;
	}

}
