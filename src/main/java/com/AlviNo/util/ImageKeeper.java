/*
 * Reads and writes files named by a key in a hidden .tmp folder under external storage. Every
 * static method rebuilds that path through cacheDirPath, which creates the folder if needed. The
 * class also keeps one static bitmap for picture-in-picture that outlives any single caller. The
 * singleton from getInstance is created on first call and makes the folder in its constructor.
 */
package com.AlviNo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/*****************
 Stores images temporarily in a cache folder on external storage
 and holds the picture-in-picture source image.
 */
public class ImageKeeper {
	private HashMap<String, String> urlToFilePath = new HashMap<String, String>();

	private File cacheDir = new File(
			Environment.getExternalStorageDirectory().getPath() + "/.tmp/");
	private static ImageKeeper _instance;
	private Handler m_callback;
	/**
	 * Static, so every caller shares the same source image until it is replaced.
	 */
	static Bitmap _PIP_SRC_IMAGE=null;
	
	
	/**
	 * The previous image is recycled unless it is the very object passed in. Callers must
	 * therefore stop using an old image once they set a new one.
	 */
	public static void setPipSourceImage(Bitmap src)
	{
		if( _PIP_SRC_IMAGE !=null && _PIP_SRC_IMAGE != src && !_PIP_SRC_IMAGE.isRecycled() )
		{
			_PIP_SRC_IMAGE.recycle();
			_PIP_SRC_IMAGE = null;
		}
		
		_PIP_SRC_IMAGE = src;
	}
	
	public static Bitmap getPipSourceImage()
	{
		return _PIP_SRC_IMAGE;
	}
	
	private ImageKeeper() {

		if (cacheDir.exists() == false) {
			cacheDir.mkdir();
		}
	}

	public static ImageKeeper getInstance() {
		if (_instance == null) {
			_instance = new ImageKeeper();
		}

		return _instance;
	}

	/**
	 * mkdir creates only the final folder level and fails if the storage root is missing.
	 */
	public static String cacheDirPath() {
		File cacheDir = new File(
				Environment.getExternalStorageDirectory().getPath()
						+ "/.tmp/");

		if (cacheDir.exists() == false) {
			cacheDir.mkdir();
		}
		return cacheDir.getAbsolutePath();
	}

	/**
	 * The key is appended as a file name, so a key containing slashes points into a subfolder.
	 */
	public static String stTmpFile(String key, byte[] data) throws IOException {
		String filename = cacheDirPath() + "/" + key;
		FileUtility.save(filename, data, false);
		return filename;
	}

	public static void stPutData(String key, byte[] data) throws IOException {
		String filename = cacheDirPath() + "/" + key;
		FileUtility.save(filename, data, false);
		Log.v("Imagekeeper", filename + " has write successfully");
	}

	public static void stPutPNG(String key, Bitmap bmp) throws IOException {
		String filename = cacheDirPath() + "/" + key;
		FileOutputStream out = new FileOutputStream(filename);
		// The PNG format is lossless, so the quality value of 100 has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.flush();
		out.close();
		Log.v("Imagekeeper", filename + " has write successfully");
	}

	/**
	 * inScaled off keeps the stored pixel size instead of scaling to screen density. decodeFile
	 * returns null for a missing or undecodable file.
	 */
	public static Bitmap stGet(String key) {
		Bitmap bm;
		String filename = cacheDirPath() + "/" + key;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;

		bm = BitmapFactory.decodeFile(filename, options);
		return bm;
	}

	
	public static Bitmap stGet(String key,BitmapFactory.Options op) {
		Bitmap bm;
		String filename = cacheDirPath() + "/" + key;
		
		bm = BitmapFactory.decodeFile(filename, op);
		return bm;
	}
	
	
	public static void stRemove(String key) {
		String filename = cacheDirPath() + "/" + key;
		File f = new File(filename);
		if (f.exists()) {
			f.delete();
		}

		return;
	}

	public static void stClear() {
		FileUtility.delDir(cacheDirPath(), true);
	}

}
