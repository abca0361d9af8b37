/*
 * Keeps one shared textList in three blocks: emotion texts at the front, then weather texts, then
 * time-of-day texts. Three counters record each block's length, so a block can be cut out and
 * refilled in place without touching the others. Each for* method first clears its own block, then
 * inserts new strings at that block's start, then calls processChangeText. processChangeText picks
 * a random entry and shows it in the view from getShowTextView. That view is null here, so only
 * subclasses that override it get time texts or random changes. setPhotoTime builds the time block
 * only on its first call.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixlevia.TextResource.SimpleTextSource;
import com.ixlevia.model.TResInfo;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * MaterialParentWithTextView
 * 支持含时间点的文字的素材 (心情素材， 时间素材)
 *
 */
public class MaterialParentWithTextView extends MaterialParentView {


    public MaterialParentWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Block lengths. The weather block starts at index emotionTextNumber, and the time block
     * starts at emotionTextNumber + weatherTextNumber; the clear and insert methods rely on these
     * sums.
     */
    int   emotionTextNumber = 0 ;
    int     weatherTextNumber = 0;
    int timeTextNumber = 0;

    /**
     * Makes the time block get built once, however often the photo time is set.
     */
    boolean isPhotoTimeSet = false;
    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);

        if(!isPhotoTimeSet)
        {
            forWithSimpleTimeText(photoTime);
            isPhotoTimeSet = true;
        }

    }

    /**
     * Picks only from the emotion block when it has entries. Otherwise it picks from the first
     * sum-of-blocks entries, raised to at least 10. For example, with emotion 0, weather 2 and
     * time 3, the sum is 5, which is raised to 10; a list of 8 then clips it to 8, and the index
     * is drawn from 0 to 7.
     */
    public void processChangeText()
    {
        TextView tx_text = getShowTextView();

        if(tx_text!=null)
        {
            int toSize = emotionTextNumber;
            if(emotionTextNumber==0)
            {
                toSize = emotionTextNumber + weatherTextNumber + timeTextNumber;
                toSize = toSize < 10 ? 10 : toSize;
            }

            // The bound is clipped to the list size. An empty list returns early, because nextInt
            // needs a positive bound.
            toSize = toSize > textList.size() ? textList.size() : toSize;
            if(toSize<1)
                return;

            Random rand = new Random();
            int idx = rand.nextInt(toSize);
            String text = textList.get(idx);
            tx_text.setText(text);
            setupNormalTextViewWithClickable(tx_text, true, true, idx);
        }
    }

    /**
     * Swaps the front block for the resource's texts in the current locale's language and shows
     * one of them in the resource's own text view. processChangeText then may replace it with
     * another random pick from the emotion block. If that view is null, the old block is still
     * removed but nothing is added.
     */
    public void forWithEmotionText(TResInfo resInfo)
    {
        clearEmotionTextFromList();

        String lang = TResInfo.androidLangTo(Locale.getDefault().toString());
        List<String> withTexts = resInfo.getWithText(lang);

        TextView tx_text = resInfo.getWithTextView();

        if(tx_text!=null)
        {
            if(withTexts!=null && withTexts.size()>0)
            {
                // Inserts at index 0 so the emotion block stays first and the weather and time
                // blocks keep their relative positions.
                textList.addAll(0, withTexts);
                emotionTextNumber = withTexts.size();
                if(emotionTextNumber>0)
                {
                    Random rand = new Random();
                    int idx = rand.nextInt(emotionTextNumber);
                    String text = textList.get(idx);
                    tx_text.setText(text);
                    setupNormalTextViewWithClickable(tx_text, true, true, idx);
                }
            }
        }

        processChangeText();

    }
    /**
     * Inserts the weather texts right after the emotion block. This only happens when the list is
     * at least as long as that block, since addAll at a larger index would be out of range; the
     * two branches below do the same thing.
     */
    public void forWithWeatherText(TResInfo resInfo)
    {
        clearWeatherTextFromList();

        String lang = TResInfo.androidLangTo(Locale.getDefault().toString());
        List<String> withTexts = resInfo.getWithText(lang);

        TextView tx_text = resInfo.getWithTextView();

        if(tx_text!=null)
        {
            if(withTexts!=null && withTexts.size()>0)
            {
                if(textList.size() > emotionTextNumber)
                {
                   textList.addAll(emotionTextNumber,withTexts);
                    weatherTextNumber = withTexts.size();
                }else if(textList.size() == emotionTextNumber)
                {
                    textList.addAll(emotionTextNumber,withTexts);
                    weatherTextNumber = withTexts.size();
                }
            }

        }

        processChangeText();

    }



    /**
     * Builds the time block from the photo time. It reads the target from getShowTextView, so
     * nothing is added while that returns null.
     */
    public void forWithSimpleTimeText(Date photoTime)
    {


        String lang = TResInfo.androidLangTo(Locale.getDefault().toString());

        TextView tx_text = getShowTextView();

        if(tx_text!=null)
        {
            // The new texts are fetched before the old block is removed, and the block is cleared
            // even if no new texts come back.
            List<String> timeTexts = SimpleTextSource.getStatTimeRangeText(lang, photoTime);
            clearPhotoTimeTextFromList();

            if(timeTexts!=null && timeTexts.size()>0)
            {


                int toSize = emotionTextNumber + weatherTextNumber ;
                if(textList.size() > toSize)
                {
                    // With 3 emotion and 2 weather entries, the time texts go in at index 5. When
                    // the list is exactly that long, appending puts them in the same place.
                    textList.addAll(toSize,timeTexts);
                    timeTextNumber =  timeTexts.size();
                }else if(textList.size() == toSize)
                {
                    textList.addAll(timeTexts);
                    timeTextNumber =  timeTexts.size();

                }


            }



        }
        processChangeText();




    }

    /**
     * Each block clear removes from the same start index, since every remove shifts the later
     * items left. A clear happens only when the list reaches the block's end; otherwise the list
     * and the count are left as they are.
     */
    protected void clearEmotionTextFromList()
    {
        int from = 0;
        int to = emotionTextNumber;
        if(textList!=null)
        {
            if(textList.size()>=to)
            {

                for (int i=from;i<to;i++) {
                    textList.remove(from);
                }

                emotionTextNumber = 0;
            }
        }
    }

    protected void clearWeatherTextFromList()
    {
        // For example, with 3 emotion and 2 weather entries, index 3 is removed twice, which takes
        // out the old items at positions 3 and 4.
        int from = emotionTextNumber;
        int to = emotionTextNumber + weatherTextNumber;
        if(textList!=null)
        {
            if(textList.size()>=to)
            {

                for (int i=from;i<to;i++) {
                    textList.remove(from);
                }

                weatherTextNumber = 0;
            }
        }
    }
    protected void clearPhotoTimeTextFromList()
    {
        // Starts at the end of the weather block; since the time block is last, this removes
        // everything from that index to the recorded end.
        int from = emotionTextNumber + weatherTextNumber ;
        int to = emotionTextNumber + weatherTextNumber + timeTextNumber;
        if(textList!=null)
        {
            if(textList.size()>=to)
            {

                for (int i=from;i<to;i++) {
                    textList.remove(from);
                }

                timeTextNumber = 0;
            }
        }
    }



    /**
     * Returns null here. Subclasses return their main text view; until they do, processChangeText
     * and forWithSimpleTimeText leave everything unchanged.
     */
    public TextView getShowTextView() {
        return null;
    }

}
