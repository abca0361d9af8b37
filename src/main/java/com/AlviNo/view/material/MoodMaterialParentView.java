/*
 * Base class for mood materials; its only override passes the photo time straight on to the
 * inherited text-block handling.
 */
package com.AlviNo.view.material;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Date;

/**
 * 心情素材的基类
 *
 *
 */
public class MoodMaterialParentView extends MaterialParentWithTextView {

    public MoodMaterialParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void setPhotoTime(Date photoTime) {
        super.setPhotoTime(photoTime);
    }
}
