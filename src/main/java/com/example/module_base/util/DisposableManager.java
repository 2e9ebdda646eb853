/*
 * Gathers Rx subscriptions in one CompositeSubscription, so that clear() unsubscribes all of them
 * at once and leaves the manager reusable.
 */
package com.example.module_base.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 订阅管理：页面或presenter销毁时统一取消订阅
 */
public class DisposableManager {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.clear();
    }
}
