package com.belnetro.yzy.utlis;

import java.util.concurrent.TimeUnit;

public class CountdownUtils {
    public static g.g_2<Integer> countdown(int time) {
        // Negative input is clamped to zero, so the countdown never starts below zero.
        if (time < 0) time = 0;
        final int countTime = time;
        return g.g_2.a(0L, 1L, TimeUnit.SECONDS)
                .a(g.a.b.a_2.a())
                .t(increaseTime -> countTime - increaseTime.intValue())
                .j(time + 1);
    }
}
