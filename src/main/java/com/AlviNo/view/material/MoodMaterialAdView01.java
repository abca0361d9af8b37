/*
 * Shows a clickable image taken from the online resource set "mood_ad_1" and copies each image's
 * text into textList. The constructor asks for the resource with a callback that runs setImgRes
 * again once loading finishes, and uses a default test resource if the call returns null. A click
 * reports the hidden TextView t_hide and an index to the edit listener. getTextDataSource then
 * hands over the image list, and setUserEditText reads its data as an index into that list to swap
 * the image.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.custome.ImageViewOnline;
import com.ixlevia.ImageResource.ImageResourceOnline;
import com.ixlevia.ImageResource.TImageResInfo;
import com.ixlevia.model.EResType;

import java.util.List;

/**
 *
 * 需要点击的Image + 图片下方的text 的Material
 *
 *
 */
public class MoodMaterialAdView01 extends MoodMaterialParentView {
    /**
     * Never added to the layout; serves only as a marker, so setUserEditText can tell edits coming
     * from this image apart from text edits.
     */
    TextView t_hide;
    ImageViewOnline imgOnline;
    public MoodMaterialAdView01(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater infalInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        infalInflater.inflate(R.layout.material_mood_frame_ad_01, this, true);
        setBackgroundResource(android.R.color.transparent);

        imgOnline = (ImageViewOnline) findViewById(R.id.onlineImg);

        t_hide = new TextView(getContext());

        ImageResourceOnline imageOnlineRes =
                ImageResourceOnline.onLineResItem(getContext(), "mood_ad_1", new ImageResourceOnline.ImageResourceItemCallback() {
                    @Override
                    public void imageResourceItemLoaded(ImageResourceOnline elem) {
                        setImgRes(elem);

                    }

                    @Override
                    public void imageResourceError(Exception error) {
                        error.printStackTrace();
                    }
                });
        // Fallback so the view has something to show right away, before the callback arrives.
        imageOnlineRes = imageOnlineRes!=null ? imageOnlineRes : ImageResourceOnline.defaultDrawableTestResource();


        setImgRes(imageOnlineRes);

        processTextViewShadow();

    }

    List<TImageResInfo> imageResInfos;
    /**
     * The first entry's type decides whether the image loads from a URL or from a resource id; any
     * other type leaves the image as it was. textList is rebuilt with one text per image in the
     * same order, so text i belongs to image i. The click listener starts at index 0 and is set
     * only when the resource is clickable.
     */
    protected void setImgRes(ImageResourceOnline resOnline)
    {
        if(resOnline!=null)
        {
            imageResInfos = resOnline.getImageResInfos();
            if(imageResInfos!=null && imageResInfos.size()>0)
            {
                TImageResInfo res_01 = imageResInfos.get(0);
                if(res_01.getResType()== EResType.NETWORK)
                {
                    imgOnline.setImageBitmapFromUrl(imageResInfos.get(0).getImageUrl());
                }
                else if(res_01.getResType()== EResType.RES)
                {
                    imgOnline.setImageResource(res_01.resId);
                }
                // Cleared before refilling, so when the loaded callback runs after the
                // constructor's call, the texts aren't added twice.
                textList.clear();

                for (TImageResInfo res:imageResInfos)
                {
                    textList.add(res.getText());
                }


                if(resOnline.isClickable())
                {
                    imgOnline.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            editEventListener.onEditClick(MoodMaterialAdView01.this, t_hide, false,true, 0);
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns the image list tagged IMAGE_TEXT instead of strings, so the picker works on whole
     * image entries.
     */
    @Override
    public MaterialClickDataItem getTextDataSource(Object clickObject) {
        MaterialClickDataItem item = new MaterialClickDataItem();
        item.setType(E_Click_Item_Type.IMAGE_TEXT);
        item.setData(imageResInfos);
        return item;
    }

    /**
     * For t_hide, data must be an Integer index into imageResInfos; indexes past the end are
     * ignored. The listener is replaced so the next click reports the newly chosen index.
     */
    @Override
    public void setUserEditText(TextView edit, boolean isMulti, Object data) {
        if(edit==t_hide)
        {
            Integer pos = (Integer) data;
            if(imageResInfos!=null && imageResInfos.size()>pos)
            {
                TImageResInfo res = imageResInfos.get(pos);
                if(res.getResType()== EResType.NETWORK)
                {
                    imgOnline.setImageBitmapFromUrl(res.getImageUrl());
                }
                else if(res.getResType()== EResType.RES)
                {
                    imgOnline.setImageResource(res.resId);
                }

                // Copied into a final local so the anonymous click listener can capture it.
                final int idx = pos;
                imgOnline.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editEventListener.onEditClick(MoodMaterialAdView01.this, t_hide, false,true, idx);
                    }
                });
            }
        }else
        {
            super.setUserEditText(edit, isMulti, data);
        }
    }
}
