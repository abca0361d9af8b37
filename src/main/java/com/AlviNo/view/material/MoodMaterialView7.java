/*
 * Mood frame whose city, caption and date labels are all CarveFontFitTextView. The constructor
 * inflates the layout, fills textList, sets up the city through the daily text setup and shows a
 * random caption with its index. setGeometry and setPhotoTime fill the city and the day/month
 * date. getTextDataSource returns the whole caption list, and no text-to-index lookup is
 * overridden here.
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

public class MoodMaterialView7 extends MoodMaterialParentView {
	
	CarveFontFitTextView tx_city;
	CarveFontFitTextView tx_text;
	ImageView img_face_1;
	CarveFontFitTextView  tx_date;
	

	public MoodMaterialView7(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_mood_frame_7, this, true);
        
		setBackgroundResource(android.R.color.transparent);
		textList = ChineseMaterialText.moodArray();

		tx_city = (CarveFontFitTextView) this.findViewById(R.id.tx_city);
        // Unlike the other mood frames, the city goes through setupDailyTextViewWithClickable,
        // with index 0 and false as its third flag.
        setupDailyTextViewWithClickable(tx_city,true,false,0);
		
		tx_date = (CarveFontFitTextView) this.findViewById(R.id.tx_date);
		tx_text = (CarveFontFitTextView) this.findViewById(R.id.tx_text);
		
		Random rand = new Random();
        // An empty textList would make nextInt throw here.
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
		
		// A null city keeps the current label text; geoItem must be non-null.
		if(geoItem.getCity()!=null)
			tx_city.setText(geoItem.getCity());
	}


	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		
		// dd/MM gives day then month, so 25 December becomes 25/12.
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

}
