/*
 * Keeps the running application in a static field so code without a Context can reach one, then
 * starts the shared libraries in order.
 */
package com.example.module_base.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_base.util.SpUtils;
import com.obbedex.common.utils.ExceptionReporter;
import com.umeng.commonsdk.UMConfigure;

/**
 * 应用入口：初始化路由、偏好设置、统计与异常捕获
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 1 while a points order is being paid, so the payment callback knows where it came from.
     */
    public static int appVersion = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init call, so code those calls run can already use the static getters;
        // before onCreate getInstance returns null and the context getters throw.
        instance = this;
        ARouter.init(this);
        SpUtils.setContext(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        ExceptionReporter.getInstance().init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getRootContext() {
        return instance.getApplicationContext();
    }
}
