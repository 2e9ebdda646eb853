/*
 * Base presenter that holds a view and model once attach is called, a weakly held Context, and a
 * subscription manager that detach clears.
 */
package com.obbedex.common.base;

import android.content.Context;

import com.example.module_base.util.DisposableManager;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<T,E> {

    public E model;
    /**
     * Weak, so the presenter does not keep a finished activity reachable; get() returns null once
     * it is collected.
     */
    public WeakReference<Context> contextRef;
    public T view;
    public DisposableManager disposables = new DisposableManager();

    public void attach(T view, E model) {
        this.view        = view;
        this.model       = model;
        onAttached();
    }

    public void onAttached() { }

    public void detach() { disposables.clear(); }

    public void setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public Context getContext() {
        // Throws if setContext was never called, since contextRef starts out null.
        return this.contextRef.get();
    }
}
