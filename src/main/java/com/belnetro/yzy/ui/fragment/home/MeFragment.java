/*
 * Shows the user's profile card, fans and follow counts, and the entry points to the account
 * screens. refresh draws the card from the stored login and then asks FansPresenter for the fresh
 * profile and the counts, whose answers arrive in showUser and showFansAndFollow. It runs from
 * onResume, whenever the tab is shown again, and after certification reports an update. Both click
 * handlers send a signed-out user to login first, except the please-login text itself.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.FansAndFollowEntity;
import com.belnetro.yzy.ui.activity.AddressListActivity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.activity.ApplyFailResultActivity;
import com.belnetro.yzy.ui.activity.IdCardMessageActivity;
import com.belnetro.yzy.ui.activity.KeFuActivity;
import com.belnetro.yzy.ui.activity.LoginActivity;
import com.belnetro.yzy.ui.activity.LuckyRecordActivity;
import com.belnetro.yzy.ui.activity.MyBeanActivity;
import com.belnetro.yzy.ui.activity.MyCollectionActivity;
import com.belnetro.yzy.ui.activity.MyFansActivity;
import com.belnetro.yzy.ui.activity.MyIdoActivity;
import com.belnetro.yzy.ui.activity.MyOrderListActivity;
import com.belnetro.yzy.ui.activity.OldOrderActivity;
import com.belnetro.yzy.ui.activity.SettingActivity;
import com.belnetro.yzy.ui.activity.UpdateHeadActivity;
import com.belnetro.yzy.ui.activity.UpdateNameActivity;
import com.belnetro.yzy.ui.contract.FansContract;
import com.belnetro.yzy.ui.presenter.FansPresenter;
import com.belnetro.yzy.ui.remote.FansServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.ImageLoadProvider;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseFragment;

import java.util.HashMap;

/**
 * 我的：头像、昵称、粉丝与关注数，以及各个入口。未登录时只显示“请登录”，入口先去登录。
 */
public class MeFragment extends BaseFragment<FansPresenter, FansServiceImpl> implements FansContract.View {

    /**
     * 认证结果页返回 isUpdate 时刷新
     */
    private static final int REQUEST_CERTIFICATION = 1;

