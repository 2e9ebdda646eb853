package com.belnetro.yzy.testing;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_base.base.BaseApplication;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.SpUtils2;
import com.obbedex.common.utils.ExceptionReporter;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import rx.schedulers.Schedulers;

/**
 * The app's Application with the static state that outlives one Robolectric test reset:
 * ARouter (initialised once per JVM), ButterKnife's click debounce, SpUtils' cached preferences
 * (which hold the signed-in user), the uskey/virtualuser_id that SpUtils2 keeps and the JVM's
 * crash handler, where the last test's ExceptionReporter would find itself as the one to pass on to.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstTest) {
            // Nothing to reset before the first test.
        }
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SpUtils.preferences = null;
        if (Thread.getDefaultUncaughtExceptionHandler() == ExceptionReporter.getInstance()) {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        super.onCreate();
        SpUtils2.INSTANCE.clear();
    }

    /**
     * At the end of a test: Rx timers and calls still running (countdowns, requests) stop here, so
     * they don't post to the next test's main looper.
     */
    @Override
    public void onTerminate() {
        Schedulers.shutdown();
        Schedulers.start();
        super.onTerminate();
    }
}
