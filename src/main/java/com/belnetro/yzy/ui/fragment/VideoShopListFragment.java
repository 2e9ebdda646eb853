/*
 * Shows the products for one exclusive id in a two-column grid with a header view and an
 * empty-state layout; tapping an item opens CommodityDetailsActivity for that product. The id is
 * passed through the arguments bundle, and initData reads it back and asks the presenter for page
 * 1. showSpecialShop replaces the data for page 1 and appends it for any other page.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.special.SpecialShopEntity;
import com.belnetro.yzy.entity.special.SpecialShopItemBean;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.adapter.SoleDetailAdapter;
import com.belnetro.yzy.ui.contract.SpecialShopContract;
import com.belnetro.yzy.ui.presenter.SpecialShopPresenter;
import com.belnetro.yzy.ui.remote.FirstStartImpl;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.obbedex.common.base.BaseFragment;

import java.util.HashMap;

public class VideoShopListFragment extends BaseFragment<SpecialShopPresenter, FirstStartImpl> implements SpecialShopContract.View2 {
    @BindView(R.id.video_detail_fratment_start_recyclerView)
    RecyclerView recyclerView;
    private String exclusiveId;
    private SoleDetailAdapter adapter;

    /**
     * The id goes both on the field and into the arguments bundle; initData reads it back from the
     * arguments, which the system keeps when it recreates the fragment.
     */
    public static  VideoShopListFragment newInstance( String exclusiveId){
        VideoShopListFragment fragment = new  VideoShopListFragment();
        fragment.exclusiveId = exclusiveId;
        Bundle args = new Bundle();
        args.putString("exclusiveId", exclusiveId);
        fragment.setArguments(args);
        return  fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_shop_list_layout;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL,R.color.fafafa,2 ,2));
        adapter = new SoleDetailAdapter(R.layout.recommend_new_bottom_list_item);

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.video_shop_list_head_view_layout, null);

        recyclerView.setAdapter(adapter);
        // Empty view and header are added after the adapter is attached to the list, with the
        // recycler as the empty view's parent.
        adapter.setEmptyView(R.layout.empty_base,recyclerView);
        adapter.addHeaderView(headView);
        // Overwrites the field with the argument value whenever arguments exist.
        if (getArguments() != null) {
            exclusiveId = getArguments().getString("exclusiveId");
        }
        // A null or empty id sends no request, so the grid stays on its empty view.
        if (!TextUtils.isEmpty(exclusiveId)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("exclusiveId", exclusiveId);
            // Always requests page 1, so the first reply replaces whatever is in the adapter.
            presenter.fetchSpecialShop(map, 1);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                SpecialShopItemBean entity =   (SpecialShopItemBean)baseQuickAdapter.getData().get(i);
                Bundle bundle = new Bundle();
                bundle.putString("shop_type",entity.getShopType());
                // The id is turned into a string with String.valueOf, so the detail screen always
                // receives a String extra.
                bundle.putString("shopcommon_id",String.valueOf(entity.getShopcommonId()));
                openActivity(CommodityDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void showSpecialShop(SpecialShopEntity entity, int page) {
        // Page 1 replaces the list through setNewData; any other page number adds to it through
        // addData.
        if (page == 1)
            adapter.setNewData(entity.getDatas());
        else
            adapter.addData(entity.getDatas());
    }
    @Override
    public void initView() {
        // The presenter has to be attached before initData calls fetchSpecialShop.
        presenter.attach(this, model);
    }

    /**
     * Messages, load-more setup and errors are ignored here.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
