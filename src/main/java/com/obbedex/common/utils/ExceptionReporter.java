package com.obbedex.common.utils;

import android.content.Context;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

/**
 * 异常捕获类，主要捕获崩溃的异常
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily on the first getInstance call; there is only one instance after that.
     */
    private static ExceptionReporter instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private ExceptionReporter() {
    }

    public static ExceptionReporter getInstance() {
        if (instance == null) {
            instance = new ExceptionReporter();
        }
        return instance;
    }

    /**
     * 初始化异常捕获器
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Call once. A second call would save this instance as the previous handler, so the
        // fall-through in uncaughtException would call back into itself.
        this.context = context;
        // Saved before installing this handler, so crashes this class does not handle still reach
        // the handler that was in place before.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException starts the report in the background; the previous handler then runs
        // as well, so the process ends as it would without this class.
        handleException(ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 自定义异常处理
     *
     * @param ex 异常
     * @return true:已处理, false:未处理
     */
    public boolean handleException(final Throwable ex) {
        if (ex == null || context == null) {
            return false;
        }
        new Thread() {
            @Override
            public void run() {
                // The new thread gets its own Looper before reportError runs. loop() then keeps
                // the thread processing messages instead of ending.
                Looper.prepare();
                MobclickAgent.reportError(context, ex);
                Looper.loop();
            }
        }.start();
        // True as soon as the thread starts, not when the report has been sent.
        return true;
    }

}
