/*
 * Shows a shop's comment list with filter tags, pull-to-refresh, load-more paging and per-comment
 * praise. Filter tags arrive over EventBus. Each tag click, refresh or load-more builds a
 * parameter map with shopId, "shop" and the selected satisfaction index, then sends it through
 * presenter.loadComments. Results come back through showComments, which replaces the list when
 * pageNo is 1 and appends otherwise. It also records the last comment's id and creation time, and
 * onLoadmore sends these back as the continuation point. Praise clicks go through
 * presenter.rateComment, and showRateResult updates the affected row.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommentListEntity;
import com.belnetro.yzy.entity.CommentTypeEntity;
import com.belnetro.yzy.entity.NewPingLunPaiHangBang;
import com.belnetro.yzy.ui.adapter.CommodityCommentAdapter;
import com.belnetro.yzy.ui.contract.CommentContract3;
import com.belnetro.yzy.ui.presenter.CommentPresenter2;
import com.belnetro.yzy.ui.remote.CommentListImpl;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseFragment;
import com.belnetro.yzy.view.popwindow.AlertPopupDialog;
import com.example.module_base.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BaseFragment<CommentPresenter2, CommentListImpl> implements CommentContract3.CommentView, OnLoadmoreListener, OnRefreshListener {

    /**
     * Cursor for the next page, taken from the last comment of the most recent non-empty result.
     * It is sent only by onLoadmore.
     */
    private String lastCommentId ="";
    private String lastCreateTime ="";
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    CommodityCommentAdapter adapter;
    /**
     * Both values are set directly by newInstance and again from the arguments bundle in
     * onCreateView. Only shopId is used in requests.
     */
    int commentType;
    String shopId;
    /**
     * Decides whether showComments replaces the list (page 1) or appends to it. Every refresh or
     * tag change resets it to 1, and load-more increments it.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * Index of the selected filter tag, sent as the satisfaction parameter. It starts at 0 to
     * match the tag preselected in onCommentTypesReceived.
     */
    int satisfaction;
    @BindView(R.id.comment_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    Unbinder unbinder3;
    /**
     * Stores the values in fields for immediate use and in the arguments bundle. If the system
     * recreates the fragment through the empty constructor, onCreateView reads them back from the
     * bundle.
     */
    public static CommentFragment newInstance(int commentType, String shopId) {
        CommentFragment fragment = new CommentFragment();
        fragment.commentType = commentType;
        fragment.shopId = shopId;
        Bundle args = new Bundle();
        args.putInt("commentType", commentType);
        args.putString("shopId", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    public CommentFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_detalis;
    }

    @Override
    public void initView() {
        // Connects the presenter to this view and to the model, so that presenter calls made
        // later, in initData and in the event handlers, have somewhere to deliver results.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // Wires refresh and load-more to this fragment and subscribes to EventBus, so that the
        // comment types event can start the first load.
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadmoreListener(this);
        EventBus.getDefault().register(this);
        LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The top margin pushes the list below the status bar plus 50dp of header. For example, a
        // 72px status bar and a 150px dimension give a 222px margin.
        mLayoutParams2.setMargins(0, AlertPopupDialog.getStatusBarHeight(getActivity()) + getResources().getDimensionPixelOffset(R.dimen.dp_50), 0, 0);
        smartLayout.setLayoutParams(mLayoutParams2);
        adapter = new CommodityCommentAdapter(getActivity(), true);
        adapter.setPraiseEnabled(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.color.fafafa, 2, 2));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The empty view is shown whenever the adapter has no data, including before the first
        // page arrives.
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        // Both praise controls send the same request. The current praise count and the row
        // position go to the presenter so that showRateResult can update the row without reloading
        // the list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentListEntity.Data commodityCommentEntity = (CommentListEntity.Data) adapter.getData().get(position);
            final HashMap<String, Object> params = new HashMap<>();
            switch (view.getId()) {
                case R.id.txt_good:
                    params.put("virtualuser_id", UserUtils.getVirtualUserId());
                    params.put("FKEY", SignUtils.getFkey());
                    params.put("comment_id", commodityCommentEntity.getCommentId());
                    params.put("prise_from", "4");
                    presenter.rateComment(params, position, commodityCommentEntity.getPriseCount());
                    break;
                case R.id.txt_good_lick:
                    params.put("virtualuser_id", UserUtils.getVirtualUserId());
                    params.put("FKEY", SignUtils.getFkey());
                    params.put("comment_id", commodityCommentEntity.getCommentId());
                    params.put("prise_from", "4");
                    presenter.rateComment(params, position, commodityCommentEntity.getPriseCount());
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * Delivered on the main thread because it builds views. Each event replaces the tag adapter
     * and click listener, then loads the first page with the current satisfaction value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentTypesReceived(final List<NewPingLunPaiHangBang.CommentTypeBean> commentTypes) {
        TagAdapter tagAdapter = new TagAdapter(commentTypes) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // The tag view is inflated against flowlayout for its layout params but not
                // attached; the flow layout adds it itself. A type named "Good" with count 12
                // shows as "Good(12)".
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item, flowlayout, false);
                textView.setTextSize(12);
                textView.setText(commentTypes.get(position).getSatis_name() + "(" + commentTypes.get(position).getCount() + ")");
                return textView;
            }
        };
        flowlayout.setAdapter(tagAdapter);

        // Highlights the first tag, matching satisfaction's initial value of 0.
        tagAdapter.setSelectedList(0);
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            // A new filter starts over at page 1, so showComments replaces the list instead of
            // appending to it. The cursor fields keep their old values until a non-empty response
            // arrives.
            pageNo = 1;
            satisfaction = position;
            final HashMap<String, Object> params = new HashMap<>();
            params.put("shopcommonId", shopId);
            params.put("type", "shop");
            params.put("satisfaction",satisfaction);
            presenter.loadComments(params);
            return true;
        });

        final HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommonId", shopId);
        params.put("type", "shop");
        params.put("satisfaction",satisfaction);
        presenter.loadComments(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {
        // The toast is shown for 1000 ms.
        ToastUtils.showToast(errorMsg,1000);
    }

    @Override
    public void showComments(CommentListEntity commentListResult) {
        // Only result codes "01" and "1" count as success. Any other code leaves the list, pageNo
        // and the cursor unchanged.
        if ("01".equals(commentListResult.getResultCode())|| "1".equals(commentListResult.getResultCode())) {
            if (pageNo == 1) {
                adapter.setNewData(commentListResult.getDatas());
            } else {
                adapter.addData(commentListResult.getDatas());
            }
            // An empty page keeps the previous cursor, so a later load-more sends the same id and
            // time again. For example, a 20-comment page whose last comment has id 57 sets
            // lastCommentId to "57".
            if ( commentListResult.getDatas().size()>0){
                lastCommentId=commentListResult.getDatas().get(commentListResult.getDatas().size()-1).getCommentId()+"";
                lastCreateTime=commentListResult.getDatas().get(commentListResult.getDatas().size()-1).getCreatTime();
            }
            // This is called after setNewData or addData so the whole list redraws, including rows
            // whose praise state changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCommentTypes(CommentTypeEntity pingLunPaiHangBang) {

    }

    @Override
    public void showResult(BaseResult baseResult) {

    }

    @Override
    public void showRateResult(BaseResult baseResult, int position, int count) {
        ToastUtils.showToast(baseResult.getMsg(),1000);
        // The toast shows for any result, but the row updates only when the code is 1. It is
        // marked praised and its count becomes the count sent with the request plus one, so 4
        // becomes 5.
        if (baseResult.getResultCode() == 1) {
            adapter.getData().get(position).setPraise("1");
            adapter.getData().get(position).setPriseCount(count+1);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores commentType and shopId when the fragment was recreated without newInstance
        // setting the fields.
        Bundle args = getArguments();
        if (args != null) {
            commentType = args.getInt("commentType");
            shopId = args.getString("shopId");
        }
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this view. The returned unbinder must
        // be released in onDestroyView.
        unbinder3 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Releases the ButterKnife bindings made in onCreateView. After this, the view fields are
        // null, so no view work may follow.
        unbinder3.unbind();
    }

    // Load the next page, continuing after the last loaded comment
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances pageNo so showComments appends the result instead of replacing the list. The
        // cursor pair tells the request where the previous page ended.
        pageNo = pageNo + 1;
        final HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommonId", shopId);
        params.put("type", "shop");
        params.put("satisfaction",satisfaction);
        params.put("commentId", lastCommentId);
        params.put("createTime", lastCreateTime);
        presenter.loadComments(params);
        // Ends the loading indicator after a fixed 2000 ms delay, not when the response arrives.
        refreshlayout.finishLoadmore(2000);
    }

    // Reload the first page
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to page 1 makes showComments replace the list. No cursor is sent, so the
        // request starts from the beginning with the current filter.
        pageNo = 1;
        final HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommonId", shopId);
        params.put("type", "shop");
        params.put("satisfaction",satisfaction);
        presenter.loadComments(params);
        refreshlayout.finishRefresh(2000);
    }
}
