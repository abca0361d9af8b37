/*
 * Love material showing an image from the "mood_id_love_1" resource team, a date label and a text
 * label. The fonts depend on whether the system is in English. The constructor picks a random
 * image and passes it to forWithEmotionText. getShowTextView isn't overridden, so
 * processChangeText and the time block don't change any view here.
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
import com.AlviNo.util.SysUtil;
import com.ixlevia.model.ImageResTeam;
import com.ixlevia.model.TResInfo;
import com.ixlevia.moodImage.MoodImageManager;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class MoodMaterialView12 extends MoodMaterialParentView {

    public MoodMaterialView12(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater infalInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infalInflater.inflate(R.layout.material_mood_frame_12, this, true);
        setBackgroundResource(android.R.color.transparent);

        img_love=(ImageView) findViewById(R.id.imgLove);
        // The team is looked up here and used further down to pick the image; the click listener
        // passes mood_id so the picker offers the same team.
        resTeam = MoodImageManager.getInstance().getById(mood_id);


        img_love.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editEventListener.onImageClick(MoodMaterialView12.this, img_love, E_Image_Click_Item_Type.Mood, mood_id, 0);
            }
        });


        tx_date = (TextView)findViewById(R.id.tx_date);
        tx_y = (TextView)findViewById(R.id.tx_y);

        // In English both labels get new fonts; otherwise only tx_date changes, and tx_y keeps its
        // layout font.
        if(SysUtil.isEn())
        {
            Typeface ft = DailyFont.getSnell_Roundhand_Bold_FONT(getContext());
            tx_date.setTypeface(ft);
            Typeface font = DailyFont.getPTRegular(getContext());
            tx_y.setTypeface(font);
        }
        else
        {
            Typeface font = DailyFont.getFZCartoon(getContext());
            tx_date.setTypeface(font);
        }
        setupNormalTextViewWithClickable(tx_y, true, false, 0);




        List<TResInfo> resItems = resTeam.getResItems();

        if(resItems!=null && resItems.size()>0)
        {
            Random rand = new Random();
            // One random item supplies both the image and the texts passed to forWithEmotionText.
            int idx = rand.nextInt(resItems.size());
            TResInfo res = resItems.get(idx);

            img_love.setImageResource(res.resId);

            forWithEmotionText(res);
        }
        processTextViewShadow();

    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // The super call runs first for the time-text handling, then the label shows the date
        // string from getDailyTime.
        String s = DailyUtility.getDailyTime(photoTime);
        tx_date.setText(s);
    }

    TextView tx_date;
    TextView tx_y;
    ImageView img_love;
    ImageResTeam resTeam ;

    String mood_id = "mood_id_love_1";

}
