/*
 * Contract a presenter's view fulfils: three ways to show the wait dialog, one to hide it, and
 * toasts. As a LifecycleOwner it also exposes its lifecycle.
 */
package com.garretor.sendman.mvpbase;

import androidx.lifecycle.LifecycleOwner;

public interface BaseView extends LifecycleOwner {
    void showWaitDialog();

    void showWaitDialog(String string);

    void showWaitDialog(int resId);

    void hideWaitDialog();

    void showToast(String string);
}
