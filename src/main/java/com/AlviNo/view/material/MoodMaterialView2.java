/*
 * Mood frame with a CarveFontFitTextView caption, a city label and a day/month date label. The
 * constructor inflates the layout, fills textList, sets up the city label and shows a random
 * caption whose index goes to the daily text setup. setGeometry and setPhotoTime fill the city and
 * date labels later. getTextDataSource returns the full caption list for any click.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.ui.CarveFontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MoodMaterialView2 extends MoodMaterialParentView{

	TextView tx_city;
	CarveFontFitTextView tx_text;
	ImageView img_face_1;
	TextView tx_date;
	int timeTextNumber=0;
	
	public MoodMaterialView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_mood_frame_2, this, true);
        
		setBackgroundResource(android.R.color.transparent);
		
		
		// Filled before the random pick below; an empty list would make nextInt throw.
		textList = ChineseMaterialText.moodArray();
         
		tx_city = (TextView) this.findViewById(R.id.tx_city);
        // The city label gets index 0 and false as its third flag, while the caption passes true
        // and its real list index.
        setupNormalTextViewWithClickable(tx_city,true,false,0);
		
		tx_date = (TextView) this.findViewById(R.id.tx_date);
		tx_text = (CarveFontFitTextView) this.findViewById(R.id.tx_text);
		Random rand = new Random();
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
		
		// A null city keeps whatever the label already shows; geoItem itself is dereferenced, so
		// it must be non-null.
		if(geoItem.getCity()!=null)
			tx_city.setText(geoItem.getCity());
	}


	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
			// dd/MM shows the day and then the month, so 7 March becomes 07/03; the year and the
			// time are left out.
			SimpleDateFormat f = new SimpleDateFormat("dd/MM", Locale.getDefault());
			String text = f.format(photoTime);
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
