/*
 * Base for presenters that hold a nullable reference to their view. attachToView stores the view
 * and then calls the onAttachToView hook; detachFromView clears it and then calls
 * onDetachFromView. Code that may run after detach should check isDestroy, because getView throws
 * once the reference is null.
 */
package com.garretor.sendman.mvpbase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BasePresenter<V extends BaseView> {
    @Nullable
    protected V mMvpView;

    public boolean isDestroy() {
        return mMvpView == null;
    }

    @Nullable
    public final V getView() {
        if (mMvpView == null) {
            throw new IllegalStateException("view not attached");
        }
        return mMvpView;
    }

    protected final void attachToView(@NonNull V v) {
        // The field is set before the hook runs, so onAttachToView can already call getView.
        mMvpView = v;
        onAttachToView(v);
    }

    protected void onAttachToView(@NonNull V v) {

    }

    /**
     * MvpView销毁，由BaseMvpActivity/BaseMvpFragment调用
     */
    protected final void detachFromView() {
        // The field is cleared before the hook runs, so inside onDetachFromView isDestroy() is
        // true and getView() throws.
        mMvpView = null;
        onDetachFromView();
    }

    /**
     * MvpView已销毁，由子类重写，进行取消网络等操作
     */
    protected void onDetachFromView() {

    }
}
