/*
 * Lists the message categories that the server returns for the current virtual user, and opens a
 * category's messages when it is tapped. initData builds the request and the presenter passes the
 * reply to showMessages, or calls showError on failure. Both end the pull-to-refresh, so the same
 * initData serves the first load, a refresh and the reload after returning from a category. The
 * adapter is created with the field and reused, so every reload replaces its rows rather than
 * adding to them.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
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
import com.belnetro.yzy.ui.adapter.MessageAdapter;
import com.belnetro.yzy.ui.contract.MessageContract;
import com.belnetro.yzy.ui.presenter.MessagePresenter;
import com.belnetro.yzy.ui.remote.MessageServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 消息: the message categories with their latest message and an unread dot. A category opens its
 * messages; coming back reloads the categories and tells the home page (RESULT_OK) to reload.
 */
public class MessageListActivity extends BaseActivity<MessagePresenter, MessageServiceImpl> implements MessageContract.View {

    /**
     * Request code for the category screen, checked in onActivityResult to tell its return from
     * any other result.
     */
    private static final int READ_CATEGORY = 100;

    RecyclerView recyclerView;
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView leftTxt;
    SmartRefreshLayout smartLayout;

    /**
     * One adapter for the screen's lifetime, so each successful load replaces its rows with
     * setNewData.
     */
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void initView() {
        // The presenter is attached here, before initData sends its first request.
        presenter.attach(this, model);
        tvTitle.setText("消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The empty layout shows when a load succeeds with no categories.
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        // The tapped row's message_type_id and title are passed on, so the category screen knows
        // which messages to fetch and what to call itself.
        adapter.setOnItemClickListener((a, view, position) -> {
            MessageEntity.DatasBean item = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("message_type_id", item.getMessage_type_id());
            bundle.putString("title", item.getTitle());
            openActivityForResult(MessageDetalisActivity.class, bundle, READ_CATEGORY);
        });
        // Pull-to-refresh simply repeats the first load.
        smartLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    @Override
    public void initData() {
        // A new map per call, so nothing from an earlier request carries over.
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        presenter.loadMessages(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs whatever result code the category screen sets. Reading a category may change
        // its unread dot, so the list is fetched again and the result is marked for the caller.
        if (requestCode == READ_CATEGORY) {
            setResult(RESULT_OK);
            initData();
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessages(MessageEntity messageEntity) {
        // The refresh ends before the result code is checked, so the spinner stops on a rejected
        // reply too.
        smartLayout.finishRefresh();
        // This reply uses the string code "01" for success. Any other code keeps the rows already
        // shown and toasts the server's message.
        if ("01".equals(messageEntity.getResultCode())) {
            adapter.setNewData(messageEntity.getDatas());
        } else {
            showShortToast(messageEntity.getMsg());
        }
    }

    @Override
    public void showMessageClasses(MessageClassEntity messageClassEntity) {
    }

    @Override
    public void showMessageResult(BaseResult baseResult, int position, int id) {
    }

    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }

    @Override
    public void showError(String message) {
        // The refresh is ended as failed, and the rows already shown stay in place.
        smartLayout.finishRefresh(false);
        showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
