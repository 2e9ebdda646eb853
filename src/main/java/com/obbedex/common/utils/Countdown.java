package com.obbedex.common.utils;

import java.util.concurrent.TimeUnit;

public class Countdown {

    /**
     * 每秒发射一次剩余秒数，从 time 倒数到 0
     */
    public static g.g_2<Integer> countdown(int time) {
        // Negative input is treated as 0, so the count passed to j is at least 1.
        if (time < 0) time = 0;
        final int countTime = time;
        return g.g_2.a(0L, 1L, TimeUnit.SECONDS)
                .a(g.a.b.a_2.a())
                .t(new g.d.p<Long, Integer>() {
                    @Override
                    public Integer a(Long increaseTime) {
                        // With time 3 and ticks 0, 1, 2, 3 this gives 3, 2, 1, 0.
                        return countTime - increaseTime.intValue();
                    }
                })
                .j(time + 1);
    }
}
