/*
 * Reads a target name and image bytes from the launching intent, then shows a caption editor whose
 * length counter turns the finish button on or off. On finish it runs a background task for the
 * matching target. The Sina task reads stored credentials from shared preferences and picks a
 * trailing full stop that changes on each run. It then writes the image to a temporary file,
 * uploads it with the caption, and turns the resulting status code into a toast before closing the
 * activity. The Facebook task loads a stored token and expiry into a client and then closes the
 * activity. The RequestListener callbacks show a toast and remove the process dialog.
 */
package com.AlviNo.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.AlviNo.util.ImageKeeper;
import com.brinedor.weibo.other.facebook.Facebook;
import com.brinedor.weibo.other.sina.AccessToken;
import com.brinedor.weibo.other.sina.AsyncWeiboRunner;
import com.brinedor.weibo.other.sina.SinaErrorCodes;
import com.brinedor.weibo.other.sina.Weibo;
import com.brinedor.weibo.other.sina.WeiboException;

import java.io.IOException;

/**
 * Lets the user edit a caption and share the image from the intent to Sina Weibo or Facebook,
 * depending on the "com.calmedex.android.weibo" extra.
 */
public class ShareEditActivity extends FullscreenActivity implements AsyncWeiboRunner.RequestListener {


	/**
	 * Id used by showDialog and removeDialog; onCreateDialog builds the progress dialog only for
	 * this id.
	 */
	private static final int DIALOG_PROCESS = 1;
	/**
	 * Limit in the units that countCharacter returns, not in raw characters.
	 */
	private static final int WEIBO_MAX_LENGTH = 140;
	
	public static final String TargetSina="sina";
	public static final String TargetFacebook="facebook";

	/**
	 * Set from the intent extra in onCreate; it must be present, because onCreate and
	 * nextBtnClicked call compareTo on it.
	 */
	private String mTarget = null;

	private EditText mEdit;
	private TextView mTextNum;
	/**
	 * Set only when onCreateDialog builds the process dialog, and cleared again by
	 * dismissProcessDialog.
	 */
	private ProgressDialog mDialog = null;
	private Resources mResources;
	private Button nextButton;
	
	//image data
	byte[] imagedata;

	/**
	 * Progress message loaded by initStrings and shown by the process dialog and by each
	 * background task's own dialog.
	 */
	private String share_eidt_pg_tip;

	private String share_edit_qq_success;

	private String share_edit_qq_error;

	private String share_edit_renren_error;

	private String share_edit_sina_error;

	private String share_edit_sina_success;

	private String share_eidt_sina_title;

	/**
	 * Initial caption: the resource text with two leading spaces, placed in the editor by
	 * onCreate.
	 */
	private String share_edit_msg;

	private String share_edit_facebook_title;
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		
		// Must run before the title and caption below are set, because they read the string fields
		// it fills.
		initStrings();
		
		mEdit = (EditText) findViewById(R.id.et_share_content);

		Intent intent = getIntent();
		mTarget = intent.getStringExtra("com.calmedex.android.weibo");
		
		imagedata = intent.getByteArrayExtra("data");
		
		nextButton = (Button) findViewById(R.id.next_btn);
		nextButton.setText(getResources().getString(R.string.finish));
		
		// Uses 1000 bytes per k with integer division, so 25600 bytes shows "25k" and anything
		// under 1000 bytes shows "0k".
		int kbsize = imagedata.length / 1000;
		
		TextView tv_kb = (TextView) findViewById(R.id.tv_image_size);
		tv_kb.setText(String.valueOf(kbsize) + "k");

		TextView tv = (TextView) findViewById(R.id.title);
		// A target that matches neither name keeps the layout's default title.
		if(mTarget.compareTo(TargetSina)==0){
			tv.setText(share_eidt_sina_title);
		}
		if(mTarget.compareTo(TargetFacebook)==0){
			tv.setText(getResources().getString(R.string.title_share_facebook));
		}
			
		mTextNum = (TextView) findViewById(R.id.tv_text_limit);

		// show text
		mEdit.setText(share_edit_msg);
				
		// Puts the cursor after the first of the caption's two leading spaces.
		mEdit.setSelection(1);

		// Runs once before the watcher is attached, so the counter and the button state match the
		// initial caption.
		processTextLimit();
		
		mEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Recomputes the counter after every edit, so the finish button stays enabled only
				// while the caption fits the limit.
				processTextLimit();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
    protected Dialog onCreateDialog(int id) {

        // Only DIALOG_PROCESS produces a dialog. Any other id returns null.
        ProgressDialog dialog = null;
        switch(id) {
            case DIALOG_PROCESS:
                dialog = new ProgressDialog(this);
                dialog.setMessage(share_eidt_pg_tip);
                dialog.setIndeterminate(true);  
                dialog.setCancelable(false);
                mDialog = dialog;
                break;
            default:
        }
        
        return dialog;
    }
	
	private void showProcessDialog()
    {        
        showDialog(DIALOG_PROCESS);
        
    }
    
