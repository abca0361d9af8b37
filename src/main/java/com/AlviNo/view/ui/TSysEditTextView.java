/*
 * An overlay panel for editing the text of a TextView that belongs to a MaterialParentView. Before
 * showing it, the caller sets the target with setEditTextViewInfo and the starting text with
 * setText. Pressing OK sends the typed text to the container, clears both references, hides the
 * soft keyboard and makes the panel invisible.
 */
package com.AlviNo.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlviNo.Activity.R;
import com.AlviNo.view.material.MaterialParentView;

public class TSysEditTextView extends  FrameLayout {

	private TextView edit;
	EditText et_text;
	private MaterialParentView container;
	public TSysEditTextView(Context context) {
		// This constructor inflates nothing, so et_text stays null and setText and the focus
		// methods would throw.
		super(context);
	}
	
	public TSysEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.my_edit_text, this, true);
		
		et_text = (EditText) this.findViewById(R.id.tv_edit_text);
		Button bt = (Button) this.findViewById(R.id.bt_ok);
		bt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(container != null)
				container.setUserEditText(edit, et_text.getText().toString());
				// Clearing these means each OK applies only to the pair from the latest
				// setEditTextViewInfo call. A second OK without a new call only hides the panel.
				container = null;
				edit = null;
				InputMethodManager imm = (InputMethodManager)(v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                // INVISIBLE hides the panel but keeps its space in the layout.
                setVisibility(View.INVISIBLE);
			}
		});
	}
	
	/*
	 * 设置容器和当前输入框
	 */
	public void setEditTextViewInfo(MaterialParentView container, TextView edit){
		this.container = container;
		this.edit = edit;
	}
	
	public void setText( String srcStr){
		et_text.setText(srcStr);
	}
	
	public void forEditFocused(){
		et_text.requestFocus();
	}
	
	public boolean isEditFocused(){
		return et_text.isFocused();
	}
}
