/*
 * Base screen that runs layout, route injection, view binding, presenter and model setup in a
 * fixed onCreate order, then registers itself with ActivityStack. Subclasses supply the layout id,
 * initView and initData, and can hook in through initBeforeBind, initPresenter and the status bar
 * setters. The presenter gets this activity as its context before any of those hooks run. The base
 * also provides a load-more footer view, navigation and toast shortcuts, and Umeng analytics
 * lifecycle calls. It hides the soft keyboard when a touch lands outside the focused EditText.
 */
package com.obbedex.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.RequiresApi;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_base.util.DisposableManager;
import com.obbedex.common.R;
import com.obbedex.common.utils.GenericUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.widget.ProgressWheel;
import com.obbedex.common.widget.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 业务基础类
 */

public abstract class BaseActivity<T extends BasePresenter,E extends BaseModel> extends AutoLayoutActivity{
    public Context context;                 //上下文对象
    public T presenter;                     //presenter对象
    public E model;                         //model(数据源)对象
    /**
     * Created in onCreate and cleared in onDestroy, so it only exists between those two calls.
     */
    public DisposableManager disposables;   //订阅管理对象
    private TextView  hintView;               //自定义 “正在加载” 的文本框
    private ProgressWheel progressView;     //自定义 “正在加载” 的动画框
    /**
     * This class inflates it and toggles its spinner and text. Placing it in a list is left to the
     * subclass.
     */
    protected View footerView;              //“正在加载” 的视图框


    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up views in it.
        setContentView(getLayoutId());
        //注入依赖(属性)
        ARouter.getInstance().inject(this);
        // Runs after injection but before view binding, so bound view fields are not set yet.
        initBeforeBind();
        ButterKnife.bind(this);
        disposables = new DisposableManager();
        // Must be assigned before initLoadMoreView, which inflates with context.
        context = this;
        initLoadMoreView();
        // The presenter is requested with 0 and the model with 1, the order in which T and E are
        // declared. The unchecked casts rely on GenericUtils returning those types, and the null
        // check below allows no presenter.
        presenter = (T) GenericUtils.getInstance(this, 0);
        model = (E) GenericUtils.getInstance(this, 1);
        if (presenter != null) {
            // Set before initPresenter, initView and initData so those hooks can call
            // presenter.getContext().
            presenter.setContext(this);
        }
        initPresenter();
        initView();
        initData();
        // Registered only after all initialisation hooks have run; this step also applies the
        // default status bar colour.
        addToActivityStack();
    }

    /**
     * 初始化”正在加载“动画框
     */
    private void initLoadMoreView() {
        footerView = View.inflate(context, R.layout.item_view_load_more, null);
        hintView = (TextView) footerView.findViewById(R.id.tv_hintContent);
        progressView = (ProgressWheel) footerView.findViewById(R.id.progress_view);
    }

    /**
     * 更新”正在加载“动画框
     *
     * @param hasMore 是否有更多数据
     */
    public void updateLoadMore(boolean hasMore) {
        // false hides the spinner and shows the hint text; true shows the spinner and hides the
        // text.
        if (!hasMore) {
            progressView.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新”正在加载“文本框（没有更多数据时）
     *
     * @param hasMore 是否有更多数据
     * @param text     “正在加载”文本框的 内容
     */
    public void updateLoadMoreText(boolean hasMore, String text) {
        if (!hasMore) {
            progressView.setVisibility(View.GONE);
            // Only the no-more branch replaces the text; the loading branch leaves whatever text
            // was set before.
            hintView.setText(text);
            hintView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * 添加Activity到堆栈
     */
    protected void addToActivityStack() {
        ActivityStack.getInstance().push(this);
        // The colour is applied here, so a subclass that overrides addToActivityStack without
        // calling super also loses the default colour.
        setDefaultStatusBarColor();
    }

    protected void initBeforeBind() {

    }

    /**
     * Runs once presenter and model exist, before initView; the Kotlin screens attach them here.
     */
    protected void initPresenter() {
    }

    protected void setStatusBarColor(int color) {
        StatusBarUtil.setColor(this, color);
    }

    protected void setDefaultStatusBarColor() {
        StatusBarUtil.setDefaultColor(this);
    }

    /**
     * 获取布局 ID
     *
     * @return 布局 ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 不带携带参数的跳转
     *
     * @param clazz       所需跳转的Activity类名*
     */
    public void openActivity(Class<?> clazz) {
        // null resolves to the Bundle overload, since the int overload cannot take null.
        openActivity(clazz, null);
    }

    /**
     * 不带携带参数跳转到Activity的跳转(带返回值)
     *
     * @param clazz       所需跳转的Activity类名*
     * @param requestCode 跳转传值标识
     */
    public void openActivity(Class<?> clazz, int requestCode) {
        // Starts for a result with no extras.
        openActivityForResult(clazz, null, requestCode);
    }

    /**
     * 跳转至带参数的Activity(带返回值)的跳转
     *
     * @param clazz
     * @param bundle
     * @param requestCode
     */
    public void openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode){
        Intent intent = new Intent();
        intent.setClass(this,clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转至需要携带参数的Activity跳转*
     * @param clazz
     * @param bundle
     */
    public void openActivity(Class<?> clazz,Bundle bundle){
        Intent intent = new Intent();
        intent.setClass(this,clazz);
        if (bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 短时间显示Toast
     *
     * @param info 显示的内容
     */
    public void showShortToast(String info) {
        ToastUtils.showShortToast(info);
    }

    /**
     * 短时间显示Toast
     *
     * @param resId 显示的内容resId
     */
    public void showShortToast(int resId) {
        ToastUtils.showShortToastRes(resId);
    }

    /**
     * 长时间显示Toast
     *
     * @param resId 显示的内容resId
     */
    public void showLongToast(int resId) {
        ToastUtils.showLongToastRes(resId);
    }

    /**
     * 长时间显示Toast
     *
     * @param info 显示的内容
     */
    public void showLongToast(String info) {
        ToastUtils.showLongToast(info);
    }

    /**
     * 自定义显示Toast时间
     *
     * @param info     显示的内容
     * @param duration 持续时间
     */
    public void showToast(String info, int duration) {
        ToastUtils.showToast(info, duration);
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to Umeng analytics; onPause below reports the matching pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, clears subscriptions and leaves the activity stack before the
        // activity is torn down. disposables is created in onCreate, so this relies on onCreate
        // having run.
        if (presenter != null) presenter.detach();
        disposables.clear();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. The event is always passed on to super, so the touch still
        // reaches its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (shouldHideKeyboard(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //获取焦点所在位置，判断是否隐藏键盘
    private boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            // Example: an EditText at left 100, top 200, 300 wide and 50 high covers x 100..400
            // and y 200..250. A touch at (150, 220) keeps the keyboard; one at (150, 300) hides
            // it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击位置在输入框目前位置，不隐藏键盘
                return false;
            } else {
                // 隐藏键盘
                return true;
            }
        }

        // 焦点不在输入框，不隐藏键盘
        return false;
    }

    //隐藏键盘
    private void hideSoftInput(IBinder token) {
        // A view that is not in a window has no token, and then nothing is hidden.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideKeyboard(View view) {
        // Unlike hideSoftInput there is no token check, and view must be non-null.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
