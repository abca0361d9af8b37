/*
 * Shows an image in a cropping view and returns the crop. An image path, an orientation and a URI
 * come in through the intent, and the gallery button can replace the image. setImageWithPath sizes
 * the view to fit the screen less 60dp, then sameScaleZoom decodes, scales and rotates the bitmap.
 * OK extracts the crop at the output size and stores it as a PNG under ImageKey. It then returns
 * RESULT_OK with "cacel" set to "0" and the current URI, while back returns RESULT_CANCELED with
 * "cacel" set to "1". selectImageUri and imageView are the state these steps share.
 */
package com.AlviNo.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.AlviNo.util.DailyBitmapUtility;
import com.AlviNo.util.DensityUtil;
import com.AlviNo.util.ImageKeeper;
import com.AlviNo.util.SysUtil;
import com.AlviNo.util.TBitmapUtility;
import com.AlviNo.view.ui.ProcessDialogFragment;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import it.sephiroth.android.library.imagezoom.CropImageViewTouch;

public class CropImageActivity extends FullscreenActivity {

	CropImageViewTouch imageView ;
	/**
	 * ImageKeeper key under which the OK button stores the cropped PNG; a reader must use the same
	 * key.
	 */
	public static final String ImageKey = "CropImage.png";
	Button bt_ok ;
	Button bt_gallery ;
	ProcessDialogFragment dlg ;
	/**
	 * Set from the intent or a gallery pick and sent back in the OK result. It stays null if
	 * neither supplied one.
	 */
	Uri selectImageUri ;
	private final static int PHOTO_PICKED_WITH_DATA = 3021;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		Intent intent = this.getIntent();
		String imagePath = intent.getStringExtra("imagePath");
		// Integer.MAX_VALUE marks a missing orientation; it is neither -1 nor 0 and not a multiple
		// of 90, so no swap happens, but sameScaleZoom still passes it to zoomImg because it is
		// not -1 or 0.
		int imageOrientation = intent.getIntExtra("imageOrientation", Integer.MAX_VALUE);
		String sUri = intent.getStringExtra("imageUri");
		if(sUri!=null){
			selectImageUri = Uri.parse(sUri);
		}
		
