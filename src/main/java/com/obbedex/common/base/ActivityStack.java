/*
 * Keeps one process-wide stack of live activities that screens push themselves onto and that other
 * code queries or unwinds. The singleton and its backing Stack are created together under a class
 * lock in getInstance, and the other methods all work on that static stack. Single removal matches
 * entries by identity, while the class-based methods match only the exact runtime class, not
 * subclasses. Finishing normally goes through finishActivity, which drops the entry before calling
 * finish. exitApp finishes everything and can end the process.
 */
package com.obbedex.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

/**
 * 程序activity的堆栈管理类
 *
 * 提供以下几个功能：
 *  Activity 入栈
 *  获取最上层的Activity
 *  获取次上层的Activity
 *  关闭栈顶的Activity
 *  关闭指定的Activity
 *  关闭指定类型的所有Activity
 *  关闭所有Activity
 *  清除指定Activity类型：实际上是关闭当前指定类型的上层所有的Activity
 *  判断指定Activity类型是否存在于栈中
 *  退出APP
 */
public class ActivityStack {

    //volatile 保证了变量的内存可见性
    private static volatile ActivityStack instance;

    // Activitie的堆栈
    private static Stack<Activity> activities;

    // 私有化构造函数
    private ActivityStack() {}

    /**
     * 获得实例（加双重锁）
     *
     * @return ActivityStack
     */
    public static ActivityStack getInstance() {
        // Double-checked locking: once set up, the unlocked check skips the lock. The second check
        // inside the lock stops two racing threads from each creating an instance and a fresh,
        // empty stack.
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activities = new Stack<Activity>();
                }
            }
        }

        return instance;
    }

    /**
     * 进栈
     *
     * @param activity 压入堆栈的activity
     */
    public void push(Activity activity) {
        // Recreates the stack if it is null, so push still works. New activities go on the top,
        // which is the end of the vector.
        if (activities == null) activities = new Stack<>();
        activities.add(activity);
    }

    /**
     * 获取最上层的Activity
     *
     * @return 栈顶的Actiivty
     */
    public Activity getTopActivity() {
        // lastElement throws on an empty stack, and the exception is swallowed, so an empty or
        // missing stack yields null.
        Activity activity = null; try { activity = activities.lastElement(); } catch (Exception ignored) { }
        return activity;
    }

    /**
     * 获得次上层的Activity
     *
     * @return the second last activity
     */
    public Activity getPreviousActivity() {
        // The second-from-top entry is at index size-2. With three activities that is index 1;
        // with one or none the index is negative and null is returned.
        int last = activities.size() - 2;
        if (last < 0) return null;

        return activities.get(last);
    }

    /**
     * 关闭栈顶的Activity
     */
    public void finishTopActivity() {
        // Requires a non-empty stack; lastElement throws NoSuchElementException otherwise.
        finishActivity(activities.lastElement());
    }

    /**
     * 关闭指定的Activity
     *
     * @param activity 需要关闭的Activity
     */
    public void finishActivity(Activity activity) {
        // Removes the first identical entry before finishing, so the later removeActivity from
        // BaseActivity.onDestroy finds nothing left to remove. A null argument is ignored.
        if (activity != null) { activities.remove(activity); activity.finish(); }
    }

    /**
     * 移除指定的 Activity
     *
     * @param activity 需要移除的 Activity
     */
    public void removeActivity(Activity activity) {
        // Drops the entry without finishing the activity; BaseActivity calls this from onDestroy.
        if (activity != null) activities.remove(activity);
    }

    /**
     * 关闭指定类型的所有Activity
     *
     * @param cls 需要关闭的指定类型
     */
    public void finishAllOfClass(Class<?> cls) {
        try {
            // Iterates over an array snapshot because finishActivity removes entries from the live
            // stack while the loop runs.
            for (Activity activity : activities.toArray(new Activity[0])) {
                // Only the exact class matches; an instance of a subclass of cls is not finished.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭所有的Activity
     */
    public void finishAllActivities() {
        // Finishes from bottom to top by index, then empties the stack in one step. finish here
        // does not touch the stack, so the entries are cleared afterwards.
        int length = activities.size();
        for (int i = 0; i < length; i++)
            if (null != activities.get(i)) activities.get(i).finish();
        activities.clear();
    }

    /**
     * 清除指定类型Activity到当前指定Activity
     *
     * @param cls 清除指定类开始
     */
    public void finishActivitiesAbove(Class<?> cls) {
        // Finishes activities from the top down until the top one is exactly of type cls, which
        // stays open. If there is no such activity, the whole stack is emptied. Example: with [A,
        // B, C] and cls B, C is finished and B is left on top.
        while (activities.size() != 0) {
            if (activities.peek().getClass() == cls) return;
            finishActivity(activities.peek());
        }
    }

    /**
     * 判断堆栈中是否存在该类型Activity
     *
     * @param clazz Activity类型
     *
     * @return true 存在
     *         false 不存在
     */
    public boolean hasActivity(Class<?> clazz) {
        if (activities != null) {
            int length = activities.size();
            for (int i = 0; i < length; i++) {
                Activity activity = activities.get(i);
                // Compares runtime classes by identity, so subclasses of clazz do not count. Null
                // entries are skipped.
                if (activity != null && clazz == activity.getClass()) return true;
            }
        }

        return false;
    }

    /**
     * 退出APP
     *
     * @param keepAlive 是否保活
     */
    public void exitApp(Context context, Boolean keepAlive) {
        try {
            // Finishes and clears all tracked activities first, then asks ActivityManager to
            // restart the package; any failure in these steps is swallowed.
            finishAllActivities();
            ActivityManager manager =
                (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            manager.restartPackage(context.getPackageName());
        } catch (Exception ignored) { }
        finally {
            // Runs even when the steps above fail. keepAlive is unboxed here, so it must not be
            // null; false ends the process with status 0.
            if (!keepAlive) System.exit(0);
        }
    }
}
