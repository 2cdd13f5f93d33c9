/*
 * Generic callback with four signals: success with a typed model, an error without detail, a
 * failure with a message, and completion.
 */
package com.garretor.sendman.mvpbase;

public interface ICallback<T> {
    void onSuccess(T model);

    void onError();

    void onFailure(String msg);

    void onComplete();
}
