/*
 * Requests one product, with its shop type and the current virtual user id, and separately its
 * review ranking, through DepositPresenter. The replies arrive in showDeposit and
 * showCommentRanking, in either order, and fill separate parts of the layout. showDeposit stores
 * the product in details, which the follow button and showResult then read, and passes it on to
 * the activity. For presale products the stage comes from the server time, and a running countdown
 * reloads both requests when it reaches zero. The static helpers take the fragment and the views
 * as arguments instead of reading fields.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommodEntity;
import com.belnetro.yzy.entity.DepositEntity;
import com.belnetro.yzy.entity.NewPingLunPaiHangBang;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.adapter.GuanLianAiDoAdapter;
import com.belnetro.yzy.ui.contract.DepositContract;
import com.belnetro.yzy.ui.presenter.DepositPresenter;
import com.belnetro.yzy.ui.remote.DepositImpl;
import com.belnetro.yzy.utlis.GlideImageLoader;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.ObservableScrollView;
import com.belnetro.yzy.view.popwindow.RankingPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.module_base.util.DateHelper;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseFragment;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The product tab of CommodityDetailsActivity: pictures, presale times and countdown, price, the
 * newest review and the review tags (posted to CommentFragment), the top buyers, the details page,
 * the linked idols and the merchant with its follow button.
 */
public class CommdDetailsFragment extends BaseFragment<DepositPresenter, DepositImpl> implements DepositContract.DepositView {
    /** Presale stages of a deposit product ("reserve", "reserve2"); 0 for any other product. */
    public static final String[] STAGE_TEXTS = {"", "定金未开始", "定金支付中", "尾款未开始", "尾款支付中", "已结束"};

    Banner banner;
    ImageView iamgeTime;
    TextView txtShopstate;
    CountdownView countdownView;
    FrameLayout supportHead;
    TextView txtTitle;
    TextView txtDepositTime;
    TextView txtRetainageTime;
    TextView txtRetainageStar;
    TextView txtDeposit;
    LinearLayout linerDeposit;
    TextView txtPricerange;
    TextView txtSold;
    ImageView iamgeZy;
    TextView txtActivity;
    TextView activityContent;
    LinearLayout linerActivity;
    TextView txtInitiator;
    TextView txtInitiatorName;
    ImageView iamgeInitiatorHead;
    TextView txtInititime;
    TextView txtInitiatorTime;
    TextView txtComment;
    TagFlowLayout flowlayout;
    ImageView imgPlHead;
    TextView txtPlName;
    TextView txtPlContext;
    TextView txtPlTitme;
    LinearLayout linerContent;
    TextView seePl;
    TextView txtRanking;
    ImageView iamgeFirst;
    ImageView iamgeRich;
    ImageView iamgeEnd;
    TextView seePhb;
    WebView webView;
    ObservableScrollView obScrolview;
    LinearLayout commdLiner;
    LinearLayout ll_ido;
    TextView txtNoevaluate;
    LinearLayout ll_time;
    TextView tv_time_issue;
    TextView tv_time_delivery;
    ImageView iv_head;
    ImageView iv_grade;
    TextView tv_business_name;
    TextView tv_shop_activity;
    ImageView iv_follow;
    RecyclerView recyclerView;
    TextView tv_guanlian;

    /**
     * Set by newInstance and again from the arguments in initData, which are the only copy left
     * after the system recreates the fragment.
     */
    String shopId;
    String shopType;
    /**
     * Null until showDeposit succeeds; follow does nothing while it is null.
     */
    DepositEntity.DatasBean details;

