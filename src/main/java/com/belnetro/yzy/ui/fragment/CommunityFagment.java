/*
 * Runs the community feed screen: a list of comments with a hot-topic header and a sort-tab header
 * above it, filled by asking the presenter for data and taking the answers back through the show*
 * callbacks. The shared pageNo drives paging: refresh, tab change, the refresh event and a
 * successful delete set it to 1, and load-more adds one. The same value is passed to loadComments
 * as its type, so showComment replaces the list for page 1 and appends for later pages. A tap on a
 * row stores that row's position and counters, and onResume patches them once the detail screen
 * returns. EventBus is registered in initData and unregistered in onDestroy so onMessageEvent can
 * trigger a reload.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentEntity;
import com.belnetro.yzy.entity.InformationEntity;
import com.belnetro.yzy.entity.MessageEvent;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicDetailEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.activity.CommunityDetalisActivity;
import com.belnetro.yzy.ui.activity.HotTopicDetailActivity;
import com.belnetro.yzy.ui.activity.ReportActivity;
import com.belnetro.yzy.ui.activity.TopicActivity;
import com.belnetro.yzy.ui.adapter.CommunitysAdapter;
import com.belnetro.yzy.ui.adapter.ReMenTopicAdapter;
import com.belnetro.yzy.ui.contract.TopicContract2;
import com.belnetro.yzy.ui.remote.TopicRemoteSource;
import com.belnetro.yzy.ui.presenter.TopicPresenter;
import com.belnetro.yzy.utlis.CustomTabWang;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.PopupTitle;
import com.belnetro.yzy.view.popwindow.PopupBuilder;
import com.jakewharton.rxbinding.view.RxView;
import com.obbedex.common.base.BaseFragment;
import com.example.module_base.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Community feed screen: a header with hot topics and two sort tabs sits above a paged comment
 * list. It receives presenter results through TopicContract2.TopicView and implements OnLoadmoreListener and OnRefreshListener,
 * whose methods onLoadmore and onRefresh below load the next page and reload page one.
 */