		// setupView must run first because setImageWithPath writes into imageView.
		setupView();
		setImageWithPath(imagePath,imageOrientation);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Cancelled picks leave the current image in place.
		if (resultCode == RESULT_OK)
    		switch (requestCode) {
    		default:
    		{
    			break;
    		}
    		case PHOTO_PICKED_WITH_DATA:
    		{
    			if (data == null){
    				Toast.makeText(this, "Load photo from gallery failed", Toast.LENGTH_LONG).show();
    			}
    			else{
    				// 关于相册的图片处理
    				selectImageUri = data.getData();
    				// The picked URI is turned into a file path and a rotation so it takes the
    				// same sizing path as the intent image.
    				String path = DailyBitmapUtility.getImagePathGalleryFromUri(this, selectImageUri);
    				int orientation = TBitmapUtility.getOrientation(this, selectImageUri);
    				this.setImageWithPath(path, orientation);
    			}
    			break;
    		}
		}
	}
	/**
	 * The size is fitted by the larger of the width and height ratios. For example, a 2000x1500
	 * image on a 1080x1920 screen at density 3 (60dp = 180px) gives rates 1.85 and 0.86, so the
	 * view becomes 1080x810.
	 */
	private void setImageWithPath(String path, int imageOrientation){
		BitmapFactory.Options option = TBitmapUtility.decodeSampledBitmapOptionFromFilename(path);
		int pWidth = option.outWidth;
		int pHeight = option.outHeight;
		DisplayMetrics metric = getResources().getDisplayMetrics();
        int screen_width = metric.widthPixels;
        int screen_height = metric.heightPixels;
		//获取当前分辨率
		
		if(imageOrientation!=-1&&imageOrientation!=0&&(imageOrientation%90==0)&&(imageOrientation%180!=0)){
    		int w = pWidth;
    		pWidth = pHeight;
    		pHeight = w;
    	}
		float rate1 = (float)pWidth/(screen_width);
		float rate2 = ((float)pHeight)/(screen_height-DensityUtil.dip2px(this, 60));
		
		
		float rate = rate1>rate2?rate1:rate2;
		int newWidth = (int)(pWidth/rate);
		int newHeight = (int)(pHeight/rate);
		FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams)imageView.getLayoutParams();
		layout.width = newWidth;
		layout.height = newHeight;
		
		int tarWidth = newWidth;
		int tarHeight = newHeight;
		
		// Only the target is swapped back to the file's unrotated axes; pWidth and pHeight stay in
		// displayed axes.
		if(imageOrientation!=-1&&imageOrientation!=0&&(imageOrientation%90==0)&&(imageOrientation%180!=0)){
    		int w = tarWidth;
    		tarWidth = tarHeight;
    		tarHeight = w;
    	}
		
		Bitmap bmp = sameScaleZoom(path, imageOrientation, pWidth, pHeight, tarWidth,
				tarHeight);
		imageView.setImageBitmap(bmp);
	}

	/**
	 * Returns the smaller ratio, so dividing the source by it makes it cover the target in both
	 * axes. For example, 1080x810 against 2000x2000 gives 0.405, which scales it to about
	 * 2666x2000.
	 */
	protected float getFitableScale(float srcWidth, float srcHeight,
			float tarWidth, float tarHeight) {
		float rateW = srcWidth / tarWidth;
		float rateH = srcHeight / tarHeight;
		return rateW < rateH ? rateW : rateH;
	}

	protected Bitmap sameScaleZoom(String filename, int orientation, int picWidth,
			int picHeight, int width, int height) {
		int outWidth = SysUtil.getOutPutWidth();
		int outHeight = SysUtil.getOutPutHeight();
		float rate;
		int w = width;
		int h = height;
		// Only pictures at least as large as the output size are scaled up, so the crop can come
		// out at full output resolution. Smaller pictures keep the view size.
		if (picWidth >= outWidth && picHeight >= outHeight) {
			outWidth = SysUtil.getOutPutWidth();
			outHeight = SysUtil.getOutPutHeight();
			if(orientation!=-1&&orientation!=0&&(orientation%90==0)&&(orientation%180!=0)){
	    		outWidth = SysUtil.getOutPutHeight();
	    		outHeight = SysUtil.getOutPutWidth();
	    	}
			rate = getFitableScale(width, height, outWidth, outHeight);
			w = (int) (width / rate);
			h = (int) (height / rate);
		}
		// A size at twice the output or more in either axis is cut by a factor of 1.5.
		if(w>=outWidth*2||h>=outHeight*2){
			w = (int) (w / 1.5F);
			h = (int) (h / 1.5F);
		}
		Bitmap bmp = TBitmapUtility.decodeSampledBitmapFromFile(filename, w, h);
		// Any rotation other than -1 or 0 goes through zoomImg even when the size already matches,
		// since zoomImg applies the rotation.
		if(bmp!=null&&(orientation != -1)&&(orientation!=0)){// 因为按照新的分辨率缩放图片，如果需要旋转，则缩放的方法需要修改。
			Bitmap bm = TBitmapUtility.zoomImg(bmp, w,h, false, orientation);
			bmp.recycle();
			bmp = bm;
		}
		else if(bmp!=null&&((bmp.getWidth()!=w)||(bmp.getHeight()!=h))){
			Bitmap bm = TBitmapUtility.zoomImg(bmp, w,h, false, 0);
			bmp.recycle();
			bmp = bm;
		}
		else if (bmp == null) {
			HashMap<String, String> map = new HashMap<String, String>();
			File f = new File(filename);
			if(!f.exists()){
				map.put("reason", "file not exist");
			}
			else {
				map.put("reason", filename);
			}
			FlurryAgent.logEvent("CropImageError", map);
		}
		return bmp;
	}
	private void setupView() {
		imageView = (CropImageViewTouch) findViewById(R.id.img);
		
		 
		bt_ok = (Button) findViewById(R.id.bt_ok);
		bt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showProcessDialog();
				// The work runs 200 ms later on the main thread, after the dialog has been shown.
				new Handler().postDelayed(new Runnable(){
					public void run() {
						imageView.setVisibility(View.INVISIBLE);
						// The crop is taken at the output size, and the view is hidden and cleared
						// before the PNG is written.
						Bitmap bm = imageView.getDisplayImage(SysUtil.getOutPutWidth(),SysUtil.getOutPutHeight());
						imageView.setImageBitmap(null);
						try {
							if(bm != null){
								ImageKeeper.stPutPNG(ImageKey, bm);
								if (!bm.isRecycled()) {
									bm.recycle();
								}
								Intent intent = new Intent();
								// "cacel" is "0" on success and "1" on back. The failure results
								// carry no intent.
								intent.putExtra("cacel", "0");
								if(selectImageUri!=null){
									intent.putExtra("imageUri", selectImageUri.toString());
								}
								CropImageActivity.this.setResult(RESULT_OK, intent);
								CropImageActivity.this.finish();
							    overridePendingTransition(R.anim.fade,R.anim.push_up_out);
							}
							else {
								CropImageActivity.this.setResult(RESULT_CANCELED,null);
								finish();
							}
							
						} catch (IOException e) {
							e.printStackTrace();
							CropImageActivity.this.setResult(RESULT_CANCELED,null);
							finish();
						}
						// The dialog is dismissed on every path, including after finish, so the
						// state-loss-tolerant dismiss is used.
						dismissProcessDialog();
					}
				}, 200);
			}
		});
		 
		bt_gallery = (Button) findViewById(R.id.bt_gallery);
		bt_gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Any image type is accepted, and the result comes back in onActivityResult under
				// PHOTO_PICKED_WITH_DATA.
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				CropImageActivity.this.startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
			}
		});
	}
	
	/**
	 * Back is consumed and finishes the screen with "cacel" set to "1"; other keys go on to the
	 * system.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			imageView.setImageBitmap(null);
			Intent intent = new Intent();
			intent.putExtra("cacel", "1");
			CropImageActivity.this.setResult(RESULT_CANCELED, intent);
			CropImageActivity.this.finish();
			
		}
		// Returning true for back consumes the key so the system does not handle it again.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	 
	private void showProcessDialog() {
		dlg = ProcessDialogFragment.getInstance(getResources().getString(R.string.tip_processing));
		dlg.show(getSupportFragmentManager(),"process");
	}


	private void dismissProcessDialog() {
		// dlg is set only by showProcessDialog, so this must follow it.
		dlg.dismissAllowingStateLoss();
	}
	
}
