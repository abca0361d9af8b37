/*
 * Shows a countdown: an event label in tx_text next to a day count in a DigitLinearLayout, with
 * each label's count kept in the Time_Record preferences. The constructor starts from a random
 * count, merges saved labels to the front of textList and, if any exist, shows the first label
 * with its saved count. Tapping the digits opens a wheel date picker whose pickData callback turns
 * the chosen date into days from the photo date, shows that number and saves it under the current
 * label. setUserEditText routes edits either to the count, through a hidden text view, or to the
 * label, which loads or stores its count.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.font.DailyFont;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.custome.DigitLinearLayout;
import com.brinedor.dataPicker.wheelview.WheelDataPicker;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.gps.SharedPreferencesUtil;
import com.brinedor.weather.WeatherModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class TimeMaterialView05 extends MaterialParentWithTextView implements
        WheelDataPicker.UserPickerDate {

    DatePicker datePicker1;
    /**
     * Created in code rather than taken from the layout; its text mirrors digitalView.getDigit(),
     * and setUserEditText matches it by identity to tell count edits from label edits.
     */
    TextView hiddenTextView;

    DigitLinearLayout digitalView;
    TextView tx_text;

    /**
     * Preferences name whose keys are label texts and whose values are day counts stored as
     * strings.
     */
    String save_prefs="Time_Record";

    public TimeMaterialView05(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        li.inflate(R.layout.material_time_frame_05, this, true);
        this.setBackgroundResource(android.R.color.transparent);

        digitalView = (DigitLinearLayout) findViewById(R.id.digital);
        hiddenTextView = new TextView(getContext());

        Random random =new Random();
       // A value from 0 to 99, kept only until a saved count for the shown label replaces it.
       int idx= random.nextInt(100);
        digitalView.setDigit(idx);
        // Reading back getDigit keeps the hidden text equal to whatever the digit view actually
        // holds.
        hiddenTextView.setText(String.valueOf(digitalView.getDigit()));

        digitalView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                WheelDataPicker datePicker = new WheelDataPicker();
                datePicker.setCallback(TimeMaterialView05.this);
                // activity comes from the parent; the picker answers through pickData on this
                // view.
                datePicker.showDateTimePicker(activity);
            }
        });

        // The default labels must be in textList before the saved labels are merged in below.
        textList = getEventStrings();

        tx_text = (TextView) findViewById(R.id.tx_text);

        setupNormalTextViewWithClickable(tx_text, true, true, 0);

        if (SysUtil.isEn()) {
            Typeface type = DailyFont.getSnellRoundhandScript(getContext());
            tx_text.setTypeface(type);
        } else {
            Typeface type = DailyFont.getFZCartoon(getContext());
            tx_text.setTypeface(type);
        }

        Map<String, ?> maps = SharedPreferencesUtil.getAll(context,
                save_prefs);

        Map<String, Integer> keyfreqs = new HashMap<String, Integer>();

        if (maps == null || maps.size() <= 0) {

        } else {
            Iterator iter = maps.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iter.next();
                String key = entry.getKey();
                String value = entry.getValue();
                // A value that fails to parse or is negative has its key removed from the
                // preferences and is skipped.
                try {
                    int digit = Integer.parseInt(value);

                    if (digit < 0) {
                        SharedPreferencesUtil.remove(context, save_prefs, key);
                        continue;
                    }

                    keyfreqs.put(key, digit);

                } catch (Exception e) {
                    SharedPreferencesUtil.remove(context, save_prefs, key);
                }


            }

            List<Map.Entry<String, Integer>> l = new ArrayList<Map.Entry<String, Integer>>(
                    keyfreqs.entrySet());
            Collections.sort(l,
                    new Comparator<Map.Entry<String, Integer>>() {
                        @Override
                        public int compare(Map.Entry<String, Integer> o1,
                                           Map.Entry<String, Integer> o2) {
                            return (o2.getValue() - o1.getValue());
                        }
                    });

            // Inserting each at index 0 reverses the descending sort, so the lowest count ends up
            // first: saved counts A=10, B=3, C=25 are sorted C, A, B and leave textList starting
            // B, A, C.
            for (Map.Entry<String, Integer> item : l) {

                // Removing a label before re-adding it keeps it from appearing twice; saved labels
                // that are not among the defaults are simply added.
                if (textList.contains(item.getKey())) {
                    textList.remove(item.getKey());
                }

                textList.add(0, item.getKey());

            }

            if (l.size() <= 0) {

            }
            else if( textList.size()<=0){

            }
            else{
                // Shows the front label, which has the lowest saved count, and then loads that
                // count into the digit view.
                tx_text.setText(textList.get(0));

                String s = tx_text.getText().toString();
                String s_digit = SharedPreferencesUtil.get(getContext(),
                        save_prefs, s);

                // A stored count that fails to parse leaves the current digit unchanged.
                if (s_digit != null) {
                    try {
                        int digit = Integer.parseInt(s_digit);

                        digitalView.setDigit(digit);
                        hiddenTextView.setText(String.valueOf(digitalView.getDigit()));
                    } catch (Exception e) {

                    }
                }


            }

        }

        processTextViewShadow();
    }

    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

    }

    @Override
    public void setGeometry(GeocoderItem geoItem) {
        super.setGeometry(geoItem);

    }

    @Override
    public void setWeatherModel(WeatherModel weatherModel) {
        super.setWeatherModel(weatherModel);

    }

    @Override
    public void setUserEditText(TextView edit, boolean withEdit, Object data) {

        // Count edit: text that does not parse as an integer is ignored, leaving both views as
        // they were.
        if (edit == hiddenTextView) {
            String s = (String) data;
            int digital;
            try {
                digital = Integer.parseInt(s);
            } catch (Exception e) {
                return;
            }

            hiddenTextView.setText(String.valueOf(digital));
            digitalView.setDigit(digital);
        } else if (tx_text == edit) {
            String s = (String) data;

            tx_text.setText(s);

            // A label with a saved count brings that count back; a new label is saved with the
            // count currently shown, so it keeps that number.
            String s_digit = SharedPreferencesUtil.get(getContext(),
                    save_prefs, s);
            try {
                if (s_digit != null) {
                    int digit = Integer.parseInt(s_digit);

                    digitalView.setDigit(digit);
                    hiddenTextView.setText(String.valueOf(digitalView.getDigit()));
                } else {
                    SharedPreferencesUtil.save(getContext(), save_prefs, s,
                            String.valueOf(digitalView.getDigit()));
                }
            } catch (Exception e) {

            }
        } else {
            // Any other view is handled by the parent.
            super.setUserEditText(edit, withEdit, data);
        }
    }

    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {

        MaterialClickDataItem dataItem = new MaterialClickDataItem();

        dataItem.setType(E_Click_Item_Type.STRINGS);
        // Offers textList, ordered as set up in the constructor, as the list of label choices.
        dataItem.setData(textList);
        return dataItem;
    }

    /**
     * Builds ten default labels in simplified Chinese, traditional Chinese or English, picked by
     * the SysUtil checks in that order.
     */
    protected List<String> getEventStrings() {

        List<String> strings = new LinkedList<String>();

        if (SysUtil.isSimpleChinese()) {
            strings.add("距离老婆的生日");
            strings.add("距离老公的生日");
            strings.add("距离发工资");
            strings.add("距离还信用卡");
            strings.add("距离妈妈生日");
            strings.add("距离爸爸生日");
            strings.add("距离结婚纪念日");
            strings.add("距离开学");
            strings.add("距离好朋友结婚");
            strings.add("距离下一次旅游");

        } else if (SysUtil.isTraditionChinese()) {
            strings.add("距離老婆的生日");
            strings.add("距離老公的生日");
            strings.add("距離發工資");
            strings.add("距離還信用卡");
            strings.add("距離媽媽生日");
            strings.add("距離爸爸生日");
            strings.add("距離結婚紀念日");
            strings.add("距離開學");
            strings.add("距離好朋友結婚");
            strings.add("距離下一次旅遊");

        } else {
            strings.add("To my wife's birthday");
            strings.add("To my husband's birthday");
            strings.add("To Pay day");
            strings.add("To pay off the credit card");
            strings.add("To mom's birthday");
            strings.add("To dad's birthday");
            strings.add("To my wedding anniversary");
            strings.add("To school begins");
            strings.add("To my friend‘s wedding");
            strings.add("Go to travel");

        }

        return strings;
    }

    @Override
    public void pickData(Date date) {

        // Formatting to yyyy-MM-dd and parsing back drops the time of day, so both dates become
        // local midnight: a photo at 18:00 and a picked date three days later at 09:00 give 3.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        String s_date = f.format(date);
        // photoTime is the parent's field, set through setPhotoTime.
        String s_photoTime = f.format(photoTime);

        try {
            Date n_date = f.parse(s_date);
            Date n_photoTime = f.parse(s_photoTime);

            // The division is rounded, so a daylight-saving hour between the two midnights still
            // gives whole days; a date before the photo gives a negative count.
            int days = (int) Math.round((n_date.getTime() - n_photoTime.getTime()) / (1000.0 * 60 * 60 * 24));

            digitalView.setDigit(days);

            hiddenTextView.setText(String.valueOf(digitalView.getDigit()));

            String s = tx_text.getText().toString();

            // The count is stored under the label shown now, replacing any count saved for it
            // earlier.
            SharedPreferencesUtil.save(getContext(), save_prefs, s,
                    String.valueOf(digitalView.getDigit()));

        } catch (ParseException e) {

        }
    }

}
