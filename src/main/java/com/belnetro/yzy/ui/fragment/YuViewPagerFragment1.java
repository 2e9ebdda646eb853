/*
 * Shows a paged list of commodities of type "2" and opens the commodity detail screen when a row
 * is tapped. initData asks CommodityPresenter for page 1 and sets up the adapter. refresh and
 * loadMore, the PageRefresher methods, send the same request with pageIndex reset to 1 or raised
 * by one. showCommodity replaces the rows when pageIndex is 1 and appends them otherwise, so the
 * value of pageIndex when a reply arrives decides how that reply is used. ButterKnife fills
 * recyclerview in onCreateView and releases it in onDestroyView.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.adapter.EntertainmentlAdapter;
import com.belnetro.yzy.ui.contract.CommodityContract;
import com.belnetro.yzy.ui.remote.CommodityDetailImpl;
import com.belnetro.yzy.ui.presenter.CommodityPresenter;
import com.belnetro.yzy.ui.fragment.home.EntertainmentlFragment;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseFragment;

import java.util.HashMap;

public class YuViewPagerFragment1 extends BaseFragment<CommodityPresenter, CommodityDetailImpl> implements CommodityContract.View2, EntertainmentlFragment.PageRefresher {


    /**
     * Assigned by the binding made in onCreateView; it is null before that and again after
     * onDestroyView.
     */
    @BindView(R.id.yu_fargment_recyclerView)
    RecyclerView recyclerview;


    private EntertainmentlAdapter adapter;
    /**
     * Page of the latest request; showCommodity reads it to choose between replacing and appending
     * rows.
     */
    int pageIndex = 1;

    public static YuViewPagerFragment1 newInstance() {
        return new YuViewPagerFragment1();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yu;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // loadMore and refresh send the same fields, and only pageNo changes. pageNo is an Integer
        // while pageSize, sort and type are strings, which the Object map allows.
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNo", 1);
        options.put("pageSize", "20");
        options.put("sort", "0");
        options.put("virtualuser_id", UserUtils.getVirtualUserId());
        options.put("FKEY", SignUtils.getFkey());
        options.put("type", "2");
        presenter.fetchCommodity(options);
        adapter = new EntertainmentlAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, recyclerview);
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // The lambda's adapter parameter hides the field and is untyped, so each row is cast to
        // CommodityEntity.DatasBean before shop_type and shopcommon_id are read.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("shop_type", ((CommodityEntity.DatasBean) adapter.getData().get(position)).getShop_type());
            bundle.putString("shopcommon_id", String.valueOf(((CommodityEntity.DatasBean) adapter.getData().get(position)).getShopcommon_id()));
            openActivity(CommodityDetailsActivity.class, bundle);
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

    }
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定到butterknife
        View view = super.onCreateView(inflater, container, savedInstanceState);
         // Binds after super has created the view, so the @BindView fields point into that view.
         unbinder5 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the binding holds no target after its first unbind, so a second
        // call would throw.
        unbinder5.unbind();
    }

    @Override
    public void showCommodity(CommodityEntity commodityEntity) {
        // Example: after refresh, pageIndex is 1 and the reply replaces the list; after two
        // loadMore calls it is 3 and the reply is appended.
        if (pageIndex == 1) {
            adapter.setNewData(commodityEntity.getDatas());
        } else {
            adapter.addData(commodityEntity.getDatas());
        }
    }

    @Override
    public void loadMore() {
        // Raised before the request so that both pageNo and the later showCommodity see the new
        // page.
        pageIndex++;
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNo", pageIndex);
        options.put("pageSize", "20");
        options.put("sort", "0");
        options.put("virtualuser_id", UserUtils.getVirtualUserId());
        options.put("FKEY", SignUtils.getFkey());
        options.put("type", "2");
        presenter.fetchCommodity(options);

    }

    @Override
    public void refresh() {
        // Reset before sending so that the reply replaces the rows instead of adding to them.
        pageIndex = 1;
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNo", pageIndex);
        options.put("pageSize", "20");
        options.put("sort", "0");
        options.put("virtualuser_id", UserUtils.getVirtualUserId());
        options.put("FKEY", SignUtils.getFkey());
        options.put("type", "2");
        presenter.fetchCommodity(options);
    }


    /**
     * Returns this fragment typed as PageRefresher, which exposes only refresh and loadMore to the
     * holder.
     */
    public EntertainmentlFragment.PageRefresher getListener() {
        return this;
    }
}
