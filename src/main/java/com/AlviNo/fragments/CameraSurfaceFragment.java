/*
 * Shows a live camera preview behind a square window, covers the area above and below it with dark
 * bars, and turns each shot into a square JPEG that it hands to a listener. The host passes in a
 * Camera through setCamera or switchCamera and calls setLayout once the preview size is known.
 * takePicture then shoots directly on the front camera or focuses first on the back one, and
 * pictureCallback decodes, rotates and crops the frame using the offsets setLayout stored.
 * Accelerometer events, registered in onResume and dropped in onPause, start an autofocus when the
 * device moves. The mAutoFocusing and isPhotoing flags are shared by the sensor path, the capture
 * path and delayed handler tasks so focusing and capturing do not overlap.
 */
package com.AlviNo.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.AlviNo.Activity.Assistant.CameraAssistant;
import com.AlviNo.Activity.R;
import com.AlviNo.util.SysUtil;
import com.AlviNo.util.TBitmapUtility;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.weather.WeatherModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * Fragment that owns the preview SurfaceView and also acts as its own accelerometer listener.
 */
public class CameraSurfaceFragment extends Fragment implements SensorEventListener {

    /**
     * Host callbacks. onCameraTakePictureDealPhoto fires as soon as picture data arrives, before
     * any processing. onCameraTakePictureStopped receives the final cropped square JPEG bytes.
     */
    public interface OnCameraStatusListener {
        public void onCameraTakePictureStopped(byte[] pictureData);
        public void onCameraTakePictureDealPhoto();
    }

    private View layoutView ;
    private OnCameraStatusListener listener ;
    private Camera mCamera ;
    private SurfaceView preview = null;
    private SurfaceHolder previewHolder = null;
    Size mPreviewSize ;
    List<Size> mSupportedPreviewSizes;
    /**
     * Current preview size, read in setCamera and switchCamera. Both setLayout and pictureCallback
     * read it, and setLayout does nothing while it is null.
     */
    Size size = null ;

    GeocoderItem geoItem;
    WeatherModel weatherModel;
    Date photoTime;

    /**
     * Fill colour of the two bars that mask the preview outside the square window.
     */
    private int cover_color;

    private SensorManager mSensorManager;
    private Sensor mAccel;

    /**
     * Makes the first sensor sample only seed mLastX/Y/Z, so that sample yields zero deltas
     * instead of a jump from 0.
     */
    private boolean mInitialized = false;
    private float mLastX = 0, mLastY = 0, mLastZ = 0;