    private void dismissProcessDialog()
    {
        mDialog = null;       
        // Removing rather than dismissing discards the cached dialog, so the next showDialog call
        // builds a fresh one through onCreateDialog.
        removeDialog(DIALOG_PROCESS);        
    }
	
	private void initStrings() {
	
		// Loads the title, the progress message, the Sina result messages and the caption; the
		// Facebook title is read directly in onCreate instead.
		mResources = getResources();

		share_eidt_sina_title = mResources.getString(R.string.share_eidt_sina_title);
		
		share_eidt_pg_tip = mResources.getString(R.string.share_eidt_pg_tip);
		
		share_edit_sina_success = mResources.getString(R.string.share_edit_sina_success);
		share_edit_sina_error = mResources.getString(R.string.share_edit_sina_error);
		
		share_edit_msg = "  " + mResources.getString(R.string.share_edit_msg);
		
	}

	public void backBtnClicked(View v) {

		finish();
	}

	/**
	 * The two checks are independent, and a target that matches neither name does nothing.
	 */
	public void nextBtnClicked(View v) {

		if (mTarget.compareTo(TargetSina) == 0) {

			OnSinaShareClick();
		}
		
		if (mTarget.compareTo(TargetFacebook) == 0) {
			OnFacebookShareClick();
		}

	}

	private void OnFacebookShareClick() {
		
		// The task's constructor shows its progress dialog at once on the UI thread, before
		// execute starts the background work.
		FacebookAsyncTask async_task = new FacebookAsyncTask(ShareEditActivity.this);
		
		async_task.execute();
	}
	
	class InstagramAsyncTask extends AsyncTask<String, Integer, String> {

		private ProgressDialog progress;
		private Activity activity;

		public InstagramAsyncTask(Activity activity) {
			this.activity = activity;
			progress = new ProgressDialog(activity);
			progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progress.setMessage(share_eidt_pg_tip);
	        progress.show();
		}
		@Override
		protected void onCancelled() {
			progress.dismiss();
			super.onCancelled();
		}
		@Override
		protected String doInBackground(String... arg0) {
			return null;
		}
		
	}
	
	/**
	 * Shows a progress dialog when built; the background step applies the stored Facebook
	 * credentials to a new client.
	 */
	class FacebookAsyncTask extends AsyncTask<String, Integer, String> {
		private ProgressDialog progress;
		private Activity activity;

		public FacebookAsyncTask(Activity Activity) {
			this.activity = Activity;
			progress = new ProgressDialog(activity);
			progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progress.setMessage(share_eidt_pg_tip);
			progress.show();
		}

		@Override
		protected String doInBackground(String... params) {
			
			try {
				Facebook fb = new Facebook("YOUR_FACEBOOK_APP_ID");

				// Reads the same preferences file as the Sina task; the token and the expiry come
				// back null if they were never saved.
				SharedPreferences sharedata = getSharedPreferences(
						"com.insta_daily.android.CalmedexSetting", 0);
				String sinatoken = sharedata.getString(
						"com.calmedex.android.facebook.accesstoken.key", null);

				String expire_in = sharedata.getString(
						"com.calmedex.android.facebook.accesstoken.expire.key", null);

				fb.setAccessToken(sinatoken);
				fb.setAccessExpiresIn(expire_in);

			} catch (Exception e) {

			}
			return null;
		
		}

		protected void onCancelled() {
			progress.dismiss();
			super.onCancelled();
		}

		/**
		 * Unless the task was cancelled, this runs on the UI thread after doInBackground, so the
		 * activity closes whatever the background step did.
		 */
		protected void onPostExecute(String value) {
			
			progress.dismiss();
			finish();
		}

	};

	private void OnSinaShareClick() {

		SinaAsyncTask async_task = new SinaAsyncTask(ShareEditActivity.this);
		
		async_task.execute();
	}

	/**
	 * Uploads the caption and image off the UI thread and returns a status as a string: "0" for
	 * success, "-1" for missing image data or an unexpected exception, or else the WeiboException
	 * status code.
	 */
	class SinaAsyncTask extends AsyncTask<String, Integer, String> {

		private Activity activity = null;
		private ProgressDialog progress = null;

		public SinaAsyncTask(Activity act) {

			activity = act;
			progress = new ProgressDialog(activity);
			progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progress.setMessage(share_eidt_pg_tip);
	        progress.show();
		}

