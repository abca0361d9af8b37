/*
 * Renders a one-week calendar strip for the photo's date. setPhotoTime first calls processWeek,
 * which hides all seven weekday markers, shows the photo's marker and returns its Monday-based
 * index. It then writes the month name and day number, steps back that many days to the Monday,
 * and fills seven two-digit day labels from Monday through Sunday. setGeometry writes city and
 * country joined by a comma, and the weather override only passes the model to the parent.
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
import com.AlviNo.util.DailyUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeMaterialView04 extends MaterialParentWithTextView {

    /**
     * Weekday markers in Monday-to-Sunday order, matching the 0 to 6 index that processWeek
     * returns.
     */
    ImageView img_week_day_1;
    ImageView img_week_day_2;
    ImageView img_week_day_3;
    ImageView img_week_day_4;
    ImageView img_week_day_5;
    ImageView img_week_day_6;
    ImageView img_week_day_7;

    /**
     * Day-of-month labels for the photo's week, Monday first, so the label at position index+1
     * formats the photo's own instant.
     */
    TextView tx_month_day_1;
    TextView tx_month_day_2;
    TextView tx_month_day_3;
    TextView tx_month_day_4;
    TextView tx_month_day_5;
    TextView tx_month_day_6;
    TextView tx_month_day_7;

    TextView tx_month;
    TextView tx_day;
    TextView tx_city;

    public TimeMaterialView04(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.material_time_frame_04, this, true);
        this.setBackgroundResource(android.R.color.transparent);

        img_week_day_1 = (ImageView) findViewById(R.id.img_week_day_1);
        img_week_day_2 = (ImageView) findViewById(R.id.img_week_day_2);
        img_week_day_3 = (ImageView) findViewById(R.id.img_week_day_3);
        img_week_day_4 = (ImageView) findViewById(R.id.img_week_day_4);
        img_week_day_5 = (ImageView) findViewById(R.id.img_week_day_5);
        img_week_day_6 = (ImageView) findViewById(R.id.img_week_day_6);
        img_week_day_7 = (ImageView) findViewById(R.id.img_week_day_7);

        tx_month_day_1 = (TextView) findViewById(R.id.tx_month_day_1);
        tx_month_day_2 = (TextView) findViewById(R.id.tx_month_day_2);
        tx_month_day_3 = (TextView) findViewById(R.id.tx_month_day_3);
        tx_month_day_4 = (TextView) findViewById(R.id.tx_month_day_4);
        tx_month_day_5 = (TextView) findViewById(R.id.tx_month_day_5);
        tx_month_day_6 = (TextView) findViewById(R.id.tx_month_day_6);
        tx_month_day_7 = (TextView) findViewById(R.id.tx_month_day_7);

        tx_month = (TextView) findViewById(R.id.tx_month);
        tx_day = (TextView) findViewById(R.id.tx_day);
        tx_city = (TextView) findViewById(R.id.tx_city);

        setupNormalTextViewWithClickable(tx_city,true,false,0);

        // One font is applied to the date texts; tx_city keeps its own.
        Typeface type= DailyFont.getFZCartoon(getContext());

        tx_month_day_1.setTypeface(type);
        tx_month_day_2.setTypeface(type);
        tx_month_day_3.setTypeface(type);
        tx_month_day_4.setTypeface(type);
        tx_month_day_5.setTypeface(type);
        tx_month_day_6.setTypeface(type);
        tx_month_day_7.setTypeface(type);
        tx_month.setTypeface(type);
        tx_day.setTypeface(type);

        processTextViewShadow();
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        // processWeek has to run first, since its index decides where the week starts.
        int weekIndex = processWeek(photoTime);

        Calendar cal = Calendar.getInstance();
        cal.setTime(photoTime);

        // Calendar.MONTH is zero-based, so January is 0; it goes to getMonthString unchanged,
        // together with the language code.
        int month = cal.get(Calendar.MONTH);
        int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
        String m = DailyUtility.getMonthString(month, Locale.getDefault().getLanguage());
        tx_month.setText(m);

        String s_day_of_month = String.valueOf(day_of_month);

        tx_day.setText(s_day_of_month);

        // 24 × 60 × 60 × 1000 milliseconds, one day.
        long one_day_time = 86400000L;

        // The int index is widened to long before multiplying. A Thursday the 14th has index 3, so
        // the start is three days earlier, on Monday the 11th, at the same time of day.
        long bg_time = photoTime.getTime() - weekIndex * one_day_time;

        Date bg = new Date(bg_time);

        // The dd pattern pads to two digits and uses the default time zone, and the labels can
        // cross a month boundary: a Wednesday the 2nd after a 30-day month gives 30, 01, 02 and so
        // on.
        SimpleDateFormat f = new SimpleDateFormat("dd", Locale.getDefault());

        String s1 = f.format(bg);
        tx_month_day_1.setText(s1);

        // Each following label is the previous instant plus one day, so the seventh lands six days
        // after the Monday.
        Date bg1 = new Date(bg.getTime() + one_day_time);
        String s2 = f.format(bg1);
        tx_month_day_2.setText(s2);

        Date bg2 = new Date(bg1.getTime() + one_day_time);
        String s3 = f.format(bg2);
        tx_month_day_3.setText(s3);

        Date bg3 = new Date(bg2.getTime() + one_day_time);
        String s4 = f.format(bg3);
        tx_month_day_4.setText(s4);

        Date bg4 = new Date(bg3.getTime() + one_day_time);
        String s5 = f.format(bg4);
        tx_month_day_5.setText(s5);

        Date bg5 = new Date(bg4.getTime() + one_day_time);
        String s6 = f.format(bg5);
        tx_month_day_6.setText(s6);

        Date bg6 = new Date(bg5.getTime() + one_day_time);
        String s7 = f.format(bg6);
        tx_month_day_7.setText(s7);

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

        // Reads the geoItem field that the parent call stored; if city or country is missing, the
        // label keeps its previous text.
        if (this.geoItem.getCity() == null || this.geoItem.getCountry() == null) {
            return;
        }

        // No space follows the comma; for example, Paris and France give Paris,France.
        String s = this.geoItem.getCity() + "," + this.geoItem.getCountry();

        tx_city.setText(s);

    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        // Only the parent stores the model; no view here shows weather.
        super.setWeatherModel(weatherModel);

    }

    /**
     * Returns 0 for Monday up to 6 for Sunday and leaves only that day's marker visible.
     */
    private int processWeek(Date photoTime) {
        img_week_day_1.setVisibility(INVISIBLE);
        img_week_day_2.setVisibility(INVISIBLE);
        img_week_day_3.setVisibility(INVISIBLE);
        img_week_day_4.setVisibility(INVISIBLE);
        img_week_day_5.setVisibility(INVISIBLE);
        img_week_day_6.setVisibility(INVISIBLE);
        img_week_day_7.setVisibility(INVISIBLE);

        // Stays 0 if no case matches, as in the default branch.
        int weekIndex = 0;

        // highlight the photo's weekday; the index counts from Monday
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(photoTime);
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day_of_week) {
            case Calendar.MONDAY:
                img_week_day_1.setVisibility(VISIBLE);
                weekIndex = 0;
                break;

            case Calendar.TUESDAY:
                img_week_day_2.setVisibility(VISIBLE);
                weekIndex = 1;
                break;

            case Calendar.WEDNESDAY:
                img_week_day_3.setVisibility(VISIBLE);
                weekIndex = 2;
                break;

            case Calendar.THURSDAY:
                img_week_day_4.setVisibility(VISIBLE);
                weekIndex = 3;
                break;

            case Calendar.FRIDAY:
                img_week_day_5.setVisibility(VISIBLE);
                weekIndex = 4;
                break;

            case Calendar.SATURDAY:
                img_week_day_6.setVisibility(VISIBLE);
                weekIndex = 5;
                break;

            case Calendar.SUNDAY:
                img_week_day_7.setVisibility(VISIBLE);
                weekIndex = 6;
                break;

            default:
                break;

        }
        return weekIndex;
    }
}
