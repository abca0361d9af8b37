/*
 * Mood material with a watermark logo, city, month and day labels, and a font-fitted text. The
 * constructor loads mood strings and shows a random one directly, without a resource team, so the
 * emotion block stays empty. A later setPhotoTime puts time texts at the front, and
 * processChangeText then picks from the first ten or more entries. getDateSourceTextIndex maps a
 * shown string back to its position.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.util.DailyUtility;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.ui.FontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 素材10 心情素材
 *
 **/
public class MoodMaterialView10 extends MoodMaterialParentView {
    public MoodMaterialView10(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater infalInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infalInflater.inflate(R.layout.material_mood_frame_10, this, true);
        setBackgroundResource(android.R.color.transparent);

        View logo = findViewById(R.id.lay_logo);
        SysUtil.processMoodWaterMark(getContext(), logo);

        textList = ChineseMaterialText.moodArray();

        tx_city = (TextView)findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city, true, false, 0);

        tx_text= (FontFitTextView)findViewById(R.id.tx_text);
        Random rand = new Random();
        // textList must be non-empty here, since nextInt needs a positive bound.
        int idx = rand.nextInt(textList.size());
        tx_text.setText(textList.get(idx));
        // The chosen index is passed along so the clickable setup knows which entry is currently
        // shown.
        setupDailyTextViewWithClickable(tx_text, true, true, idx);

        tx_month = (TextView)findViewById(R.id.tx_month);
        tx_day = (TextView)findViewById(R.id.tx_day);

        processTextViewShadow();
    }

    @Override
    public TextView getShowTextView() {
        return tx_text;
    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        if(geoItem.getCity()!=null)
            tx_city.setText(geoItem.getCity());

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        Calendar c = Calendar.getInstance();
        c.setTime(photoTime);
        // Calendar.MONTH counts from zero, so January arrives here as 0.
        int month = c.get(Calendar.MONTH);
        String m = DailyUtility.getMonthString(month, Locale.getDefault().getLanguage());
        // The pattern "d" gives the day without a leading zero, for example 5 rather than 05.
        SimpleDateFormat f_d = new SimpleDateFormat("d", Locale.getDefault());
        String d = f_d.format(photoTime);
        tx_month.setText(m);
        tx_day.setText(d);
    }


    TextView tx_city;
    TextView tx_month;
    TextView tx_day;
    FontFitTextView tx_text;


    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {
        MaterialClickDataItem item = new MaterialClickDataItem();
        item.setType(E_Click_Item_Type.STRINGS);
        item.setData(textList);

        return item;
    }

    /**
     * Linear search for an exact match. With duplicate strings it returns the first position; it
     * returns -1 for any view other than tx_text or for text that isn't in the list.
     */
    @Override
    public int getDateSourceTextIndex(TextView edit, String text) {
        if(edit == tx_text) {
            for(int i=0;i<textList.size();i++) {
                if(text.compareTo(textList.get(i))==0) {
                    return i;
                }
            }
        }

        return -1;
    }
}
