/*
 * Shows a home tab with a search button, an image carousel, a horizontal row of idols and a
 * two-page pager, all inside one pull-to-refresh layout. onStart and onRefresh each send three
 * presenter requests: commodities, carousel and idol list. The replies come back through the
 * BannerView methods, which fill the carousel and the idol row. Pull-to-refresh and load-more
 * gestures are also passed to whichever pager page is visible, through its PageRefresher. pageNo
 * is shared by the commodity requests and showError, while followed and followIcon carry state
 * from a follow tap to showResult.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.YuIdoEntity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.HotSearchActivity;
import com.belnetro.yzy.ui.activity.IdoActivity;
import com.belnetro.yzy.ui.activity.SelectStarListActivity;
import com.belnetro.yzy.ui.activity.SoleFirstStartActivity;
import com.belnetro.yzy.ui.activity.SpecialDetailsActivity;
import com.belnetro.yzy.ui.activity.SupportDetalisactivity;
import com.belnetro.yzy.ui.activity.WebActivity;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;
import com.belnetro.yzy.ui.adapter.FragmentTitlePagerAdapter;
import com.belnetro.yzy.ui.adapter.HeadRecyclerViewDataAdapter;
import com.belnetro.yzy.ui.contract.BannerContract2;
import com.belnetro.yzy.ui.fragment.YuViewPagerFragment1;
import com.belnetro.yzy.ui.fragment.YuViewPagerFragment2;
import com.belnetro.yzy.ui.presenter.CommodityPresenter2;
import com.belnetro.yzy.ui.remote.HomeImpl;
import com.belnetro.yzy.utlis.CustomTabWang;
import com.belnetro.yzy.utlis.GlideImageLoader;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseFragment;
import com.example.module_base.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * presenter and model come from BaseFragment through these type parameters. The fragment serves as
 * the presenter's view and as the refresh layout's refresh and load-more listener.
 */
