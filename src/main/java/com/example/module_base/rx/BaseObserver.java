/*
 * Wraps an RxJava 1 Subscriber so subclasses see only the reply and an error text. A JSONException
 * thrown by _onNext is routed into onError, so the loading dialog still closes and the caller gets
 * the message that ExceptionHandler derives.
 */
package com.example.module_base.rx;

import android.app.Activity;
import android.content.Context;

import com.belnetro.yzy.network.ExceptionHandler;
import com.example.module_base.util.LoadingDialogUtil;

import org.json.JSONException;

import rx.Subscriber;

/**
 * The subscriber of every request: the reply goes to _onNext, any failure to _onError as the text
 * to show. With showDialog, the loading dialog is up from the subscription to the end.
 */
public abstract class BaseObserver<T> extends Subscriber<T> {

    /**
     * 30 * 1000 = 30000 ms, so the dialog closes by itself after 30 seconds at most.
     */
    private static final int DIALOG_TIMEOUT_MS = 30 * 1000;

    private final Context context;
    private final boolean showDialog;

    public BaseObserver(Context context) {
        this(context, false);
    }

    public BaseObserver(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        if (showDialog) {
            startLoadDialog();
        }
    }

    public void startLoadDialog() {
        // Other contexts, such as an application context, show no dialog, because
        // LoadingDialogUtil casts its context to Activity.
        if (context instanceof Activity) {
            LoadingDialogUtil.getInstance().show(context, DIALOG_TIMEOUT_MS);
        }
    }

    public void closeLoadDIalog() {
        if (context instanceof Activity) {
            LoadingDialogUtil.getInstance().dismiss();
        }
    }

    @Override
    public void onNext(T t) {
        try {
            _onNext(t);
        } catch (JSONException e) {
            // Goes through onError rather than _onError, so the dialog is closed and the message
            // is built the same way as for a network failure.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            closeLoadDIalog();
        }
        _onError(ExceptionHandler.toApiException(e).getErrorMessage());
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            closeLoadDIalog();
        }
    }

    protected abstract void _onNext(T t) throws JSONException;

    protected abstract void _onError(String message);
}
