/*
 * Emits a per-second countdown on the Android main thread: countdown(3) emits 3, 2, 1, 0, the
 * first at once, and negative input emits only 0.
 */
package com.belnetro.yzy.utlis;

import java.util.concurrent.TimeUnit;

public class CountdownUtils {
    public static rx.Observable<Integer> countdown(int time) {
        if (time < 0) time = 0;
        final int countTime = time;
        return rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(time + 1);
    }
}
