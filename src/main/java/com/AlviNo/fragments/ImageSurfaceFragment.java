/*
 * Shows a captured photo in the centred square window on a dark background. It keeps the bitmap on
 * display so getBitmap can return it and so it can be recycled when cleared or replaced.
 * setImageByte decodes JPEG bytes, setImageBitmap takes a ready bitmap, and setLayout positions
 * the view.
 */
package com.AlviNo.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.AlviNo.Activity.R;

public class ImageSurfaceFragment extends Fragment {
    private ImageView imageView ;
    private Bitmap bitmap ;
    View processingView ;


    int cover_color ;
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View layoutView =  inflater.inflate(R.layout.fragment_image, container, false);

        cover_color = Color.rgb(45, 45, 45);
        layoutView.setBackgroundColor(cover_color);

        imageView = (ImageView)layoutView.findViewById(R.id.result_image_view);

        return layoutView ;
    }

    /**
     * Null data clears the view and recycles the held bitmap. Otherwise the full bytes are decoded
     * without sampling and the view is sized to a square of side view_width.
     */
    public void setImageByte(byte[] data ,int view_width) {
        if (data == null) {
            imageView.setImageBitmap(null);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null ;
            }
        } else {
            ViewGroup.LayoutParams layout = imageView.getLayoutParams() ;
            Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
            layout.width = view_width;
            layout.height = view_width;
            imageView.setImageBitmap(bmp);

            bitmap = bmp ;

        }

    }

    /**
     * Always recycles the previously held bitmap first, so a bitmap earlier returned by getBitmap
     * must not be used after this call. The fragment then keeps bmp and recycles it on the next
     * replacement.
     */
    public void setImageBitmap(Bitmap bmp,int view_width) {
        imageView.setImageBitmap(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null ;
        }

        if (bmp == null) return ;
            ViewGroup.LayoutParams layout = imageView.getLayoutParams() ;
            layout.width = view_width;
            layout.height = view_width;

            imageView.setImageBitmap(bmp);

            bitmap = bmp ;
    }



    public void resetToDefaultImage() {

    }

    /**
     * Same arithmetic as the other fragments. For example, height 1920 and view_width 1080 give a
     * 1080 square at top 420.
     */
    public void setLayout(int width ,int height, int view_width) {
        int cameraWidth = view_width;
        int sec_dif = (height - cameraWidth) / 2 ;

        FrameLayout.LayoutParams lf_cover = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        lf_cover.width = cameraWidth ;
        lf_cover.height = cameraWidth ;
        lf_cover.topMargin = sec_dif;
        imageView.setLayoutParams(lf_cover);

    }

    /**
     * Returns the bitmap currently shown, or null after it has been cleared.
     */
    public Bitmap getBitmap() {
        return bitmap;

    }

}
