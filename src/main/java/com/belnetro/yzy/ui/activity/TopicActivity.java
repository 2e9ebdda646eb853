/*
 * Shows a pull-to-refresh list of hot topics, then either returns the chosen topic to the caller
 * or opens that topic's details. initView attaches the presenter and initData sets up the list and
 * requests page 1. The presenter answers through showTopicHot or showHotTopics, which fill the
 * shared adapter, or through showError. Every request passes 1 as its second argument, and the
 * callbacks replace the rows when they receive 1 and append them otherwise.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_base.api.TypeUtil;
import com.belnetro.yzy.entity.ReMenTopicEntity;
import com.belnetro.yzy.entity.TopicHotEntity;
import com.belnetro.yzy.ui.activity.topic.TopicDetailsActivity;
import com.belnetro.yzy.ui.adapter.ReMenTopicAdapter;
import com.belnetro.yzy.ui.contract.TopicContract;
import com.belnetro.yzy.ui.remote.HotTopicServiceImpl;
import com.belnetro.yzy.ui.presenter.TopicPresenter2;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.belnetro.yzy.utlis.SignUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopicActivity extends BaseActivity<TopicPresenter2,HotTopicServiceImpl> implements
    TopicContract.View2, OnRefreshListener {


  /**
   * Shared by initData and both data callbacks. It holds ReMenTopicEntity.DatasBean items, which
   * the click handler casts to.
   */
  private ReMenTopicAdapter adapter;
  private String sourcePosition;// 跳转到选取话题界面的位置

  @BindView(R.id.image_close)
  ImageView imageClose;
  @BindView(com.belnetro.yzy.R.id.left_txt)
  TextView leftTxt;

  @BindView(com.belnetro.yzy.R.id.activity_topic_recyclerView)
  RecyclerView recyclerView;

  @BindView(com.belnetro.yzy.R.id.activity_topic_smart_layout)
  SmartRefreshLayout smartRefreshLayout;

  @BindView(com.example.module_base.R.id.tv_title)
  TextView tvTitle;

  /**
   * Sent as the page number, and onRefresh resets it to 1 before each reload.
   */
  private int pageNo = 1;
  @Override
  public int getLayoutId() {
    return com.belnetro.yzy.R.layout.activity_topic;
  }

  @Override
  public void initView() {
    // Must run before the fetchTopics calls in initData and onRefresh, which go through presenter.
    presenter.attach(this,model);
    tvTitle.setText("热门话题");
  }

  @Override
  public void initData() {
    // Read before the click listener uses it. It is null when the caller passed no "position"
    // extra.
    sourcePosition=getIntent().getStringExtra("position");
    smartRefreshLayout.setOnRefreshListener(this);
    // With load-more off, only pull-to-refresh starts a new request, and that request is always
    // for page 1.
    smartRefreshLayout.setEnableLoadmore(false);
    adapter = new ReMenTopicAdapter(com.belnetro.yzy.R.layout.recycerview_item_remen_topic,true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new GridDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
        com.belnetro.yzy.R.color.fafafa, 2, 2));
    recyclerView.setAdapter(adapter);

    // This request matches the one in onRefresh, so change both together. pageSize is sent as the
    // string "20", while pageNo is an int.
    HashMap<String,Object> map = new HashMap<>();
    map.put("pageNo", pageNo);
    map.put("pageSize", "20");
    map.put("FKEY", SignUtils.getFkey());
    map.put("type","2");
    // The 1 marks a first-page load, so the callback replaces the adapter data instead of
    // appending to it.
    presenter.fetchTopics(map,1);

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReMenTopicEntity.DatasBean entity= (ReMenTopicEntity.DatasBean) adapter.getData().get(position);
        // When opened with position "release", a tap returns the tapped row's title and topic_id
        // with RESULT_OK and closes this screen. A missing or different position opens a detail
        // screen instead. isEmpty runs first, so a null position takes the else branch.
        if(!TextUtils.isEmpty(sourcePosition)&&sourcePosition.equals("release")){
          Intent data = new Intent();
          data.putExtra("title",entity.getT_title());
          data.putExtra("topic_id",entity.getTopic_id());
          setResult(RESULT_OK, data);
          finish();
        }else {
          Bundle bundle=new Bundle();
          bundle.putInt("topic_id",entity.getTopic_id());
          // TypeUtil's flag picks the details screen. Both screens receive topic_id as an int in
          // the bundle.
          if(TypeUtil.INSTANCE.isNewType()){
            openActivity(TopicDetailsActivity.class,bundle);
          }else{
            openActivity(HotTopicDetailActivity.class, bundle);
          }
        }
      }
    });
  }
  @OnClick(R.id.image_close)
  public void onViewClicked(View view) {
    // Only the close image is bound to this handler, so a tap finishes the activity.
    switch (view.getId()) {
      case R.id.image_close:
        finish();
        break;
    }
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void initLoadMoreView() {

  }

  @Override
  public void showError(String message) {
    // Both finish calls stop whichever indicator the request started, so a failed request does not
    // leave the spinner running.
    smartRefreshLayout.finishLoadmore();
    smartRefreshLayout.finishRefresh();
    ToastUtils.showToast(message, 1_000);
  }

  @Override
  public void showTopicHot(TopicHotEntity entity, int rel) {
    smartRefreshLayout.finishLoadmore();
    smartRefreshLayout.finishRefresh();
    // This response marks success with the string "01", while showHotTopics checks for the number
    // 1. On any other code the rows stay unchanged, but the indicators have still been stopped.
    if(entity.getResultCode().equals("01")){
      List<ReMenTopicEntity.DatasBean> list=new ArrayList<>();
      // Copies each hot-topic item, in order, into the DatasBean shape that the adapter and click
      // handler expect.
      for (TopicHotEntity.TopicHotList item : entity.getDatas().getTopicHotList()) {
        ReMenTopicEntity.DatasBean bean=new ReMenTopicEntity.DatasBean();
        bean.setBrowse_count(item.getBrowseCount());
        bean.setComments(item.getComments());
        bean.setT_content(item.getTContent());
        bean.setT_img(item.getTImg());
        bean.setT_title(item.getTTitle());
        bean.setTopic_id(item.getTopicId());
        list.add(bean);
      }
      // rel 1 replaces the list, as after a refresh. Any other value appends to the current rows.
      if (rel == 1) {
        adapter.setNewData(list);
      }else {
        adapter.addData(list);
      }
    }
  }

  @Override
  public void showHotTopics(ReMenTopicEntity entity, int rel) {
    // Only refresh is finished here, because load-more is disabled for this list.
    smartRefreshLayout.finishRefresh();
    if(entity.getResultCode()==1){
      if (rel == 1) {
        adapter.setNewData(entity.getDatas());
      }else {
        adapter.addData(entity.getDatas());
      }
    }
  }

  // 下拉刷新：重新加载第一页
  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // The reset keeps every pull-to-refresh on the first page.
    pageNo=1;
    HashMap<String,Object> map = new HashMap<>();
    map.put("pageNo", pageNo);
    map.put("pageSize", "20");
    map.put("FKEY", SignUtils.getFkey());
    map.put("type","2");
    presenter.fetchTopics(map,1);
  }
}
