/*
 * Gives a TextView optional tap handling: after initGesture is called, every touch goes to a
 * GestureDetector, which reports confirmed single taps to the TextClickListener. Scroll gestures
 * are swallowed, and the view always reports that it cannot scroll sideways.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/***
 * 自定义的 TextView
 * 增加单击监听接口
 */
public class DailyTextView extends TextView {

    private static final String TAG = "DailyTextView";

    /**
     * Null until initGesture runs; while null, touches get the normal TextView handling.
     */
    private GestureDetector gestureDetector;

    // 单击监听
    private TextClickListener textClickListener;

    private TextEventListener textEventListener;

    public DailyTextView(Context context) {
        super(context);
    }

    public DailyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public void setOnTextEventListener(TextEventListener listener) {
        this.textEventListener = listener;
    }

    // 初始化 手势监听
    public void initGesture() {
        initGesture(getContext());
    }

    /**
     * Once initGesture has run, touches go to the detector, which reports single taps.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every event, including the first down, so the detector sees the
        // whole gesture and the TextView's own touch handling is skipped.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Always false, so parents that ask this treat the text as not scrollable sideways.
     */
    @Override
    public boolean canScrollHorizontally (int direction){
        return false;
    }

    private void initGesture(Context context) {
        // 手势监听器
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            // Whatever this returns is dropped, because onTouchEvent ignores the detector's
            // result.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // 左右移动不做处理
                return true;
            }

            // Fires only after the double-tap timeout has passed with no second tap, so a double
            // tap gives no click.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 触发单击回调
                if (textClickListener != null) {
                    textClickListener.onTextClicked(DailyTextView.this);
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public void onShowPress(MotionEvent e) {
                super.onShowPress(e);
            }


        };

        gestureDetector = new GestureDetector(context, simpleOnGestureListener);
    }

    /**
     * 单点触摸的监听
     */
    public interface TextClickListener {
        void onTextClicked(View view);
    }

    /**
     * 触摸事件监听
     */
    public interface TextEventListener {
        void onTextTouchEvent(MotionEvent event);
    }
}