    /**
     * While true, device movement does not start an autofocus. A front camera selection, a capture
     * or a running autofocus sets it, and delayed handler tasks clear it.
     */
    private boolean mAutoFocusing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        System.out.println("Fragment-->onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept in the field below so setLayout can later find the two bar ImageViews.
        View layoutView =  inflater.inflate(R.layout.fragment_camera, container, false);
        preview = (SurfaceView) layoutView.findViewById(R.id.surface);


        previewHolder = preview.getHolder();
        // The callback attaches the camera once the surface exists, because setCamera may run
        // before the surface is ready.
        previewHolder.addCallback(surfaceCallback);

        // deprecated setting
        previewHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        this.layoutView = layoutView ;

        cover_color = Color.rgb(45, 45, 45);

        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        return layoutView ;
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        this.listener = listener ;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops accelerometer callbacks so no autofocus is requested while the fragment is paused.
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this) ;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any flag left over from before the pause so movement can start focusing again.
        mAutoFocusing = false;

        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
            mAccel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        // SENSOR_DELAY_UI gives a moderate event rate, which is enough to detect hand movement.
        mSensorManager.registerListener(this, mAccel, SensorManager.SENSOR_DELAY_UI);
    }

    int oldLayoutWidth = 0 , oldLayoutHeight = 0;

    /**
     * Written by setLayout and read by pictureCallback to work out how far down the captured image
     * the visible square starts.
     */
    private int from_top_pix = 0;
    private int cameraHeight = 0;
    private int cameraWidth = 0;

    /**
     * Stretches the preview to view_width wide and places it so its middle square lines up with
     * the gap between the bars. Example: a 1280x720 preview and view_width 1080 give a rate of
     * 1.777 and cameraHeight 1920. With height 1920, sec_dif is (1920-1080)/2 = 420 and
     * topMarginDiff is (1920-1080)/2 = 420, so the preview sits at top 0 and the window runs from
     * y 420 to y 1500.
     */
    public void setLayout(int width ,int height, int view_width) {
        if (size == null ) return ;

        float rate = (float)size.width / (size.height);

        // The height uses the preview's width/height ratio, so a landscape preview shown in
        // portrait keeps its proportions.
        int cameraHeight = (int) (view_width  * rate) ;
        int cameraWidth = view_width;

        int sec_dif = (height - cameraWidth) / 2 ;
        int topMarginDiff = (cameraHeight - cameraWidth) / 2 ;

        FrameLayout.LayoutParams lf = (FrameLayout.LayoutParams)preview.getLayoutParams();
        lf.width = cameraWidth ;
        lf.height = cameraHeight ;
        lf.topMargin = sec_dif - topMarginDiff;
        lf.gravity = Gravity.TOP;

        preview.setLayoutParams(lf);

        // These values are saved for the crop in pictureCallback.
        if (from_top_pix != topMarginDiff) {
            from_top_pix = topMarginDiff;
        }

        if (this.cameraHeight != cameraHeight) {
            this.cameraHeight = cameraHeight;
        }
        if (this.cameraWidth != cameraWidth) {
            this.cameraWidth = cameraWidth;
        }


        ImageView top = (ImageView)layoutView.findViewById(R.id.imageView1);
        FrameLayout.LayoutParams lf_top = new FrameLayout.LayoutParams(width, sec_dif) ;
        top.setBackgroundColor(cover_color);
        top.setImageDrawable(null);
        top.setLayoutParams(lf_top);


        ImageView bottom = (ImageView)layoutView.findViewById(R.id.imageView2);
        bottom.setBackgroundColor(cover_color);
        bottom.setImageDrawable(null);

        // The bottom bar is one pixel taller because sec_dif is rounded down. When height minus
        // view_width is odd, for example 841, the extra pixel would otherwise leave a one-pixel
        // gap.
        FrameLayout.LayoutParams lf_bottom = new FrameLayout.LayoutParams(width, sec_dif + 1) ;
        lf_bottom.gravity = Gravity.BOTTOM ;
        bottom.setLayoutParams(lf_bottom);

    }


    /**
     * A front camera sets mAutoFocusing to true, so the accelerometer never starts an autofocus
     * for it. The preview size is read before the preview starts on previewHolder. A null camera
     * is simply stored, which makes takePicture return at once and stops sensor autofocus.
     */
    public void setCamera(Camera camera ,boolean isFrontFacing,int width) {

        if(isFrontFacing){
            mAutoFocusing = true ;
        }else {
            mAutoFocusing = false ;
        }

        this.isFrontFacing = isFrontFacing ;

        this.mCamera = camera ;
       if (mCamera != null ) {
           size=mCamera.getParameters().getPreviewSize();
           mSupportedPreviewSizes=mCamera.getParameters().getSupportedPreviewSizes();

           try {
               if (mCamera != null ) {
                   mCamera.setPreviewDisplay(previewHolder);
                   mCamera.startPreview();
               }
           }catch (IOException e) {
               e.printStackTrace();
           }

       }

    }

    /**
     * Same as setCamera without the width argument. The camera must not be null, because its
     * parameters are read straight away.
     */
    public void switchCamera(Camera camera , boolean isFrontFacing) {
        // As in setCamera, the front camera never autofocuses on movement.
        mAutoFocusing = isFrontFacing ;
        this.isFrontFacing = isFrontFacing ;

        this.mCamera = camera ;

        size=mCamera.getParameters().getPreviewSize();
        mSupportedPreviewSizes=mCamera.getParameters().getSupportedPreviewSizes();

        try {
            if(mCamera!= null){
           mCamera.setPreviewDisplay(previewHolder);
            mCamera.startPreview();

            }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * mAutoFocusing is set first so the sensor path cannot start an autofocus that clashes with
     * the one used for capture. On the back camera, if autoFocus throws, the shot is taken without
     * focusing.
     */
    public void takePicture() {
        if (mCamera == null ) return  ;
        mAutoFocusing = true;

        if(isFrontFacing){
            directTakePicture();
            return ;
        }

        try {
            autoFocusTakePicture();
        }catch (Exception e) {
            directTakePicture();
        }
    }

    boolean isFrontFacing = false;
    /**
     * Blocks a second capture until the 2000 ms reset task runs.
     */
    boolean isPhotoing = false;

    /**
     * The reset runs after 2000 ms whether or not the picture callback has finished. The Handler
     * binds to the calling thread's looper.
     */
    private void directTakePicture() {
        if (!isPhotoing ) {
            isPhotoing = true;
            mCamera.takePicture(null, null, pictureCallback);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isPhotoing = false;
                    mAutoFocusing = false;
                }
            }, 2000);
        }
    }


    /**
     * The picture is taken when focusing ends, whether or not focus succeeded.
     */
    private void autoFocusTakePicture() {
        mCamera.autoFocus(new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (!isPhotoing ) {
                    isPhotoing = true;
                    mCamera.takePicture(null, null, pictureCallback);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isPhotoing = false;
                            mAutoFocusing = false;

                        }
                    }, 2000);
                }
            }
        });
    }

    SurfaceHolder.Callback surfaceCallback=new SurfaceHolder.Callback() {
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                if (mCamera != null) {
                    mCamera.setPreviewDisplay(previewHolder);
                }
            } catch (Throwable t) {
                // On failure the camera is released and nulled, so later calls see no camera.
                Log.e("PreviewDemo-surfaceCallback","Exception in setPreviewDisplay()", t);
                mCamera.release();
                mCamera=null ;
            }
        }

        // Each size or format change reapplies mPreviewSize when it is set and restarts the
        // preview.
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int
                height) {
            if (mCamera != null) {
                if (mPreviewSize != null) {
                    Camera.Parameters parameters=mCamera.getParameters();
                    parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

                    mCamera.setParameters(parameters);

                }

                mCamera.startPreview();

                // switch the camera to continuous auto focus
                CameraAssistant.setCameraAutoFocusContinueMode(mCamera);
            }

        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            // Ignore
        }
    };

    /**
     * Turns the JPEG into a square of side t_height. Example: a 4160x3120 picture gives r1 1.333,
     * and a 1280x720 preview gives r2 1.777, so rate1 is 0.75. If getOutPutWidth returns 1080,
     * t_height is 1080 and t_width is 1440. With from_top_pix 420 and cameraHeight 1920, y_begin
     * is 1440 * 0.21875 * 0.75 = 236. createBitmap needs bm1 to be at least t_height wide and at
     * least y_begin + t_height tall.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            if (listener != null) {
                listener.onCameraTakePictureDealPhoto();
            }


            BitmapFactory.Options option = TBitmapUtility.decodeSampledBitmapOptionFromByteData(data);
            int width = option.outWidth;
            int height = option.outHeight;

            float r1 = (float)width/height;
            float r2 = (float)size.width/size.height;
            float rate1 = r1/r2;

            int t_height = SysUtil.getOutPutWidth();
            // The output height is limited to the picture's own height, so the image is never
            // scaled up.
            t_height = height < t_height ? height : t_height;

            int t_width = (int)(t_height*((float)width/height));

            Bitmap bm = TBitmapUtility.decodeSampledBitmapFromByteData(data, data, t_width,t_height);

            Bitmap bm1;
            if(isFrontFacing){
               bm1 = TBitmapUtility.zoomImg(bm,t_width,t_height,true,90);
            }else {
               bm1 = TBitmapUtility.zoomImg(bm,t_width,t_height,false,90);
            }
            bm.recycle();


             int y_begin = 0;
             if (from_top_pix != 0) {
                 float rate2 = (float)from_top_pix / (float)cameraHeight;
                 // The fraction of the preview above the window is applied to the picture's long
                 // side, and rate1 corrects for the picture and preview having different aspect
                 // ratios.
                 y_begin = (int)((float)t_width * rate2 * rate1);
             }
             Bitmap bmReSize = Bitmap.createBitmap(bm1,0,y_begin,t_height,t_height);
             bm1.recycle();

             ByteArrayOutputStream baos = new ByteArrayOutputStream();
             bmReSize.compress(Bitmap.CompressFormat.JPEG, 100, baos);

             byte [] new_data = baos.toByteArray();
            // After a capture the camera reference is dropped, so sensor autofocus stops and
            // takePicture returns until setCamera is called again.
            mCamera =null ;
            if (listener != null) {

                listener.onCameraTakePictureStopped(new_data);
            }

        }
    };

    /**
     * Picks the size whose height is closest to h among sizes within 0.1 of w/h, or among all
     * sizes if none match. A null list returns null. Example: w 1280 and h 720 give a target of
     * 1.778. From 1920x1080, 1280x720 and 640x480, the 640x480 size is skipped at ratio 1.333 and
     * 1280x720 wins with a height difference of 0.
     */
    private Size getOptimalPreviewSize(List<Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio=(double)w/h;
        if (sizes == null) return null;

        Size optimalSize=null;
        double minDiff=Double.MAX_VALUE;

        int targetHeight=h;

        // Try to find an size match aspect ratio and size
        for (Size size : sizes) {
            double ratio=(double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize=size;
                minDiff=Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff=Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize=size;
                    minDiff=Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * Returns the size whose width is closest to w. Because the comparison is strict, ties keep
     * the earlier entry, and an empty list gives null.
     */
    private Size getOptimalPreviewSize(List<Size> sizes, int w) {

        Size optimalSize=null;
        double minDiff=Double.MAX_VALUE;

        for (Size size : sizes) {
            if (Math.abs(size.width - w) < minDiff) {
                optimalSize=size;
                minDiff=Math.abs(size.width - w);
            }
        }

        return optimalSize;
    }


    /**
     * Draws the view into a new bitmap sized from its layout params. Those params must hold
     * positive explicit sizes, because MATCH_PARENT is negative and createBitmap rejects it. The
     * call also lays the view out again at 0,0.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap( v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Each sample is compared with the previous one, not with a fixed baseline. A change above 0.5
     * m/s² on any axis, for example x going from 0.2 to 0.9, starts an autofocus if none is
     * running. Slow drift below 0.5 per sample never triggers one. The outer catch drops any
     * failure, such as an event with fewer than three values.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

       try {
           float x = event.values[0];
           float y = event.values[1];
           float z = event.values[2];

           if (!mInitialized) {
               mLastX = x;
               mLastY = y;
               mLastZ = z;
               mInitialized = true;
           }

           float deltaX = Math.abs(mLastX - x);
           float deltaY = Math.abs(mLastY - y);
           float deltaZ = Math.abs(mLastZ - z);

           if (mCamera != null && (deltaX > 0.5 || deltaY > 0.5 || deltaZ > 0.5)) {


               if (!mAutoFocusing) {
                   try {

                       Log.v("lb", "mAutoFocusing = " + mAutoFocusing);
                       // The flag is set before the call so events arriving meanwhile do not start
                       // a second autofocus. If the call throws, the flag is cleared again.
                       mAutoFocusing = true;
                       mCamera.autoFocus(autoFocusCallback);
                       Log.v("lb", "now begin auto focus dx = " + deltaX + " dy = " + deltaY + " dz = " + deltaZ);
                   } catch (Exception e) {
                       mAutoFocusing = false;
                   }

               }
           }

           mLastX = x;
           mLastY = y;
           mLastZ = z;
       }catch (Exception e){}

    }


    /**
     * Clears mAutoFocusing 150 ms after focusing ends, so a burst of motion events right after a
     * focus does not restart it at once.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            Log.v("lb", "------auto foucsd -----" + success);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.v("lb", "------auto foucsd ----- set  mAutoFocusing = false");
                    mAutoFocusing = false;
                }
            }, 150);

        }
    };

}
