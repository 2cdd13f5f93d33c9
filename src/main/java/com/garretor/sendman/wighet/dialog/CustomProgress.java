/*
 * Shows a centered spinner dialog with an optional message, built from the progress_custom layout
 * under the Custom_Progress style. show builds and displays a fresh instance and records it in a
 * static slot, so dismissShown can close it later from any caller. The spinner frames start from
 * onWindowFocusChanged once the window has focus. setLitileType and setMessage adjust the message
 * view and background of a dialog that already has its content view.
 */
package com.garretor.sendman.wighet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretor.sendman.R;

public class CustomProgress extends Dialog {

	private Context context;
	/** The dialog the last show call built, until dismissShown closes it. */
	private static CustomProgress sShown;
	/**
	 * Sets the content view and keeps the context, which setLitileType needs to load its
	 * background drawable.
	 */
	public CustomProgress(Context context) {
		super(context, R.style.Custom_Progress);
		setContentView(R.layout.progress_custom);
		this.context = context;
		setCancelable(true);
	}

	/**
	 * Applies only the theme and sets no content view; show sets the layout right after calling
	 * this.
	 */
	public CustomProgress(Context context, int theme) {
		super(context, theme);
	}
	
	public void setLitileType(int type){
		LinearLayout layout = findViewById(R.id.li_main);
		// Type 1 shows the rounded background and the message; any other value removes the
		// background and hides the message.
		if(type == 1){
			layout.setBackground(context.getResources().getDrawable(R.drawable.progress_custom_bg));
			findViewById(R.id.message).setVisibility(View.VISIBLE);
		}else{
			layout.setBackground(null);
			findViewById(R.id.message).setVisibility(View.GONE);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {	
		
		ImageView imageView = findViewById(R.id.spinnerImageView);
	
		// The image view's background must be an AnimationDrawable or this cast throws; starting
		// it here runs the frame animation once the window is attached.
		AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
		
		spinner.start();
	}

	/**    
	 * 显示消息文字，消息为空时不做处理
	 */
	public void setMessage(CharSequence message) {
		// A non-empty message also makes the view visible again, undoing the GONE that show
		// applies when given an empty message.
		if (message != null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}

	/**    
	 * @param context 上下文
	 * @param message 显示消息
	 * @param cancelable
	 * @param cancelListener
	 */
	public CustomProgress show(Context context, CharSequence message,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		// Each call builds a new instance; the views of the receiver are not touched.
		CustomProgress dialog = new CustomProgress(context, R.style.Custom_Progress);
		
		dialog.setTitle("");
		
		dialog.setContentView(R.layout.progress_custom);
		
		if (message == null || message.length() == 0) {
			dialog.findViewById(R.id.message).setVisibility(View.GONE);
		} else {
			TextView txt = dialog.findViewById(R.id.message);
			txt.setText(message);
		}
		dialog.setCancelable(cancelable);
		
		dialog.setOnCancelListener(cancelListener);
		
		// Writing the attributes object alone does not reach the window; the setAttributes call
		// below applies both the centering and the 0.2 dim.
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		
		lp.dimAmount = 0.2f;
		
		dialog.getWindow().setAttributes(lp);
		
		dialog.show();
		// Replaces any dialog already in the slot without dismissing it.
		sShown = dialog;
		
		return dialog;
	}

	/**
	 * Does nothing when no dialog is recorded; clearing the slot stops a second call from
	 * dismissing the same dialog again.
	 */
	public static void dismissShown() {
		if (sShown != null) {
			sShown.dismiss();
			sShown = null;
		}
	}
}
