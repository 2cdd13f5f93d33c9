/*
 * Click callbacks: onOk for ok, onCancel for any other click.
 */
package com.garretor.sendman.wighet.dialog;

public interface OnDialogClickListener {

	public void onOk();
	
	public void onCancel();
}
