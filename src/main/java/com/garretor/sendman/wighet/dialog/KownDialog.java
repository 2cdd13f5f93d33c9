/*
 * Shows an acknowledgement dialog from the dialogkown layout, with a title, a description and a
 * single ok button given a localized label. The setContentView override binds those views and
 * sends clicks on the root view and the button to onClick. onClick reports ok or cancel to an
 * OnDialogClickListener and always dismisses.
 */
package com.garretor.sendman.wighet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;

public class KownDialog extends Dialog implements View.OnClickListener{

	private TextView titleView;
	private TextView descView;
	private Button okBtn;
	private OnDialogClickListener mClickListener;
	
	public KownDialog(Context context){
		super(context, R.style.interactiveDialog);
		setContentView(R.layout.dialogkown);
	}

	public void setGravity(){
		descView.setGravity(Gravity.LEFT);
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// A zero id leaves the view fields unset, so setTitle, setSummary and setOkTitle then do
		// nothing.
		if (layoutResID != 0) {
			super.setContentView(layoutResID);
			findViewById(R.id.root_view).setOnClickListener(this);
			titleView = findViewById(R.id.dialog_title);
			descView = findViewById(R.id.dialog_description);
			okBtn = findViewById(R.id.dialog_ok);
			okBtn.setText(DELApplication.getForeign("知道了"));
			okBtn.setOnClickListener(this);
		}
	}
	
	public void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}
	
	public void setSummary(String summary) {
		if (descView != null) {
			descView.setText(summary);
		}
	}

	public void setOkTitle(String okTitle){
		if (okBtn != null) {
			okBtn.setText(okTitle);
		}
	}
	
	/**    
	 * 此对话框没有取消按钮，不做处理
	 */
	public void setCancelTitle(String cancelTitle){
	}
	
	@Override
	public void onClick(View v) {
		// The root view is the only other wired view, so tapping outside the button reports
		// onCancel.
		if (v.getId() == R.id.dialog_ok) {
			if (mClickListener != null) {
				mClickListener.onOk();
			}
		} else {
			if (mClickListener != null) {
				mClickListener.onCancel();
			}
		}

		// Unlike InteractiveDialog, there is no setting that keeps the dialog open after a click.
		this.dismiss();
	}

	public void setOnDialogClickListener(
			OnDialogClickListener onDialogClickListener) {
		mClickListener = onDialogClickListener;
	}
}