public class CommunityFagment extends BaseFragment<TopicPresenter, TopicRemoteSource> implements TopicContract2.TopicView,
        OnLoadmoreListener, OnRefreshListener {


    /**
     * ButterKnife fills these views when onCreateView binds, and unbind in onDestroyView sets them
     * back to null, so they hold views only between those two calls. They are package-private
     * because the generated binding class assigns them directly.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * Last comment page requested. showError steps it back after a failed request, so the next
     * load-more asks for the same page again.
     */
    int pageNo = 1;

    private CommunitysAdapter adapter;
    private List<String> banners = new ArrayList<>();

    private CustomTabWang tabLayout;

    /**
     * selectedPosition, lookCount and priseCount are copied from the tapped row before the detail
     * screen opens, and onResume writes updated values back to that row.
     */
    private int selectedPosition;

    /**
     * Set after opening the detail screen and cleared in onResume, so each tap patches the
     * counters once.
     */
    private boolean hasClicked = false;

    private int lookCount;

    /**
     * The share link is this prefix with the row's numeric comment id appended.
     */
    private String shareUrlBase = "http://www.community.example/webProgress/webPage/sqDetail.html?a=1&commentId=";
    /**
     * headImage, content and shareUrl hold the share data of the row touched last; the popup's
     * share actions read these fields when clicked, not when the popup was built.
     */
    private String headImage = "";
    private String content;
    private String shareUrl = "";
    private int priseCount;
    /**
     * Sort value for refresh, load-more and event reloads. It starts at 1 to match the first
     * request and takes the tab position on each tab change.
     */
    private int sortType = 1;

    private RecyclerView topicRecyclerView;
    private ReMenTopicAdapter topicAdapter;

    private RelativeLayout topicLayout;
    private TextView topicCountView;

    public static CommunityFagment newInstance() {
        return new CommunityFagment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void initView() {
        // Gives the presenter this view and the remote source, so its results come back through
        // the show* methods below.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // Needed for onMessageEvent to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadmoreListener(this);
        // Inflated with attachToRoot false, so the view stays detached and addHeaderView can add
        // it to the list later.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.community_head_topic, (ViewGroup)
                (rootView.findViewById(android.R.id.content)), false);

        topicRecyclerView = headView.findViewById(R.id.community_head_topic_recyclerview);

        topicLayout = headView.findViewById(R.id.community_head_topic_rl_remen_huati);
        topicCountView = headView.findViewById(R.id.community_head_topic_tv_count);

        topicAdapter = new ReMenTopicAdapter(R.layout.communtity_remen_head,false);
        topicRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        topicRecyclerView.setAdapter(topicAdapter);

        String[] names = new String[]{"最新", "热门"};
        tabLayout = new CustomTabWang(getActivity());
        tabLayout.setTabName(names);


        adapter = new CommunitysAdapter(getActivity(),false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.color.fafafa, 2, 2));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Shown by the adapter when the comment data is empty.
        adapter.setEmptyView(R.layout.empty_cart_view, recyclerView);
        // Headers are added in this order, so the hot-topic block sits above the sort tabs and
        // both sit above the comments.
        adapter.addHeaderView(headView);
        adapter.addHeaderView(tabLayout);

        HashMap<String, Object> params = new HashMap<>();
        params.put("banner_type", "community");
        params.put("location", "0");
        params.put("FKEY", SignUtils.getFkey());
        presenter.loadBanners(params);

        //社区请求接口
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("FKEY", SignUtils.getFkey());
        params2.put("pageNo", pageNo);
        params2.put("pageSize", "20");
        params2.put("virtualuser_id", UserUtils.getVirtualUserId());
        params2.put("comment_from", "4");
        params2.put("sort_type", "1");

        presenter.loadComments(params2, pageNo);


        // Asks for six hot topics. showHotTopic replaces the topic list on success whatever type
        // comes back.
        HashMap<String, Object> params3 = new HashMap<>();
        params3.put("pageNo", pageNo);
        params3.put("pageSize", "6");
        params3.put("FKEY", SignUtils.getFkey());
        params3.put("type", "1");

        presenter.loadHotTopics(params3,1);


        adapter.setOnItemClickListener((adapter1, view, position) -> {
            //点击  更新浏览次数
            selectedPosition = position;
            CommentEntity.DatasBean item =  adapter.getData().get(position);
            lookCount =  item.getLook_count();
            priseCount = item.getPrise_count();
            //跳转评论详情页面

            try {
                headImage = adapter.getData().get(position).getHead_img();
                content = adapter.getData().get(position).getContent();
                shareUrl = shareUrlBase + adapter.getData().get(position).getComment_id();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putString("comment_id", String.valueOf(adapter.getData().get(position)
                    .getComment_id()));
            openActivity(CommunityDetalisActivity.class, bundle);
            // Set after openActivity so the next onResume, on return from details, updates this
            // row.
            hasClicked = true;
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter hides the field and is a raw BaseQuickAdapter, so
            // the row must be cast.
            final CommentEntity.DatasBean item = ((CommentEntity.DatasBean) adapter
                    .getData().get(position));
            HashMap<String, Object> param = new HashMap<>();

            switch (view.getId()) {
                case R.id.iamge_portrait:
                    //商家进入店家页面
                    if (UserUtils.loginOrRedirect(getActivity())){
                        if ("1".equals(item.getIs_attestation())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("virtualuser_id", item.getVirtualuser_id());
                            openActivity(BusinessReleaseActivity.class, bundle);
                        }
                    }

                    break;

                //点赞

                case R.id.txt_good:
                    if (UserUtils.loginOrRedirect(getActivity())) {
                        param.put("virtualuser_id", UserUtils.getVirtualUserId());
                        param.put("FKEY", SignUtils.getFkey());
                        param.put("comment_id", item.getComment_id());
                        param.put("prise_from", "4");
                        // The count at tap time goes along, so showRateResult can set it to that
                        // value plus one on success.
                        presenter.rateComment(param, position, item.getPrise_count());
                    }
                    break;
                case R.id.comment_item_iv_jubo:
                    // The popup opens first and the share fields are filled just after. That order
                    // works because the popup's share listeners read the fields only when clicked.
                    showCommentPopup(item.getVirtualuser_id(), item.getComment_id(), item.getContent(), item.getNick_name());
                    try {
                        headImage = item.getHead_img();
                        content = item.getContent();
                        shareUrl = shareUrlBase + ((CommentEntity.DatasBean) adapter.getData().get(position)).getComment_id();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        });

        //切换tab
        tabLayout.setOnTabSelectedListener(new CustomTabWang.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Resetting to page 1 makes showComment replace the list instead of appending to
                // it.
                pageNo = 1;
                HashMap<String, Object> params2 = new HashMap<>();
                sortType = position;
                //社区请求接口
                params2.put("FKEY", SignUtils.getFkey());
                params2.put("pageNo", pageNo);
                params2.put("pageSize", "20");
                params2.put("virtualuser_id", UserUtils.getVirtualUserId());
                params2.put("comment_from", "4");
                // The tab position itself is sent as sort_type, here as an int, and is kept in
                // sortType so later pages and reloads use the same order.
                params2.put("sort_type", position);

                    presenter.loadComments(params2, pageNo);



            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads are paused while the list moves and resumed once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    com.bumptech.glide.Glide.with(getActivity()).resumeRequests();
                } else {
                    com.bumptech.glide.Glide.with(getActivity()).pauseRequests();
                }
            }
        });


        topicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TopicActivity.class);
            }
        });
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入话题详情
                ReMenTopicEntity.DatasBean item = (ReMenTopicEntity.DatasBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("topic_id",item.getTopic_id());
                openActivity(HotTopicDetailActivity.class,bundle);

            }
        });

        // Handles taps on a topic label inside a comment row, opening that topic the same way as
        // the header list does.
        adapter.setClickListener(new CommunitysAdapter.OnCommentTopicClickListener() {

            @Override
            public void onTopicClick(int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("topic_id",id);
                openActivity(HotTopicDetailActivity.class,bundle);
            }
        });

    }

    /**
     * Builds the options popup for one comment. The same two text views change role: for the
     * author's own comment, txtReport deletes and txtDelete shares; for anyone else's, txtReport
     * shares and txtDelete opens the report screen.
     */
    private void showCommentPopup(String virtualuserId, int id, String content, String name) {
        PopupBuilder.Builder builder = new PopupBuilder.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.pop_report, null);

        builder.setStyle(PopupBuilder.PopStyle.PopUp)
                .setTitle(new PopupTitle("选项"))
                .setContentView(view)
                .show();

        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        TextView txtDelete = (TextView) view.findViewById(R.id.txt_del);
        TextView txtReport = (TextView) view.findViewById(R.id.txt_report);
        View viewDelete = view.findViewById(R.id.view_del);
        // Compares the signed-in virtual user with the comment's author to pick the label set.
        if (UserUtils.getVirtualUserId().equals(virtualuserId)) {
            txtReport.setText("删除");
            txtDelete.setText("分享");
            RxView.clicks(txtReport).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    builder.getPopup().dismiss();
                    HashMap<String, Object> paramss = new HashMap<>();
                    paramss.put("FKEY", SignUtils.getFkey());
                    paramss.put("virtualuser_id", virtualuserId);
                    paramss.put("comment_id", id);
                    paramss.put("type", "0");
                    // On success, showResult reloads page 1 with the current sortType.
                    presenter.deleteComment(paramss);
                }
            });
            RxView.clicks(txtDelete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    builder.getPopup().dismiss();
                    // CommunityFagment.this.content is needed because the content parameter hides
                    // the field; the share uses the field set by the row click.
                    UmShareEntity umShareEntity = new UmShareEntity(headImage, CommunityFagment.this.content, null, shareUrl, 1, null);

                    ShareDialogUtils.showShareDialog(getActivity(), umShareEntity);
                }
            });
        } else {
            txtReport.setText("分享");
            txtDelete.setText("举报");
            RxView.clicks(txtReport).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    builder.getPopup().dismiss();
                    UmShareEntity umShareEntity = new UmShareEntity(headImage, CommunityFagment.this.content, null, shareUrl, 1, null);

                    ShareDialogUtils.showShareDialog(getActivity(), umShareEntity);
                }
            });
            RxView.clicks(txtDelete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    builder.getPopup().dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("comment_id", String.valueOf(id));
                    bundle.putString("commentReport", String.valueOf(content));
                    bundle.putString("commentReportName", String.valueOf(name));
                    bundle.putInt("type",0);
                    openActivity(ReportActivity.class,bundle);
                }
            });
        }
        // Cancel only closes the popup.
        RxView.clicks(txtCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                builder.getPopup().dismiss();
            }
        });

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initLoadMoreView() {

    }

    /**
     * Runs on the main thread. A "onRefreshCommunity" event reloads banners and comment page 1
     * with the current sortType; hot topics are not reloaded. finishRefresh(1000) stops the
     * indicator after 1000 ms without waiting for the response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        if (TextUtils.equals("onRefreshCommunity", event.getMessage_type())) {
            pageNo = 1;
            HashMap<String, Object> params = new HashMap<>();
            params.put("banner_type", "community");
            params.put("location", "0");
            params.put("FKEY", SignUtils.getFkey());
            presenter.loadBanners(params);
            //社区请求接口
            HashMap<String, Object> params2 = new HashMap<>();
            params2.put("FKEY", SignUtils.getFkey());
            params2.put("pageNo", pageNo);
            params2.put("pageSize", "20");
            params2.put("virtualuser_id", UserUtils.getVirtualUserId());
            params2.put("comment_from", "4");
            params2.put("sort_type", sortType);

            presenter.loadComments(params2, pageNo);
            smartLayout.finishRefresh(1000);


        }

    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
        // The post-decrement reads the old value. If the old value was 1 the result is 1;
        // otherwise the decremented value is assigned. For example, 3 becomes 2 and 1 stays 1, so
        // pageNo never drops below 1.
        pageNo = pageNo-- == 1 ? 1 : pageNo;
    }


    @Override
    public void showBanners(BannerEntity banner) {
        // Banner URLs are rebuilt from scratch only when the result code is 1; otherwise the
        // previous list is kept.
        if (banner.getResultCode() == 1) {
            banners.clear();
            for (BannerEntity.DatasBean item : banner.getDatas()) {
                banners.add(item.getPic_url());
            }

        }
    }

    @Override
    public void showInformation(InformationEntity info, int type) {

    }

    @Override
    public void showComment(CommentEntity entity, int type) {
        // type is the page number given to loadComments. For example, a load-more after page 1
        // passes 2, so addData appends; page 1 calls setNewData. Results with a code other than 1
        // leave the list unchanged.
        if (entity.getResultCode() == 1) {
            if (type == 1) {
                adapter.setNewData(entity.getDatas());
            } else {
                adapter.addData(entity.getDatas());
            }
        }

    }

    @Override
    public void showRateResult(BaseResult result, int pos, int count) {
        // The server message is shown whatever the outcome. Only on code 1 is the row marked as
        // liked, with its count set to the count captured at tap plus one.
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            adapter.getData().get(pos).setIsPrised(true);
            adapter.getData().get(pos).setPrise_count(count + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(BaseResult result) {
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            // After a successful delete, page 1 is fetched again so the removed comment leaves the
            // list.
            pageNo = 1;
            //更新列表
            HashMap<String, Object> params2 = new HashMap<>();
            //社区请求接口
            params2.put("FKEY", SignUtils.getFkey());
            params2.put("pageNo", pageNo);
            params2.put("pageSize", "20");
            params2.put("virtualuser_id", UserUtils.getVirtualUserId());
            params2.put("comment_from", "4");
            params2.put("sort_type", sortType);

            presenter.loadComments(params2, pageNo);


        }
    }

    @Override
    public void showHotTopic(ReMenTopicEntity entity, int type) {
        if(entity.getResultCode() == 1){
            topicAdapter.setNewData(entity.getDatas());
            // Shows the total topic count from totalRow, not the six items shown.
            topicCountView.setText("全部"+String.valueOf(entity.getTotalRow())+"条 >");
        }
    }

    @Override
    public void showTopicDetail(TopicDetailEntity entity) {

    }

    // Loads the next page of comments.
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number goes up before the request. If the request fails, showError lowers it
        // again.
        pageNo = pageNo + 1;
        //社区请求接口

        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("FKEY", SignUtils.getFkey());
        params2.put("pageNo", pageNo);
        params2.put("pageSize", "20");
        params2.put("virtualuser_id", UserUtils.getVirtualUserId());
        params2.put("comment_from", "4");
        params2.put("sort_type", sortType);

        presenter.loadComments(params2, pageNo);
        // Stops the load-more indicator after 1000 ms whatever the response.
        refreshLayout.finishLoadmore(1000);

    }

    // Reloads banners, the first comment page and the hot topics.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //社区请求接口
        pageNo = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("banner_type", "community");
        params.put("location", "0");
        params.put("FKEY", SignUtils.getFkey());
        presenter.loadBanners(params);

        HashMap<String, Object> params2 = new HashMap<>();

        params2.put("FKEY", SignUtils.getFkey());
        params2.put("pageNo", pageNo);
        params2.put("pageSize", "20");
        params2.put("virtualuser_id", UserUtils.getVirtualUserId());
        params2.put("comment_from", "4");
        params2.put("sort_type", sortType);

        // The page number is 1 here, so the result replaces the list instead of adding to it.
        presenter.loadComments(params2, pageNo);

        HashMap<String, Object> params3 = new HashMap<>();
        params3.put("pageNo", pageNo);
        params3.put("pageSize", "6");
        params3.put("FKEY", SignUtils.getFkey());
        params3.put("type", "1");

        presenter.loadHotTopics(params3,1);

        refreshLayout.finishRefresh(1000);
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class creates the view. The Unbinder is kept so
        // onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        //更新浏览数
        if ( hasClicked ) {
            // ++lookCount adds one view to the tapped row, for example 5 becomes 6. A flag of 1
            // from the detail screen adds one comment or one like; the like count grows from
            // priseCount captured at tap.
            adapter.getData().get(selectedPosition).setLook_count(++lookCount);
            int changed = CommunityDetalisActivity.getCommentChanged();
            int priseChanged = CommunityDetalisActivity.getPriseChanged();
            if ( changed == 1 ) {
                int commentCount = adapter.getData().get(selectedPosition).getComment_count();
                adapter.getData().get(selectedPosition).setComment_count(commentCount + 1);

            }

            if ( priseChanged == 1 ) {
                adapter.getData().get(selectedPosition).setPrise_count(++priseCount);
            }

            adapter.notifyDataSetChanged();
            // Cleared so later resumes without a new tap do not add to the counters again.
            hasClicked = false;
        }
    }
}
