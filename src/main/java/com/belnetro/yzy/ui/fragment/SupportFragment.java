/*
 * Detail tab of a support campaign, backed by two presenters. SupportDetailPresenter fetches the
 * campaign. DepositPresenter is created with the fragment, attached in initView and detached in
 * onDestroyView; it loads the ranking and handles following the merchant. showSupportDetail stores
 * the result in details, which the follow click and showResult then use, and fills most sections
 * through static helpers on CommdDetailsFragment. It then hands details, and whether the campaign
 * is still running, to the hosting SupportDetalisactivity. The ranking result also posts the
 * review tags on the default EventBus.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.NewPingLunPaiHangBang;
import com.belnetro.yzy.entity.SupportDetalisEntity;
import com.belnetro.yzy.ui.activity.SupportDetalisactivity;
import com.belnetro.yzy.ui.contract.DepositContract;
import com.belnetro.yzy.ui.contract.SupportDetailContract;
import com.belnetro.yzy.ui.presenter.DepositPresenter;
import com.belnetro.yzy.ui.presenter.SupportDetailPresenter;
import com.belnetro.yzy.ui.remote.DepositImpl;
import com.belnetro.yzy.ui.remote.SupportDetailServiceImpl;
import com.belnetro.yzy.utlis.GlideImageLoader;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.ObservableScrollView;
import com.belnetro.yzy.view.popwindow.RankingPopup;
import com.example.module_base.util.DateHelper;
import com.example.module_base.util.ToastUtils;
import com.lzy.widget.PullZoomView;
import com.obbedex.common.base.BaseFragment;
import com.youth.banner.Banner;

import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The detail tab of SupportDetalisactivity (应援): the amount raised against the target with the
 * time left, the initiator, the top buyers, the details page, the merchant and the linked idols.
 * The top buyers, the review tags and following the merchant go through DepositPresenter.
 */
public class SupportFragment extends BaseFragment<SupportDetailPresenter, SupportDetailServiceImpl> implements SupportDetailContract.View2, DepositContract.DepositView {
    Banner banner;
    ImageView iamgeTime;
    TextView txtShopstate;
    CountdownView countdownView;
    RelativeLayout ssHeader;
    TextView txtShopName;
    TextView txtPriceSection;
    TextView txtSell;
    TextView textFb;
    ProgressBar progressbar;
    TextView txtYcje;
    TextView txtMbje;
    LinearLayout textLinerSupport;
    TextView txtInitiator;
    TextView txtInitiatorName;
    ImageView iamgeInitiatorHead;
    TextView txtInititime;
    TextView txtInitiatorTime;
    TextView txtRanking;
    TextView seePhb;
    WebView webView;
    ObservableScrollView obScrolview;
    PullZoomView pzv;
    ImageView iamgeFirst;
    ImageView iamgeRich;
    ImageView iamgeEnd;
    ImageView iamgeGrade;
    ImageView iv_head;
    ImageView iv_grade;
    TextView tv_business_name;
    ImageView iv_follow;
    TextView tv_shop_and_activity;
    TextView tv_guanlian;
    RecyclerView recyclerView;

    /**
     * Set by newInstance and read again from the arguments in initData, so both paths give the
     * same values.
     */
    String shopId;
    String shopType;
    /**
     * Null until a successful showSupportDetail. The follow click passes it as it stands.
     */
    SupportDetalisEntity.DatasBean details;
    final DepositPresenter depositPresenter = new DepositPresenter();

    public static SupportFragment newInstance(String shopId, String shopType) {
        SupportFragment fragment = new SupportFragment();
        fragment.shopId = shopId;
        fragment.shopType = shopType;
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("shopType", shopType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_support;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        // The context is given before attach, ahead of any request made through this presenter.
        depositPresenter.setContext(getActivity());
        depositPresenter.attach(this, new DepositImpl());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        iv_follow.setOnClickListener(v -> CommdDetailsFragment.follow(this, depositPresenter, details));
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
            shopType = getArguments().getString("shopType");
        }
        // The detail request identifies the campaign by id and type, plus the current user's
        // virtualuser_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommon_id", shopId);
        params.put("shop_type", shopType);
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        presenter.fetchSupportDetail(params);
        // The ranking request needs only the campaign id.
        HashMap<String, Object> ranking = new HashMap<>();
        ranking.put("shopcommon_id", shopId);
        depositPresenter.loadCommentRanking(ranking);
    }