		@Override
		protected String doInBackground(String... params) {

			SharedPreferences sharedata = getSharedPreferences(
					"com.insta_daily.android.CalmedexSetting", 0);
			// A missing token gives null and a missing secret gives an empty string; both go into
			// the AccessToken unchanged.
			String sinatoken = sharedata.getString(
					"com.insta_daily.android.weibo.sina_token",
					null);
			String sinasecret = sharedata.getString(
					"com.insta_daily.android.weibo.sina_secret", "");

			AccessToken accessToken = new AccessToken(sinatoken, sinasecret);
			int errorcode = 0;

			// Sets up the shared Weibo instance with the consumer key, the secret and the token
			// before any upload.
			Weibo weibo = Weibo.getInstance();
			weibo.setupConsumerConfig("YOUR_WEIBO_APP_KEY",
					"YOUR_WEIBO_APP_SECRET");
			weibo.setAccessToken(accessToken);
			
			
			// Picks the character added to the caption, switching on each run: nothing stored
			// gives ".", "。" gives "." and "." gives "。". Any other stored value is reused as it
			// is. Starting from an empty store, runs give ".", then "。", then "." again.
			String lastPendingChar = sharedata.getString("com.calmedex.android.weibo.sina_lastPenddingChar", null);
			if(lastPendingChar == null)lastPendingChar = ".";
			else if(lastPendingChar.equals("。"))lastPendingChar = ".";
			else if(lastPendingChar.equals("."))lastPendingChar = "。";
			
			// modify now pendding char 
			SharedPreferences.Editor editor = sharedata.edit();
			// Saved before the upload starts, so the switch still happens when the upload fails.
			editor.putString("com.calmedex.android.weibo.sina_lastPenddingChar", lastPendingChar);
			editor.commit();
			
			try {

				if (imagedata != null) {
							
					// The upload takes a file name, so the bytes are first written to a temporary
					// file through ImageKeeper.
					String filename = ImageKeeper.stTmpFile("Daily_SHARE", imagedata);
						
					weibo.upload(ShareEditActivity.this, mEdit.getText()
						.toString() + lastPendingChar, filename);
				} else {

					errorcode = -1;
				}

			} catch (WeiboException e) {
		
				// The Weibo status code is passed on, so onPostExecute can look up its message in
				// SinaErrorCodes.
				errorcode = e.getStatusCode();
			} catch (Exception e) {
		
				errorcode = -1;
			}

			return String.valueOf(errorcode);
		}

		protected void onCancelled() {
			progress.dismiss();
			super.onCancelled();
		}
		
		protected void onPostExecute(String value) {
			progress.dismiss();
			// Parses the status back into a number: 0 and -1 pick the local messages, and any
			// other code is looked up in SinaErrorCodes.
			int error_code = Integer.valueOf(value);

			if (0 == error_code) {
				// success
				Toast.makeText(ShareEditActivity.this, share_edit_sina_success, Toast.LENGTH_LONG).show();
			} else if (-1 == error_code) {
				Toast.makeText(ShareEditActivity.this, share_edit_sina_error, Toast.LENGTH_LONG).show();
			} else {
				String msg = SinaErrorCodes.getChineseDescription(error_code);
				Toast.makeText(ShareEditActivity.this, msg, Toast.LENGTH_LONG).show();
			}
			
			// The activity closes after every outcome, whether the upload succeeded or failed.
			finish();
		}
	}

    /**
     * Shows the remaining units in white, or the excess in red, and turns the finish button on or
     * off to match. For example, 150 units shows "10" in red and disables the button, while 140
     * shows "0" in white and keeps it enabled.
     */
    private void processTextLimit(){

		String mText = mEdit.getText().toString();		
		int len = countCharacter(mText);
		
		int textLimit = WEIBO_MAX_LENGTH;
		
		if (len <= textLimit) {
			len = textLimit - len;
			mTextNum.setTextColor(Color.WHITE);
			if(!nextButton.isEnabled()) nextButton.setEnabled(true);
		} else {
			len = len - textLimit;
			mTextNum.setTextColor(Color.RED);
			if(nextButton.isEnabled()) nextButton.setEnabled(false);
		}
		mTextNum.setText(String.valueOf(len));
    }
    
    /**
     * Counts each character above code 255 as two and every other character as one, then halves
     * the sum and rounds up. So "ab" gives 1, "abc" gives ceil(1.5)=2, a single character above
     * 255 gives 1, and null gives 0.
     */
    private int countCharacter(String text) {
		if (text != null) {
			int sum = 0;
			int len = text.length();
			for (int i = 0; i < len; i++) {
				if (text.charAt(i) > 255) {
					sum += 2;
				} else {
					sum++;
				}
			}
			return (int) Math.ceil(sum / 2.0);
		}
		return 0;
	}
    
    /**
     * Each listener callback removes the process dialog; only onComplete also finishes the
     * activity, so after an error the user stays in the editor.
     */
    @Override
	public void onComplete(String response) {

		dismissProcessDialog();
		Toast.makeText(this, share_edit_sina_success, Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onIOException(IOException e) {

		// Shows a fixed English message rather than the exception's own text.
		String msg = "System Exception!";
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		dismissProcessDialog();
	}

	@Override
	public void onError(WeiboException e) {
		
		int errorcode = e.getStatusCode();
		// Uses the same status-code lookup that the Sina task's onPostExecute uses.
		String msg = SinaErrorCodes .getChineseDescription(errorcode);
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
		dismissProcessDialog();
	}

}
