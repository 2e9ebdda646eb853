/*
 * Looks up twenty-six views in the given root, stores each in a LoginActivity field, and attaches
 * a click listener to ten of them. All ten listeners call the same onViewClicked(View) with the
 * clicked view, so the activity has to tell the buttons apart by the view it receives. The ten
 * clickable views are also kept in this object's own fields so that unbind() can detach their
 * listeners. The object can be unbound once: unbind() clears the target and then every binding it
 * made.
 */
package com.belnetro.yzy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbedex.common.R;

/**
 * Binds LoginActivity's view fields and click handlers, and unbind() undoes both. Every lookup is
 * required, so a layout missing any of these ids, or holding one with the wrong view type, fails
 * here at construction. The ids come from three R classes (com.obbedex.common, module_base,
 * com.belnetro.yzy), so each lookup must use the module that declares that id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() treats null as the sign that the
     * bindings are already gone.
     */
    private LoginActivity target;

    /**
     * One field per view that received a listener, kept only so unbind() can remove that listener;
     * views without listeners are not stored here, because clearing the activity field is enough
     * for them.
     */
    private View imageCloseView;
    private View rightTxtView;
    private View selectPassView;
    private View txtForgetpassView;
    private View loginBtnView;
    private View txtCodeView;
    private View txtCountrycodeView;
    private View rlQqView;
    private View rlWxView;
    private View rlSinaView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each clickable view is first fetched as a plain View into this local, so the same
        // reference can be cast into the activity field and also given the listener.
        View view;
        // The description string goes into the exception message if the id is absent, which tells
        // you which field or method needs the view.
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onViewClicked'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a fast double tap on a
        // button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets the single handler branch on its id.
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.example.module_base.R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt' and method 'onViewClicked'");
        target.rightTxt = Utils.castView(view, com.belnetro.yzy.R.id.right_txt, "field 'rightTxt'", TextView.class);
        rightTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // right_img is taken from the common R class, while the neighbouring right_txt and
        // liner_top come from the app module's R.
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.linerTop = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_top, "field 'linerTop'", LinearLayout.class);
        target.loginImage = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.login_image, "field 'loginImage'", ImageView.class);
        // Bound as a plain View with no cast, so the layout may use any view type for this id.
        target.viewIsphoneregister = Utils.findRequiredView(source, com.belnetro.yzy.R.id.view_isphoneregister, "field 'viewIsphoneregister'");
        target.editName = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_name, "field 'editName'", EditText.class);
        target.linerUser = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_user, "field 'linerUser'", LinearLayout.class);
        target.editPass = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_pass, "field 'editPass'", EditText.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.select_pass, "field 'selectPass' and method 'onViewClicked'");
        target.selectPass = Utils.castView(view, com.belnetro.yzy.R.id.select_pass, "field 'selectPass'", ImageView.class);
        selectPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linePassword = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.line_password, "field 'linePassword'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_forgetpass, "field 'txtForgetpass' and method 'onViewClicked'");
        target.txtForgetpass = Utils.castView(view, com.belnetro.yzy.R.id.txt_forgetpass, "field 'txtForgetpass'", TextView.class);
        txtForgetpassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, com.belnetro.yzy.R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtNoid = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.txt_noid, "field 'txtNoid'", TextView.class);
        target.editCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.edit_code, "field 'editCode'", EditText.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_code, "field 'txtCode' and method 'onViewClicked'");
        target.txtCode = Utils.castView(view, com.belnetro.yzy.R.id.txt_code, "field 'txtCode'", TextView.class);
        txtCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linerCode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_code, "field 'linerCode'", LinearLayout.class);
        target.recyclerViewShare = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.recyclerView_share, "field 'recyclerViewShare'", RecyclerView.class);
        target.leftTxt = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.left_txt, "field 'leftTxt'", TextView.class);
        target.iamgeUser = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.iamge_user, "field 'iamgeUser'", ImageView.class);
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.txt_countrycode, "field 'txtCountrycode' and method 'onViewClicked'");
        target.txtCountrycode = Utils.castView(view, com.belnetro.yzy.R.id.txt_countrycode, "field 'txtCountrycode'", TextView.class);
        txtCountrycodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.linerCountrycode = Utils.findRequiredViewAsType(source, com.belnetro.yzy.R.id.liner_countrycode, "field 'linerCountrycode'", LinearLayout.class);
        // The three social-login rows use ids prefixed activity_login_ while the fields are rl_qq,
        // rl_wx and rl_sina; the description string names the field, not the id.
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_login_rl_qq, "field 'rl_qq' and method 'onViewClicked'");
        target.rl_qq = Utils.castView(view, com.belnetro.yzy.R.id.activity_login_rl_qq, "field 'rl_qq'", RelativeLayout.class);
        rlQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_login_rl_wx, "field 'rl_wx' and method 'onViewClicked'");
        target.rl_wx = Utils.castView(view, com.belnetro.yzy.R.id.activity_login_rl_wx, "field 'rl_wx'", RelativeLayout.class);
        rlWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.belnetro.yzy.R.id.activity_login_rl_sina, "field 'rl_sina' and method 'onViewClicked'");
        target.rl_sina = Utils.castView(view, com.belnetro.yzy.R.id.activity_login_rl_sina, "field 'rl_sina'", RelativeLayout.class);
        rlSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any code in the activity that reads these fields gets null, so it must not
        // touch views after unbinding.
        target.imageClose = null;
        target.tvTitle = null;
        target.rightTxt = null;
        target.rightImg = null;
        target.linerTop = null;
        target.loginImage = null;
        target.viewIsphoneregister = null;
        target.editName = null;
        target.linerUser = null;
        target.editPass = null;
        target.selectPass = null;
        target.linePassword = null;
        target.txtForgetpass = null;
        target.loginBtn = null;
        target.txtNoid = null;
        target.editCode = null;
        target.txtCode = null;
        target.linerCode = null;
        target.recyclerViewShare = null;
        target.leftTxt = null;
        target.iamgeUser = null;
        target.txtCountrycode = null;
        target.linerCountrycode = null;
        target.rl_qq = null;
        target.rl_wx = null;
        target.rl_sina = null;

        // Removing each listener stops the views from holding anonymous listeners that capture the
        // activity. None of these calls can hit a null field on the first unbind, because the
        // constructor either assigned all ten fields or threw.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        rightTxtView.setOnClickListener(null);
        rightTxtView = null;
        selectPassView.setOnClickListener(null);
        selectPassView = null;
        txtForgetpassView.setOnClickListener(null);
        txtForgetpassView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        txtCodeView.setOnClickListener(null);
        txtCodeView = null;
        txtCountrycodeView.setOnClickListener(null);
        txtCountrycodeView = null;
        rlQqView.setOnClickListener(null);
        rlQqView = null;
        rlWxView.setOnClickListener(null);
        rlWxView = null;
        rlSinaView.setOnClickListener(null);
        rlSinaView = null;
    }
}
