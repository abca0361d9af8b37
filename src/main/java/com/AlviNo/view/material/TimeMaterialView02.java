/*
 * Builds a weekday countdown frame: the constructor inflates the layout, binds seven marker images
 * and three text views, and gives the texts one of two fonts depending on the language check.
 * setPhotoTime then hides every marker, shows the one for the photo's weekday and writes the count
 * that case assigns, from 5 on Monday down to 1 on Friday and 0 on Saturday and Sunday. The views
 * are looked up once in the constructor, so setPhotoTime relies on that having run.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;

import java.util.Calendar;
import java.util.Date;

public class TimeMaterialView02 extends MaterialParentView {

    /**
     * Weekday markers, img_1 for Monday through img_7 for Sunday; after setPhotoTime exactly one
     * of them is visible.
     */
    ImageView img_1;
    ImageView img_2;
    ImageView img_3;
    ImageView img_4;
    ImageView img_5;
    ImageView img_6;
    ImageView img_7;

    TextView tx_text;
    TextView tx_day_number ;
    TextView tx_dd ;

    public TimeMaterialView02(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Attaching to this view makes the inflated children its own, which is what lets the
        // findViewById calls below find them.
        li.inflate(R.layout.material_time_frame_02, this, true);
        this.setBackgroundResource(android.R.color.transparent);


        img_1 = (ImageView) findViewById(R.id.img_1);
        img_2 = (ImageView) findViewById(R.id.img_2);
        img_3 = (ImageView) findViewById(R.id.img_3);
        img_4 = (ImageView) findViewById(R.id.img_4);
        img_5 = (ImageView) findViewById(R.id.img_5);
        img_6 = (ImageView) findViewById(R.id.img_6);
        img_7 = (ImageView) findViewById(R.id.img_7);

        tx_text = (TextView) findViewById(R.id.tx_text);
        tx_day_number = (TextView) findViewById(R.id.tx_day_number);
        tx_dd = (TextView) findViewById(R.id.tx_dd);



        // When SysUtil.isEn() is true, all three texts get the face from
        // getSnell_Roundhand_Bold_FONT; otherwise they get the one from getFZCartoon.
        if (SysUtil.isEn()) {
            Typeface type= DailyFont.getSnell_Roundhand_Bold_FONT(getContext());
            tx_text.setTypeface(type);
            tx_day_number.setTypeface(type);
            tx_dd.setTypeface(type);
        }
        else{
            Typeface type= DailyFont.getFZCartoon(getContext());
            tx_text.setTypeface(type);
            tx_day_number.setTypeface(type);
            tx_dd.setTypeface(type);

        }


        setupNormalTextViewWithClickable(tx_text,true,false,0);
        setupNormalTextViewWithClickable(tx_day_number,true,false,0);
        setupNormalTextViewWithClickable(tx_dd,true,false,0);

        processTextViewShadow();
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // Every marker is hidden first, so calling this again with another date leaves only the
        // new weekday shown.
        img_1.setVisibility(INVISIBLE);
        img_2.setVisibility(INVISIBLE);
        img_3.setVisibility(INVISIBLE);
        img_4.setVisibility(INVISIBLE);
        img_5.setVisibility(INVISIBLE);
        img_6.setVisibility(INVISIBLE);
        img_7.setVisibility(INVISIBLE);

        // highlight the photo's weekday and show the days left until the weekend
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(photoTime);
        // DAY_OF_WEEK is read in the default time zone; a photo taken on a Wednesday, for example,
        // shows img_3 and the text 3.
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day_of_week) {
            case Calendar.MONDAY:
                img_1.setVisibility(VISIBLE);
                tx_day_number.setText("5");

                break;

            case Calendar.TUESDAY:
                img_2.setVisibility(VISIBLE);
                tx_day_number.setText("4");

                break;

            case Calendar.WEDNESDAY:
                img_3.setVisibility(VISIBLE);
                tx_day_number.setText("3");

                break;

            case Calendar.THURSDAY:

                img_4.setVisibility(VISIBLE);
                tx_day_number.setText("2");

                break;

            case Calendar.FRIDAY:

                img_5.setVisibility(VISIBLE);
                tx_day_number.setText("1");
                tx_dd.setText("day");

                break;

            case Calendar.SATURDAY:

                img_6.setVisibility(VISIBLE);

                // Saturday and Sunday share the count 0, and like Friday they also write day into
                // tx_dd.
                tx_day_number.setText("0");
                tx_dd.setText("day");

                break;

            case Calendar.SUNDAY:

                img_7.setVisibility(VISIBLE);
                tx_day_number.setText("0");
                tx_dd.setText("day");

                break;

        }

    }
}
