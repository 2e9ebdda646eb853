package com.obbedex.common.utils;

import java.util.concurrent.TimeUnit;

public class Countdown {

    /**
     * 每秒发射一次剩余秒数，从 time 倒数到 0
     */
    public static rx.Observable<Integer> countdown(int time) {
        // Negative input is treated as 0, so the count passed to take is at least 1.
        if (time < 0) time = 0;
        final int countTime = time;
        return rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new rx.functions.Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        // With time 3 and ticks 0, 1, 2, 3 this gives 3, 2, 1, 0.
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(time + 1);
    }
}
