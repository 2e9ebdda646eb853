/*
 * Routes every error an RxJava subscriber gets into one onServiceError callback, always as an
 * ApiException.
 */
package com.belnetro.yzy.network;

import rx.Subscriber;

public abstract class ApiSubscriber<T> extends Subscriber<T> {
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onServiceError((ApiException) e);
        } else {
            // 非自定义异常
            onServiceError(new ApiException(e,123));
        }
    }

    protected abstract void onServiceError(ApiException exception);
}