    public static CommdDetailsFragment newInstance(String shopId, String shopType) {
        CommdDetailsFragment fragment = new CommdDetailsFragment();
        fragment.shopId = shopId;
        fragment.shopType = shopType;
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("shopType", shopType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The stage of a deposit product at the server's current_time: 1 before the deposit, 2 paying
     * the deposit, 3 waiting for the balance, 4 paying the balance, 5 ended.
     */
    public static int presaleStage(DepositEntity.DatasBean d) {
        // Only the two presale types have stages; every other shop_type gives 0, which hides the
        // presale views.
        if (!"reserve".equals(d.getShop_type()) && !"reserve2".equals(d.getShop_type())) {
            return 0;
        }
        // The server's current_time is used so the stage does not depend on the device clock; the
        // device time is used only when the server time is missing.
        String now = d.getCurrent_time() == null ? DateHelper.INSTANCE.getTimeOfNow() : d.getCurrent_time();
        // The four boundaries in time order; the stage is one more than the index of the first
        // boundary for which isStartOfTime is false, and 5 when none is. For example, when only
        // the two deposit boundaries fail that test, index 0 fails first and the stage is 1.
        String[] ends = {d.getDeposit_start(), d.getDeposit_end(), d.getRetainage_start(), d.getRetainage_end()};
        for (int i = 0; i < ends.length; i++) {
            if (!DateHelper.INSTANCE.isStartOfTime(now, ends[i])) {
                return i + 1;
            }
        }
        return 5;
    }

    /** Milliseconds from the server's current_time to the end of the stage, 0 once ended. */
    public static long stageLeft(DepositEntity.DatasBean d, int stage) {
        // ends[stage - 1] is the boundary that closes the given stage: stage 1 counts down to
        // deposit_start and stage 4 to retainage_end.
        String[] ends = {d.getDeposit_start(), d.getDeposit_end(), d.getRetainage_start(), d.getRetainage_end()};
        // Stage 0 (not a presale) and stage 5 (ended) have no boundary ahead, so they give 0.
        if (stage < 1 || stage > 4) {
            return 0;
        }
        String now = d.getCurrent_time() == null ? DateHelper.INSTANCE.getTimeOfNow() : d.getCurrent_time();
        // A boundary already behind now is clamped to 0 instead of going negative; for example,
        // now 10:00:00 and a boundary of 10:01:30 give 90000.
        return Math.max(0, DateHelper.INSTANCE.getDataTimeOfString(ends[stage - 1]) - DateHelper.INSTANCE.getDataTimeOfString(now));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commd_details;
    }

    @Override
    public void initView() {
        // Attaches the presenter to this view and model, which the requests in initData and follow
        // go through.
        presenter.attach(this, model);
        // A horizontal list for the linked idols; showIdols sets its adapter once the product
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // details is read at click time, not when the listener is set, so the button starts
        // working once the product has loaded.
        iv_follow.setOnClickListener(v -> follow(this, presenter, details));
    }

    @Override
    protected void initData() {
        // The arguments take precedence over the fields, so a recreated fragment still has its
        // ids.
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
            shopType = getArguments().getString("shopType");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommon_id", shopId);
        params.put("shop_type", shopType);
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        presenter.loadDeposit(params);
        // The ranking request is separate and carries only the product id.
        HashMap<String, Object> ranking = new HashMap<>();
        ranking.put("shopcommon_id", shopId);
        presenter.loadCommentRanking(ranking);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The casts to CommodityDetailsActivity tie this fragment to that activity.
            case R.id.see_pl:
                ((CommodityDetailsActivity) getActivity()).showComments();
                break;
            case R.id.see_phb:
                new RankingPopup(getActivity()).show(shopId);
                break;
            default:
                break;
        }
    }

    /** Follows the merchant, or unfollows it (FHADMINM/appUserCenter/attention_third_auth). */
    static void follow(Fragment f, DepositContract.DepositPresenter presenter, DepositEntity.DatasBean d) {
        // With no loaded product nothing is sent, and loginOrRedirect is only reached when there
        // is a product.
        if (d != null && UserUtils.loginOrRedirect(f.getActivity())) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("virtualuser_id", UserUtils.getVirtualUserId());
            params.put("FKEY", SignUtils.getFkey());
            params.put("by_virtualuser_id", d.getBusiness_id());
            //0是未关注，1是已关注
            params.put("attention_type", d.getIs_attention());
            presenter.toggleFollow(params);
        }
    }

