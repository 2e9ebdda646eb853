/*
 * Shows an idol's profile page: a header with a blurred background, a round head image, the name,
 * the fan count and a follow icon, above six tabbed pages. initView reads idoId from the intent.
 * initData builds the tabs and fragments, sends the header request, and wires up back, share and
 * follow. The header reply lands in showIdoHead, which fills the views and stores the name, image
 * URL and follow state that sharing and the follow tap use. A follow tap flips the icon at once
 * and sends toggleFollow, and showResult then reloads the header through the same shared map.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.module_base.util.LoadingDialogUtil;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdoHeadEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.contract.IdoHeadContract;
import com.belnetro.yzy.ui.fragment.IdoViewPagerFragment;
import com.belnetro.yzy.ui.fragment.ido.CircleItemFragment;
import com.belnetro.yzy.ui.presenter.IdoHeadPresenter;
import com.belnetro.yzy.ui.remote.HeadRemoteSource;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.widget.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/main/IdoActivity")
public class IdoActivity extends BaseActivity<IdoHeadPresenter, HeadRemoteSource> implements IdoHeadContract.IdoHeadView {
    @BindView(R.id.activity_ido_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.activity_ido_viewpager)
    ViewPager viewPager;
    @BindView(R.id.activity_ido_rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.activity_ido_rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.activity_ido_iv_head)
    ImageView iv_head;
    @BindView(R.id.activity_ido_iv_bg)
    ImageView iv_bg;
    @BindView(R.id.activity_ido_tv_name)
    TextView tv_name;
    @BindView(R.id.activity_ido_iv_male_female)
    ImageView iv_male_female;
    @BindView(R.id.activity_ido_tv_fansi)
    TextView tv_fansi;
    @BindView(R.id.activity_ido_iv_follow)
    ImageView iv_follow;
    /**
     * Tab order fixes the page types. Index 2 gets the CircleItemFragment page, and every other
     * index gets an IdoViewPagerFragment for that index. Inserting a title shifts them.
     */
    private String[] titles = new String[]{"商品", "资讯", "圈子", "活动", "粉丝团", "简介"};
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Taken from the "idoId" intent extra and 0 when that extra is missing. It is sent with every
     * header and follow request and is also passed to each page.
     */
    private int idoId;
    private String idoName;
    private String headImgUrl;
    /**
     * The share link is this prefix with idoId appended, so an idoId of 12 gives a link ending in
     * "=12".
     */
    private String shareUrlPrefix = "https://www.share.example/web/index.html#/aidouDetal?aidouId=";
    /**
     * Tracks the icon the user sees and flips on each tap. isAttend changes only when a header
     * reply arrives.
     */
    private boolean followed = true;
    private boolean isAttend;
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIdoHead(IdoHeadEntity idoHeadEntity) {
        // Only result code 1 updates the header. Any other code leaves the views and the stored
        // name, image and follow state as they were.
        if (idoHeadEntity.getResultCode() == 1) {
            // The same image URL is loaded twice: blurred for the background and circle-cropped
            // for the head. Each load has its own fallback image.
            Glide.with(IdoActivity.this).load(idoHeadEntity.getDatas().getIdo_head_img()).apply(new RequestOptions().error(R.mipmap.me_bj).transform(new jp.wasabeef.glide.transformations.BlurTransformation(4, 3))).into(iv_bg);
            Glide.with(IdoActivity.this).load(idoHeadEntity.getDatas().getIdo_head_img()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg)).into(iv_head);
            tv_fansi.setText("粉丝：" + idoHeadEntity.getDatas().getFans());
            tv_name.setText(idoHeadEntity.getDatas().getIdo_name());
            idoName = idoHeadEntity.getDatas().getIdo_name();
            headImgUrl = idoHeadEntity.getDatas().getIdo_head_img();
            if (idoHeadEntity.getDatas().getIsAttend()) {
                iv_follow.setImageResource(R.mipmap.icon_attention_yzy_detail);
            } else {
                iv_follow.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
            }
            // Both follow flags are reset from the server here, which undoes any local flip that
            // the server did not apply.
            followed = idoHeadEntity.getDatas().getIsAttend();
            isAttend = idoHeadEntity.getDatas().getIsAttend();

        }
    }

    /**
     * The header is loaded again after a follow tap, so isAttend, the icon and the fan count show
     * what the server did.
     */
    @Override
    public void showResult(BaseResult baseResult) {
        presenter.loadIdoHead(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ido;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        // Read before initData runs, because the fragments and the request map both need the id.
        idoId = getIntent().getIntExtra("idoId", 0);

    }

    @Override
    public void initData() {
        LoadingDialogUtil.getInstance().show(IdoActivity.this, 5000);
        StatusBarUtil.setStatusBar(this);
        // Tabs are added by hand here, and setupWithViewPager below then rebuilds them from the
        // adapter's titles.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
            if (i == 2) {
                fragments.add(CircleItemFragment.Companion.newInstance(String.valueOf(idoId), "time"));
            } else {
                fragments.add(IdoViewPagerFragment.newInstance(i, idoId));
            }

        }
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setScrollPosition(0, 0, true);
        // Posting delays this until the tabs have been laid out. Reflection then reaches the strip
        // of tab views and sets each tab's padding to zero. If a field lookup fails, the error is
        // printed and any tabs after the failing one keep their padding.
        tabLayout.post(() -> {
            try {
                //拿到tabLayout的mTabStrip属性
                Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                mTabStripField.setAccessible(true);

                LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);

                    //拿到tabView的mTextView属性
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);

                    tabView.setPadding(0, 0, 0, 0);

                    tabView.invalidate();
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        // The limit of 7 is above the 5 neighbours any of the six pages has, so every fragment
        // stays alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setCurrentItem(0);

        rl_back.setOnClickListener(view -> finish());
        rl_share.setOnClickListener(view -> {
            // If the header has not arrived yet, headImgUrl and idoName are still null when the
            // share dialog is built.
            ShareDialogUtils.showShareDialog(IdoActivity.this, new UmShareEntity(headImgUrl, idoName, String.valueOf(idoId), shareUrlPrefix + idoId, 0, null));
        });
        // This map is reused by the follow tap and the header reload after it. The tap overwrites
        // idol_id with a String, while this first load sends an int.
        map.put("idol_id", idoId);
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        presenter.loadIdoHead(map);

        iv_follow.setOnClickListener(view -> {
            // For a user who is not logged in, this check fails and the tap sends nothing, so the
            // icon and the follow flag stay as they are.
            if (UserUtils.loginOrRedirect(IdoActivity.this)) {
                if (followed) {
                    iv_follow.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
                    followed = false;
                    showLongToast("取消关注");
                } else {
                    iv_follow.setImageResource(R.mipmap.icon_attention_yzy_detail);
                    followed = true;
                    showLongToast("关注成功");
                }
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                map.put("FKEY", SignUtils.getFkey());
                map.put("idol_id", String.valueOf(idoId));
                // The attention_type sent comes from isAttend, the state of the last header reply,
                // not from the just-flipped followed flag. For example, isAttend true sends 1.
                map.put("attention_type", isAttend ? 1 : 0);
                presenter.toggleFollow(map);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on to the share library, which handles the replies from share
        // dialogs opened here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity after the activity has gone.
        UMShareAPI.get(this).release();
    }
}
