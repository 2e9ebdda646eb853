/*
 * Base fragment that inflates its layout once but binds views and creates presenter, model and a
 * subscription manager every time its view is created. onDestroyView releases the binding,
 * presenter and subscriptions. initView and initData run from onActivityCreated, after the view
 * exists. The presenter's context is the host activity, not the fragment. The class also mirrors
 * the user-visible hint into a flag and offers the same navigation and toast shortcuts as
 * BaseActivity.
 */
package com.obbedex.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.module_base.util.DisposableManager;
import com.obbedex.common.utils.GenericUtils;
import com.example.module_base.util.ToastUtils;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {

    protected View rootView;//通用控件View

    /**
     * Replaced by each bind and released in onDestroyView, so views are rebound on every
     * onCreateView.
     */
    Unbinder unbinder;//绑定

    public T presenter;

    public E model;

    public DisposableManager disposables;

    /**
     * Written only by setUserVisibleHint.
     */
    protected boolean visibleToUser = false;//fragment是否显示在用户面前


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so when the view is recreated the first inflated view
        // is returned again instead of inflating a new one.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // Binding, the disposable manager and the presenter lookup run on every call. They are
        // undone by the unbind, detach and clear in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        disposables = new DisposableManager();

        presenter = (T) GenericUtils.getInstance(this, 0);
        model = (E) GenericUtils.getInstance(this, 1);

        if (presenter != null) {
            presenter.setContext(getActivity());
        }

        return rootView;

    }

    protected abstract int getLayoutId();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so bound views and the presenter are available to both hooks.
        initView();
        initData();
    }

    public abstract void initView();

    protected abstract void initData();

    /**
     * 跳转Activity
     * @param clazz 要跳转的Activity类
     */
    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    /**
     * 跳转Activity并携带值
     * @param clazz 所需跳转的Activity类名
     * @param bundle 携带的值
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        // getActivity() supplies the Context and is null while the fragment is not attached.
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转带返回值的Activity
     * @param clazz 所需跳转的Activity类名
     * @param requestCode 跳转标识
     */
    public void openActivityForResult(Class<?> clazz, int requestCode) {
        openActivityForResult(clazz, null, requestCode);
    }

    /**
     * 跳转带返回值并携带bundle的Activity
     * @param clazz 所需跳转的Activity类名
     * @param bundle 携带的值
     * @param requestCode 跳转标识
     */
    public void openActivityForResult(Class<?> clazz, Bundle bundle,
                                      int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Uses the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 短时间显示Toast
     * @param info 显示的内容
     */
    public void showShortToast(String info) {
        ToastUtils.showShortToast(info);
    }

    /**
     * 短时间显示Toast
     * @param resId 显示内容的资源文件
     */
    public void showShortToast(int resId) {
        ToastUtils.showShortToastRes(resId);
    }

    /**
     * 长时间显示Toast
     * @param resId 显示内容的资源文件
     */
    public void showLongToast(int resId) {
        ToastUtils.showLongToastRes(resId);
    }

    /**
     * 长时间显示Toast
     * @param info 显示的内容
     */
    public void showLongToast(String info) {
        ToastUtils.showLongToast(info);
    }

    /**
     * 自定义显示Toast时间
     * @param info 显示的内容
     * @param duration 持续时间
     */
    public void showToast(String info, int duration) {
        ToastUtils.showToast(info, duration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes each onCreateView: views are unbound, the presenter detached and subscriptions
        // cleared, while rootView itself is kept for reuse.
        unbinder.unbind();
        if (presenter != null) presenter.detach();
        disposables.clear();
    }

    /**
     * Fragment判断是否显示给用户
     * @param isVisibleToUser 是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.visibleToUser = true;
        } else {
            this.visibleToUser = false;
        }
    }

    public boolean isLazyLoaded = false;
}
