/*
 * Shows a zoomable image under a dimmed overlay with a centered square crop box, and exports the
 * part inside that box as a bitmap. onDraw sizes the box to the view's shorter side and stores it
 * in croprectf. getCenter shifts the image so its edges never move inside that box, and panning
 * translates first and relies on that clamp afterwards. getDisplayImage renders the current matrix
 * offscreen and cuts the box out, so it needs a prior onDraw.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

public class CropImageViewTouch extends ImageViewTouch{


	
	public CropImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	    mOnFlingEnable=false; 
	    // Both rects are overwritten in onDraw, so their size here does not matter.
	    rectf=new RectF( 0,0,getWidth(),getHeight());
	    croprectf=new RectF( 0,0,getWidth(),getHeight());
	}

	@Override
	protected void center(boolean horizontal, boolean vertical) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		
		RectF rect= getCenter(horizontal, vertical);
		
		// The translation is skipped when both deltas are zero.
		if (rect.left != 0 || rect.top != 0) {
			postTranslate(rect.left, rect.top);
		}
	}

	@Override
	protected RectF getCenter(boolean horizontal, boolean vertical) {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return new RectF(0, 0, 0, 0);
		}
		
		RectF rect = getBitmapRect();
		float deltaX = 0;
		float deltaY = 0;
		 
		if (vertical) {
			// Example: bitmap top 120 and box top 100 give deltaY -20, moving the image up until
			// it covers the box edge.
			if (rect.top > croprectf.top) {
				deltaY = -rect.top + croprectf.top;
			} else if (rect.bottom < croprectf.bottom) {
				deltaY =  croprectf.bottom - rect.bottom;
			}
		}

		if (horizontal) {
			if (rect.left > croprectf.left) {
				deltaX = -rect.left + croprectf.left;
			} else if (rect.right < croprectf.right) {
				deltaX = croprectf.right - rect.right;
			}
		}
	
		// Only left and top carry the deltas, in the shared mCenterRect.
		mCenterRect.set(deltaX, deltaY, 0, 0);
		
		return mCenterRect;
	}
	
	@Override
	protected void panBy(double dx, double dy) {
		RectF rect = getBitmapRect();
		
		mScrollRect.set((float)dx, (float)dy, 0, 0);
		
		// This override leaves mScrollRect as given, so the full delta is applied and center then
		// pulls the image back over the box.
		updateRect(rect, mScrollRect);
	
		postTranslate(mScrollRect.left, mScrollRect.top);
		center(true, true);
	}	
	@Override
	protected void updateRect(RectF bitmapRect, RectF scrollRect) {
		float width = getWidth();
		float height = getHeight();
	}
	Paint p=new Paint();
	/**
	 * The crop box in view coordinates.
	 */
	RectF croprectf;
	/**
	 * Scratch rect for the two dimmed bands.
	 */
	RectF rectf;
	int oldWidth=0;
	int oldHeight=0;
	@Override
	public void setImageBitmap(Bitmap bm){
		// The previous bitmap is recycled here, so callers must stop using it once it has been
		// replaced by another one.
		if(bitmap != null && bitmap != bm && !bitmap.isRecycled()){
			bitmap.recycle();
			bitmap=null;
		}
		bitmap=bm;
		super.setImageBitmap(bm);
	}
	@Override
	public Bitmap getDisplayImage(int width,int height){
		Bitmap bmp;
		bmp=getNormalDisplayImage(width,height); 	
		// Maps view coordinates to render pixels, e.g. a 1080-wide view rendered 540 wide gives
		// 0.5.
		float rateW= (float)bmp.getWidth()/this.getWidth();
		float rateH= (float)bmp.getHeight()/this.getHeight();
		Bitmap bmReSize=Bitmap.createBitmap(bmp, (int)( croprectf.left*rateW), (int)( croprectf.top*rateH), (int)( (croprectf.right-croprectf.left)*rateW), (int)( (croprectf.bottom-croprectf.top)*rateH));
		if(bmp != null && !bmp.isRecycled()){
			bmp.recycle();		
		}
		return bmReSize;
		
	}
	protected  Bitmap getNormalDisplayImage(int width,int height){
		int w = getWidth();
		int h = getHeight();
		// Keeps the view's aspect ratio: for a 1000x2000 view and 600x600 request, rate1 0.6 beats
		// rate2 0.3, so the height becomes 600*2 = 1200.
		float rate1= (float)width/w;
		float rate2= (float)height/h;
		float bmpWhRate = (float)w/h;
		float bmpHwRate = (float)h/w;

		int tarWidth = width;
		int tarHeight = height;
		if(rate1>rate2){
			tarHeight = (int)((float)tarWidth*bmpHwRate);
		}else{
			tarWidth = (int)((float)tarHeight*bmpWhRate);
		}	
		Bitmap bmp=Bitmap.createBitmap( tarWidth,tarHeight,Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);		
		
		float scale= (float)tarWidth/w;
		// work on a copy so the view's own display matrix is left untouched
		Matrix m=new Matrix(getImageMatrix());
		m.postScale(scale, scale);

		int r=Color.BLACK;
		Paint p1=new Paint();
		p1.setColor(Color.argb((int) (Color.alpha(r) * (float) 1), Color.red(r), Color.green(r), Color.blue(r)));
		p1.setStyle(Paint.Style.FILL);
	
		RectF rc=new RectF(0, 0, tarWidth, tarHeight);
		c.drawRect(rc,p1);	
		
		// Precondition: the drawable must be a FastBitmapDrawable, or this cast throws.
		Bitmap	oriBmp = ((FastBitmapDrawable)  getDrawable()).getBitmap();
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		c.drawBitmap(oriBmp, m, paint);
		return bmp;
		
	}
	Bitmap bitmap;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width=getWidth();
		int height=getHeight();
		oldWidth=width;
		oldHeight=height;
		int rl=0;
		if(width>height){
			rl=height;
		}else{
			rl=width;
		}
		// Example: 1080x1920 gives rl 1080, wl 0, hl 420.
		int hl=(height-rl)/2;
		int wl=(width-rl)/2;
		
		// dim the areas outside the centered square crop box, then outline it
		int r=Color.BLACK;
		p.setColor(Color.argb((int) (Color.alpha(r) * (float) 0.3), Color.red(r), Color.green(r), Color.blue(r)));
		p.setStyle(Paint.Style.FILL);
		rectf.left=0;
		rectf.top=0;
		// In portrait these ternaries give the top band 0..hl, in landscape the left band 0..wl;
		// for a square both bands are empty.
		rectf.right=wl==0?width:wl;
		rectf.bottom=hl==0&&wl!=0?height:hl;
		canvas.drawRect(rectf, p);
		rectf.left=wl==0?wl:width-wl;
		// The matching bottom or right band starts at height-hl or width-wl.
		rectf.top=hl==0&&wl!=0?hl:height-hl;
		rectf.right=width;
		rectf.bottom=height;
		canvas.drawRect(rectf, p);
		
		p.setColor(Color.WHITE);		
		p.setStrokeWidth(2);
		canvas.drawLine(wl, hl, width-wl-1, hl, p);
		canvas.drawLine(wl, hl, wl, height-hl, p);
		canvas.drawLine(wl, height-hl, width-wl-1, height-hl, p);
		canvas.drawLine(width-wl-1, hl, width-wl-1, height-hl, p);
		
		// getCenter and getDisplayImage read this rect, so it tracks the latest size.
		croprectf.left=(float)wl;
		croprectf.top=(float)hl;
		croprectf.right=(float)(width-wl-1);
		croprectf.bottom=(float)(height-hl);
		
	}
	
}