    /**
     * Opens the ranking popup for this campaign.
     */
    public void onViewClicked() {
        new RankingPopup(getActivity()).show(shopId);
    }

    @Override
    public void showSupportDetail(SupportDetalisEntity entity) {
        // On a failed code or missing data, only a toast is shown. The views, details and the
        // activity are left unchanged.
        if (entity.getResultCode() != 1 || entity.getDatas() == null) {
            showError(entity.getMsg());
            return;
        }
        details = entity.getDatas();
        // When pic_list is null or empty, the banner shows the single pic_url instead.
        banner.setImageLoader(new GlideImageLoader()).setImages(details.getPic_list() == null || details.getPic_list().isEmpty()
                ? Collections.singletonList(details.getPic_url()) : details.getPic_list()).start();
        txtShopName.setText(details.getShop_name());
        txtPriceSection.setText("￥" + details.getPrice_section());
        txtSell.setText("已售" + details.getSale_count() + "件");
        // Both amounts arrive as strings. parseDouble throws if either one is null or not a
        // number.
        double raised = Double.parseDouble(details.getRaised_money());
        double target = Double.parseDouble(details.getTarget_money());
        // For example, raised 250 against target 1000 gives 25, and raised 1500 is capped at 100.
        // A target of zero or less shows 100 without dividing.
        progressbar.setProgress(target <= 0 ? 100 : (int) Math.min(100, raised * 100 / target));
        txtYcje.setText("已筹 ￥" + details.getRaised_money());
        txtMbje.setText("目标 ￥" + details.getTarget_money());
        txtInitiatorName.setText(details.getNick_name());
        txtInitiatorTime.setText(details.getCreate_time());
        CommdDetailsFragment.showImage(this, details.getHead_img(), iamgeInitiatorHead, true);
        // The server's current time is used when present, so that the remaining time does not
        // depend on the device clock; otherwise the local time is used.
        String now = details.getCurrent_time() == null ? DateHelper.INSTANCE.getTimeOfNow() : details.getCurrent_time();
        // The difference between the parsed end time and the parsed current time. A positive value
        // means the campaign is still running, which decides the state text, the countdown and the
        // flag passed to the activity.
        long left = DateHelper.INSTANCE.getDataTimeOfString(details.getEnd_time()) - DateHelper.INSTANCE.getDataTimeOfString(now);
        txtShopstate.setText(left > 0 ? "应援进行中" : "应援已结束");
        countdownView.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
        if (left > 0) {
            // The countdown is started only for a positive remaining time; otherwise it is hidden.
            countdownView.start(left);
        }
        CommdDetailsFragment.showMerchant(this, details, iv_head, tv_business_name, tv_shop_and_activity, iv_follow);
        CommdDetailsFragment.showIdols(entity.getIdols(), tv_guanlian, recyclerView);
        CommdDetailsFragment.showWebDetails(webView, details.getShop_detail());
        ((SupportDetalisactivity) getActivity()).showDetails(details, left > 0);
    }

    /** Top buyers, and the review tags for the reviews tab. */
    @Override
    public void showCommentRanking(NewPingLunPaiHangBang data) {
        // Any other result code leaves the ranking views and the review tags unchanged.
        if (data.getResultCode() == 1) {
            // A null tag list is replaced by an empty list, so the posted event is never null.
            EventBus.getDefault().post(data.getCommentType() == null ? Collections.emptyList() : data.getCommentType());
            // The three image views are filled in rank order: first, second, third.
            CommdDetailsFragment.showTopBuyers(this, data.getRecordPd(), txtRanking, new ImageView[]{iamgeFirst, iamgeRich, iamgeEnd});
        }
    }

    @Override
    public void showResult(BaseResult result) {
        // The helper updates the follow state in details and on iv_follow.
        CommdDetailsFragment.showFollowResult(result, details, iv_follow);
    }

    @Override
    public void showDeposit(DepositEntity deposit) {
    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onDestroyView() {
        // The countdown is stopped and the extra presenter detached before the base teardown. This
        // runs because that presenter is owned by this fragment rather than by BaseFragment.
        countdownView.stop();
        depositPresenter.detach();
        super.onDestroyView();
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
}
