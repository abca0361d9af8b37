/*
 * Runs a camera screen where either a live preview or a photo picked from the gallery sits under a
 * decorative cover overlay, and the combined picture can be saved or shared. onResume opens the
 * camera after a 300 ms delay, lays out the fragments to the container size and looks up a
 * location. Each location then feeds reverse geocoding, weather and POI requests whose results
 * land in the cover fragment. Taking a picture, or finishing the asynchronous crop of a gallery
 * photo, releases the camera, swaps the camera fragment for the image fragment and shows the share
 * bar; onBackToCamera reverses this. The lifecycle callbacks share the fields camera, inPreview,
 * selectImageUri, isForceLayout and the two flags, which decide whether a resume or pause touches
 * the camera.
 */
package com.AlviNo.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.AlviNo.R;
import com.AlviNo.Activity.Assistant.CamerActivityShareAssistant;
import com.AlviNo.Activity.Assistant.CameraAssistant;
import com.AlviNo.Activity.Assistant.PoiAssistant;
import com.AlviNo.Activity.Assistant.WeatherAsssitant;
import com.AlviNo.Application.AlviNoApplication;
import com.AlviNo.fragments.CameraSurfaceFragment;
import com.AlviNo.fragments.CoverSurfaceFragment;
import com.AlviNo.fragments.ImageSurfaceFragment;
import com.AlviNo.provider.ChinaStyleAdapter;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.provider.FoodAdapter;
import com.AlviNo.provider.MaganizeAdapter;
import com.AlviNo.provider.WeatherAdapter;
import com.AlviNo.service.location.LocationService;
import com.AlviNo.util.AsynCropImagsTask;
import com.AlviNo.util.CamerRollSave;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.SysMediaUtility;
import com.AlviNo.util.TBitmapUtility;
import com.AlviNo.view.material.MaterialClickDataItem;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.ui.TCatalogScrollView;
import com.AlviNo.view.ui.TShareScrollView;
import com.AlviNo.view.ui.TSysEditTextView;
import com.brinedor.ad.FotoAdFactory;
import com.brinedor.common.TextSelectActivity;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.GeocoderListener;
import com.brinedor.geocoderlib.GeocoderResult;
import com.brinedor.geocoderlib.enums.GeocodingStatus;
import com.brinedor.geocoderlib.items.Geometry;
import com.brinedor.heartbeat.HeartBeatAsyncTask;
import com.brinedor.weather.WeatherManager;
import com.google.ads.AdView;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.tjeannin.apprate.AppRate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The activity registers itself as the callback for the camera fragment, both scroll views, global
 * layout changes, cover edit events, the crop task and the share assistant, so most flow arrives
 * through the interface methods below.
 */
