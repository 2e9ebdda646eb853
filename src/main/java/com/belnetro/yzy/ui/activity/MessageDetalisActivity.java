/*
 * Loads one message category a page at a time through loadMessageClasses, driven by
 * pull-to-refresh and load-more. loadingPage remembers the page asked for, and pageNo is updated
 * only when that page arrives. Tapping an unread row sends loadMessagePage with the row's position
 * and id. showMessageResult then checks that the same message still sits at that position before
 * marking it read. Category 6 uses its own adapter, and tapping one of its rows also opens
 * AdviceReplyActivity.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MessageClassEntity;
import com.belnetro.yzy.entity.MessageEntity;
import com.belnetro.yzy.ui.adapter.AdviceBackMsgAdapter;
import com.belnetro.yzy.ui.adapter.QueryMessageAdapter;
import com.belnetro.yzy.ui.contract.MessageContract;
import com.belnetro.yzy.ui.presenter.MessagePresenter;
import com.belnetro.yzy.ui.remote.MessageServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * The messages of one category (extras message_type_id and title), newest first, a page of
 * PAGE_SIZE at a time, the feedback-reply category (type 6) in its own rows. Tapping an unread
 * message marks it read.
 */
public class MessageDetalisActivity extends BaseActivity<MessagePresenter, MessageServiceImpl> implements MessageContract.View {

    static final int FEEDBACK_REPLY_TYPE = 6;
    private static final int PAGE_SIZE = 20;

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    RecyclerView recyclerView;
    SmartRefreshLayout smartLayout;

    /**
     * Read from the intent extra and defaults to 0 when the extra is missing.
     */
    private int typeId;
    /**
     * pageNo is the last page actually shown; loadingPage is the page most recently requested.
     */
    private int pageNo = 1;
    private int loadingPage = 1;
    private BaseQuickAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        typeId = getIntent().getIntExtra("message_type_id", 0);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The adapter is chosen once here; openMessage and showMessageResult cast rows from either
        // one to MessageClassEntity.DatasBean.
        adapter = typeId == FEEDBACK_REPLY_TYPE ? new AdviceBackMsgAdapter() : new QueryMessageAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> openMessage(position));
        smartLayout.setOnRefreshListener(refreshLayout -> load(1));
        // Asks for the page after the last one shown: with pages 1 and 2 on screen it requests 3.
        smartLayout.setOnLoadmoreListener(refreshLayout -> load(pageNo + 1));
    }

    @Override
    public void initData() {
        load(1);
    }

    private void load(int page) {
        // Recorded so showMessageResult knows whether the reply replaces the list or is appended.
        loadingPage = page;
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("message_type_id", typeId);
        map.put("pageNo", page);
        map.put("pageSize", PAGE_SIZE);
        map.put("FKEY", SignUtils.getFkey());
        presenter.loadMessageClasses(map);
    }

    private void openMessage(int position) {
        MessageClassEntity.DatasBean item = (MessageClassEntity.DatasBean) adapter.getData().get(position);
        // Only unread rows (have_read 0) send the read request; position and id travel with it so
        // the reply can find the row again.
        if (item.getHave_read() == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("virtualuser_id", UserUtils.getVirtualUserId());
            map.put("message_id", item.getMessage_id());
            map.put("FKEY", SignUtils.getFkey());
            presenter.loadMessagePage(map, position, item.getMessage_id());
        }
        // Feedback replies open their reply screen on every tap, read or not; other categories
        // only get marked read.
        if (typeId == FEEDBACK_REPLY_TYPE) {
            Bundle bundle = new Bundle();
            bundle.putString("feedback_id", item.getFeedback_id());
            openActivity(AdviceReplyActivity.class, bundle);
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showMessageClasses(MessageClassEntity messageClassEntity) {
        // Both indicators are finished because the reply does not say whether it answers a refresh
        // or a load-more.
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        if (!"01".equals(messageClassEntity.getResultCode())) {
            showShortToast(messageClassEntity.getMsg());
            return;
        }
        List<MessageClassEntity.DatasBean> rows = messageClassEntity.getDatas();
        // Committed only after success; the early return above keeps the old pageNo, so a failed
        // load-more asks for the same page again.
        pageNo = loadingPage;
        // Page 1 replaces the list, so a refresh drops rows from earlier pages; any later page is
        // appended.
        if (pageNo == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // A full page keeps load-more on and a short one ends it: 20 rows leaves it enabled, 13
        // turns it off.
        smartLayout.setEnableLoadmore(rows.size() >= PAGE_SIZE);
    }

    @Override
    public void showMessageResult(BaseResult baseResult, int position, int id) {
        List<?> rows = adapter.getData();
        // Guards against the list changing between tap and reply, for example a refresh that
        // shortened it or moved another message to that position.
        if (baseResult.getResultCode() == 1 && position < rows.size()) {
            MessageClassEntity.DatasBean item = (MessageClassEntity.DatasBean) rows.get(position);
            if (item.getMessage_id() == id) {
                item.setHave_read(1);
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void showMessages(MessageEntity messageEntity) {
    }

    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }

    @Override
    public void showError(String message) {
        // Finishing with false marks the refresh or load as failed; pageNo is left as it was.
        smartLayout.finishRefresh(false);
        smartLayout.finishLoadmore(false);
        showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
