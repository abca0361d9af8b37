/*
 * Mood frame with a city label and a FontFitTextView caption, and no label that shows the time.
 * The constructor inflates the layout, fills textList and shows a random caption whose index goes
 * to the daily text setup. setGeometry writes the city, and setPhotoTime only passes the time to
 * the parent. getDateSourceTextIndex finds caption text in textList by exact match.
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

import java.util.Date;
import java.util.Random;

public class MoodMaterialView9 extends MoodMaterialParentView {
	
	TextView tx_city;
	FontFitTextView tx_text;
	ImageView img_face_1;
	TextView tx_date,tx_date2;
	

	public MoodMaterialView9(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_mood_frame_9, this, true);
        
		setBackgroundResource(android.R.color.transparent);
		textList = ChineseMaterialText.moodArray();

		tx_city = (TextView) this.findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city,true,false,0);
		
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
		
		// Only a non-null city is shown; geoItem must be non-null.
		if(geoItem.getCity()!=null)
			tx_city.setText(geoItem.getCity());
	}


	@Override
	public void setPhotoTime(Date photoTime) {
		// Only the parent's handling runs; this frame writes no time text.
		super.setPhotoTime(photoTime);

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
