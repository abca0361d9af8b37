/*
 * Shows a swipeable cover page and its page indicator in the same centred square window the camera
 * fragment uses, plus a help image that is shown until it is first tapped. The host pushes data
 * in. setPageViewAdapter connects the adapter, the pager and the indicator. The setGeometry,
 * setWeatherModel, setPhotoTime and setPoiItems calls forward to the cover view, and getBitmap
 * renders that view to a bitmap. The help image's dismissal is stored in SharedPreferences, so it
 * survives restarts.
 */
package com.AlviNo.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.AlviNo.Activity.R;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.view.cover.LoopLinePageIndicator;
import com.AlviNo.view.cover.SlideCoverView2;
import com.AlviNo.view.material.MaterialParentView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Locale;
import java.util.Vector;

public class CoverSurfaceFragment extends Fragment {

    /**
     * Preference file and key. A stored value of 1 means the help image has been dismissed.
     */
    private static final String Key_RootPreferenceName = "com.insta_daily.android.CalmedexSetting";
    private static final String Key_HasReadHelpImage = "com.insta_daily.android.help.readed";

    private SlideCoverView2 coverView2 ;
    private LoopLinePageIndicator indicator ;
    private ImageView imageHelpView ;

    private GeocoderItem geoItem ;
    private WeatherModel weatherModel ;
    private Date photoTime ;

    private MaterialParentView.EditEventListener editEventListener ;
    private DailyPagerAdapter dailyAdapter ;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public CoverSurfaceFragment(){

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("Fragment-->onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        View layoutView =  inflater.inflate(R.layout.fragment_cover, container, false);

        this.coverView2 = (SlideCoverView2)layoutView.findViewById(R.id.slideCoverView1);
        this.indicator = (LoopLinePageIndicator)layoutView.findViewById(R.id.indicator);

        this.imageHelpView = (ImageView)layoutView.findViewById(R.id.imageHelp);
        Activity activity = getActivity();
        SharedPreferences setting = activity.getSharedPreferences(Key_RootPreferenceName, Context.MODE_PRIVATE);
        // Any value other than 1, including a missing key read as 0, shows the help image. Only
        // Chinese-language locales swap in the alternate drawable.
        int isHadRead = setting.getInt(Key_HasReadHelpImage, 0);
        if (isHadRead == 1) {
            this.imageHelpView.setVisibility(View.INVISIBLE);
        } else {
            if(Locale.getDefault().getLanguage().compareTo("zh") == 0)
            {
                imageHelpView.setImageResource(R.drawable.gr_loader_cn);

            }
            this.imageHelpView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userHaveReadHelpImage();
                }
            });
        }


        return layoutView ;
    }

    /**
     * Example: height 1920 and view_width 1080 give sec_dif 420. The cover becomes a 1080 square
     * at top 420, and the indicator sits at 1500, just below it. The help image is only resized
     * while it is visible.
     */
    public void setLayout(int width , int height, int view_width) {
        int cameraWidth = view_width;

        int sec_dif = (height - cameraWidth) / 2 ;

        FrameLayout.LayoutParams lf_cover2 = (FrameLayout.LayoutParams)coverView2.getLayoutParams();
        lf_cover2.width = cameraWidth ;
        lf_cover2.height = cameraWidth ;
        lf_cover2.topMargin = sec_dif;
        lf_cover2.gravity = Gravity.TOP ;
        coverView2.setLayoutParams(lf_cover2);

        FrameLayout.LayoutParams lf_indicator = (FrameLayout.LayoutParams)indicator.getLayoutParams();
        lf_indicator.topMargin = (sec_dif  + cameraWidth);
        lf_indicator.gravity = Gravity.TOP ;
        indicator.setLayoutParams(lf_indicator);

        if(imageHelpView == null || imageHelpView.getVisibility() != View.VISIBLE) {
            return ;
        }

        FrameLayout.LayoutParams lf_help = (FrameLayout.LayoutParams)imageHelpView.getLayoutParams();
        lf_help.width = cameraWidth ;
        lf_help.height = cameraWidth ;
        lf_help.topMargin = sec_dif;
        lf_help.gravity = Gravity.TOP ;
        imageHelpView.setLayoutParams(lf_help);
    }



    /**
     * commit writes the flag synchronously. Clearing the bitmap lets go of the help drawable.
     */
    public void userHaveReadHelpImage() {
        Activity activity = getActivity();

        SharedPreferences setting = activity.getSharedPreferences(Key_RootPreferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putInt(Key_HasReadHelpImage, 1);
        editor.commit();

        imageHelpView.setVisibility(View.INVISIBLE);
        imageHelpView.setImageBitmap(null);
    }

    /**
     * Whichever of the listener or the adapter arrives second passes the listener into the
     * adapter, so the two setters can be called in either order.
     */
    public void setEditEventListener(MaterialParentView.EditEventListener editEventListener) {
        this.editEventListener = editEventListener ;
        if (dailyAdapter != null) {
            dailyAdapter.setEditEventListener(editEventListener);
        }
    }

    /**
     * Needs onCreateView to have run, because coverView2 and the indicator are used directly. The
     * indicator is bound to the cover view's pager and forwards page changes to it.
     */
    public void setPageViewAdapter(DailyPagerAdapter adapter) {
        dailyAdapter = adapter ;
        if (editEventListener != null) {
            adapter.setEditEventListener(editEventListener);
        }
        coverView2.setDataAdapter(adapter);
        indicator.setViewPager(coverView2.getViewPager());
        indicator.setOnPageChangeListener(coverView2.getPageChangeListener());
        indicator.notifyDataSetChanged();
    }

    public void showProcessing() {
    }

    public void hideProcessing() {

    }

    /**
     * Stores the value and forwards it to the cover view. This one and the setters below all need
     * the view to exist.
     */
    public void setGeometry(GeocoderItem geoItem) {
    	this.geoItem = geoItem;
    	coverView2.setGeometry(geoItem);
    }

    public void setWeatherModel (WeatherModel weatherModel) {
    	this.weatherModel = weatherModel;
    	coverView2.setWeatherModel(weatherModel);
    }

    public void setPhotoTime (Date photoTime) {
    	this.photoTime = photoTime;
    	coverView2.setPhotoTime(photoTime);
    }

    public void setPoiItems(Vector<FotoPoiItem> poiItems) {
        coverView2.setPoiItems(poiItems);
    }

    /**
     * Snapshot of the cover view at the square size setLayout gave it.
     */
    public Bitmap getBitmap() {
        return loadBitmapFromView(coverView2);
    }

    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap( v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }
}