    ImageView ssZoom;
    ImageView iamgeHead;
    TextView txtName;
    TextView txtUserid;
    TextView tvFansNumber;
    TextView tvMyFans;
    TextView tvIdoNumber;
    TextView tvLogin;
    LinearLayout llActionButton;
    TextView txtCertification;
    ImageView iamgeGrade;
    LinearLayout linerLoginShow;
    LinearLayout linerMyFans;
    LinearLayout linerMyIdo;
    LinearLayout linerAddress;
    LinearLayout linerMyRelease;
    LinearLayout linerMyYudu;
    LinearLayout linerMySetup;
    LinearLayout linerLucky;
    TextView myBeannumber;
    LinearLayout ll_fensi;
    LinearLayout ll_follow;
    LinearLayout ll_fensi_follow;
    LinearLayout liner_shop;
    LinearLayout linerOldMyorder;
    TextView txtPleaseLogin;
    TextView txtMyFollw;
    TextView tv_my_fans;
    TextView tv_my_follow;
    LinearLayout linear_my_collection;
    ImageView iv_bg_black;
    LinearLayout ll_kefu;
    LinearLayout ll_sign_in;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        // Only links the presenter; all loading happens in refresh.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
    }

    /**
     * Also runs on coming back from the screens opened here (login, avatar, nickname, ...).
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * MainActivity hides and shows its tabs, so coming back to this tab refreshes it too.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * Shows the stored user at once, then asks for the fresh profile and the fans and follow counts.
     */
    private void refresh() {
        boolean loggedIn = UserUtils.isLoggedIn();
        // The profile block and counts row show only when signed in, the please-login text only
        // when signed out.
        linerLoginShow.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        ll_fensi_follow.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        txtPleaseLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            // Signed out, the avatar falls back to the default image and nothing is requested.
            iamgeHead.setImageResource(R.mipmap.default_bg);
            return;
        }
        showUserData(UserUtils.getUserEntity().getDatas());
        // The same map of user id and FKEY goes to both requests.
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        presenter.loadProfile(map);
        presenter.loadFollowList(map);
    }

    private void showUserData(UserEntity.DatasBean user) {
        // Fills the name, the "ID:" line and the round avatar; used for both the stored and the
        // fresh profile.
        txtName.setText(user.getNick_name());
        txtUserid.setText("ID:" + user.getVirtualuser_id());
        ImageLoadProvider.Companion.getInstance().loadCircleImage(getActivity(), user.getHead_img(), iamgeHead);
    }

    /**
     * The fresh profile replaces the stored one, keeping the session of the stored login.
     */
    @Override
    public void showUser(UserEntity userEntity) {
        // Success here is the string "01"; any other code or a missing bean leaves the card and
        // the stored user unchanged.
        if ("01".equals(userEntity.getResultCode()) && userEntity.getDatas() != null) {
            UserEntity stored = UserUtils.getUserEntity();
            // With no stored login there is no session to keep, so the fresh profile is dropped.
            if (stored == null) {
                return;
            }
            // The profile answer takes the stored session_key and uskey before it is saved, so the
            // saved user keeps those two values.
            userEntity.getDatas().setSession_key(stored.getDatas().getSession_key());
            userEntity.getDatas().setUskey(stored.getDatas().getUskey());
            // Writes the merged user under the key "UserEntity", then redraws the card from it.
            SpUtils.putObject("UserEntity", userEntity);
            showUserData(userEntity.getDatas());
        }
    }

    @Override
    public void showFansAndFollow(FansAndFollowEntity entity) {
        // Success here is the string "1", unlike the "01" that showUser checks.
        if ("1".equals(entity.getResultCode())) {
            // The fans count fills two views; the follow figure adds followed users and idols,
            // e.g. 3 followed and 2 idols show 5, while the idol view shows 2.
            tv_my_fans.setText(String.valueOf(entity.getFans_number()));
            tvFansNumber.setText(String.valueOf(entity.getFans_number()));
            tvIdoNumber.setText(String.valueOf(entity.getLove_aidou_count()));
            tv_my_follow.setText(String.valueOf(entity.getM_concern_number() + entity.getLove_aidou_count()));
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // Errors show as a toast; plain messages are ignored.
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }

    /**
     * 需登录的入口：未登录时 loginOrRedirect 打开登录页
     */
    public void onViewClicked(View view) {
        // The please-login text opens login directly, without going through loginOrRedirect.
        if (view.getId() == R.id.txt_please_login) {
            openActivity(LoginActivity.class);
            return;
        }
        // Every other entry needs a signed-in user; when loginOrRedirect returns false the tap
        // goes nowhere else.
        if (!UserUtils.loginOrRedirect(getActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iamge_head:
                openActivity(UpdateHeadActivity.class);
                break;
            case R.id.txt_certification:
                // Opened for a result so onActivityResult can refresh when certification changes.
                openActivityForResult(ApplyFailResultActivity.class, REQUEST_CERTIFICATION);
                break;
            case R.id.liner_my_fans:
            // Two different views lead to the fans list.
            case R.id.me_fragment_ll_my_fensi:
                openActivity(MyFansActivity.class);
                break;
            case R.id.liner_my_ido:
                openActivity(MyIdoActivity.class);
                break;
            case R.id.liner_my_collection:
                openActivity(MyCollectionActivity.class);
                break;
            case R.id.liner_my_kefu:
                openActivity(KeFuActivity.class);
                break;
            case R.id.liner_shenfen_renzheng:
                openActivity(IdCardMessageActivity.class);
                break;
            case R.id.ll_sign_in:
                // The sign-in screen is reached by router path rather than by class.
                ARouter.getInstance().build("/integral/SignInActivity").navigation(getActivity());
                break;
            default:
                break;
        }
    }

    public void onViewClicked1(View view) {
        // Same login gate as onViewClicked, for the remaining entries.
        if (!UserUtils.loginOrRedirect(getActivity())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_name:
                openActivity(UpdateNameActivity.class);
                break;
            case R.id.liner_address:
                openActivity(AddressListActivity.class);
                break;
            case R.id.liner_my_release:
                // The release list gets the user's own id and isFromMine true.
                Bundle bundle = new Bundle();
                bundle.putString("virtualuser_id", UserUtils.getVirtualUserId());
                bundle.putBoolean("isFromMine", true);
                openActivity(BusinessReleaseActivity.class, bundle);
                break;
            case R.id.liner_my_yudu:
                openActivity(MyBeanActivity.class);
                break;
            case R.id.liner_my_setup:
                openActivity(SettingActivity.class);
                break;
            case R.id.liner_lucky:
                openActivity(LuckyRecordActivity.class);
                break;
            case R.id.liner_old_myorder:
                openActivity(OldOrderActivity.class);
                break;
            case R.id.liner_myorder:
                openActivity(MyOrderListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only for the certification request when the result intent carries isUpdate
        // true; a missing intent or a false value does nothing here.
        if (requestCode == REQUEST_CERTIFICATION && data != null && data.getBooleanExtra("isUpdate", false)) {
            refresh();
        }
    }
}
