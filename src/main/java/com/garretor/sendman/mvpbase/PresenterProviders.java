package com.garretor.sendman.mvpbase;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Makes a presenter for a view (an activity or fragment), attaches the view, and detaches it when
 * the view's lifecycle is destroyed.
 */
public class PresenterProviders {

    public static <V extends BaseView, P extends BasePresenter<V>> P of(V view, Class<P> clazz) {
        final P presenter;
        try {
            presenter = clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw new RuntimeException("cannot create " + clazz.getName(), e);
        }
        presenter.attachToView(view);
        view.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    presenter.detachFromView();
                }
            }
        });
        return presenter;
    }
}