public class CoverCameraActivity extends FullscreenActivity   implements CameraSurfaceFragment.OnCameraStatusListener,TCatalogScrollView.ItemSelectedCallback,ViewTreeObserver.OnGlobalLayoutListener,MaterialParentView.EditEventListener,AsynCropImagsTask.CropImagsDelegate,CamerActivityShareAssistant.ShareResult
	{
	
	 /**
	  * Dialog id shared by onCreateDialog, showProcessDialog and dismissProcessDialog.
	  */
	 private static final int DIALOG_PROCESS = 1;
	static String TAG = "CoverCameraActivity";
     private AdView adView; 
	static Bitmap mutableBitmap;
	
	Bitmap itembmp;
	Bitmap bmp;
	View container;
	ImageSurfaceFragment image_fragment;
	CoverSurfaceFragment cover_fragment;
	CameraSurfaceFragment cameraFragment;
	TextView for_edit_text;
	View for_edit_focus_view;
	MaterialParentView for_edit_parent;
	TSysEditTextView sysEditView;
	/**
	 * Set once in onCreate from getCollageWidth().y, the collage width in pixels, and passed to
	 * every fragment layout and image call.
	 */
	int preview_Width;
	/**
	 * Null whenever no camera is held; inPreview records whether stopPreview must run before
	 * release.
	 */
	private Camera camera = null;
	private boolean inPreview = false;
	
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;
	
	int screenhgt, screenwdh;
	
	ImageView image;
	
	Display d;
	
	ProgressDialog mDialog; 
	
	/**
	 * Name of the catalog item whose adapter the cover currently shows; itemSelected compares
	 * against it to skip rebuilding the same adapter.
	 */
	String lastItemName;
	
	WeatherManager weatherManager;
	
	/**
	 * Request codes that let onActivityResult tell a gallery pick from a text selection.
	 */
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int TEXT_PICKED_WITH_DATA = 3022;
	
	File imageFileName = null;
	File imageFileFolder = null;
	
	/**
	 * Flipped by the switch button and passed to CameraAssistant.Open to pick the front or back
	 * camera.
	 */
	private Boolean mIsUsingFrontCamera = false;
	/**
	 * Current flash mode, kept even while no camera is open.
	 */
	private String	mCurFlashMode	= Camera.Parameters.FLASH_MODE_AUTO;

	CamerActivityShareAssistant ShareAssistant = new CamerActivityShareAssistant();
	
	/**
	 * Last container size applied while a camera was open; isForceLayout makes onGlobalLayout
	 * relayout even when the size is unchanged.
	 */
	private int oldWidth = 0;
	private int oldHeight = 0;
	private boolean isForceLayout = false;
	View layout_bottom_normal;
	View layout_bottom_share;
	
	private boolean isOnShareMoreClick = false;//特殊处理分享跳转界面切换的问题.
	private boolean isEditActivityReturn = false;//特殊处理editactivity返回没有恢复相机的问题.
	/**
	 * Set when a gallery photo is picked; while non-null, onResume does not reopen the camera.
	 * onBackToCamera and ProcessFailed clear it.
	 */
	Uri selectImageUri;
	/**
	 * Runs the delayed camera setup; onPause removes its pending callbacks so a setup queued by
	 * onResume cannot run after the activity has paused.
	 */
	private final Handler resumeHandler = new Handler();
	/**
	 * The two flags above change how onResume and onPause treat the camera. isOnShareMoreClick is
	 * set when the "more" share target opens another screen. isEditActivityReturn is set around the
	 * text-picking activity. While either is set, onResume skips camera setup.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		
		loadAd();
		
		layout_bottom_normal= findViewById(R.id.layout_bottom);
		layout_bottom_share=findViewById(R.id.lay_result_bottom);
		
			 // Scales the catalog bar on screens wider than 320 dp: for a 480 dp screen the rate
			 // is 1.5, so a height of 60 becomes 90 and each child is resized by the same rate.
			 ViewGroup vCatalogView = (ViewGroup)(findViewById(R.id.layout_catalog));
		     ViewGroup.LayoutParams layout = vCatalogView.getLayoutParams();
		     int screenDp=DensityUtil.screenDp(this);
		     if (screenDp>320) {
		    	 float rate=(float)screenDp/320;
		    	
				 layout.height = (int)((float)layout.height*rate);
				 DensityUtil.resizeChildRecursive(vCatalogView, rate);
		   }
		
		 // initFragment must run before initTypeScrollView, which already uses cover_fragment.
		 initFragment();
         initTypeScrollView();
		 cameraButton();
		 galleryButton();
		 cameraSwitchButton();
		 flashModelButton();
		 backButton();
		 relayoutBottom();
		 
		 TShareScrollView shareView = (TShareScrollView) findViewById(R.id.tShareScrollView);
		 shareView.setCallback(this);
		 
		 sysEditView = (TSysEditTextView)findViewById(R.id.dailyEditTextView);
		 sysEditView.setVisibility(View.INVISIBLE);
		
		 preview_Width = getCollageWidth().y;
		
		 container = findViewById(R.id.Container);
		 // Layout changes of the container are handled in onGlobalLayout, which resizes the
		 // fragments.
		 container.getViewTreeObserver().addOnGlobalLayoutListener(this);
		 
		 this.registerMsgToken();
		 
		 HeartBeatAsyncTask.beat(this);
			
		 ((AlviNoApplication)getApplication()).createCrashHandle(this);
	}
	
    /**
     * Adds a banner centered at the top of the ad container if both exist; any exception is only
     * printed, so the screen still works without an ad.
     */
    private void loadAd() {
    	try {
    		adView = FotoAdFactory.createAlviNoBanner(this);
    		RelativeLayout adlayout=(RelativeLayout)findViewById(R.id.activitycamera_adcontainer);
    		if (adView!=null&&adlayout!=null) {
    			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    			adView.setLayoutParams(params);
    			adlayout.addView(adView);
    		}
		 }catch (Exception e) {
			e.printStackTrace();
		  }
	}
    
	/**
	 * Checks the device and manifest, then registers for push messages when no registration id is
	 * stored yet (an empty id).
	 */
	protected void registerMsgToken() {
		
		try {
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		
		final String regId = GCMRegistrar.getRegistrationId(this);
		if (regId.equals("")) {
		  GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
		
		// The normal path and the exception path both store the flag as true.
		SharedPreferences settings = this.getSharedPreferences("com.insta_daily.android.CalmedexSetting", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();	
		editor.putBoolean("com.insta_daily.android.isHaveGooleService", true);
		editor.commit();
		
		}catch (Exception e) {
		  SharedPreferences settings = this.getSharedPreferences("com.insta_daily.android.CalmedexSetting", MODE_PRIVATE);
		  SharedPreferences.Editor editor = settings.edit();	
		  editor.putBoolean("com.insta_daily.android.isHaveGooleService", true);
		  editor.commit();	
		}
	}
		
	/**
	 * Places the gallery, switch and flash buttons in dp around a 53 dp camera button. For a 360
	 * dp screen: halfDp 180, gallery at (180-53-34)/2 = 46 dp, rightInterval (180-53-24-38)/3 =
	 * 21, switch at 180+53+21 = 254 dp, flash at 254+38+21 = 313 dp; each is converted to pixels
	 * for leftMargin.
	 */
	private void relayoutBottom() {
		View bt_gallery = findViewById(R.id.bt_gallery);
		View bt_Switch = findViewById(R.id.bt_switch);
		View bt_flash = findViewById(R.id.bt_flash);
		

		FrameLayout.LayoutParams bt_gallery_lay = (FrameLayout.LayoutParams)bt_gallery.getLayoutParams();
		FrameLayout.LayoutParams bt_flash_lay = (FrameLayout.LayoutParams)bt_flash.getLayoutParams();
		FrameLayout.LayoutParams bt_Switch_lay = (FrameLayout.LayoutParams)bt_Switch.getLayoutParams();
		
		int bt_gallery_width = 34;
		int bt_camera_width = 53;
		int bt_Switch_width = 38;
		int bt_flash_width = 24;
		
		int dp = DensityUtil.screenDp(this);
		int halfDp = dp / 2;
		
		int galleryDpPos = (halfDp - bt_camera_width - bt_gallery_width)/ 2;
		int galleryPixPos = DensityUtil.dip2px(this,galleryDpPos);
		
		bt_gallery_lay.leftMargin =galleryPixPos;
		
		int rightInterval = (halfDp - bt_camera_width - bt_flash_width - bt_Switch_width)/3;
		int bt_switch_dp_pos = halfDp + bt_camera_width +  rightInterval;
		
        int bt_switch_pix_pos = DensityUtil.dip2px(this,bt_switch_dp_pos);
		bt_Switch_lay.leftMargin = bt_switch_pix_pos;
		
	   int bt_flash_dp_pos =  halfDp + bt_camera_width + rightInterval + bt_Switch_width +rightInterval;
	   int bt_flash_pix_pos = DensityUtil.dip2px(this,bt_flash_dp_pos);
	   bt_flash_lay.leftMargin = bt_flash_pix_pos;


	}

	/**
	 * Starts with the camera fragment shown and the image fragment hidden; the cover fragment is
	 * not touched and stays visible as the overlay.
	 */
	private void initFragment() {
		cameraFragment = (CameraSurfaceFragment)getSupportFragmentManager().findFragmentById(R.id.camera_fragment);
		image_fragment = (ImageSurfaceFragment)getSupportFragmentManager().findFragmentById(R.id.image_fragment);
		cover_fragment = (CoverSurfaceFragment)getSupportFragmentManager().findFragmentById(R.id.cover_fragment);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.show(cameraFragment);
		ft.hide(image_fragment);
		ft.commit();
	}

	private void initTypeScrollView() {
		TCatalogScrollView catalogView = (TCatalogScrollView) findViewById(R.id.tCatalogScrollView1);
		
		catalogView.setCallback(this);
		
		// Only on screens exactly 480 px wide the catalog gets a 1 dp left margin; an exception,
		// such as layout params of another type, is ignored.
		if (DensityUtil.screenWidth(this) == 480) {
			
			try {
				
				FrameLayout.LayoutParams catalogView_lay = (FrameLayout.LayoutParams)catalogView.getLayoutParams();
				
				int pix = DensityUtil.dip2px(this, 1);
				catalogView_lay.leftMargin = pix;
				
			}catch(Exception e){
				
				
			   
			}
	    
		}

		// A Chinese locale starts on the Chinese style adapter, any other on the magazine one;
		// lastItemName must match the chosen adapter so itemSelected does not rebuild it when that
		// item is tapped.
		if(Locale.getDefault().getLanguage().compareTo("zh") ==0)
		{
		
     	    lastItemName = "Chinese";
			cover_fragment.setEditEventListener(this);
			cover_fragment.setPageViewAdapter(new ChinaStyleAdapter());
			
		}
		else
		{
	     	    lastItemName = "Magazine";
	     	    cover_fragment.setEditEventListener(this);
				cover_fragment.setPageViewAdapter(new MaganizeAdapter());
         }
	    	
	}

	private void cameraButton() {
		Button cameraButton = (Button)findViewById(R.id.bt_camera);
		cameraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled only around the takePicture call;
				// onCameraTakePictureStopped enables it again once the photo has been handled.
				// Each control first marks the cover help image as read.
				cameraButton.setEnabled(false);
				cover_fragment.userHaveReadHelpImage();
				cameraFragment.takePicture();
				cameraButton.setEnabled(true);
			}
		});
	}

	private void galleryButton() {

		Button bt_gallery = (Button)findViewById(R.id.bt_gallery);
		bt_gallery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				try {
					cover_fragment.userHaveReadHelpImage();
					Intent intent = getPhotoPickIntent();
					startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
				  } catch (ActivityNotFoundException e) {
					
					
					// Shown when no installed app handles ACTION_GET_CONTENT for images.
					Toast.makeText(CoverCameraActivity.this, com.AlviNo.R.string.photoPickerNotFoundText, Toast.LENGTH_LONG).show();
				  }
				
			}
		});
		
	}

	private void cameraSwitchButton() {
		Button bt_switch_camera = (Button)findViewById(R.id.bt_switch);
		bt_switch_camera.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				cover_fragment.userHaveReadHelpImage();
				
				// The flag is flipped before switching and stays flipped even if switchCamera
				// fails.
				mIsUsingFrontCamera = !mIsUsingFrontCamera;
				switchCamera(mIsUsingFrontCamera);
			}
		});
		
	}

	private void flashModelButton() {
		
		Button	flash_mode_btn	= (Button) findViewById(R.id.bt_flash);
		
		flash_mode_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cover_fragment.userHaveReadHelpImage();
				
				//set next model
				if (mCurFlashMode == Camera.Parameters.FLASH_MODE_AUTO) {
					setCameraFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					
				} else if (mCurFlashMode == Camera.Parameters.FLASH_MODE_OFF) {
					setCameraFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
					
				} else if (mCurFlashMode == Camera.Parameters.FLASH_MODE_TORCH) {
					setCameraFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
					
				}

			}
		});
		
	}

	private void backButton()
    {
    	
    	Button back_mode_btn = (Button) findViewById(R.id.bt_back_button);
		
		back_mode_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackToCamera();
				
			}
		});
    }
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Camera setup is skipped while a picked photo is pending, after returning from the "more"
		// share target, or right after text selection.
		if (selectImageUri==null&&!isOnShareMoreClick&&!isEditActivityReturn) {
			resumeHandler.postDelayed(new Runnable(){
				public void run() {
					
					// If opening fails, the camera is released and opened once more; a second
					// failure only shows a toast. Layout and location are requested in either
					// case.
					try {
							initCameraAndInfo();
				     } catch (Exception e) {
							try {
									releaseCamera();
									initCameraAndInfo();
							}catch (Exception e1) {
								Toast.makeText(CoverCameraActivity.this, "Could not connect to camera,please restart phone and try again", Toast.LENGTH_LONG).show();
							}
				    }
		
					int width = container.getWidth();
					int height = container.getHeight();
		
					itemsLayout(width,height);
					
					requestLocation();

				 }
			},300);
			
			//rate app
			int statusCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
			 if (statusCode==0) {
				try {
					new AppRate(this)
					.setMinDaysUntilPrompt(3)
					.setMinLaunchesUntilPrompt(15)
					.init();
				}catch (Exception e) {
				}
				
			  }
		  }
		
		// onActivityResult runs before onResume, so a text selection result sets this flag just
		// before this point; clearing it here limits its effect to one resume.
		isEditActivityReturn = false;
	}

	@Override
	public void onPause(){

		// While a text selection is under way, onPause keeps the camera, the location updates and
		// any queued setup.
		if (!isEditActivityReturn) {
			releaseCamera();
			LocationService.instance().stopLocation();
			resumeHandler.removeCallbacksAndMessages(null);
		}
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{

		super.onDestroy();
	// The banner is stopped and dropped when the activity is destroyed.
	if(adView != null){
		adView.stopLoading();
		adView = null;
	   }
	}
	
	/**
	 * Asks any app to return content of any image MIME type.
	 */
	public Intent getPhotoPickIntent() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		return intent;
	} 
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled results are ignored for both request codes.
		if (resultCode==RESULT_OK){
			switch (requestCode) {
			case PHOTO_PICKED_WITH_DATA:
				if(data != null)
				 {
				// Setting selectImageUri before the crop starts keeps onResume from reopening the
				// camera when the picker closes.
				selectImageUri = data.getData();
				
				Geometry geo = SysMediaUtility.getGeoOfUriWithExif(this, selectImageUri);
				if(geo != null)
				 {
					// EXIF location is used only when both coordinates are non-zero; a photo
					// tagged at latitude 0, longitude 10 is ignored here, whereas requestLocation
					// would accept it.
					if(geo.getLocationLat() != 0 && geo.getLocationLon() != 0)
				    {
					  locationReturned(geo);
				    }
				    
				 }
				 // The EXIF capture time replaces the cover's time, which initCameraAndInfo set to
				 // the current time.
				 if(geo != null && geo.photoTime != null) 
				 {
					 this.cover_fragment.setPhotoTime(geo.photoTime);
				 }
			
				ArrayList<Uri> uris = new ArrayList<Uri>();
				uris.add(selectImageUri);
				
				// The crop runs asynchronously and reports back through StartProcessing,
				// ProcessFailed and DidProcessed.
				AsynCropImagsTask cropTask = new AsynCropImagsTask(this);
				cropTask.setDelegate(this);
	            cropTask.setMediaItems(uris);
	           
	            cropTask.execute(new ArrayList[] { uris });
	            
				 }
				else
				 {
					Toast.makeText(this, "Load photo from gallery failed", Toast.LENGTH_LONG).show();
				 }
				break;
			case TEXT_PICKED_WITH_DATA:
				// Keeps the flag set so the resume that follows does not reinitialise the camera;
				// onResume clears it.
				isEditActivityReturn = true;
				if(resultCode == RESULT_OK && data != null)
		         {
			     
				   // The picked item comes back through a static field of TextSelectActivity
				   // rather than the intent, and is applied only if a text view is still waiting
				   // for its edit.
				   Object item = TextSelectActivity.result_data_item;
				   if (item != null && for_edit_parent!=null)
		  			{		
				    for_edit_parent.setUserEditText(for_edit_text,item);
				    }
		        
		         }
				break;
			default:break;
			} 
		}
	}
	
	
	/**
	 * Does nothing if a camera is already open, so the calls from onResume, onBackToCamera and
	 * ProcessFailed do not open a second one; a new camera also resets the cover time to now.
	 */
	private void initCameraAndInfo() {
		 
		 if(camera == null)
		{
		  camera = CameraAssistant.Open(this,this.mIsUsingFrontCamera);
		  final Date d = new Date();
		
		
		 cameraFragment.setCamera(camera,mIsUsingFrontCamera,preview_Width);
		 cameraFragment.setOnCameraStatusListener(this);
		 cover_fragment.setEditEventListener(this);
		 cover_fragment.setPhotoTime(d);
		 inPreview = true;
        }
     }
	  
	/**
	 * Detaches the camera from the fragment first, stops the preview only if it runs, then
	 * releases it; the fields are reset even if no camera was held.
	 */
	public void releaseCamera(){
		
		if(camera != null) 
		 {
			cameraFragment.setCamera(null,mIsUsingFrontCamera,preview_Width);
			
			if(inPreview) camera.stopPreview();
			camera.release();
		 }
		
		camera = null;
		inPreview = false;
	     
	  }
	
	/**
	 * The old camera is released before the new one is opened; if opening fails, a toast is shown
	 * and camera may be left null.
	 */
	private void switchCamera(Boolean bUseFront)
	{
		try
		{
			releaseCamera();
		    camera = CameraAssistant.Open(this,bUseFront);
			cameraFragment.switchCamera(camera,bUseFront);
		}
		catch(Exception e)
		{
			Toast.makeText(this, "Could not Switch to camera,please restart phone and try again", Toast.LENGTH_LONG).show();
		}
		}
	
	private void setCameraFlashMode(String mode)
	{
		// The mode is stored before the null check, so a choice made while no camera is open is
		// still kept.
		mCurFlashMode = mode;
		if	(camera == null) return;
		
		Camera.Parameters	param	= camera.getParameters();
		param.setFlashMode(mCurFlashMode);
		camera.setParameters(param);
		
	}
	/**
	 * With fresh requests allowed, the fix returned at once is used if either coordinate is
	 * non-zero, else the location of the most recent media; otherwise the application's cached
	 * geometry is tested the same way with the same fallback. For example, (0, 0) counts as no
	 * fix, while (0, 12.5) is used.
	 */
	private void requestLocation()
	{
		
		LocationService lo_service = LocationService.instance();
		if(lo_service.shouldRequest())
		 {
          Geometry lo = lo_service.requestLocation(new LocationListener() {
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {	}
			@Override
			public void onProviderEnabled(String provider) { }
			@Override
			public void onProviderDisabled(String provider) { }
			@Override
			public void onLocationChanged(Location location) {
				// Each later fix from the service runs locationReturned again, so the cover can be
				// updated several times.
				Geometry geo = LocationService.getGeometry();
				if(geo != null)
				 {
				  Log.v("lb",String.valueOf(geo.getLocationLat()));
				  CoverCameraActivity.this.locationReturned(geo);
				 }
				
				}
			});
      
          if(lo != null && (lo.getLocationLat() != 0 || lo.getLocationLon()!= 0))
           {
                locationReturned(lo);
           }
          else
           {
              Geometry lo1 = SysMediaUtility.getGeoOfRecentMedia(this);
              if(lo1 != null)
              {
                 locationReturned(lo1);
              }  
           }
		}
		else  
		{
		     if(AlviNoApplication.geometry != null && (AlviNoApplication.geometry.getLocationLat() != 0 || AlviNoApplication.geometry.getLocationLon() != 0))
			 {
		        locationReturned(AlviNoApplication.geometry);
			 }
		     else
	        {
	              Geometry lo = SysMediaUtility.getGeoOfRecentMedia(this);
	              if(lo != null)
	              {
	                 locationReturned(lo);
	              }  
	         }
	      
		}
	}
	
	/**
	 * Passes one geometry to three requests: reverse geocoding, weather, and POIs with the
	 * device's country code; the results all end up in cover_fragment.
	 */
	private void locationReturned(Geometry geo)
	{
	
       requestLocationByGeometry(geo);
	   
	   WeatherAsssitant weatherAssistant = new WeatherAsssitant();
	   weatherAssistant.requestWeather(geo,cover_fragment); 
	   
	   PoiAssistant.poiRequest(cover_fragment,geo.getLocationLon(),geo.getLocationLat(),Locale.getDefault().getCountry());
	}
	
	private void requestLocationByGeometry(Geometry geo)
	{
	
		LocationService.instance().requestLocationByGeometry(geo,new GeocoderListener() 
	    {
		    @Override
		    public void onConnectionFailed() {
    
		  }

		  @Override
		  public void onAddressGotResults(GeocoderResult result) {
		  }

		  @Override
		  public void onAddressGotResult(GeocoderItem result) {
		     // Only a single-address result reaches the cover; the other callbacks do nothing.
		     if(result != null)
		       CoverCameraActivity.this.cover_fragment.setGeometry(result);
		   }

		   @Override
		   public void onAddressZeroResult() {
		   }

		   public void onAddressGotStatus(GeocodingStatus status) {
		   }

		@Override
		public void onAddressGotFailedStatus(String errorCode) {
			
		}
    });
	}
	
	public String fromInt(int val)
	{
		return String.valueOf(val);
	}
	

	/**
	 * Called by the camera fragment once a photo is taken: shows the processing state and releases
	 * the camera like releaseCamera, but without first detaching it from the fragment.
	 */
	@Override
	public void onCameraTakePictureDealPhoto() {
		cover_fragment.showProcessing();
		  if(camera != null)
	        {
	           if(inPreview) camera.stopPreview();
		       camera.release();
	         }
		
		  camera = null;
		  inPreview = false;
		  
	}
	
	@Override
	public void onCameraTakePictureStopped(byte[] data) 
	{
		// The photo bytes go to the image fragment; the normal bottom bar slides out and the share
		// bar slides in.
		image_fragment.setImageByte(data,preview_Width);
		
		Animation translate = AnimationUtils.loadAnimation(this,R.anim.slide_left);
		layout_bottom_normal.startAnimation(translate);
		layout_bottom_normal.setVisibility(View.INVISIBLE);
		
	    translate = AnimationUtils.loadAnimation(this,R.anim.slide_left_2);
	    layout_bottom_share.startAnimation(translate);
	    layout_bottom_share.setVisibility(View.VISIBLE);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.hide(cameraFragment);
		ft.show(image_fragment);
		ft.commit();
		
		// Forces the next global layout to resize the fragments even though the container size is
		// unchanged.
		isForceLayout = true;
		data = null;
		
		Button cameraButton = (Button)findViewById(R.id.bt_camera);
		cameraButton.setEnabled(true);
		cover_fragment.hideProcessing();
	}
	/**
	 * Shared callback of the catalog and share scroll views, told apart by the type of obj.
	 */
	@Override
	public void itemSelected(String itemName,Object obj)
	{
		if(obj instanceof TCatalogScrollView)
		{
			cover_fragment.userHaveReadHelpImage();
			
		// An unknown catalog name leaves the current adapter in place but still becomes
		// lastItemName.
		if(lastItemName != null && lastItemName.compareTo(itemName) != 0)
		{
		 DailyPagerAdapter adapter = null;
		 
		if(itemName.compareTo("Chinese") == 0) adapter = new ChinaStyleAdapter();
		else if(itemName.compareTo("Magazine") == 0) adapter = new MaganizeAdapter();
		else if(itemName.compareTo("Weather") == 0) adapter =  new WeatherAdapter(); 
		else if(itemName.compareTo("Food") == 0) adapter =  new FoodAdapter(); 
		
		if(adapter != null)
		{
			cover_fragment.setEditEventListener(this);
			cover_fragment.setPageViewAdapter(adapter);
		}
		 
		lastItemName = itemName;
		
		}
		}
		
		if(obj instanceof TShareScrollView)
		{
			// Each share target composes the result with getResultBitmap, compresses it to JPEG at
			// quality 100 and recycles the bitmap before handing over the bytes.
			if(itemName.compareTo("sync_roll") == 0)
			{
			   handleSaveToCamerRoll();
				
			}
			else if(itemName.compareTo("sync_sina") == 0)
			{
				    Bitmap bmp = getResultBitmap();
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();    
	                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);    
	                byte[] new_data =  baos.toByteArray();
                    	   
	                if(bmp != null && !bmp.isRecycled()) bmp.recycle();
	                	   
				    ShareAssistant.onSinaShare(this, new_data,this);
	        }
			else if(itemName.compareTo("sync_fb") == 0)
			{
				    Bitmap bmp = getResultBitmap();
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();    
	                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] new_data =  baos.toByteArray();
                    
                    if(bmp != null && !bmp.isRecycled()) bmp.recycle();
                   
                    ShareAssistant.onFacebookShare(this,new_data,this);
                    
		      }
			else if(itemName.compareTo("sync_more") == 0)
			{
				    // Set before leaving for the share chooser so the resume on return keeps the
				    // result screen instead of reopening the camera; onBackToCamera clears it.
				    isOnShareMoreClick = true;
				    
				    Bitmap bmp = getResultBitmap();
	                ByteArrayOutputStream baos = new ByteArrayOutputStream();    
	                bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] new_data =  baos.toByteArray();
                    
                    if(bmp != null && !bmp.isRecycled()) bmp.recycle();
                    
                    ShareAssistant.onMoreShare(this,new_data,this);
             }
		}
		
	}
    /**
     * Composes the result: a new ARGB_8888 bitmap the size of the image, with the image drawn at
     * the origin and the cover, requested at the image width for both sides, drawn over it. The
     * two intermediate cover bitmaps are recycled here; the caller owns the returned bitmap.
     */
    protected Bitmap getResultBitmap()
    {

	    Bitmap image = image_fragment.getBitmap();
	
	    Bitmap newBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
	    
	    Bitmap coverBitmap = cover_fragment.getBitmap();
	    Bitmap cover_Decorator = TBitmapUtility.extractThumbnail(coverBitmap, image.getWidth(), image.getWidth());
	    
	    coverBitmap.recycle();
	    
		Canvas canvas = new Canvas(newBitmap);
		
		Paint paint = new Paint();

		canvas.drawBitmap(image, 0, 0, paint);
		canvas.drawBitmap(cover_Decorator, 0, 0, paint);
        
		canvas.save(Canvas.ALL_SAVE_FLAG);
        
		canvas.restore();
		
		cover_Decorator.recycle();
		
		return newBitmap;
    }
    /**
     * Shows the progress dialog and does the work 500 ms later on the same thread, so the dialog
     * can be drawn before composing, compressing and saving keep that thread busy.
     */
    protected void handleSaveToCamerRoll()
	{
    	showProcessDialog();
    	new Handler().postDelayed(new Runnable() {
			
    		@Override
			public void run() {
	
    		   Bitmap newBitmap = getResultBitmap();
			
			   ByteArrayOutputStream baos = new ByteArrayOutputStream();    
			   newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);    
			   byte[] byteArray =  baos.toByteArray();
			
			   newBitmap.recycle();
			
			   CamerRollSave.savePhoto2CameraRoll(CoverCameraActivity.this, byteArray);
    		
    		   dismissProcessDialog();
       		   Toast.makeText(CoverCameraActivity.this, R.string.save_camera_roll_succ, Toast.LENGTH_LONG).show();
		}
},500);
  }
    
    /**
     * Called on every layout pass; zero sizes are skipped. The size is remembered only while a
     * camera is open, so with the image shown and isForceLayout set, each pass lays the fragments
     * out again. With a camera open, a first pass at 720x1000 lays out and stores the size, and a
     * later pass at the same size is skipped.
     */
    @Override
	public void onGlobalLayout() {
		int width = container.getWidth();
		int height = container.getHeight();
		
		if(width > 0 && height > 0)
		{
			if(isForceLayout || oldWidth != width || oldHeight != height)
			{
				if(camera != null)
				{
					oldWidth = width;
					oldHeight = height;
				}
				
				itemsLayout(width,height);
			}
		}
	}

	/**
	 * The camera fragment is only laid out while it is visible. The image and cover fragments are
	 * always laid out: the image lies under the cover, which overlays both the camera and the image.
	 */
	private void itemsLayout(int width,int height)
	{
		
		if(cameraFragment != null && !cameraFragment.isHidden())
		{
			cameraFragment.setLayout(width, height,preview_Width);
		}
		if(image_fragment != null)
		{
			image_fragment.setLayout(width, height,preview_Width);
		}
		if(cover_fragment != null)
		{
			cover_fragment.setLayout(width, height,preview_Width);
		}
		
	}
	
	/**
	 * Returns the collage size with x as height and y as width. A 720x1280 portrait screen gives
	 * width 720 and height 720*1.777 = 1280; a 1280x720 landscape screen gives width 720*2/3 = 480
	 * and height 480*0.5625 = 270.
	 */
	private Point getCollageWidth() {
		
		Point  p= new Point();
		DisplayMetrics metric  = getResources().getDisplayMetrics();
		
	    int screen_width = metric.widthPixels;     
	    int screen_height = metric.heightPixels;   
	    
	    int collageWidth = screen_width ;   
	    
	    if(screen_height == 320 && screen_width == 240)
	    {
		    collageWidth = 240 ;
	    }
	    
	    if(screen_height == 480 && screen_width == 320)
	    {
		    collageWidth = 320 ;
	    }
		if (screen_width>screen_height) {
			
			collageWidth = screen_height*2/3;
		}


		float rate=(float)screen_height/(float)screen_width;
		
		int collageHeight=(int) (collageWidth*(rate));
		
		p.x = collageHeight;
		p.y = collageWidth;
			
		return p;
	}
	
	@Override
	public void onEditTextFocus(MaterialParentView parent,TextView edit,View focusView,boolean isFocus,boolean isWithString,int selectedPosition)
	{
	
		// On focus, the parent, text view and focus view are remembered for a later edit or text
		// selection result.
		if(isFocus)
		{
			boolean isFocused = sysEditView.isEditFocused();
			
		     for_edit_parent = parent;
		     for_edit_text = edit;
			
			 for_edit_focus_view = focusView;
			
			 // Without preset strings, the text is copied into the overlay editor, which is shown
			 // and focused; the keyboard is toggled only if the editor was not focused before,
			 // because toggling it again would hide it.
			 if(!isWithString)
			 {
				String text = for_edit_text.getText().toString();
				
				sysEditView.setText(text);
				
				sysEditView.setEditTextViewInfo(for_edit_parent,for_edit_text);
				sysEditView.setVisibility(View.VISIBLE);
				sysEditView.forEditFocused();
				
				if(!isFocused)
				{
		            InputMethodManager manager = ((InputMethodManager) sysEditView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); 
				}
			   }
               else
			   {
            	    // With preset strings, the data source and start position go to
            	    // TextSelectActivity through static fields, and isEditActivityReturn is set
            	    // before the start so onPause keeps the camera.
            	    MaterialClickDataItem item = parent.getTextDataSource();
            	    TextSelectActivity.data_item = item;
            	   
            	    if(item != null)
            	    {
            	        isEditActivityReturn = true;
            	    	
            	        TextSelectActivity.defaultPosition = selectedPosition;
            	    	Intent intent = new Intent(CoverCameraActivity.this,TextSelectActivity.class);
				        startActivityForResult(intent,TEXT_PICKED_WITH_DATA);
            	    	
                        overridePendingTransition(R.anim.push_up_in, android.R.anim.fade_in);
            	    	
            	    }
			   }
		  }
		
	    else
	    {
		    // References are cleared only when the text view losing focus is the one remembered,
		    // so a late blur from an older view does not drop a newer selection.
		    if(!isFocus && edit == for_edit_text)
		    {
		         for_edit_parent = null;
		         for_edit_text = null;
		         for_edit_focus_view = null;
		    }
	    }
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
			// Back first hides the overlay editor, then returns from the result image to the
			// camera, and only on the camera screen asks to exit; just the exit case consumes the
			// key.
			if (keyCode == KeyEvent.KEYCODE_BACK) 
			{
				if(sysEditView != null && sysEditView.getVisibility() == View.VISIBLE)
				{
				  sysEditView.setVisibility(View.INVISIBLE);
				}
				else if(!image_fragment.isHidden())
				{
					onBackToCamera();
				}
				else if(!cameraFragment.isHidden())
				{
				   ExitDialog(this).show();
				   return true;
				}
				
			}
		return false;
	}
    
	/**
	 * Clears the pending photo, fetches location again, empties and hides the image fragment,
	 * shows the camera fragment, slides the bars back, resets both flags and reopens the camera
	 * with the current time on the cover.
	 */
	protected void onBackToCamera()
	{
		selectImageUri = null;
		requestLocation();
		
		image_fragment.setImageByte(null,preview_Width);
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.hide(image_fragment);
		ft.show(cameraFragment);
		ft.commit();
		
		Animation translate = AnimationUtils.loadAnimation(this,R.anim.slide_right_2);
		layout_bottom_share.startAnimation(translate);
		layout_bottom_share.setVisibility(View.INVISIBLE);
		
	   translate = AnimationUtils.loadAnimation(this,R.anim.slide_right);
	   layout_bottom_normal.startAnimation(translate);
	   layout_bottom_normal.setVisibility(View.VISIBLE);

		isForceLayout = false;
		
		isOnShareMoreClick = false;
		
		initCameraAndInfo();
		
		cover_fragment.setPhotoTime(new Date());
		
	}
	/**
	 * Crop task callback: shows the progress dialog while the picked photo is processed.
	 */
	@Override
	public void StartProcessing() {
		showProcessDialog();
	}

	@Override
	public void ProcessFailed() {
		// On a failed crop the pending photo is dropped and the camera is opened again.
		dismissProcessDialog();
		selectImageUri = null;
		initCameraAndInfo();
	}
	
	@Override
	public void DidProcessed(ArrayList<Bitmap> croppedBitmaps) {
		
		    // Only the first cropped bitmap is used; with an empty list nothing is changed. The
		    // camera is released and the result screen shown without the slide animations used
		    // after a camera shot.
		    if(croppedBitmaps.size() >= 1)
		   { 
		    	if(camera != null)
		        {
		           if(inPreview) camera.stopPreview();
			       camera.release();
		         }
		    	
		    	camera = null;
				inPreview = false;
				image_fragment.setImageBitmap(croppedBitmaps.get(0),preview_Width);
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.hide(cameraFragment);
				ft.show(image_fragment);
				 isForceLayout = true;
				
				 layout_bottom_normal.setVisibility(View.INVISIBLE);
				 layout_bottom_share.setVisibility(View.VISIBLE);
				
				ft.commit();
				
				dismissProcessDialog();
		  }
		   
	}
	
	/**
	 * Only DIALOG_PROCESS builds a dialog, an indeterminate and cancelable progress dialog kept in
	 * mDialog; any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		ProgressDialog processDialog = null;
		
		switch(id) {
		case DIALOG_PROCESS:
			
				processDialog = new ProgressDialog(this);
				
				processDialog.setMessage(getResources().getString(com.AlviNo.R.string.tip_processing));
				processDialog.setIndeterminate(true);
				processDialog.setCancelable(true);
				dialog = processDialog;
				
				mDialog=(ProgressDialog)dialog;
			break;
		}
		
		return dialog;
	}
	
	private void showProcessDialog()
	{
		showDialog(DIALOG_PROCESS);
	}
	/**
	 * removeDialog discards the dialog, so the next showProcessDialog builds a new one through
	 * onCreateDialog.
	 */
	private void dismissProcessDialog()
	{
		mDialog = null;
		removeDialog(DIALOG_PROCESS);
	}
	
	/**
	 * Share results are ignored.
	 */
	@Override
	public void onShareResult(String shareTarget, boolean isSucc, String reason) {
	}
	
    /**
     * The positive button finishes the activity; the negative button only closes the dialog.
     */
    private Dialog ExitDialog(Context context)
	{
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    builder.setIcon(com.AlviNo.R.drawable.logo);
	    builder.setTitle(getResources().getString(com.AlviNo.R.string.tip));
	    builder.setMessage(getResources().getString(com.AlviNo.R.string.exit_system));
	    builder.setPositiveButton(getResources().getString(com.AlviNo.R.string.yes), 
	      new DialogInterface.OnClickListener() 
	      {
	       public void onClick(DialogInterface dialog, int whichButton)
	       {
	        CoverCameraActivity.this.finish();
	       }
	      }
	    );   
	    builder.setNegativeButton(getResources().getString(com.AlviNo.R.string.no), 
	      new DialogInterface.OnClickListener() 
	      {
	       public void onClick(DialogInterface dialog, int whichButton)
	       {
	    
	       }
	      }
	    );
	    return builder.create();
	}
}
