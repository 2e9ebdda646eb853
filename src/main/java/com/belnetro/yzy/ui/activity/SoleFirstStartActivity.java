/*
 * Shows one video's details. initData reads an item id and a return flag from the intent, builds
 * three tab fragments for a ViewPager and asks the presenter to fetch the video by that id. The
 * presenter answers through the View2 callbacks; showVideoDetails fills the header player, play
 * count and time and passes the entity to the first fragment. initView must run before initData,
 * because it attaches the presenter that initData's fetch uses. Leaving through the close button
 * or Back either opens MainActivity first or just finishes, depending on the return flag.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.module_base.util.ToastUtils;
import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.entity.QueryDebutEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.entity.VideoDetailEntity;
import com.belnetro.yzy.entity.VideoShopEntity;
import com.belnetro.yzy.entity.video.VideoDetailsEntity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.contract.VideoDetailContract;
import com.belnetro.yzy.ui.presenter.VideoPresenter;
import com.belnetro.yzy.ui.remote.VideoServiceImpl;
import com.belnetro.yzy.ui.fragment.VideoCommentListFragment;
import com.belnetro.yzy.ui.fragment.VideoDetailFragment;
import com.belnetro.yzy.ui.fragment.VideoShopListFragment;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;
import com.umeng.socialize.UMShareAPI;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SoleFirstStartActivity extends BaseActivity<VideoPresenter, VideoServiceImpl> implements
        VideoDetailContract.View2 {

    @BindView(R.id.right_img)
    ImageView iv_right;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_close)
    ImageView imageClose;

    @BindView(com.belnetro.yzy.R.id.sole_first_head_tv_time)
    TextView tv_time;
    @BindView(com.belnetro.yzy.R.id.sole_first_head_tv_see)
    TextView tv_see;
    @BindView(com.belnetro.yzy.R.id.sole_first_head_view_videoplayer_standard)
    JCVideoPlayerStandard videoPlayer;

    @BindView(com.belnetro.yzy.R.id.activity_sole_fist_start_vp)
    ViewPager mViewPager;
    @BindView(com.belnetro.yzy.R.id.activity_sole_fist_start_tab)
    TabLayout mTabLayout;
    private FragmentTitlePagerAdapter pagerAdapter;
    /**
     * Empty until initData reads the intent; the share dialog also appends it to shareUrlBase.
     */
    private String shopId = "";
    /**
     * Any non-empty value makes leaving this screen open MainActivity before finishing; null or
     * empty just finishes.
     */
    private String canJump = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareUrlBase = "https://app.example/web/index.html#/duJiaDetal?shopId=";

    /**
     * Titles handed to the pager adapter; their order must match the order fragments are added in
     * initData.
     */
    private String[] tabTitles = {"详情", "评论", "商品"};
    /**
     * Index 0 must stay a VideoDetailFragment, because showVideoDetails casts fragments.get(0) to
     * that type.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_sole_first_start;
    }

    @Override
    public void initView() {
        // Attaching here gives the presenter this view to report to before initData starts the
        // fetch.
        presenter.attach(this, model);
        tvTitle.setText("视频详情");
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(com.belnetro.yzy.R.mipmap.ic_yzy_share);
        // Same exit rule as onKeyDown, so the close button and Back behave alike.
        imageClose.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(canJump)) {
                startActivity(new Intent(SoleFirstStartActivity.this, MainActivity.class));
                finish();
            } else {
                finish();
            }
        });
        iv_right.setOnClickListener(v -> {
            // The share link is the fixed base followed by shopId; an id of 42 gives the base
            // string ending in 42.
            ShareDialogUtils.showShareDialog(SoleFirstStartActivity.this, new UmShareEntity(shareTitle, shareContent, shopId, shareUrlBase + shopId, 0, null));
        });
    }

    @Override
    public void initData() {
        // Either extra may be null when absent; canJump is only ever tested with
        // TextUtils.isEmpty, which treats null as empty.
        shopId = getIntent().getStringExtra("shopcommon_id");
        canJump = getIntent().getStringExtra("isCanTiaoZhuan");
        mTabLayout.addTab(mTabLayout.newTab().setText("详情"));
        mTabLayout.addTab(mTabLayout.newTab().setText("评论"));
        mTabLayout.addTab(mTabLayout.newTab().setText("商品"));
        // All three fragments receive the same shopId, in the same order as tabTitles.
        fragments.add(VideoDetailFragment.newInstance(shopId));
        fragments.add(VideoCommentListFragment.newInstance(shopId));
        fragments.add(VideoShopListFragment.newInstance(shopId));
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Selects the first tab indicator and the first page explicitly at start.
        mTabLayout.setScrollPosition(0, 0f, true);
        mViewPager.setCurrentItem(0);

        // 通过反射把每个标签的宽度设为文字宽度，并设置左右间距
        mTabLayout.post(() -> {
            // Running inside post defers this until the tab strip has been laid out, so the text
            // views usually already have real widths.
            try {
                // Depends on private field names inside the support TabLayout; if a name differs,
                // the exception is caught below and the tabs keep their default sizes.
                Field mTabStrip = mTabLayout.getClass().getDeclaredField("mTabStrip");
                mTabStrip.setAccessible(true);
                LinearLayout mTabStripLayout = (LinearLayout) mTabStrip.get(mTabLayout);

                for (int i = 0; i < mTabStripLayout.getChildCount(); i++) {
                    View tabView = mTabStripLayout.getChildAt(i);

                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);

                    tabView.setPadding(0, 0, 0, 0);

                    int width = mTextView.getWidth();
                    // Zero means the text has not been laid out yet; measure(0, 0) passes
                    // unspecified size specs, which yields the text's natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    // Margins are in raw pixels, so two neighbouring tabs sit 200 px apart
                    // whatever the screen density.
                    params.leftMargin = 100;
                    params.rightMargin = 100;
                    tabView.setLayoutParams(params);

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
        // The pager is built first, so fragments already holds the detail fragment when a details
        // callback arrives.
        presenter.fetchVideoById(shopId);
    }

    @Override
    public void showVideoDetail(VideoDetailEntity entity, int productkey) {
    }

    @Override
    public void showVideoShop(VideoShopEntity entity, int productkey) {
    }

    /**
     * 视频详情的返回
     */
    @Override
    public void showVideoDetails(VideoDetailsEntity entity) {
        // Loads the preview image into the player's thumbnail, then configures the player with the
        // video URL in normal screen layout. The Object array passes an empty string as the single
        // extra value.
        Glide.with(context)
                .load(entity.getDatas().getExclusivePicurl())
                .into(videoPlayer.thumbImageView);
        tv_see.setText(entity.getDatas().getViewCount() + "次播放");
        tv_time.setText(entity.getDatas().getCreateTime());
        videoPlayer.setUp(entity.getDatas().getExclusiveVideo(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, new Object[]{""});
        // fragments is filled in initData, so this guard only skips forwarding when details arrive
        // before that has run.
        if (fragments != null && fragments.size() > 0) {
            ((VideoDetailFragment) fragments.get(0)).showDebutVideo(entity);
        }
    }

    @Override
    public void showDebut(QueryDebutEntity entity) {
        // Only a result code of 1 updates the header; any other code leaves the current values
        // unchanged.
        if (entity.getResultCode() == 1) {
            tv_see.setText(entity.getDatas().getPopularity_count() + "次播放");
            tv_time.setText(entity.getDatas().getCreate_time());
            videoPlayer.setUp(entity.getDatas().getVideo_url(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, new Object[]{""});
            Glide.with(context)
                    .load(entity.getDatas().getPreview_url())
                    .into(videoPlayer.thumbImageView);
        }
    }

    @Override
    public void showDebutAgain(QueryDebutEntity entity) {
    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg, 1000);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so share flows started from the dialog can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video player when the screen leaves the foreground, so playback does not
        // continue in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here with the same exit rule as the close button; returning true stops
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(canJump)) {
                startActivity(new Intent(SoleFirstStartActivity.this, MainActivity.class));
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
