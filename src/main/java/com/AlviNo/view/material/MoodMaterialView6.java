/*
 * Mood frame with a city label, a FontFitTextView caption, a 24-hour time label and a day/month
 * date label. The constructor inflates the layout, fills textList and shows a random caption whose
 * index goes to the daily text setup. setPhotoTime formats both labels with SimpleDateFormat in
 * the default locale, and setGeometry writes the city. getDateSourceTextIndex maps caption text
 * back to its position in textList.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MoodMaterialView6 extends MoodMaterialParentView {
	
	TextView tx_city;
	FontFitTextView tx_text;
	ImageView img_face_1;
	TextView tx_date,tx_date2;
	

	public MoodMaterialView6(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_mood_frame_6, this, true);
        
		setBackgroundResource(android.R.color.transparent);
		textList = ChineseMaterialText.moodArray();

		tx_city = (TextView) this.findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city,true,false,0);
		
		tx_date = (TextView) this.findViewById(R.id.tx_date);
		tx_date2 = (TextView) this.findViewById(R.id.tx_date2);
		
		tx_text = (FontFitTextView) this.findViewById(R.id.tx_text);
		
		Random rand = new Random();
        // The random pick needs a non-empty textList, or nextInt throws.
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
		
		// Only a non-null city is written; geoItem must be non-null.
		if(geoItem.getCity()!=null)
			tx_city.setText(geoItem.getCity());
	}


	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		// HH gives a 24-hour hour, so 3:05 pm becomes 15:05 in tx_date2.
		SimpleDateFormat f1 = new SimpleDateFormat("HH:mm",Locale.getDefault());
		String d2 = f1.format(photoTime);
		tx_date2.setText(d2);
		
		// Day then month in tx_date, so 7 March becomes 07/03.
		SimpleDateFormat f = new SimpleDateFormat("dd/MM",Locale.getDefault());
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
	 @Override
	public int getDateSourceTextIndex(TextView edit, String text) {
		if(edit==tx_text){
			for(int i=0;i<textList.size();i++){
				
				String rText =  textList.get(i);
				if(text.compareTo(rText)==0){
					return i;
				}
			}
		}
		
		return -1;
	}
	 
}
