/*
 * Builds the settings screen as a five-row list in which the clicked position picks the action,
 * and handles logging out. initView attaches the version presenter and also creates and attaches a
 * second presenter for the account, which must be ready before the logout button can be used.
 * initData fills the rows and wires the row clicks. Update-check replies come back to
 * showUpdateVersion and logout replies to showResult. onDestroy detaches the account presenter
 * that this screen created.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.AccountEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.SettingEntity;
import com.belnetro.yzy.entity.UpdateVersionEntity;
import com.belnetro.yzy.ui.adapter.SettingAdapter;
import com.belnetro.yzy.ui.contract.AccountContract;
import com.belnetro.yzy.ui.contract.UpdateVersionContract;
import com.belnetro.yzy.ui.presenter.AccountPresenter;
import com.belnetro.yzy.ui.presenter.UpdateVersionPresenter;
import com.belnetro.yzy.ui.remote.AccountServiceImpl;
import com.belnetro.yzy.ui.remote.VersionServiceImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.LogoutPopup;
import com.example.module_base.util.AppInfoUtils;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.SpUtils2;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置：账号与安全、清除缓存、意见反馈、检查更新、关于我们，底部退出登录
 */
public class SettingActivity extends BaseActivity<UpdateVersionPresenter, VersionServiceImpl> implements UpdateVersionContract.View2, AccountContract.View {

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    RecyclerView recyclerView;
    TextView txtGo;

    /**
     * These positions must match the order in which initData adds the rows, because the click
     * handler switches on the adapter position alone.
     */
    private static final int ROW_ACCOUNT = 0;
    private static final int ROW_CACHE = 1;
    private static final int ROW_FEEDBACK = 2;
    private static final int ROW_UPDATE = 3;
    private static final int ROW_ABOUT = 4;

    private SettingAdapter adapter;
    /**
     * The same list is handed to the adapter and is also edited in place when the cache is
     * cleared.
     */
    private final List<SettingEntity> rows = new ArrayList<>();
    private AccountPresenter accountPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        accountPresenter = new AccountPresenter();
        accountPresenter.setContext(this);
        accountPresenter.attach(this, new AccountServiceImpl());
        tvTitle.setText("设置");
        // The logout button is hidden for guests, so the logout path can only start for a
        // logged-in user.
        txtGo.setVisibility(UserUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        rows.add(row("账号与安全", ""));
        rows.add(row("清除缓存", cacheSize()));
        rows.add(row("意见反馈", ""));
        rows.add(row("检查更新", "v" + AppInfoUtils.getVersionName()));
        rows.add(row("关于我们", ""));
        adapter = new SettingAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(rows);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (position) {
                case ROW_ACCOUNT:
                    // A guest is sent through loginOrRedirect, and the account page opens only
                    // when that call returns true.
                    if (UserUtils.loginOrRedirect(this)) {
                        openActivity(AccountActivity.class);
                    }
                    break;
                case ROW_CACHE:
                    // Only the contents of the cache directory are removed; the directory itself
                    // stays. The row is then re-measured, so it normally drops to 0.0KB.
                    deleteAll(getCacheDir());
                    rows.get(ROW_CACHE).setContext(cacheSize());
                    adapter.notifyDataSetChanged();
                    ToastUtils.showToast("缓存已清除", 1000);
                    break;
                case ROW_FEEDBACK:
                    openActivity(FeedbackActivity.class);
                    break;
                case ROW_UPDATE:
                    presenter.checkUpdate();
                    break;
                case ROW_ABOUT:
                    openActivity(AboutusActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds one list row, pairing a label with the text shown at its right-hand side.
     */
    private static SettingEntity row(String name, String context) {
        SettingEntity entity = new SettingEntity();
        entity.setName(name);
        entity.setContext(context);
        return entity;
    }

    /**
     * Sizes the cache tree in bytes and shows it in kilobytes with one decimal, for example 2560
     * bytes becomes 2.5KB. The decimal separator follows the default locale.
     */
    private String cacheSize() {
        return String.format("%.1fKB", sizeOf(getCacheDir()) / 1024f);
    }

    /**
     * Recursive: listFiles returns null for a plain file, and then its own length is counted. A
     * directory adds up its children, so an empty directory counts as 0.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Depth first: each child's contents are deleted before the child, so a directory is already
     * empty when its delete is tried. Results of delete are not checked.
     */
    private static void deleteAll(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
                child.delete();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.txt_go:
                // Confirming in the popup closes it and then sends the user id and FKEY to the
                // account presenter. The reply arrives in showResult.
                LogoutPopup.getInstance().show(this, v -> {
                    LogoutPopup.getInstance().dialog.dismiss();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("virtualuser_id", UserUtils.getVirtualUserId());
                    map.put("FKEY", SignUtils.getFkey());
                    accountPresenter.logout(map);
                });
                break;
            default:
                break;
        }
    }

    /**
     * A newer version code than the installed one offers the download page.
     */
    @Override
    public void showUpdateVersion(UpdateVersionEntity entity) {
        // If the installed version code can't be read, it counts as 0, so any positive server
        // version code is offered as newer.
        int installed;
        try {
            installed = AppInfoUtils.getVersionCode();
        } catch (Exception e) {
            installed = 0;
        }
        // A failed reply, an empty reply or a code that is not higher all end in the up-to-date
        // toast. For example, installed 12 against server 13 shows the dialog, while 12 against 12
        // does not.
        if (entity.getResultCode() != 1 || entity.getDatas() == null || entity.getDatas().getVersion_code() <= installed) {
            ToastUtils.showToast("已是最新版本", 1000);
            return;
        }
        UpdateVersionEntity.DatasBean version = entity.getDatas();
        DialogHelper.showDualChoiceDialog(this, "发现新版本 v" + version.getVersion_name(), version.getContent(), Gravity.LEFT,
                new DialogHelper.OnDualClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                    }

                    @Override
                    public void onConfirmClick(View view) {
                        // The download URL is handed to whatever app handles ACTION_VIEW, usually
                        // a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownload_url())));
                    }
                });
    }

    /**
     * The logout reply: the stored user goes, and the app starts again from the home page with
     * the login screen on top.
     */
    @Override
    public void showResult(BaseResult result) {
        // The server's message is shown whether or not the logout worked.
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            // The stored user entry is overwritten with an empty string rather than removed, and
            // the second preference store is cleared completely.
            SpUtils.putString("UserEntity", "");
            SpUtils2.INSTANCE.clear();
            startActivity(new Intent(this, MainActivity.class));
            startActivity(new Intent(this, LoginActivity.class));
            // Settings is removed so that Back from login does not return to a logged-out settings
            // page.
            finish();
        }
    }

    @Override
    public void showAccount(AccountEntity dataList) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }

    @Override
    protected void onDestroy() {
        // The account presenter was created here, so it is detached here before the base class
        // tears down.
        accountPresenter.detach();
        super.onDestroy();
    }
}
