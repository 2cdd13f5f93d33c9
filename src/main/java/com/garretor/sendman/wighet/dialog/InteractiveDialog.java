/*
 * Shows a confirmation dialog whose layout is chosen by TYPE from four layouts, one of them a
 * download progress view. The constructor stores the type before calling setContentView, and the
 * override reads it to decide which views to look up and wire. Clicks on the root view and the
 * buttons all reach onClick, which reports ok or cancel to the OnDialogClickListener and then
 * dismisses unless auto dismiss is off. The title, summary and button setters skip any view the
 * chosen layout did not bind.
 */
package com.garretor.sendman.wighet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;

public class InteractiveDialog extends Dialog implements View.OnClickListener{

	/**
	 * Besides the layout, the type decides binding: PROGRESS binds the progress text and bar,
	 * hides ok and has no description, while ADD_BUTTON binds no ok or cancel button.
	 */
	public enum TYPE{
		line, solid, ADD_BUTTON, PROGRESS;
	}
	
	//line-判定按钮一行
	//solid-判定按钮排列实心
	public TYPE mType;
	
	private TextView titleView;
	private TextView descView;
	private Button cancelBtn;
	private Button okBtn;
	private OnDialogClickListener mClickListener;
	private ProgressBar mProgressBar;//下载进度条
	private TextView mProgress;//下载进度
	public LinearLayout mBtnParent;//按钮纵向父布局 children: <line1: Button && Button><line2: Button><line3: Button>

	/**
	 * When true, onClick dismisses the dialog after notifying the listener; when false, the caller
	 * must dismiss it.
	 */
	private boolean isAutoDismiss = true;

	public InteractiveDialog(Context context, TYPE type){
		super(context, R.style.interactiveDialog);
		// Must be set before setContentView below, because the override reads mType to choose
		// which views to look up.
		mType = type;
		switch (type){
			case line:setContentView(R.layout.dialog_button_line);
				break;
			case solid:setContentView(R.layout.dialog);
				break;
			case ADD_BUTTON:setContentView(R.layout.dialog_add_button);
				break;
			case PROGRESS:setContentView(R.layout.dialog_progress);
				break;
		}
	}
	
	public boolean isAutoDismiss() {
		return isAutoDismiss;
	}

	public void setAutoDismiss(boolean isAutoDismiss) {
		this.isAutoDismiss = isAutoDismiss;
	}

	/**
	 * @Description (设置进度)<br>
	 * @param progress 百分比 
	 */
	public void setProgressBar(int progress, int total, int downloadSize){
		// Works only on a PROGRESS dialog, the only type that binds mProgressBar and mProgress.
		// For example, 99 shows the localized prefix followed by 99%, while exactly 100 closes the
		// dialog.
		mProgressBar.setProgress(progress);
		mProgress.setText(DELApplication.getForeign("正在下载")+progress+"%");
		if(progress == 100){
			dismiss();
		}
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// A zero resource id is ignored and leaves every view field unset.
		if (layoutResID != 0) {
			super.setContentView(layoutResID);
			// The root view shares the click handler, so a tap on it counts as cancel and
			// dismisses when auto dismiss is on.
			findViewById(R.id.root_view).setOnClickListener(this);
			titleView = findViewById(R.id.dialog_title);
			if (mType != TYPE.PROGRESS){
				descView = findViewById(R.id.dialog_description);
			}else {
				mProgress = findViewById(R.id.tv_progress);
			}
			// ADD_BUTTON layouts get no ok or cancel wiring here, so setOkTitle and setCancelTitle
			// leave them unchanged.
			if (mType != TYPE.ADD_BUTTON){
				cancelBtn = findViewById(R.id.dialog_cancel);
				cancelBtn.setOnClickListener(this);
				okBtn = findViewById(R.id.dialog_ok);
				okBtn.setOnClickListener(this);
				cancelBtn.setText(DELApplication.getForeign("取消"));

				if (mType == TYPE.PROGRESS){
					okBtn.setVisibility(View.GONE);
					mProgressBar = findViewById(R.id.myProgressBar);
					mProgressBar.setVisibility(View.VISIBLE);
					cancelBtn.setText(DELApplication.getForeign("取消下载"));
				}else {
					okBtn.setText(DELApplication.getForeign("确定"));
				}
			}
			// Looked up for every type and null if the layout has no ll_btns view.
			mBtnParent = findViewById(R.id.ll_btns);
		}
	}

	/**
	 * Only for types other than PROGRESS, since those are the only ones that bind descView.
	 */
	public void setGravity(){
		descView.setGravity(Gravity.LEFT);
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
	
	public void setCancelTitle(String cancelTitle){
		if (cancelBtn != null) {
			cancelBtn.setText(cancelTitle);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Any other wired view, whether the cancel button or the root view, is reported as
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
		if (isAutoDismiss) {
		    this.dismiss();
		}
	}

	public void setOnDialogClickListener(
			OnDialogClickListener onDialogClickListener) {
		mClickListener = onDialogClickListener;
	}

	public LinearLayout getBtnParent() {
		return mBtnParent;
	}

	public void setBtnParent(LinearLayout mBtnParent) {
		this.mBtnParent = mBtnParent;
	}

	/**
	 * Only for types that bind okBtn, meaning every type except ADD_BUTTON; it re-shows the ok
	 * button that PROGRESS hides.
	 */
	public void showOkBtn() {
		okBtn.setVisibility(View.VISIBLE);
	}

	public void setDescViewGravity(int gravity) {
		descView.setGravity(gravity);
	}
}
