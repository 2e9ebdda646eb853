/*
 * Shows a paged list of commodities of type "1" and opens the commodity detail screen when a row
 * is tapped. initData requests page 1 from CommodityPresenter and sets up the adapter. refresh and
 * loadMore, the PageRefresher methods, repeat that request with pageIndex set back to 1 or
 * increased by one. showCommodity checks pageIndex when the reply arrives: at 1 it replaces the
 * rows, and above 1 it appends them. ButterKnife fills recyclerview in onCreateView and releases
 * it in onDestroyView.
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

public class YuViewPagerFragment2 extends BaseFragment<CommodityPresenter, CommodityDetailImpl> implements CommodityContract.View2, EntertainmentlFragment.PageRefresher {


    /**
     * Set by the binding created in onCreateView; it stays null before that and becomes null again
     * after onDestroyView.
     */
    @BindView(R.id.yu_fargment_recyclerView)
    RecyclerView recyclerview;



    private EntertainmentlAdapter adapter;
    /**
     * Page of the most recent request; showCommodity reads it to decide whether to replace or
     * append rows.
     */
    int pageIndex = 1;

    public static YuViewPagerFragment2 newInstance() {
        return new YuViewPagerFragment2();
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
        // These fields match the ones loadMore and refresh send, except pageNo. pageNo is an
        // Integer and the other paging values are strings, which the Object map permits.
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNo", 1);
        options.put("pageSize", "20");
        options.put("sort", "0");
        options.put("virtualuser_id", UserUtils.getVirtualUserId());
        options.put("FKEY",SignUtils.getFkey());
        options.put("type", "1");
        presenter.fetchCommodity(options);
        adapter = new EntertainmentlAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, recyclerview);
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // The adapter parameter shadows the field and has no row type, so each row is cast to
        // CommodityEntity.DatasBean to read shop_type and shopcommon_id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle=new Bundle();
            bundle.putString("shop_type",((CommodityEntity.DatasBean) adapter.getData().get(position)).getShop_type());
            bundle.putString("shopcommon_id",String.valueOf(((CommodityEntity.DatasBean) adapter.getData().get(position)).getShopcommon_id()));
            openActivity(CommodityDetailsActivity.class,bundle);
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
     * Held so that onDestroyView can undo the binding made in onCreateView.
     */
    Unbinder unbinder6;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //绑定到butterknife
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super has built the view, so the @BindView fields refer to views inside it.
        unbinder6 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; because the binding drops its target on the first unbind,
        // calling this twice would throw.
        unbinder6.unbind();
    }

    @Override
    public void showCommodity(CommodityEntity commodityEntity) {
        // Example: a reply to refresh arrives with pageIndex at 1 and replaces the list; after one
        // loadMore, pageIndex is 2 and the reply is appended.
        if (pageIndex == 1) {
            adapter.setNewData(commodityEntity.getDatas());
        } else {
            adapter.addData(commodityEntity.getDatas());
        }
    }

    @Override
    public void loadMore() {
        // Increased before the request so that both the pageNo sent and the later showCommodity
        // use the new page.
        pageIndex++;
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNo", pageIndex);
        options.put("pageSize", "20");
        options.put("sort", "0");
        options.put("virtualuser_id", UserUtils.getVirtualUserId());
        options.put("FKEY",SignUtils.getFkey());
        options.put("type", "1");
        presenter.fetchCommodity(options);

    }

    @Override
    public void refresh() {
        // Set back to 1 before sending so that the reply replaces the rows instead of being
        // appended.
        pageIndex = 1;
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNo", pageIndex);
        options.put("pageSize", "20");
        options.put("sort", "0");
        options.put("virtualuser_id", UserUtils.getVirtualUserId());
        options.put("FKEY",SignUtils.getFkey());
        options.put("type", "1");
        presenter.fetchCommodity(options);
    }


    /**
     * Returns this fragment as a PageRefresher, so the holder sees only refresh and loadMore.
     */
    public EntertainmentlFragment.PageRefresher getListener() {
        return this;
    }
}
