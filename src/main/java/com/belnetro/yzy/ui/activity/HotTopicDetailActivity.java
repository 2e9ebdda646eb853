/*
 * Shows one topic's detail and its paged comment list, acting as the view for TopicPresenter. The
 * topic id comes from the intent extra "topic_id". onResume asks the presenter for page 1 of
 * comments in the current sort and for the topic detail, and the results come back through
 * showComment and showTopicDetail. Refresh, load-more, tab switches and a successful showResult
 * each build the same parameter map and call loadComments, while pageNo tracks the last page
 * shown. The list sits inside an ObservableScrollView whose scroll offset picks which of two tab
 * bars is visible and how opaque the title bar is.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.InformationEntity;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicDetailEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.ui.adapter.CommunitysAdapter;
import com.belnetro.yzy.ui.contract.TopicContract2;
import com.belnetro.yzy.ui.presenter.TopicPresenter;
import com.belnetro.yzy.ui.remote.TopicRemoteSource;
import com.belnetro.yzy.utlis.CustomTabWang;
import com.example.module_base.util.DimenUtils;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.ObservableScrollView;
import com.belnetro.yzy.view.popwindow.PopupBuilder;
import com.belnetro.yzy.view.popwindow.PopupTitle;
import com.jakewharton.rxbinding.view.RxView;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.widget.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.example.module_base.util.LoadingDialogUtil;
import com.umeng.socialize.UMShareAPI;

import rx.functions.Action1;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Topic detail screen with a header of topic info, two sort tabs and a paged comment list. initData
 * registers this activity as both refresh-layout listeners.
 */
