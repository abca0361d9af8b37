/*
 * A frame view that inflates a layout holding a ViewPager fed by a DailyPagerAdapter and shows
 * cover pages built from photo time, geocoded place, weather and POI data. Each setter stores its
 * value and pushes it to the material view of the current page. MyListener replays all stored
 * values onto a page when it becomes selected. That listener is only handed out by
 * getPageChangeListener, and nothing here adds it to the pager, so the caller must register it for
 * pages to refresh on selection. Text touches from the adapter's views are routed back into the
 * pager.
 */
package com.AlviNo.view.cover;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.AlviNo.Activity.R;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.poi.FotoPoiItem;
import com.brinedor.weather.WeatherModel;

import java.util.Date;
import java.util.Vector;

public class SlideCoverView2 extends FrameLayout implements DailyTextView.TextEventListener{

    private ViewPager mPager;
    private MyListener myListener;

    /**
     * These hold the last values passed to the setters so they can be replayed onto whichever page
     * becomes selected. A null argument still overwrites them.
     */
    private Date photoTime;
    private GeocoderItem geoItem;
    private WeatherModel weatherModel;
    private Vector<FotoPoiItem> poiItems;

    public SlideCoverView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the layout into this view itself (attachToRoot true), so the pager can only be
        // looked up after this call.
        LayoutInflater layoutInflater=(LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.slide_cover_view_2, this,true);
        mPager = (ViewPager)findViewById(R.id.pager);
        myListener = new MyListener();
    }

    public void setDataAdapter(DailyPagerAdapter adapter)
    {
        // The previous adapter releases its images before it is replaced. Because of this cast,
        // any adapter set on the pager is assumed to be a DailyPagerAdapter.
        PagerAdapter oldAdapter = mPager.getAdapter();
        if (oldAdapter != null) {
            ((DailyPagerAdapter) oldAdapter).clearImageResource();
        }

        // The start position is read before the adapter is attached. This view is registered for
        // text touch events so those events reach the pager.
        int pos = adapter.getRecommendFirstPosition();
        adapter.setTextEventListener(this);
        mPager.setAdapter(adapter);
        mPager.setCurrentItem(pos);
        adapter.notifyDataSetChanged();
    }

    public void setPhotoTime(Date photoTime){
        this.photoTime = photoTime;
        int currIdx = mPager.getCurrentItem();
        MaterialParentView p = getMaterialView(currIdx);
        // Only the local argument is defaulted to the current time; the field stays null, and
        // onPageSelected later stores its own current time.
        if (photoTime == null) photoTime = new Date();
        if (p != null)
            p.setPhotoTime(photoTime);
    }

    public void setGeometry(GeocoderItem geoItem) {
        this.geoItem = geoItem;
        int currIdx = mPager.getCurrentItem();
        MaterialParentView p = getMaterialView(currIdx);
        // A null value clears the stored field but is not pushed, so the current page keeps what
        // it already showed; the other setters behave the same way.
        if (geoItem != null && p != null)
            p.setGeometry(geoItem);
    }

    public void setWeatherModel(WeatherModel weatherModel){
        this.weatherModel = weatherModel;
        int currIdx = mPager.getCurrentItem();
        MaterialParentView p = getMaterialView(currIdx);
        if (weatherModel != null && p != null)
            p.setWeatherModel(weatherModel);
    }

    public void setPoiItems(Vector<FotoPoiItem> poiItems){
        this.poiItems = poiItems;
        int currIdx = mPager.getCurrentItem();
        MaterialParentView p = getMaterialView(currIdx);
        if (poiItems != null && p != null)
            p.setPoiItems(poiItems);
    }

    public ViewPager getViewPager(){
        return mPager;
    }

    public ViewPager.OnPageChangeListener getPageChangeListener(){
        return myListener;
    }

    /**
     * Returns null when no adapter is set or when the adapter has no view for the index.
     */
    protected MaterialParentView getMaterialView(int index){
        MaterialParentView materialView = null;

        PagerAdapter adapter = mPager.getAdapter();
        if (adapter != null) {
            materialView = ((DailyPagerAdapter) adapter).getMaterialView(index);
        }

        return materialView;
    }

    class MyListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            android.util.Log.v("lb", "onPageScrollStateChanged");
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            android.util.Log.v("lb", "onPageScrolled");
        }

        @Override
        public void onPageSelected(int index) {
            // Replays every stored value onto the newly selected page, skipping null geometry or
            // weather and empty POI lists, then calls processChangeText after all setters have
            // run.
            if (photoTime == null) photoTime = new Date();
            MaterialParentView p = getMaterialView(index);
            if (p != null) {
                p.setPhotoTime(photoTime);

                if (geoItem != null) {
                    p.setGeometry(geoItem);
                }

                if (weatherModel != null) {
                    p.setWeatherModel(weatherModel);
                }

                if (poiItems != null && poiItems.size() > 0) {
                    p.setPoiItems(poiItems);
                }

                p.processChangeText();
            }
        }
    }

    @Override
    public void onTextTouchEvent(MotionEvent event) {
        // Forwards touches on text to the pager so a swipe that starts on text still turns pages.
        mPager.onTouchEvent(event);
    }
}
