/*
 * Mood material showing a face image, city, date and a two-line text. The constructor loads mood
 * strings into textList, picks a random face from the resource team for mood_id, and passes it to
 * forWithEmotionText, so that face's texts go to the front. Because getShowTextView returns
 * tx_text, a later setPhotoTime adds time-of-day texts after them and the shown text can change.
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
import com.AlviNo.view.ui.MultiLineFontFitTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;
import com.ixlevia.moodImage.MoodImageManager;

import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 *  素材1，  心情素材1
 *
 *  */
public class MoodMaterialView1 extends MoodMaterialParentView  {
    public MoodMaterialView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater infalInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infalInflater.inflate(R.layout.material_mood_frame_1, this, true);
        setBackgroundResource(android.R.color.transparent);

        // Must come before forWithEmotionText below, so the emotion texts are placed in front of
        // these mood strings instead of being overwritten.
        textList = ChineseMaterialText.moodArray();

        img_face_1=(ImageView) findViewById(R.id.img_face_1);
        img_face_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes mood_id so the listener knows which image team to offer.
                editEventListener.onImageClick(MoodMaterialView1.this, img_face_1, E_Image_Click_Item_Type.Mood, mood_id, 0);
            }
        });

        tx_city = (TextView)findViewById(R.id.tx_city);
        setupNormalTextViewWithClickable(tx_city, true, false, 0);
        tx_date = (TextView)findViewById(R.id.tx_date);
        tx_text = (MultiLineFontFitTextView)findViewById(R.id.tx_text);
        tx_text.setMaxLineNum(2);

        resTeam = MoodImageManager.getInstance().getById(mood_id);
        // forWithEmotionText below reads its target view from the chosen TResInfo and skips
        // filling the emotion block when that view is null.
        resTeam.setWithTextView(tx_text);
        List<TResInfo> resItems = resTeam.getResItems();

        if(resItems!=null && resItems.size()>0)
        {
            Random rand = new Random();
            int idx = rand.nextInt(resItems.size());
            TResInfo res = resItems.get(idx);

            img_face_1.setImageResource(res.resId);

            forWithEmotionText(res);
        }

        processTextViewShadow();


    }

    @Override
    public TextView getShowTextView() {
        return tx_text;
    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);
        // A null city keeps whatever text the label already has.
        if(geoItem.getCity()!=null)
            tx_city.setText(geoItem.getCity());

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        // The super call runs first and builds the time block; then the label gets the month and
        // day followed by the weekday.
        super.setPhotoTime(photoTime);

        String detail = DailyUtility.getMonthAndDay(photoTime);
        String week = DailyUtility.getDayOfWeekString(photoTime);
        tx_date.setText(detail + " " + week);
    }

    ImageView img_face_1;
    TextView tx_city;
    TextView tx_date;
    MultiLineFontFitTextView tx_text;

    ImageResTeam resTeam ;


    /**
     * Field initializers run right after the super constructor, so this id is already set when the
     * constructor body looks up the team.
     */
    String mood_id = "mood_id_cartoon_cute_1";


    /**
     * Hands over the whole textList, so the picker sees the emotion, time and mood strings in
     * their block order.
     */
    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {

        MaterialClickDataItem item = new MaterialClickDataItem();
        item.setType(E_Click_Item_Type.STRINGS);
        item.setData(textList);

        return item;
    }

}
