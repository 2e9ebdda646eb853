/*
 * Shows one user's published items in three tabs with a profile header above them. initData reads
 * the intent extras and decides whether this is the user's own page or another user's page, which
 * sets the title and which header block is visible. It then builds three BusinessReleaseFragment
 * pages that share virtualUserId, keeps the tab strip and the pager in step, and asks the
 * presenter for header data. showRelease fills the header and installs the follow and share
 * listeners. A follow tap flips the icon locally and sends toggleFollow, and showFollowResult then
 * fetches the header again. Every presenter call depends on the attach made in initView.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.BusinessReleaseEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.contract.BusinessReleaseContract;
import com.belnetro.yzy.ui.fragment.BusinessReleaseFragment;
import com.belnetro.yzy.ui.presenter.BusinessPresenter;
import com.belnetro.yzy.ui.remote.BusinessImpl;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the View2 callbacks that the presenter reports into; several of them have empty
 * bodies and show nothing.
 */
public class BusinessReleaseActivity extends BaseActivity<BusinessPresenter, BusinessImpl> implements BusinessReleaseContract.View2 {

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.liner_top)
    LinearLayout linerTop;
    @BindView(R.id.iamge_head)
    ImageView iamgeHead;
    @BindView(R.id.iamge_grade)
    ImageView iamgeGrade;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Pages are added in tab order, so list index 0, 1 and 2 matches the tab index passed to the
     * pager.
     */
    private List<Fragment> fragments;
    FragmentTitlePagerAdapter pagerAdapter;
    @BindView(R.id.txt_certification)
    TextView txtCertification;
    @BindView(R.id.left_txt)
    TextView leftTxt;
    @BindView(R.id.iamge_like)
    ImageView iamgeLike;
    @BindView(R.id.liner_business)
    LinearLayout linear_business;
    @BindView(R.id.activity_release_rl_close)
    RelativeLayout rl_close;
    /**
     * Starts as the intent's virtualuser_id and is replaced by the partner id on the own-page
     * paths; the fragments, the header fetch and the share dialog all use the value it holds at
     * that time.
     */
    String virtualUserId;
    @BindView(R.id.activity_release_rl_business)
    ConstraintLayout rl_his_release;
    @BindView(R.id.activity_release_iamge_head)
    ImageView iv_avatar;
    @BindView(R.id.activity_release_iamge_grade)
    ImageView iv_grade;
    @BindView(R.id.activity_release_txt_name)
    TextView tv_name;
    @BindView(R.id.activity_release_txt_content)
    TextView tv_content;
    @BindView(R.id.activity_release_iv_follow)
    ImageView iv_follow;
    /**
     * Local follow state, reset from the server's isAttend on every showRelease and flipped on
     * each tap before the request is sent.
     */
    private boolean isFollowing=true;
    @BindView(R.id.activity_my_release_tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.activity_my_release_tv_fas)
    TextView tv_fas;
    @BindView(R.id.activity_release_iv_share)
    ImageView iv_share;
    @BindView(R.id.activity_my_release_iv_bg)
    ImageView iv_bg;
    /**
     * While true, both the close button and the back key just finish; otherwise they return
     * isAttend to the caller with RESULT_OK.
     */
    private boolean isBackWithoutResult = true;
    /**
     * Read from intent extras and default to false; either one being true makes the fragments and
     * the header fetch receive a true flag.
     */
    boolean isFromDetails, isFromMine;
    /**
     * Format template with one %s; it is handed to UmShareEntity unformatted, together with
     * virtualUserId as a separate argument.
     */
    private String hisPublishUrl = "http://www.publisher.example/webProgress/webPage/hisPublish.html?virtualuser_id=%s";
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_release;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and to the model; the presenter calls later in this
        // class rely on this link.
        presenter.attach(this,model);
    }

    @Override
    public void initData() {
        virtualUserId = getIntent().getStringExtra("virtualuser_id");
        isFromDetails = getIntent().getBooleanExtra("isFromDetails", false);
        isFromMine = getIntent().getBooleanExtra("isFromMine", false);
        // The concatenation with an empty string logs a missing extra as the text "null" rather
        // than passing null to Log.
        Log.e("virtualuser_id", virtualUserId + "");
        // Three routes: from details compares the id with the partner id, from mine is always the
        // own page, and otherwise the id is compared with the virtual user id. The own layout
        // hides rl_his_release and the share icon, and the other-user layout hides linerTop and
        // linear_business and shows the share icon.
        if (isFromDetails) {
            if (TextUtils.equals(virtualUserId, UserUtils.getPartnerId())) {
                tvTitle.setText("我的发布");
                rl_his_release.setVisibility(View.GONE);
                linear_business.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.GONE);
                virtualUserId=UserUtils.getPartnerId();
            } else {
                tvTitle.setText("TA发布");
                linear_business.setVisibility(View.GONE);
                rl_his_release.setVisibility(View.VISIBLE);
                linerTop.setVisibility(View.GONE);
                rightImg.setVisibility(View.VISIBLE);
            }
        } else if (isFromMine) {
            tvTitle.setText("我的发布");
            rl_his_release.setVisibility(View.GONE);
            linear_business.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.GONE);
            // The intent's id is ignored here, so the partner id is used even when the extra was
            // absent.
            virtualUserId=UserUtils.getPartnerId();
        } else {
            if (TextUtils.equals(virtualUserId, UserUtils.getVirtualUserId())) {
                tvTitle.setText("我的发布");
                rl_his_release.setVisibility(View.GONE);
                linear_business.setVisibility(View.VISIBLE);
                rightImg.setVisibility(View.GONE);
            } else {
                tvTitle.setText("TA发布");
                linear_business.setVisibility(View.GONE);
                rl_his_release.setVisibility(View.VISIBLE);
                linerTop.setVisibility(View.GONE);
                rightImg.setVisibility(View.VISIBLE);
            }
        }
        // The share icon is set on every path; the visibility chosen above decides whether it is
        // shown.
        rightImg.setImageResource(R.mipmap.ic_yzy_share);
        // The order of the titles must match the fragment indexes 0, 1 and 2 below.
        String[] mTitles = {"商品", "社区", "活动"};
        tabLayout.setTabData(mTitles);
        fragments = new ArrayList<>();
        // Each page gets its own index, the same user id, and the same flag, which is true when
        // either isFromDetails or isFromMine is set.
        fragments.add(BusinessReleaseFragment.newInstance(0, virtualUserId, isFromDetails||isFromMine));
        fragments.add(BusinessReleaseFragment.newInstance(1, virtualUserId, isFromDetails||isFromMine));
        fragments.add(BusinessReleaseFragment.newInstance(2, virtualUserId, isFromDetails||isFromMine));
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPage.setAdapter(pagerAdapter);
        // A tab tap moves the pager, and the page listener below moves the tab on a swipe, so both
        // stay on the same index.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPage.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPage.setCurrentItem(0);

        // Header data is fetched here and after each follow tap. It arrives in showRelease, or in
        // showError on failure.
        presenter.fetchReleaseByType(virtualUserId, isFromDetails||isFromMine ? true : false);
        // This close area only finishes and never sets a result, unlike image_close and the back
        // key.
        rl_close.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String tag) {
        // Failures from the presenter appear only as a short toast; the header keeps whatever it
        // showed before.
        ToastUtils.showToast(tag, 1000);
    }

    @Override
    public void showReleases(String tag) {

    }

    @Override
    public void showRelease(BusinessReleaseEntity entity) {
        // Result code 1 is treated as success; any other code only toasts the server message and
        // leaves the header unchanged.
        if (entity.getResultCode() == 1) {
            if (entity.getDatas().getIsAttend()) {
                iv_follow.setImageResource(R.mipmap.icon_attention_yzy_detail);
            } else {
                iv_follow.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
            }
            isFollowing=entity.getDatas().getIsAttend();
            iv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon, the flag and the toast change at once, before the server answers;
                    // showFollowResult then refetches so that the header reflects the server's
                    // state.
                    if (isFollowing) {
                        iv_follow.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
                        isFollowing = false;
                        showLongToast("取消关注");
                    } else {
                        iv_follow.setImageResource(R.mipmap.icon_attention_yzy_detail);
                        isFollowing = true;
                        showLongToast("关注成功");
                    }
                    HashMap<String, Object> submitData = new HashMap<>();
                    submitData.put("virtualuser_id", UserUtils.getVirtualUserId());
                    submitData.put("FKEY", SignUtils.getFkey());
                    submitData.put("by_virtualuser_id", entity.getDatas().getVirtualuser_id());
                    // The value comes from the entity captured when this listener was made, not
                    // from isFollowing: isAttend true sends 1, false sends 0.
                    submitData.put("attention_type", entity.getDatas().getIsAttend() ? 1 : 0);
                    presenter.toggleFollow(submitData);
                }
            });
            // The share entity uses the head image and nickname from this response, with
            // virtualUserId and the unformatted template.
            iv_share.setOnClickListener(v -> ShareDialogUtils.showShareDialog(
                    BusinessReleaseActivity.this, new UmShareEntity(
                            entity.getDatas().getHead_img(), entity.getDatas().getNick_name(),
                            virtualUserId, hisPublishUrl, 0, "release")));
            // Following count is the sum of two server fields, for example 3 concerns and 2 love
            // counts show as "5".
            tv_follow_num.setText(String.valueOf(entity.getDatas().getM_concern_number() + entity.getDatas().getLove_aidou_count()));
            tv_fas.setText(String.valueOf(entity.getDatas().getFans_number()));
            // The id is turned into a string before the comparison, so a numeric id still matches
            // the stored virtual user id string.
            if (TextUtils.equals(String.valueOf(entity.getDatas().getVirtualuser_id()), UserUtils.getVirtualUserId())) {
                iamgeLike.setVisibility(View.GONE);
            }
            // Both badge views are made visible first; the uncertified branch below hides them
            // again.
            iamgeGrade.setVisibility(View.VISIBLE);
            iv_grade.setVisibility(View.VISIBLE);
            if (entity.getDatas().getIsAttend()) {
                iamgeLike.setImageResource(R.mipmap.icon_attention_yzy_detail);
            } else {
                iamgeLike.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
            }
            // Both fields are compared as strings, "true" for certified and "0", "1" or "2" for
            // the badge type. Another type value leaves the badges visible with no new image
            // loaded, and a null value in either field throws here.
            if (entity.getDatas().getIs_certified().equals("true")) {
                if (entity.getDatas().getAttestation_type().equals("0")) {
                    Glide.with(context)
                            .load(R.mipmap.icon_v_rz_yzy).apply(new RequestOptions().circleCrop())
                            .into(iamgeGrade);
                    Glide.with(context)
                            .load(R.mipmap.icon_v_rz_yzy).apply(new RequestOptions().circleCrop())
                            .into(iv_grade);
                } else if (entity.getDatas().getAttestation_type().equals("1")) {
                    Glide.with(context)
                            .load(R.mipmap.icon_v_fszr_yzy).apply(new RequestOptions().circleCrop())
                            .into(iamgeGrade);
                    Glide.with(context)
                            .load(R.mipmap.icon_v_fszr_yzy).apply(new RequestOptions().circleCrop())
                            .into(iv_grade);
                } else if (entity.getDatas().getAttestation_type().equals("2")) {
                    Glide.with(context)
                            .load(R.mipmap.icon_v_gfv_yzy).apply(new RequestOptions().circleCrop())
                            .into(iamgeGrade);
                    Glide.with(context)
                            .load(R.mipmap.icon_v_gfv_yzy).apply(new RequestOptions().circleCrop())
                            .into(iv_grade);
                }
            } else {
                iamgeGrade.setVisibility(View.GONE);
                iv_grade.setVisibility(View.GONE);
            }
            iamgeLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            txtName.setText(entity.getDatas().getNick_name());
            tv_name.setText(entity.getDatas().getNick_name());
            // The same head image goes into both header variants as a circle, falling back to
            // default_bj if loading fails.
            Glide.with(this)
                    .load(entity.getDatas().getHead_img())
                    .apply(
                            new RequestOptions()
                                    .circleCrop()
                                    .error(R.mipmap.default_bj))
                    .into(
                            iamgeHead);
            Glide.with(this)
                    .load(entity.getDatas().getHead_img())
                    .apply(
                            new RequestOptions()
                                    .circleCrop()
                                    .error(R.mipmap.default_bj))
                    .into(
                            iv_avatar);
            // The background reuses the head image, blurred with radius 4 and sampling 3 and not
            // cropped, with me_bj as the error image.
            Glide.with(this)
                    .load(entity.getDatas().getHead_img())
                    .apply(
                            new RequestOptions()
                                    .error(R.mipmap.me_bj)
                                    .transform(new jp.wasabeef.glide.transformations.BlurTransformation(4, 3)))
                    .into(
                            iv_bg);
            // The format gets three counts in the order product, community, activity, which
            // matches the tab order; both header variants show the same text.
            txtContent.setText(String.format(getString(R.string.my_release_content), String.valueOf(entity.getDatas().getProductCount()), String.valueOf(entity.getDatas().getCommunityCount()), String.valueOf(entity.getDatas().getActivityCount())));
            tv_content.setText(String.format(getString(R.string.my_release_content), String.valueOf(entity.getDatas().getProductCount()), String.valueOf(entity.getDatas().getCommunityCount()), String.valueOf(entity.getDatas().getActivityCount())));
        } else {
            ToastUtils.showToast(entity.getMsg(), 1000);
        }
    }

    @Override
    public void showReleaseDetailResult(BaseResult result, boolean isFollowing, BusinessReleaseEntity entity) {
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            if (!isFollowing) {
                iamgeLike.setImageResource(R.mipmap.icon_attention_yzy_detail);
            } else {
                iamgeLike.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
            }
            entity.getDatas().setIsAttend(!isFollowing);
        }
    }

    /**
     * Bound to image_close through the view binding, so it receives debounced clicks.
     */
    @OnClick(R.id.image_close)
    public void onViewClicked() {
        if(isBackWithoutResult){
            finish();
        }else {
            Intent in = new Intent();
            in.putExtra("isAttend", isAttend);
            setResult(RESULT_OK, in);
            finish();
        }
    }

    /**
     * Value put into the result intent as "isAttend" when isBackWithoutResult is false.
     */
    private boolean isAttend;

    @Override
    public void showDeleteResult(BaseResult result) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here by finishing and then returning false; every other key goes
        // to the superclass.
        boolean isKeyBackDown = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(isBackWithoutResult){
                finish();
            }else {
                Intent in = new Intent();
                in.putExtra("isAttend", isAttend);
                setResult(RESULT_OK, in);
                finish();
            }
            return isKeyBackDown;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A follow tap's reply loads the header again, so the follow state and tv_fas show what the
     * server did.
     */
    @Override
    public void showFollowResult(BaseResult result) {
        presenter.fetchReleaseByType(virtualUserId, isFromDetails||isFromMine);
    }

    @Override
    public void showPraiseResult(BaseResult result, int pageNo, int pageSize) {

    }

}