    /**
     * On result code 1, flips is_attention and sets the button's selected state to match; any
     * value other than 1 counts as not followed and becomes 1. The message is shown as a toast in
     * every case.
     */
    static void showFollowResult(BaseResult result, DepositEntity.DatasBean d, ImageView follow) {
        if (result.getResultCode() == 1) {
            d.setIs_attention(d.getIs_attention() == 1 ? 0 : 1);
            follow.setSelected(d.getIs_attention() == 1);
        }
        ToastUtils.showToast(result.getMsg(), 1000);
    }

    @Override
    public void showDeposit(DepositEntity deposit) {
        // A failed code or missing data shows the message and leaves details as it was.
        if (deposit.getResultCode() != 1 || deposit.getDatas() == null) {
            showError(deposit.getMsg());
            return;
        }
        details = deposit.getDatas();
        // With no picture list, the banner gets the single pic_url, so it always has at least one
        // entry.
        List<String> pics = details.getPic_list() == null || details.getPic_list().isEmpty()
                ? java.util.Collections.singletonList(details.getPic_url()) : details.getPic_list();
        banner.setImageLoader(new GlideImageLoader()).setImages(pics).start();
        txtTitle.setText(details.getShop_name());
        txtPricerange.setText("￥" + details.getPrice_section());
        txtSold.setText("已售" + details.getSale_count() + "件");
        iamgeZy.setVisibility("娱自营".equals(details.getShop_label()) ? View.VISIBLE : View.GONE);
        // The activity block is hidden when activity_content is null or empty.
        linerActivity.setVisibility(TextUtils.isEmpty(details.getActivity_content()) ? View.GONE : View.VISIBLE);
        activityContent.setText(details.getActivity_content());
        txtInitiatorName.setText(details.getNick_name());
        txtInitiatorTime.setText(details.getCreate_time());
        showImage(this, details.getHead_img(), iamgeInitiatorHead, true);
        // showPresale may start a countdown whose end calls initData again.
        showPresale(details);
        showMerchant(this, details, iv_head, tv_business_name, tv_shop_activity, iv_follow);
        showIdols(deposit.getIdols(), ll_ido, recyclerView);
        showWebDetails(webView, details.getShop_detail());
        ((CommodityDetailsActivity) getActivity()).showDetails(details);
    }

    /**
     * Stage 0 hides the three presale blocks and returns, so their texts keep whatever they held
     * before.
     */
    void showPresale(DepositEntity.DatasBean d) {
        int stage = presaleStage(d);
        supportHead.setVisibility(stage == 0 ? View.GONE : View.VISIBLE);
        linerDeposit.setVisibility(stage == 0 ? View.GONE : View.VISIBLE);
        ll_time.setVisibility(stage == 0 ? View.GONE : View.VISIBLE);
        if (stage == 0) {
            return;
        }
        // STAGE_TEXTS is indexed by stages 1 to 5 here; index 0 is never used because stage 0
        // returned above.
        txtShopstate.setText(STAGE_TEXTS[stage]);
        txtDeposit.setText("定金￥" + d.getDeposit());
        txtDepositTime.setText("定金支付：" + d.getDeposit_start() + " 至 " + d.getDeposit_end());
        txtRetainageStar.setText("尾款支付：" + d.getRetainage_start());
        txtRetainageTime.setText("至 " + d.getRetainage_end());
        tv_time_issue.setText("发售时间：" + d.getIssue_time());
        tv_time_delivery.setText("发货时间：" + d.getDelivery_time());
        long left = stageLeft(d, stage);
        // No countdown is shown once the stage has no time left, which includes stage 5.
        countdownView.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
        if (left > 0) {
            countdownView.start(left);
            // When the countdown ends, initData reloads both requests, so the new stage and any
            // new countdown come from a fresh server time.
            countdownView.setOnCountdownEndListener(cv -> initData());
        }
    }

