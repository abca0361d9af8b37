/*
 * Builds a mood sticker frame whose caption is a random entry of textList and whose picture is a
 * random item of the image team fetched by mood_id. The constructor does all setup in a fixed
 * order: inflate the layout, fill textList, find the views, pick the caption and the image, then
 * set the font and shadow. setPhotoTime later writes the weekday, a 24-hour time and a slash date
 * into three labels, while location and weather calls are ignored. getTextDataSource returns the
 * whole textList so a caller can offer the other captions.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.view.ui.MultiLineFontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;
import com.ixlevia.moodImage.MoodImageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class MoodMaterialView13 extends MoodMaterialParentView {

	boolean isTimeTextSetted = false;

    Date photoTime;
    TextView tx_date2, tx_date, tx_date3 ;
    ImageView img_face_1;
    MultiLineFontFitTextView tx_text;

    /**
     * Fixed key used twice: to look up the image team from MoodImageManager and as the id reported
     * by the image click.
     */
    String mood_id = "mood_id_cartoon_bear_1";
    ImageResTeam resTeam;

	public MoodMaterialView13(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.material_mood_frame_13, this, true);
		
		setBackgroundResource(android.R.color.transparent);
        // Must run before the random pick below, because nextInt needs textList filled and
        // non-empty; Random.nextInt throws IllegalArgumentException for a bound of 0.
        initTextList();
        tx_text = (MultiLineFontFitTextView) this.findViewById(R.id.tx_text);
        tx_text.setMaxLineNum(2);
        Random rand = new Random();
        int idx = rand.nextInt(textList.size());
        tx_text.setText(textList.get(idx));
        // idx is the position of the shown caption in textList and is handed over here, before idx
        // is reused for the image pick.
        setupDailyTextViewWithClickable(tx_text,true,true,idx);

		tx_date = (TextView) this.findViewById(R.id.tx_date);
		tx_date2 = (TextView) this.findViewById(R.id.tx_date2);
		tx_date3 = (TextView) this.findViewById(R.id.tx_date3);

		resTeam = MoodImageManager.getInstance().getById(mood_id);
		// Runs only after tx_text is found, because the team is given the caption view itself.
		resTeam.setWithTextView(tx_text);

        img_face_1 = (ImageView) this.findViewById(R.id.imageView1);
        img_face_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editEventListener is read when the tap happens, not when the listener is built,
                // so a listener assigned after construction is still used.
                editEventListener.onImageClick(MoodMaterialView13.this,img_face_1, E_Image_Click_Item_Type.Mood,mood_id,0);
            }
        });

        List<TResInfo> resItems = resTeam.getResItems();
        // A null or empty item list leaves the layout's own image in place. Otherwise a random
        // item is shown; for example, 5 items give an index from 0 to 4.
        if(resItems!=null && resItems.size()>0 ){
            idx = rand.nextInt(resItems.size());
            TResInfo res = resItems.get(idx);
            img_face_1.setImageResource(res.resId);
            forWithEmotionText(res);
        }

        Typeface youyuan = DailyFont.getFZCartoon(getContext());
        tx_text.setTypeface(youyuan);

        processTextViewShadow();

	}

    protected void initTextList() {
        this.textList = ChineseMaterialText.moodArray();
    }

    @Override
    public TextView getShowTextView() {
        return tx_text;
    }

    /**
     * Empty override, so location results do not change this frame.
     */
    @Override
	public void setGeometry(GeocoderItem geoItem) {
	}

	@Override
	public void setPhotoTime(Date photoTime) {
		super.setPhotoTime(photoTime);
		// Keeps the last time given, as well as passing it to the parent.
		this.photoTime = photoTime;
		
			// One Date fills three labels: tx_date gets the weekday string, tx_date2 gets HH:mm in
			// 24-hour form (9:07 pm becomes 21:07), and tx_date3 gets the slash date from
			// DailyUtility.
			String dWeekday = DailyUtility.getDayOfWeekString(photoTime);
			tx_date.setText(dWeekday);

			SimpleDateFormat f = new SimpleDateFormat("HH:mm",Locale.getDefault());
			String dTime = f.format(photoTime);
			tx_date2.setText(dTime);

			String date = DailyUtility.getDailyTimeWithSlash(photoTime);
			tx_date3.setText(date);
	}

	/**
	 * Empty override, so weather data is not shown on this frame.
	 */
	@Override
	public void setWeatherModel(WeatherModel weatherModel) {
	}

	@Override
	public MaterialClickDataItem getTextDataSource(Object clickObject) {
		MaterialClickDataItem item = new MaterialClickDataItem();
		item.setType(E_Click_Item_Type.STRINGS);
		item.setData(textList);
		return item;
	}

}
