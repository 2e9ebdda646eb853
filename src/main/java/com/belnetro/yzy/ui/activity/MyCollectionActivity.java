/*
 * Shows the user's collected items in a paged list with pull-to-refresh and load-more, and lets
 * each row be opened or un-collected. initData wires the list and sends the page 1 request through
 * the presenter. Replies come back through showCollectionList for ordinary items, in pages of 20,
 * and through showCollectionIntegralList, which turns integral goods into the same row type with
 * shop_type "积分". pageNo and noMoreData are shared by the refresh, load-more and reply callbacks:
 * refresh resets both, a successful reply sets pageNo, and a short page sets noMoreData, after
 * which load-more calls loadCollections instead of loadMoreCollections. Rows with shop_type "积分"
 * are opened through an ARouter path and un-collected through SignInRetrofitHttp; other rows go to
 * CommodityDetailsActivity and the presenter.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_base.rx.BaseObserver;
import com.example.module_base.base.BaseResponse;
import com.example.module_base.entity.CollectionIntegralListEntity;
import com.example.module_base.entity.CollectionListEntity;
import com.example.module_signin.net.SignInRetrofitHttp;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.adapter.MyCollectionAdapter;
import com.belnetro.yzy.ui.contract.CollectionContract;
import com.belnetro.yzy.ui.presenter.CollectionPresenter;
import com.belnetro.yzy.ui.remote.CollectionServiceImpl;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity<CollectionPresenter, CollectionServiceImpl> implements
        CollectionContract.View, OnLoadmoreListener, OnRefreshListener {

    /**
     * The close button and title ids come from com.obbedex.common.R and module_base's R, the list and
     * refresh layout from the app's own R; all four must exist in activity_my_collection.
     */
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.belnetro.yzy.R.id.activity_my_collection_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.belnetro.yzy.R.id.activity_my_collection_smart_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds both ordinary and integral rows as CollectionListEntity.DatasBean; both click handlers
     * cast every row to that type.
     */
    private MyCollectionAdapter adapter;
    /**
     * Last page number whose reply was accepted. It starts at 1, onRefresh resets it to 1, and it
     * is set from the page number passed back to showCollectionList.
     */
    private int pageNo = 1;
    /**
     * Set when an ordinary page returns fewer than 20 rows and cleared only by onRefresh. While it
     * is set, onLoadmore calls loadCollections rather than asking for another ordinary page.
     */
    private boolean noMoreData;
    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        presenter.attach(this,model);
        tvTitle.setText("收藏夹");
    }

    @Override
    public void initData() {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        // Parameters for the first page: the virtual user id, the FKEY from SignUtils, page 1 and
        // a page size of 20. That same size of 20 is the threshold showCollectionList uses to
        // detect the last page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);

        adapter = new MyCollectionAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(this, GridLayoutManager.VERTICAL, com.belnetro.yzy.R.color.fafafa, 2, 2));

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // BaseQuickAdapter shows empty_view inside the list while it holds no rows, for example
        // before the first reply or after the last row is removed.
        adapter.setEmptyView(com.belnetro.yzy.R.layout.empty_view, mRecyclerView);
        // Only taps on the my_collection_recyclerview_tv_collection child view act, and they
        // un-collect that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.belnetro.yzy.R.id.my_collection_recyclerview_tv_collection:
                        final CollectionListEntity.DatasBean item = (CollectionListEntity.DatasBean) adapter.getData().get(position);
                        // Rows built by showCollectionIntegralList carry shop_type "积分". They are
                        // cancelled through a separate API keyed by integralGoodsId, with
                        // collectionType 1.
                        if (item.getShop_type().equals("积分")) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("integralGoodsId", item.getShopcommon_id());
                            map.put("collectionType", 1);
                            SignInRetrofitHttp.INSTANCE
                                    .getApi()
                                    .cancelIntegralCollection(map)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseObserver(MyCollectionActivity.this) {
                                        @Override
                                        protected void _onNext(Object o) throws JSONException {
                                            showResponse((BaseResponse) o);
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            ToastUtils.showToast(message, 1000);
                                        }

                                        protected void showResponse(BaseResponse object) throws JSONException {
                                            // Success is the string "01" here, unlike showResult,
                                            // which compares an int code with 1.
                                            if (object.getResultCode().equals("01")) {
                                                showLongToast("取消收藏成功");
                                                // The row is looked up again by object rather than
                                                // by the clicked position, because rows may have
                                                // been added, removed or replaced while the request
                                                // ran. An index of -1 means the row is already gone,
                                                // so nothing is removed.
                                                int index = MyCollectionActivity.this.adapter.getData().indexOf(item);
                                                if (index >= 0) {
                                                    MyCollectionActivity.this.adapter.remove(index);
                                                    MyCollectionActivity.this.adapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                ToastUtils.showToast(object.getMsg(), 1000);
                                            }
                                        }
                                    });
                            // The row is removed only when the request succeeds. A failed cancel
                            // shows the server message and keeps the row.
                        } else {
                            // Ordinary rows are cancelled through the presenter with type 2, the
                            // shop id and the current price.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("FKEY", SignUtils.getFkey());
                            map.put("virtualuser_id", UserUtils.getVirtualUserId());
                            map.put("shopcommon_id", item.getShopcommon_id());
                            map.put("current_price", item.getCurrent_price());
                            map.put("type", 2);
                            presenter.removeCollection(map);
                            // Unlike the integral branch, the row is removed at once by its
                            // clicked position, without waiting for the reply; showResult later
                            // only shows a toast on code 1.
                            MyCollectionActivity.this.adapter.remove(position);
                            MyCollectionActivity.this.adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // Integral rows go to the ARouter path with the goods id, name and image. Other rows start
        // CommodityDetailsActivity with shop_type and the id converted to a string.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionListEntity.DatasBean item = (CollectionListEntity.DatasBean) adapter.getData().get(position);
            if (item.getShop_type().equals("积分")) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/integral/IntegralCommodityDetailsActivity")
                        .withInt("integralGoodsId", item.getShopcommon_id())
                        .withString("integralGoodsName", item.getShop_name())
                        .withString("commodityImg", item.getPic_url()).navigation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("shop_type", item.getShop_type());
                bundle.putString("shopcommon_id", String.valueOf(item.getShopcommon_id()));
                openActivity(CommodityDetailsActivity.class, bundle);
            }
        });
        // The first page uses loadMoreCollections with page 1, the same call onRefresh makes, so
        // its reply replaces the list in showCollectionList.
        presenter.loadMoreCollections(map, pageNo);
    }

    @OnClick(R.id.image_close)
    public void onViewClicked() {
        MyCollectionActivity.this.finish();
    }

    @Override
    public void showCollectionList(CollectionListEntity object, int PageNo) {
        // On any code other than "01", the adapter is left untouched and only finishRefresh() and
        // finishLoadmore() are called.
        if (!object.getResultCode().equals("01")) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        } else {
            // Only a successful reply moves pageNo. For example, after load-more for page 3
            // succeeds, pageNo becomes 3 and the next load-more asks for page 4.
            pageNo = PageNo;
            // Page 1 replaces all rows, which also drops any integral rows added earlier; later
            // pages append.
            if (PageNo == 1) {
                adapter.setNewData(object.getDatas());
            } else {
                adapter.addData(object.getDatas());
            }
            // A page shorter than 20 rows is taken as the last ordinary page: for example, 13 rows
            // set noMoreData and call loadCollections with an empty map. The refresh and load-more
            // indicators are not finished on this path; only a full page of 20 finishes them here.
            if (object.getDatas().size() < 20) {
                noMoreData = true;
                HashMap<String, Object> map = new HashMap<>();
                presenter.loadCollections(map);
            } else {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void showCollectionIntegralList(CollectionIntegralListEntity object, int PageNo) {
        // A reply that arrives before initData has created the adapter is ignored, and the
        // indicators are left as they are.
        if (adapter != null) {
            if (object.getResultCode().equals("01")) {
                smartRefreshLayout.finishRefresh(true);
                smartRefreshLayout.finishLoadmore(true);
                // Each integral item is copied into a DatasBean. The integration price becomes
                // current_price as a string, the exchange count becomes sale_no, and shop_type
                // "积分" routes the row to the integral paths in both click handlers.
                List<CollectionListEntity.DatasBean> collectionListEntities = new ArrayList<>();
                for (CollectionIntegralListEntity.Data data : object.getDatas()) {
                    CollectionListEntity.DatasBean bean = new CollectionListEntity.DatasBean();
                    bean.setCurrent_price("" + data.getIntegrationPrice());
                    bean.setPic_url(data.getMasterimgUrl());
                    bean.setSale_no(data.getExchangeCount());
                    bean.setSales_secret(0);
                    bean.setShop_label("积分商品");
                    bean.setShop_name(data.getIntegralGoodsName());
                    bean.setShop_type("积分");
                    bean.setShopcommon_id(data.getIntegralGoodsId());
                    collectionListEntities.add(bean);
                }
                if (PageNo == 1) {
                    adapter.setNewData(collectionListEntities);
                } else {
                    adapter.addData(collectionListEntities);
                }
                // After an integral reply, load-more is switched off, so no further pages are
                // requested until onRefresh enables it again.
                smartRefreshLayout.setEnableLoadmore(false);
            } else {
                smartRefreshLayout.finishRefresh(false);
                smartRefreshLayout.finishLoadmore(false);
                ToastUtils.showToast(object.getMsg(), 1000);
            }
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
        // Both indicators are closed as failed, and the message is shown for 1000 ms.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadmore(false);
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void showResult(BaseResult baseResult) {
        // This is the reply to presenter.removeCollection. The row was already removed in the
        // click handler, so a code other than 1 only skips the toast.
        if (baseResult.getResultCode() == 1) {
            showLongToast("取消收藏成功");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts over: page 1, noMoreData cleared and load-more re-enabled. This undoes
        // the state left by showCollectionList and showCollectionIntegralList.
        pageNo = 1;
        noMoreData = false;
        smartRefreshLayout.setEnableLoadmore(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        presenter.loadMoreCollections(map, pageNo);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The next page is requested; pageNo only advances once its reply succeeds.
        int nextPage = pageNo + 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("pageNo", nextPage);
        map.put("pageSize", 20);
        // Once the last ordinary page has been seen, the paged parameters go to loadCollections
        // instead of asking for another ordinary page.
        if (noMoreData) {
            presenter.loadCollections(map);
        } else {
            presenter.loadMoreCollections(map, nextPage);
        }
        // The load-more indicator closes after 5000 ms whatever the reply; showCollectionList and
        // showError can close it earlier.
        refreshLayout.finishLoadmore(5000);
    }

}