public class EntertainmentlFragment extends BaseFragment<CommodityPresenter2, HomeImpl>
        implements BannerContract2.BannerView, OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.yu_fragment_mytab)
    CustomTabWang tab_recyclerview;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.entertainmentl_head_banner)
    Banner carouselBanner;
    Unbinder unbinder7;
    @BindView(R.id.entertainmentl_head_recyclerView)
    RecyclerView head_recycleview;
    private FragmentTitlePagerAdapter pagerAdapter;
    private HeadRecyclerViewDataAdapter headAdapter;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Page number for commodity requests. onRefresh resets it to 1, onLoadmore raises it before
     * asking, and showError lowers it again but not below 1; onStart sends it unchanged.
     */
    int pageNo = 1;
    private List<String> bannerImages = new ArrayList<>();
    /**
     * The same labels go to the tab bar and to the pager adapter, so their order must match the
     * two fragments added in initData.
     */
    private String[] tabNames = {"全部商品", "相关商品"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Taken once from the two pager fragments in initData and never fetched again; the null checks
     * in onRefresh and onLoadmore cover a fragment that returned none.
     */
    private PageRefresher firstPageRefresher, secondPageRefresher;
    /**
     * Set by the most recent follow tap and read by showResult: followIcon is the tapped row's
     * icon, and followed is that idol's state before the request.
     */
    private ImageView followIcon;
    private boolean followed;


    /**
     * Contract a pager page exposes so that this fragment can forward its own pull-to-refresh and
     * load-more gestures to it.
     */
    public interface PageRefresher {
        void refresh();
        void loadMore();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_entertainmentl;
    }

    @Override
    public void initView() {
        // Hands this fragment, as the presenter's view, and the model to the presenter.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        tvTitle.setText("一直娱");
        imageClose.setVisibility(View.INVISIBLE);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadmoreListener(this);

        tab_recyclerview.setTabName(tabNames);
        // Glide loads the search icon into rightImg; tapping it opens the search screen through
        // onViewClicked.
        Glide.with(getActivity()).load(R.mipmap.icon_search_yzy_white).into(rightImg);
        rightImg.setVisibility(View.VISIBLE);

        // 头像空间
        headAdapter = new HeadRecyclerViewDataAdapter();
        head_recycleview.setAdapter(headAdapter);
        head_recycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is turned off so that the horizontal row takes no part in the outer
        // layout's scroll handling.
        head_recycleview.setNestedScrollingEnabled(false);
        // 艺籍点击跳转艺籍详情界面
        headAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Position 0 is the blank entry that showYuIdo moves to the front, so after login
                // it opens the idol picker. Every other position holds a real idol, whose id goes
                // to IdoActivity as idoId.
                if (position == 0) {
                    if (UserUtils.loginOrRedirect(getActivity())) {
                        openActivity(SelectStarListActivity.class);
                    }

                } else {
                    YuIdoEntity.DatasBean idol = (YuIdoEntity.DatasBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idoId", idol.getIdol_id());
                    openActivity(IdoActivity.class, bundle);

                }
            }
        });

        // 关注艺籍
        headAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head_aidou_recyclerview_item_ll_follow:
                        if (UserUtils.loginOrRedirect(getActivity())) {
                            // The icon is remembered so that showResult can change its image once
                            // the server answers.
                            followIcon = (ImageView) view.findViewById(R.id.head_aidou_recyclerview_item_iv_follow);

                            YuIdoEntity.DatasBean idol = (YuIdoEntity.DatasBean) adapter.getData().get(position);
                            HashMap<String, Object> params = new HashMap<>();
                            // followed records the state before the change. attention_type sends 1
                            // for an idol already followed and 0 otherwise; a followed idol sends
                            // 1, and showResult then shows the cancel message.
                            followed = idol.getIsAtted();
                            params.put("virtualuser_id", UserUtils.getVirtualUserId());
                            params.put("FKEY", SignUtils.getFkey());
                            params.put("idol_id", idol.getIdol_id());
                            params.put("attention_type", idol.getIsAtted() ? 1 : 0);

                            presenter.followYuIdo(params);
                        }
                        break;
                }
            }
        });
        YuViewPagerFragment1 fragment1 = YuViewPagerFragment1.newInstance();
        YuViewPagerFragment2 fragment2 = YuViewPagerFragment2.newInstance();
        fragments.add(fragment1);
        fragments.add(fragment2);

        firstPageRefresher = fragment1.getListener();
        secondPageRefresher = fragment2.getListener();

        // The same fragments list and tabNames go to the adapter, so page 0 is fragment1 and page
        // 1 is fragment2.
        pagerAdapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), fragments, tabNames);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);

        initTabAndPager();
    }

    private void initTabAndPager() {
        tab_recyclerview.setOnTabSelectedListener(new CustomTabWang.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // The tab bar counts tabs from 1 while the pager counts from 0, hence index - 1
                // here and i + 1 below; for example, tab 2 selects page 1.
                mViewPager.setCurrentItem(index - 1);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tab_recyclerview.setMyCustiomTabPos(i + 1);


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * Runs every time the fragment starts, so coming back to it reloads commodities, carousel and
     * idol list. The commodity request reuses the current pageNo instead of resetting it.
     */
    @Override
    public void onStart() {
        super.onStart();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("sort", "0");
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        params.put("FKEY", SignUtils.getFkey());
        presenter.loadCommodities(params);

        //根据位置显示banner图
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("banner_type", "yzy");
        params2.put("location", 0);
        params2.put("FKEY", SignUtils.getFkey());
        // The second argument arrives in showBanner as what, and showBanner handles only 0.
        presenter.loadBannerDetail(params2, 0);

        // 加载艺籍列表
        HashMap<String, Object> params3 = new HashMap<>();
        params3.put("virtualuser_id", UserUtils.getVirtualUserId());
        params3.put("FKEY", SignUtils.getFkey());
        presenter.loadYuIdo(params3);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定到butterknife
        unbinder7 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called twice, so this must stay the only call for each bind.
        unbinder7.unbind();
    }

    /**
     * The binding wires both ids to this method. The search image opens its screen directly, while
     * the idol header opens the picker only after login.
     */
    @OnClick({R.id.right_img, R.id.entertainmentl_head_rl_ido})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.right_img:
                openActivity(HotSearchActivity.class);
                break;
            case R.id.entertainmentl_head_rl_ido:
                if (UserUtils.loginOrRedirect(getActivity())) {
                    openActivity(SelectStarListActivity.class);
                }
                break;
            default:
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
        ToastUtils.showToast(message, 3000);
        // The post-decrement rolls back a failed page: an old value of 3 gives pageNo 2, while an
        // old value of 1 stays 1 because the condition sees the old value. This runs for any
        // error, not only for load-more requests.
        pageNo = pageNo-- == 1 ? 1 : pageNo;
    }

    @Override
    public void showCommodity(CommodityEntity commodityEntity) {

    }

    @Override
    public void showBanner(BannerEntity bannerEntity, int what) {
        // 检查返回状态
        if (bannerEntity.getResultCode() == 1) {
            if (what == 0) {
                // Clearing first keeps a refresh from adding a second copy of the images.
                bannerImages.clear();
                for (BannerEntity.DatasBean th : bannerEntity.getDatas()) {
                    bannerImages.add(th.getPic_url());
                }

                carouselBanner.setImages(bannerImages);
                carouselBanner.setBannerAnimation(Transformer.Default);
                carouselBanner.setDelayTime(3000);
                carouselBanner.isAutoPlay(true);
                carouselBanner.setImageLoader(new GlideImageLoader());
                carouselBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                carouselBanner.setIndicatorGravity(BannerConfig.CENTER);
                carouselBanner.start();


                // The listener indexes bannerEntity, the same reply that built these images, so
                // click positions match the carousel order.
                carouselBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        BannerEntity.DatasBean bannerItem = bannerEntity.getDatas().get(position);
                        // Only the skip types shop and outsideUrl navigate. A shop item picks its
                        // detail screen by shop_type, and an unknown shop_type falls through to
                        // the commodity detail with shop_type passed along.
                        if (TextUtils.equals(bannerItem.getSkip_type(), "shop")) {
                            if (TextUtils.equals(bannerItem.getShop_type(), "information")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("shopcommon_id", String.valueOf(bannerItem.getShopcommon_id()));
                                openActivity(InformationDetalisActivity.class, bundle);
                            } else if (TextUtils.equals(bannerItem.getShop_type(), "support")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("shop_type", bannerItem.getShop_type());
                                bundle.putString("shopcommon_id", String.valueOf(bannerItem.getShopcommon_id()));
                                openActivity(SupportDetalisactivity.class, bundle);
                            } else if (TextUtils.equals(bannerEntity.getDatas().get(position).getShop_type(), "exclusive")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(position).getShopcommon_id()));
                                openActivity(SoleFirstStartActivity.class, bundle);
                            } else if (TextUtils.equals(bannerEntity.getDatas().get(position).getShop_type(), "subject")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(position).getShopcommon_id()));
                                openActivity(SpecialDetailsActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("shop_type", bannerItem.getShop_type());
                                bundle.putString("shopcommon_id", String.valueOf(bannerItem.getShopcommon_id()));
                                openActivity(CommodityDetailsActivity.class, bundle);
                            }

                        } else if (TextUtils.equals(bannerItem.getSkip_type(), "outsideUrl")) {// 外网链接
                            Bundle bundle = new Bundle();
                            bundle.putString("title", bannerItem.getOutside_title());
                            bundle.putString("url", bannerItem.getOutside_url());
                            openActivity(WebActivity.class, bundle);
                        }

                        if (TextUtils.equals("skip_type", "")) {


                        }
                    }
                });
            }
        } else {
            ToastUtils.showToast(bannerEntity.getMsg(), 1000);
        }


    }


    // 艺籍列表数据
    @Override
    public void showYuIdo(YuIdoEntity yuIdoEntity) {
        // 检查返回状态
        if (yuIdoEntity.getResultCode() == 1) {
            List<YuIdoEntity.DatasBean> yuIdoList = yuIdoEntity.getDatas();
            // A blank entry is appended and then swapped with index 0, so it leads the row as the
            // picker tile; the former first idol moves to the end. For example, [A, B, C] becomes
            // [blank, B, C, A].
            YuIdoEntity.DatasBean addItem = new YuIdoEntity.DatasBean();
            yuIdoList.add(addItem);
            // This check always passes after the add, so setNewData runs for every successful
            // reply, including an empty list, which then shows only the blank tile.
            if (yuIdoList.size() > 0) {
                Collections.swap(yuIdoList, 0, yuIdoList.size() - 1);
                headAdapter.setNewData(yuIdoList);
            }
        }
    }

    @Override
    public void showResult(BaseResult baseResult) {
        // 检查返回状态
        if (baseResult.getResultCode() == 1) {
            // 刷新头部艺籍列表
            HashMap<String, Object> params = new HashMap<>();
            params.put("virtualuser_id", UserUtils.getVirtualUserId());
            params.put("FKEY", SignUtils.getFkey());
            presenter.loadYuIdo(params);

            // followed being true means the tap was an unfollow, so the add icon is put back.
            if(followed){
                showLongToast("取消成功");
                followIcon.setImageResource(R.mipmap.icon_attention_add_yzy_detail);
            }else{
                showLongToast("关注成功");
                followIcon.setImageResource(R.mipmap.icon_attention_yzy_detail);
            }
        }
    }

    // 上拉加载更多
    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Raised before the request so that the reply is the next page; showError undoes this if
        // the request fails.
        pageNo++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("sort", "0");
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        params.put("FKEY", SignUtils.getFkey());
        presenter.loadCommodities(params);
        // Only the visible page's refresher is told to load more, right after the request is
        // issued, not on the reply. The request itself is the same whichever page is shown.
        int pos = mViewPager.getCurrentItem();
        if (pos == 0) {
            if (firstPageRefresher != null) {
                firstPageRefresher.loadMore();
            }
        } else {
            if (secondPageRefresher != null) {
                secondPageRefresher.loadMore();
            }
        }
        // Closes the footer 2000 ms later whatever the reply; finishRefresh in onRefresh does the
        // same.
        refreshLayout.finishLoadmore(2000);
    }

    // 下拉刷新
    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Reset to 1 so that the pull starts from the first page; the three requests match those
        // in onStart.
        pageNo = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", "10");
        params.put("sort", "0");
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        params.put("FKEY", SignUtils.getFkey());
        presenter.loadCommodities(params);
        // 下拉刷新头部数据
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("banner_type", "yzy");
        params2.put("location", 0);
        params2.put("FKEY", SignUtils.getFkey());
        presenter.loadBannerDetail(params2, 0);

        // 加载艺籍列表
        HashMap<String, Object> params3 = new HashMap<>();
        params3.put("virtualuser_id", UserUtils.getVirtualUserId());
        params3.put("FKEY", SignUtils.getFkey());
        presenter.loadYuIdo(params3);

        // As in onLoadmore, only the visible page is refreshed.
        int pos = mViewPager.getCurrentItem();
        if (pos == 0) {
            if (firstPageRefresher != null) {
                firstPageRefresher.refresh();
            }
        } else {
            if (secondPageRefresher != null) {
                secondPageRefresher.refresh();
            }
        }
        refreshLayout.finishRefresh(2000);
    }

}