    /** Top buyers, review tags for the reviews tab, and the newest review. */
    @Override
    public void showCommentRanking(NewPingLunPaiHangBang data) {
        // Any code other than 1 leaves the review part unchanged and shows no message.
        if (data.getResultCode() != 1) {
            return;
        }
        // Null types become an empty list, so both the event and the tag adapter get a list.
        List<NewPingLunPaiHangBang.CommentTypeBean> types = data.getCommentType() == null ? new ArrayList<>() : data.getCommentType();
        // Posted on the default EventBus so its subscribers receive the same tag list this view
        // shows.
        EventBus.getDefault().post(types);
        flowlayout.setAdapter(new TagAdapter<NewPingLunPaiHangBang.CommentTypeBean>(types) {
            @Override
            public View getView(FlowLayout parent, int position, NewPingLunPaiHangBang.CommentTypeBean type) {
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item, flowlayout, false);
                // Each tag reads as name(count); for example, the name 好评 with a count of 12 gives
                // 好评(12).
                textView.setText(type.getSatis_name() + "(" + type.getCount() + ")");
                return textView;
            }
        });
        txtComment.setText("评价(" + data.getCommentCount() + ")");
        CommentListEntity.Data comment = data.getNewComment();
        // Exactly one of the newest review and the no-review text is visible.
        linerContent.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        txtNoevaluate.setVisibility(comment == null ? View.VISIBLE : View.GONE);
        if (comment != null) {
            showImage(this, comment.getHeadImg(), imgPlHead, true);
            txtPlName.setText(comment.getNickName());
            txtPlContext.setText(comment.getContent());
            txtPlTitme.setText(comment.getCreatTime());
        }
        // Fills at most the three head views; any further buyers are not shown.
        showTopBuyers(this, data.getRecordPd(), txtRanking, new ImageView[]{iamgeFirst, iamgeRich, iamgeEnd});
    }

    @Override
    public void showResult(BaseResult result) {
        // Only the follow request reports here, so the result is applied to the follow state.
        showFollowResult(result, details, iv_follow);
    }

    static void showImage(Fragment f, String url, ImageView view, boolean circle) {
        // Every image falls back to default_bg; circleCrop is added only for round ones, and
        // Glide.with(f) ties the load to the fragment's lifecycle.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_bg);
        Glide.with(f).load(url).apply(circle ? options.circleCrop() : options).into(view);
    }

    static void showMerchant(Fragment f, DepositEntity.DatasBean d, ImageView head, TextView name, TextView counts, ImageView follow) {
        showImage(f, d.getBusiness_head(), head, true);
        name.setText(d.getBusiness_name());
        // Shows the merchant's product and activity counts on a single line.
        counts.setText("商品 " + d.getShop_count() + " | 活动 " + d.getActivity_count());
        // Selected means followed (is_attention 1).
        follow.setSelected(d.getIs_attention() == 1);
    }

    static void showIdols(List<DepositEntity.IdolsBean> idols, View block, RecyclerView list) {
        // The block hides for a null or empty list, but the adapter is still created and set.
        block.setVisibility(idols == null || idols.isEmpty() ? View.GONE : View.VISIBLE);
        GuanLianAiDoAdapter adapter = new GuanLianAiDoAdapter();
        adapter.setNewData(idols);
        list.setAdapter(adapter);
    }

    static void showTopBuyers(Fragment f, List<CommodEntity.RecordPdBean> buyers, TextView title, ImageView[] heads) {
        // A null list counts as no buyers.
        int count = buyers == null ? 0 : buyers.size();
        title.setText(count == 0 ? "暂无购买记录" : "购买排行榜");
        for (int i = 0; i < heads.length; i++) {
            // Heads past the number of buyers are hidden; for example, two buyers show the first
            // two heads and hide the third.
            heads[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i < count) {
                showImage(f, buyers.get(i).getHead_img(), heads[i], true);
            }
        }
    }

    static void showWebDetails(WebView webView, String html) {
        // Wraps the product HTML in a page with a device-width viewport and images scaled to full
        // width, so wide pictures fit the screen. With a null base URL, relative links in the HTML
        // have nothing to resolve against.
        webView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{width:100%;height:auto;}</style></head><body>" + html + "</body></html>", "text/html", "utf-8", null);
    }

    /** The product could not be loaded (no reply): nothing to show. */
    @Override
    public void onRequestFailed() {
        // Hides the whole product content.
        commdLiner.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views are torn down, so its end listener cannot start
        // initData afterwards.
        countdownView.stop();
        super.onDestroyView();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // Errors are shown as a toast for 1000 ms.
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