public class HotTopicDetailActivity extends BaseActivity<TopicPresenter, TopicRemoteSource> implements TopicContract2.TopicView,
        ObservableScrollView.ScrollListener,OnLoadmoreListener, OnRefreshListener{

    /**
     * Title text, set once to a fixed label in initView.
     */
    @BindView(R.id.activity_hot_topic_detail_tv_title)
    TextView tvTitle;
    /**
     * Refresh layout; initData routes its pull gesture to onRefresh and its load-more gesture to
     * onLoadmore.
     */
    @BindView(R.id.activity_hot_topic_detail_smart_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_hot_topic_detail_recyclerView)
    RecyclerView recyclerView;
    /**
     * Outer scroll container. Its offset drives onScrollChanged, which switches tab bars and fades
     * the title background.
     */
    @BindView(R.id.activity_hot_topic_detail_ob_scrolview)
    ObservableScrollView obScrolview;
    @BindView(R.id.activity_hot_topic_detail_ll_title)
    LinearLayout ll_title;
    /**
     * Tab bar shown only after the scroll passes the threshold in onScrollChanged; stickyTab, the
     * copy inside the list header, shows otherwise. Selecting either one mirrors the position to
     * the other, so both agree.
     */
    @BindView(R.id.activity_hot_topic_detail_mytab)
    CustomTabWang myTab;
    @BindView(R.id.iv_release)
    ImageView iv_release;

    /**
     * Topic whose comments and detail are loaded. It is 0 when the intent has no "topic_id" extra,
     * and it is sent as a string in every request.
     */
    private int topicId;
    /**
     * Page index starting at 1. Refresh, resume, tab switches and a successful showResult reset it
     * to 1, and a load-more that succeeds adds one. showComment replaces the list for page 1 and
     * appends for any other page.
     */
    private int pageNo=1;
    private int selectedPosition;
    private int lookCount;
    private int pendingPosition;
    private boolean hasClicked =false;
    /**
     * A comment id is appended to this prefix to form shareUrl, which goes to the comment detail
     * screen and the popup's share action.
     */
    private String shareUrlBase = "http://www.app.example/webProgress/webPage/sqDetail.html?a=1&commentId=";
    /**
     * This and the next two fields are overwritten by row and child clicks and read later, when
     * the popup's share button is tapped or the detail bundle is built, so they hold the most
     * recently touched comment.
     */
    private String headImage="";
    private String shareUrl="";
    private String commentShareTitle="";
    private boolean isTitleShown =false;
    /**
     * Tab index used as sort_type for refresh, resume and load-more.
     */
    private int sortType =1;

    /**
     * Second tab bar, created in code and added as the list's second header so it scrolls with the
     * content.
     */
    private CustomTabWang stickyTab;

    /**
     * topicIdText is appended to this prefix to form the topic share link.
     */
    private String topicUrlBase ="http://www.app.example/webProgress/webPage/topicDetail.html?id=";
    /**
     * Filled by showTopicDetail and read by the top-right share button. Until a detail load
     * succeeds they stay empty strings.
     */
    private String topicImage ="";
    private String topicContent ="";
    /**
     * This title is used by the topic share and sent to the comment detail screen. Item clicks set
     * it to comment text and showTopicDetail sets it to the topic title, so it holds whichever ran
     * last.
     */
    private String topicTitle ="";
    private String  topicIdText ="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_topic_detail;
    }


    //头布局
    private View headerView;

    private CommunitysAdapter adapter;
    /**
     * Header views found by bindHeaderViews and filled by showTopicDetail. They must be bound
     * before any detail result arrives.
     */
    private TextView titleView;
    private TextView browseView;
    private TextView joinView;
    private ImageView avatarView;
    /**
     * Attaches this activity and the model to the presenter, which the later loadComments,
     * rateComment, deleteComment and loadTopicDetail calls go through.
     */
    @Override
    public void initView() {
        presenter.attach(this,model);
        StatusBarUtil.setTranslucent(this);

        tvTitle.setText("详情");
    }

    private TextView contentView;

    @Override
    public void initData() {
        // Loading dialog that showComment dismisses on the first comment result, whatever its
        // result code.
        LoadingDialogUtil.getInstance().show(this,5000);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        topicId = intent.getIntExtra("topic_id", 0);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadmoreListener(this);
        // Inflated without a parent because the adapter takes ownership of it as a header row, not
        // the activity layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_hot_topic_detail_head, null);
        // A tab's index becomes sort_type. sortType starts at 1, so the first load uses the second
        // tab's sort.
        String[] tabNames = {"最新", "热门"};
        bindHeaderViews(headerView);

        adapter = new CommunitysAdapter(this,false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.addItemDecoration(new GridDividerItemDecoration(this, 1, R.color.fafafa, 2, 2));
        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the outer ObservableScrollView does the scrolling and reports
        // offsets to onScrollChanged.
        recyclerView.setNestedScrollingEnabled(false);
        stickyTab = new CustomTabWang(this);
        myTab.setTabName(tabNames);
        stickyTab.setTabName(tabNames);

        // headerView is added before stickyTab, so the sort tabs sit below the topic info and
        // above the comments.
        adapter.addHeaderView(headerView);
        adapter.addHeaderView(stickyTab);

        recyclerView.setAdapter(adapter);
        setupItemListeners();
        setupScrollListener();
        obScrolview.setOnObservableScrollViewListener(this);
        setupTabListeners();
    }


    private void bindHeaderViews(View headerView) {
        avatarView = headerView.findViewById(R.id.activit_hot_topic_detail_head_iv_avatar);
        titleView = headerView.findViewById(R.id.activit_hot_topic_detail_head_tv_title);
        browseView = headerView.findViewById(R.id.activit_hot_topic_detail_head_tv_browse);
        joinView = headerView.findViewById(R.id.activit_hot_topic_detail_head_tv_join);
        contentView = headerView.findViewById(R.id.activit_hot_topic_detail_head_tv_content);
    }

    /**
     * Wires three click routes: a row click opens the comment detail, child views handle avatar,
     * like and options, and a topic tag opens another instance of this screen for that topic.
     */
    private void setupItemListeners() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            selectedPosition = position;
            lookCount = ((CommentEntity.DatasBean) adapter1.getData().get(position)).getLook_count();
            // The share fields are read inside a try, so a failure while reading them still lets
            // the detail screen open, with the fields keeping whatever values they held before.
            try{
                headImage = ((CommentEntity.DatasBean) adapter1.getData().get(position)).getHead_img();
                // Overwrites topicTitle with the comment text. Returning to this screen runs
                // onResume, whose detail reload puts the topic title back if it succeeds.
                topicTitle = ((CommentEntity.DatasBean) adapter1.getData().get(position)).getContent();
                shareUrl = shareUrlBase + ((CommentEntity.DatasBean) adapter1.getData().get(position)).getComment_id();
            }catch (Exception e){
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putString("comment_id", String.valueOf(((CommentEntity.DatasBean) adapter1.getData().get(position)).getComment_id()));
            bundle.putInt("is_top", ((CommentEntity.DatasBean) adapter1.getData().get(position)).getIs_top());
            bundle.putString("share_url",shareUrl);
            bundle.putString("shareImage",headImage);
            bundle.putString("shareTitle",topicTitle);
            bundle.putSerializable("topicBean", (Serializable) ((CommentEntity.DatasBean) adapter1.getData().get(position)).getTopic_titles());
            openActivity(CommunityDetalisActivity.class, bundle);
            hasClicked = true;
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CommentEntity.DatasBean bean = (CommentEntity.DatasBean) adapter1.getData().get(position);
            Map<String, Object> params = new HashMap<>();
            switch (view.getId()){
                case R.id.iamge_portrait:
                    Log.e("iamge_portrait",bean.getVirtualuser_id());
                    Bundle mBundle = new Bundle();
                    mBundle.putString("virtualuser_id",bean.getVirtualuser_id());
                    openActivity(BusinessReleaseActivity.class, mBundle);

                    break;
                // Like request. The current prise count is passed along so showRateResult can
                // store count+1 at the same position on success; for example 7 becomes 8 without a
                // reload.
                case R.id.txt_good:
                    params.put("virtualuser_id", UserUtils.getVirtualUserId());
                    params.put("FKEY", SignUtils.getFkey());
                    params.put("comment_id", bean.getComment_id());
                    params.put("prise_from", "4");
                    presenter.rateComment(new HashMap<>(params),position,bean.getPrise_count());
                    break;
                case R.id.comment_item_iv_jubo:
                    // The popup is built before the share fields below are set, but its share
                    // button reads them only when tapped, so by then they hold this row's values.
                    showCommentPopup(bean.getVirtualuser_id(),bean.getComment_id(),bean.getContent(),bean.getNick_name());
                    try{
                        headImage = bean.getHead_img();
                        commentShareTitle = bean.getContent();
                        shareUrl = shareUrlBase+ ((CommentEntity.DatasBean) adapter1.getData().get(position)).getComment_id();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                default:break;
            }

        });
        adapter.setClickListener(new CommunitysAdapter.OnCommentTopicClickListener() {
            @Override
            public void onTopicClick(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("topic_id", id);
                openActivity(HotTopicDetailActivity.class, bundle);
            }
        });
    }

    private void setupScrollListener() {
        //recyclerview滑动时，glide停止加载图片
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state resumes image requests; dragging and settling both pause
                // them.
                if(newState == RecyclerView.SCROLL_STATE_IDLE)
                    com.bumptech.glide.Glide.with(HotTopicDetailActivity.this).resumeRequests();
                else
                    com.bumptech.glide.Glide.with(HotTopicDetailActivity.this).pauseRequests();
            }
        });
    }

    /**
     * Both bars run the same handler: mirror the index to the other bar, make it the new sortType,
     * reset pageNo to 1 and reload the first page in that sort.
     */
    private void setupTabListeners() {
        //两个标签
        myTab.setOnTabSelectedListener(new CustomTabWang.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                stickyTab.setMyCustiomTabPos(index);
                sortType = index;
                pageNo = 1;
                Map<String, Object> params = new HashMap<>();
                params.put("FKEY", SignUtils.getFkey());
                params.put("pageNo", pageNo);
                params.put("pageSize", "20");
                params.put("virtualuser_id", UserUtils.getVirtualUserId());
                params.put("comment_from", "4");
                params.put("topic_id", String.valueOf(topicId));
                params.put("sort_type", index);
                presenter.loadComments(new HashMap<>(params),pageNo);
            }
        });
        stickyTab.setOnTabSelectedListener(new CustomTabWang.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                myTab.setMyCustiomTabPos(index);
                sortType = index;
                pageNo = 1;
                Map<String, Object> params = new HashMap<>();
                params.put("FKEY", SignUtils.getFkey());
                params.put("pageNo", pageNo);
                params.put("pageSize", "20");
                params.put("virtualuser_id", UserUtils.getVirtualUserId());
                params.put("comment_from", "4");
                params.put("topic_id", String.valueOf(topicId));
                params.put("sort_type", index);
                presenter.loadComments(new HashMap<>(params),pageNo);
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String msg) {
        // Shows the message from a failed presenter call as a short toast.
        ToastUtils.showToast(msg,1000);
    }

    @Override
    public void showBanners(BannerEntity result) {

    }

    @Override
    public void showInformation(InformationEntity result, int pageNo) {

    }

    /**
     * Only result code 1 updates pageNo and the list. So if pageNo is 2 and a load-more for page 3
     * fails, pageNo stays 2 and the next load-more asks for page 3 again.
     */
    @Override
    public void showComment(CommentEntity result, int pageNo) {
        LoadingDialogUtil.getInstance().dismiss();
        if (result.getResultCode() == 1) {
            this.pageNo = pageNo;
            if (pageNo == 1) {
                // Page 1 replaces the whole list, so rows from the previous sort or an older load
                // are dropped.
                adapter.setNewData(result.getDatas());
            }else{
                adapter.addData( result.getDatas());
            }

        }
    }

    /**
     * rate is the count that was sent with the request and is not read back from the server.
     * position must still point at the same row it did when the like was sent.
     */
    @Override
    public void showRateResult(BaseResult result, int position,int rate) {
        ToastUtils.showToast(result.getMsg(),1000);
        if (result.getResultCode() == 1) {
            adapter.getData().get(position).setIsPrised(true);
            adapter.getData().get(position).setPrise_count(rate+1);
            // Rebinds every row, headers included, to show the new liked state and count.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The server message is toasted either way. On code 1 the first page is reloaded in the
     * current sort, so the list reflects the change.
     */
    @Override
    public void showResult(BaseResult result) {
        ToastUtils.showToast(result.getMsg(),1000);
        if (result.getResultCode() == 1) {
            pageNo =1;
            Map<String, Object> params = new HashMap<>();
            params.put("FKEY", SignUtils.getFkey());
            params.put("pageNo", pageNo);
            params.put("pageSize", "20");
            params.put("virtualuser_id", UserUtils.getVirtualUserId());
            params.put("comment_from", "4");
            params.put("topic_id", String.valueOf(topicId));
            params.put("sort_type", String.valueOf(sortType));
            presenter.loadComments(new HashMap<>(params),pageNo);
        }
    }

    @Override
    public void showHotTopic(ReMenTopicEntity result, int pageNo) {

    }

    /**
     * Only result code 1 fills the header and the topic share fields; otherwise they keep their
     * previous values.
     */
    @Override
    public void showTopicDetail(TopicDetailEntity result) {
        if (result.getResultCode() == 1){
            topicImage = result.getDatas().getT_img();
            topicContent = result.getDatas().getT_content();
            topicTitle =result.getDatas().getT_title();
            topicIdText = String.valueOf(result.getDatas().getTopic_id());
            // The topic image is center-cropped into the header avatar, with default_bg shown if
            // loading fails.
            com.bumptech.glide.Glide.with(context).load(result.getDatas().getT_img())
                    .apply(new com.bumptech.glide.request.RequestOptions().centerCrop().error(R.mipmap.default_bg)).into(avatarView);
            titleView.setText(result.getDatas().getT_title());
            contentView.setText(result.getDatas().getT_content());
            // Counts get a fixed suffix, so a browse count of 120 shows as "120人查看".
            browseView.setText(result.getDatas().getBrowse_count()+"人查看");
            joinView.setText(result.getDatas().getComments()+"人参与");
        }
    }

    /** Pull-to-refresh: reloads the first page. */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("FKEY", SignUtils.getFkey());
        params.put("pageNo", pageNo);
        params.put("pageSize", "20");
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        params.put("comment_from", "4");
        params.put("topic_id", String.valueOf(topicId));
        params.put("topic_id", String.valueOf(topicId));
        params.put("sort_type", String.valueOf(sortType));
        presenter.loadComments(new HashMap<>(params),pageNo);
        // The spinner is ended after a fixed 1000 ms delay, not when the response arrives.
        refreshlayout.finishRefresh(1000);
    }
    /** Load more: requests the next page. */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The request asks for the page after pageNo, which is kept once that page loads, so
        // after pages 1 and 2 this asks for page 3.
        int nextPage = pageNo + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("FKEY", SignUtils.getFkey());
        params.put("pageNo", nextPage);
        params.put("pageSize", "20");
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        params.put("comment_from", "4");
        params.put("topic_id", String.valueOf(topicId));
        params.put("sort_type", String.valueOf(sortType));
        presenter.loadComments(new HashMap<>(params),nextPage);
        // Same fixed delay as refresh; the list grows later, when showComment receives a page
        // other than 1.
        refreshlayout.finishLoadmore(1000);
    }
    /**
     * Handles close, topic share and release. The release button opens ReleaseActivity only when
     * loginOrRedirect returns true, and it passes topicTitle as the share title.
     */
    @OnClick({R.id.activity_hot_topic_detail_image_close, R.id.activity_hot_topic_detail_right_img,R.id.iv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_hot_topic_detail_image_close:
                finish();
                break;
            case R.id.activity_hot_topic_detail_right_img:
                // Shares the topic with the fields from the last successful showTopicDetail,
                // except that topicTitle may hold comment text if a row was clicked since then.
                ShareDialogUtils.showShareDialog(this,new UmShareEntity(topicImage,topicTitle,topicIdText,topicUrlBase+topicIdText,0,null));
                break;
            case R.id.iv_release:
                if (UserUtils.loginOrRedirect(this)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isRelease", true);
                    bundle2.putString("shareTitle", topicTitle);
                    openActivity(ReleaseActivity.class, bundle2);
                }


                break;

            default:break;
        }
    }

    /**
     * Options popup for one comment. When the comment's author id equals the current user's id,
     * the first action deletes the comment through the presenter; otherwise it opens
     * ReportActivity with the comment's id, text and author name. The other action shares the
     * comment and cancel only dismisses.
     */
    private void showCommentPopup(final String virtualuser_id, final int comment_id, final String comment_report, final String comment_report_name){
        final PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        View popView = View.inflate(this, R.layout.pop_report, null);
        builder.setStyle(PopupBuilder.PopStyle.PopUp)
                .setTitle(new PopupTitle("选项"))
                .setContentView(popView)
                .show();
        TextView txt_cancel = (TextView) popView.findViewById(R.id.txt_cancel);
        TextView txt_del = (TextView) popView.findViewById(R.id.txt_del);
        TextView txt_report = (TextView) popView.findViewById(R.id.txt_report);
        popView.findViewById(R.id.view_del);
        if (virtualuser_id.equals(UserUtils.getVirtualUserId())){
            txt_del.setText("删除");
            txt_report.setText("分享");
            RxView.clicks(txt_del)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Each action dismisses the popup before doing its work.
                            builder.getPopup().dismiss();
                            Map<String, Object> params = new HashMap<>();
                            params.put("FKEY", SignUtils.getFkey());
                            params.put("virtualuser_id", virtualuser_id);
                            params.put("comment_id", comment_id);
                            params.put("type", "0");
                            presenter.deleteComment(new HashMap<>(params));
                        }
                    });

        } else {
            txt_del.setText("举报");
            txt_report.setText("分享");
            RxView.clicks(txt_del)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            builder.getPopup().dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("comment_id",String.valueOf(comment_id));
                            bundle.putString("commentReport",String.valueOf(comment_report));
                            bundle.putString("commentReportName",String.valueOf(comment_report_name));
                            bundle.putInt("type",0);
                            openActivity(ReportActivity.class,bundle);
                        }
                    });
        }

        RxView.clicks(txt_cancel)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        builder.getPopup().dismiss();
                    }
                });

        RxView.clicks(txt_report)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        builder.getPopup().dismiss();
                        // Reads headImage, commentShareTitle and shareUrl at tap time, after the
                        // child-click handler has set them for this comment.
                        ShareDialogUtils.showShareDialog(HotTopicDetailActivity.this,new UmShareEntity(headImage,commentShareTitle,null,shareUrl,1,null));

                    }
                });
    }

    /**
     * Runs on each scroll of the outer view with t as the new vertical offset. It compares t with
     * the sum of the dp tops of RecyclerView children 1 and 2, minus 500, to choose which tab bar
     * shows, then fades the title background with t.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Child views are looked up once and kept, but their tops are read again on every call. A
        // child that isn't laid out yet counts as top 0 until it appears.
        if(    firstItemView == null){
            firstItemView = recyclerView.getChildAt(1);
        }
        if(firstItemView != null){
            firstItemTop = DimenUtils.INSTANCE.px2dip(firstItemView.getTop());
            firstItemHeight = DimenUtils.INSTANCE.px2dip(firstItemView.getHeight());
        }
        if(secondItemView == null) {
            secondItemView = recyclerView.getChildAt(2);
        }
        if(secondItemView != null) {
            secondItemTop = DimenUtils.INSTANCE.px2dip(secondItemView.getTop());
        }

        // Example: with firstItemTop 300 and secondItemTop 600 the threshold is 400, so t = 450
        // shows myTab and hides stickyTab.
        if( t  > (firstItemTop + secondItemTop) -500){
            isTitleShown = true;
            stickyTab.setVisibility(View.GONE);
            myTab.setVisibility(View.VISIBLE);
            // The background image is set when the threshold is crossed, and the else branch
            // leaves it as it is.
            ll_title.setBackgroundResource(R.mipmap.tou_head_daohang2);
        }else{
            isTitleShown = false;
            stickyTab.setVisibility(View.VISIBLE);
            myTab.setVisibility(View.GONE);
        }

        // Alpha is t/2 for t from 11 to 509, giving 5 to 254 within the 0–255 range; for example t
        // = 300 gives 150. For t of 510 or more the last alpha set stays.
        if(t > 10 && t < 510 ){
            int alpha = t/2;
            ll_title.getBackground().setAlpha(alpha);
        }else if(t >0 && t <=10){
            ll_title.getBackground().setAlpha(0);
        }

    }

    /**
     * Cache used by onScrollChanged. The int fields hold dp values converted from pixel positions.
     */
    private View firstItemView;
    private View secondItemView;
    private int firstItemTop;
    private int firstItemHeight;
    private int secondItemTop;
    /**
     * Runs on first display and on every return from another screen, so the comment list and the
     * topic header reload each time: page 1 in the current sortType and the topic detail. Only
     * stickyTab is set to sortType here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stickyTab.setMyCustiomTabPos(sortType);
        pageNo = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("FKEY", SignUtils.getFkey());
        params.put("pageNo", pageNo);
        params.put("pageSize", "20");
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        params.put("comment_from", "4");
        params.put("topic_id", String.valueOf(topicId));
        params.put("sort_type", String.valueOf(sortType));
        presenter.loadComments(new HashMap<>(params),pageNo);

        Map<String, Object> params1 = new HashMap<>();
        params1.put("FKEY", SignUtils.getFkey());
        params1.put("topic_id", String.valueOf(topicId));
        presenter.loadTopicDetail(new HashMap<>(params1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so share flows that go through another activity
        // can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources tied to this activity.
        UMShareAPI.get(this).release();
    }
}
