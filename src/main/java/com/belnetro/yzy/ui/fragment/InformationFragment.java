/*
 * Shows a paged news feed from Information2Presenter, with an optional banner row at the top.
 * refresh() clears loadingMore, asks for the banner when showBanner is set, and requests the first
 * page with empty cursor strings. Load-more instead sends the last feed row's shopcommonId and
 * upTime as the cursor. showInformation reads loadingMore to decide whether to append the page or
 * replace the list. The banner field keeps the banner row so that a replacement can put it back at
 * the head.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.InformationListEntity;
import com.belnetro.yzy.entity.bean.information.InformationBannerBean;
import com.belnetro.yzy.entity.bean.information.InformationItemBean;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;
import com.belnetro.yzy.ui.contract.Information2Contract;
import com.belnetro.yzy.ui.presenter.Information2Presenter;
import com.belnetro.yzy.utlis.GlideImageLoader;
import com.example.module_base.base.BaseAdapterKotlin;
import com.example.module_base.recyclerview.BaseBean;
import com.example.module_base.recyclerview.BaseViewHolder2;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * A news list page: the feed, paged by the last item's shopcommonId and upTime, each item in the
 * layout its type picks; a tap opens the article.
 */
public class InformationFragment extends BaseFragment<Information2Presenter, Information2Contract.Model>
        implements Information2Contract.View {
    private BaseAdapterKotlin adapter;
    private SmartRefreshLayout smartLayout;
    private int type;
    private boolean showBanner;
    /**
     * Only the load-more listener sets this to true, and only refresh() clears it. showInformation
     * reads it to choose between appending and rebuilding the list.
     */
    private boolean loadingMore;
    /**
     * The current banner row, or null until showBanner first runs. It is kept across refreshes so
     * a rebuilt list can start with it again.
     */
    private InformationBannerBean banner;

    /**
     * initView reads type and showBanner back from these arguments.
     */
    public static Fragment newInstance(String title, int type, boolean showBanner) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        args.putBoolean("showBanner", showBanner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public void initView() {
        // The presenter is attached here, before any listener set up below can send a query, so
        // its results come back to this view.
        presenter.attach(this, model);
        type = getArguments().getInt("type");
        showBanner = getArguments().getBoolean("showBanner");
        smartLayout = rootView.findViewById(R.id.smart_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Banner rows start their carousel with the bean's images. Feed rows get a click that
        // opens InformationDetalisActivity with the row's shopcommon_id and the shop_type
        // "Information". Other rows are left to the base binding.
        adapter = new BaseAdapterKotlin(getActivity(), new ArrayList<>()) {
            @Override
            public void bindData(BaseViewHolder2 holder, BaseBean item, int position) {
                if (item instanceof InformationBannerBean) {
                    holder.<Banner>getView(R.id.header_banner).setImages(((InformationBannerBean) item).getBannerImgList())
                            .setImageLoader(new GlideImageLoader()).start();
                }
                if (item instanceof InformationItemBean) {
                    // The id is read at bind time, so a recycled holder's click always opens the
                    // row it currently shows.
                    String id = ((InformationItemBean) item).getItem().getShopcommonId();
                    holder.itemView.setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopcommon_id", id);
                        bundle.putString("shop_type", "Information");
                        openActivity(InformationDetalisActivity.class, bundle);
                    });
                }
            }
        };
        recyclerView.setAdapter(adapter);
        smartLayout.setOnRefreshListener(layout -> refresh());
        smartLayout.setOnLoadmoreListener(layout -> {
            ArrayList<BaseBean> items = adapter.getDate();
            // With no feed row at the end (an empty list, or only the banner), there is no cursor
            // to page from, so the list is reloaded from the start.
            if (items.isEmpty() || !(items.get(items.size() - 1) instanceof InformationItemBean)) {
                refresh();
                return;
            }
            // The last feed row is the cursor. For example, if it has shopcommonId "A9" and upTime
            // "T", the next request is queryInformation("A9", "T").
            InformationListEntity.Data last = ((InformationItemBean) items.get(items.size() - 1)).getItem();
            loadingMore = true;
            presenter.queryInformation(last.getShopcommonId(), last.getUpTime());
        });
    }

    @Override
    protected void initData() {
        refresh();
    }

    private void refresh() {
        loadingMore = false;
        if (showBanner) {
            presenter.queryBanner();
        }
        // Empty cursor strings ask for the first page.
        presenter.queryInformation("", "");
    }

    @Override
    public void showBanner(BannerEntity entity) {
        // The previous banner row is removed first so that a repeated banner response leaves only
        // one. On the first call banner is null.
        adapter.getDate().remove(banner);
        banner = new InformationBannerBean(entity);
        // The banner is inserted at index 0 so that it stays above the feed whether it arrives
        // before or after the feed page.
        adapter.getDate().add(0, banner);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInformation(InformationListEntity entity) {
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        // On a refresh the list is rebuilt from the kept banner plus this page. On load-more the
        // page is appended after the existing rows.
        if (!loadingMore) {
            adapter.getDate().clear();
            if (banner != null) {
                adapter.getDate().add(banner);
            }
        }
        ArrayList<BaseBean> items = new ArrayList<>();
        for (InformationListEntity.Data data : entity.getDatas()) {
            // Each row carries the fragment's type, which picks its layout.
            InformationItemBean item = new InformationItemBean(type);
            item.setItem(data);
            items.add(item);
        }
        adapter.addAll(items);
    }

    @Override
    public void onError(String msg) {
        // Both indicators are finished so that neither gesture keeps spinning after a failure.
        // loadingMore and the list are left as they were.
        smartLayout.finishRefresh();
        smartLayout.finishLoadmore();
        ToastUtils.showToast(msg, 1000);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.showToast(msg, 1000);
    }
}
