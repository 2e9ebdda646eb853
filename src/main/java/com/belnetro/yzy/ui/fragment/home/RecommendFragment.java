/*
 * Builds a home tab whose scrolling grid carries a header of two image carousels, a support grid,
 * a featured exclusive block and an information list, and whose items open detail screens by type.
 * initData wires the views and adapters, then fires presenter requests; the presenter answers
 * through the HomeContract.View callbacks (showBannerItem, showNewRecommend, showHotKeywords,
 * showCommodity, showFirstPageList), which fill the adapters and header views. onRefresh reissues
 * the same requests, and a Handler loop pages the second carousel every 3000 ms between onStart
 * and onStop. interleaveItems merges two server lists into the mixed list the bottom grid shows.
 */
package com.belnetro.yzy.ui.fragment.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BannerEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.FirstPageListEntity;
import com.belnetro.yzy.entity.MessageEvent;
import com.belnetro.yzy.entity.NewRecommendEntity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.HotSearchActivity;
import com.belnetro.yzy.ui.activity.MessageListActivity;
import com.belnetro.yzy.ui.activity.NewDuJiaShouFaActivity;
import com.belnetro.yzy.ui.activity.SoleFirstStartActivity;
import com.belnetro.yzy.ui.activity.SupportDetalisactivity;
import com.belnetro.yzy.ui.activity.SupportListactivity;
import com.belnetro.yzy.ui.activity.WebActivity;
import com.belnetro.yzy.ui.activity.ZhuanTiDetailsActivity;
import com.belnetro.yzy.ui.activity.InformationActivity;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;
import com.belnetro.yzy.ui.adapter.HeadShouFaAdapter;
import com.belnetro.yzy.ui.adapter.HeadSupportAdapter;
import com.belnetro.yzy.ui.adapter.HeadZiXunAdapter;
import com.belnetro.yzy.ui.adapter.ImagePagerAdapter;
import com.belnetro.yzy.ui.adapter.RecommendNewBottomAdapter;
import com.belnetro.yzy.ui.contract.HomeContract;
import com.belnetro.yzy.ui.presenter.HomePagePresenter;
import com.belnetro.yzy.ui.remote.HomePageServiceImpl;
import com.belnetro.yzy.utlis.GlideImageLoader;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseFragment;
import com.obbedex.common.utils.JsonUtils;
import com.example.module_base.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home recommend tab: a header of banners and featured sections above a two-column grid.
 * Implements the HomeContract.View callbacks and handles refresh and load-more from
 * SmartRefreshLayout.
 */
public class RecommendFragment extends BaseFragment<HomePagePresenter, HomePageServiceImpl> implements HomeContract.View, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    /**
     * Adapter for the two-column grid; it holds the inflated header view and receives the mixed
     * list built by interleaveItems, so its items are either DatasBean or SubjectDatasBean.
     */
    private RecommendNewBottomAdapter bottomAdapter;

    /**
     * Header section adapters; each is attached to its own nested RecyclerView found in the header
     * layout and filled by showNewRecommend.
     */
    private HeadSupportAdapter supportAdapter;
    private HeadShouFaAdapter shoufaAdapter;
    private HeadZiXunAdapter zixunAdapter;

    /**
     * Views from the header layout; bindHeaderViews fills them, and initData uses them right
     * after, so they stay null until initData runs.
     */
    private RecyclerView supportRecyclerView;
    private RecyclerView shoufaRecyclerView;
    private RecyclerView zixunRecyclerView;

    private ImageView bigShoufaImage;
    private RelativeLayout zixunLayout;
    private RelativeLayout dujiaShoufaLayout;
    private RelativeLayout supportLayout;
    private Banner banner;
    private ViewPager viewPager;
    private TextView dujiaTitle;


    /**
     * URLs for the auto-playing Banner (location 0) and for the hand-built ViewPager (location 1);
     * each is cleared before refilling, so a refresh replaces rather than appends.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<String> viewPagerUrls = new ArrayList<>();

    /**
     * Page counter: onRefresh sets it back to 1 and showError steps it back; the shown code does
     * not read it to pick a page.
     */
    private int pageIndex = 1;


    //记录当前页面展示的专属首发的shopcomon_id
    private String exclusiveId = "";
    //记录专属预览视频url
    private String exclusiveVideoUrl = "";
    //记录专属预览首图url
    private String exclusivePreviewUrl = "";
    //记录专属首发标题
    private String exclusiveShopName = "";
    //记录专属首发内容
    private String exclusiveContent = "";
    @BindView(R.id.tv_tab)
    TextView tv_tab;

    /**
     * Handle from ButterKnife.bind in onCreateView, released in onDestroyView.
     */
    Unbinder unbinder8;
    @BindView(R.id.right_iamge)
    ImageView iv_right_msg;

    /**
     * Used as a case label in onActivityResult, so it must stay a constant variable with this
     * literal initializer.
     */
    private final int messageRequestCode = 10000;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initView() {
        // Links presenter and model to this view before initData issues any presenter request.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {

        // The EventBus subscription lasts from here until onStop unregisters it.
        EventBus.getDefault().register(this);

        smartLayout.setOnLoadMoreListener(this);
        smartLayout.setOnRefreshListener(this);

        // Inflated with attachToRoot false so the view stays free to be added as the bottom
        // adapter's header below.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.recommend_recycler_header_new, (ViewGroup) rootView.findViewById(android.R.id.content), false);
        bindHeaderViews(headerView);

        // Two columns for the bottom grid; the decoration draws 2-pixel dividers in the fafafa
        // colour resource.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.color.fafafa, 2, 2));

        // Support items sit in a two-column grid, exclusive items in a horizontal strip,
        // information items in a vertical list.
        supportRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        shoufaRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        zixunRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));


        bottomAdapter = new RecommendNewBottomAdapter(R.layout.recommend_new_bottom_list_item);

        supportAdapter = new HeadSupportAdapter(R.layout.recommend_recyclerview_header_suport_item);
        shoufaAdapter = new HeadShouFaAdapter(R.layout.recommend_recyclerview_header_shoufa_item);
        zixunAdapter   = new HeadZiXunAdapter();


        bottomAdapter.addHeaderView(headerView);
        // The empty layout is shown by the adapter while its data list is empty.
        bottomAdapter.setEmptyView(R.layout.empty_view,recyclerView);

        recyclerView.setAdapter(bottomAdapter);

        supportRecyclerView.setAdapter(supportAdapter);
        shoufaRecyclerView.setAdapter(shoufaAdapter);
        zixunRecyclerView.setAdapter(zixunAdapter);

        // Stops the grid from joining nested scrolling with its parents.
        recyclerView.setNestedScrollingEnabled(false);

        // Two banner requests differ only in location; the second argument (0 or 1) comes back as
        // index in showBannerItem and picks the carousel versus the ViewPager.
        HashMap<String,Object> hashMapBannerRe = new HashMap<>();
        hashMapBannerRe.put("banner_type","recommend");
        hashMapBannerRe.put("FKEY", SignUtils.getFkey());
        hashMapBannerRe.put("location",0);
        presenter.loadBannerPage(hashMapBannerRe,0);

        HashMap<String,Object> hashMapBannerRe2 = new HashMap<>();
        hashMapBannerRe2.put("banner_type","recommend");
        hashMapBannerRe2.put("FKEY", SignUtils.getFkey());
        hashMapBannerRe2.put("location",1);
        presenter.loadBannerPage(hashMapBannerRe2,1);


        // The response to this request is read in showHotKeywords as the unread message count for
        // the badge.
        HashMap<String,Object> hashMap3 = new HashMap<>();
        hashMap3.put("FKEY", SignUtils.getFkey());
        presenter.loadHotKeywords(hashMap3);

        HashMap<String,Object> map4 = new HashMap<>();
        map4.put("FKEY", SignUtils.getFkey());

        // Its answer feeds the support, exclusive and information sections through
        // showNewRecommend.
        presenter.loadNewRecommend(map4);

        // Must follow adapter creation, since it registers listeners on all four adapters and on
        // the three header section layouts.
        setItemListeners();

        // Commodities are requested only when a virtual user id exists; a logged-out user skips
        // the call.
        if(!TextUtils.isEmpty(UserUtils.getVirtualUserId())){
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("virtualuser_id",UserUtils.getVirtualUserId());
            hashMap.put("FKEY", SignUtils.getFkey());
            presenter.loadCommodities(hashMap);
        }


    }

    /**
     * Looks up every header child by id; all must exist in recommend_recycler_header_new or the
     * later setLayoutManager and setOnClickListener calls would hit null.
     */
    private void bindHeaderViews(View headerView) {
        supportRecyclerView = headerView.findViewById(R.id.recommend_header_recyclerview_support);
        shoufaRecyclerView = headerView.findViewById(R.id.recommend_header_recyclerview_shoufa);
        zixunRecyclerView = headerView.findViewById(R.id.recommend_header_recyclerview_zixun);
        bigShoufaImage = headerView.findViewById(R.id.recommend_header_iv_big_shoufa);

        zixunLayout = headerView.findViewById(R.id.recommend_header_rl_zixun);
        dujiaShoufaLayout = headerView.findViewById(R.id.recommend_header_rl_dujia_shoufa);
        supportLayout = headerView.findViewById(R.id.recommend_header_rl_support);

        dujiaTitle = headerView.findViewById(R.id.recommend_header_recyclerview_tv_dujia);

        banner = headerView.findViewById(R.id.banner1);
        viewPager = headerView.findViewById(R.id.recommend_header_vp);

    }

    /**
     * Routes taps to detail screens: each list passes shopcommon_id as a string, with shop_type or
     * extra keys where the target screen needs them.
     */
    private void setItemListeners() {
        // The two overloads match the two item types interleaveItems mixes into the bottom list;
        // subject items open the topic screen with an empty isCanTiaoZhuan extra.
        bottomAdapter.setListener(new RecommendNewBottomAdapter.ItemClickListener() {
            @Override
            public void onItemClick(FirstPageListEntity.DatasBean itemBean) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_type", itemBean.getShop_type());
                bundle.putString("shopcommon_id", String.valueOf(itemBean.getShopcommon_id()));
                openActivity(CommodityDetailsActivity.class, bundle);
            }

            @Override
            public void onItemClick(FirstPageListEntity.SubjectDatasBean itemBean) {
                Bundle bundle = new Bundle();
                bundle.putString("shopcommon_id", String.valueOf(itemBean.getShopcommon_id()));
                bundle.putString("isCanTiaoZhuan", "");
                openActivity(ZhuanTiDetailsActivity.class, bundle);
            }
        });

        zixunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Information items also pass their picture URL and the fixed shop_type
                // "Information".
                bundle.putString("shopcommon_id",String.valueOf(((NewRecommendEntity.DatasInformationBean)adapter.getData().get(position)).getShopcommon_id()));

                bundle.putString("image_url", ((NewRecommendEntity.DatasInformationBean)adapter.getData().get(position)).getPic_url());
                bundle.putString("shop_type","Information");


                openActivity(InformationDetalisActivity.class, bundle);
            }
        });

        shoufaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The strip holds the exclusive items after the first, since showNewRecommend
                // moves the first into the big image.
                NewRecommendEntity.ExclusivelDatasBean exclusivelDatasBean = (NewRecommendEntity.ExclusivelDatasBean) adapter.getData().get(position);

                Bundle bundle = new Bundle();
                bundle.putString("shopcommon_id",String.valueOf(exclusivelDatasBean.getShopcommon_id()));

                openActivity(SoleFirstStartActivity.class,bundle);

            }
        });

        supportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                NewRecommendEntity.DatasActivitySupportBean bean = (NewRecommendEntity.DatasActivitySupportBean) adapter.getData().get(position);

                // Items with shop_type "support" open the support detail screen; every other type
                // opens the commodity detail screen with the same two extras.
                if(bean.getShop_type().equals("support")){
                    Bundle b = new Bundle();
                    b.putString("shopcommon_id", String.valueOf(bean.getShopcommon_id()));
                    b.putString("shop_type", bean.getShop_type());
                    openActivity(SupportDetalisactivity.class, b);
                }else{
                    Bundle b = new Bundle();
                    b.putString("shopcommon_id", String.valueOf(bean.getShopcommon_id()));
                    b.putString("shop_type", bean.getShop_type());
                    openActivity(CommodityDetailsActivity.class, b);
                }

            }
        });

        // Only the avatar child is handled; it opens the publisher's page keyed by the item's
        // from_id.
        supportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.recommend_header_support_item_iv_avatar:
                        NewRecommendEntity.DatasActivitySupportBean bean = (NewRecommendEntity.DatasActivitySupportBean) adapter.getData().get(position);

                        Bundle bundle = new Bundle();
                        bundle.putString("virtualuser_id", bean.getFrom_id());
                        openActivity(BusinessReleaseActivity.class, bundle);
                        break;

                }
            }
        });

        // Section headers open the full list screens without extras.
        zixunLayout.setOnClickListener(view -> openActivity(InformationActivity.class));
        supportLayout.setOnClickListener(view -> openActivity(SupportListactivity.class));
        dujiaShoufaLayout.setOnClickListener(view -> openActivity(NewDuJiaShouFaActivity.class));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the ButterKnife fields against the view the base class builds, so the bound fields
        // are usable only after this returns.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        unbinder8 = ButterKnife.bind(RecommendFragment.this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is torn down.
        unbinder8.unbind();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {
        // Shows the error for 2000 ms. Worked example: with pageIndex 3 the comparison sees 3, the
        // post-decrement leaves 2 and the ternary assigns 2; with pageIndex 1 the ternary assigns
        // 1.
        ToastUtils.showToast(errorMsg,2000);
        // step back one page, but never below the first
        pageIndex = pageIndex-- != 1? pageIndex: 1;
    }

    @SuppressLint("HandlerLeak")
    private Handler autoScrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Rescheduled before paging, so the loop keeps a 3000 ms tick, the same as the banner
            // delay, until onRefresh or onStop removes all messages.
            autoScrollHandler.sendEmptyMessageDelayed(1,3000);

            // Index 0 shows the first page and moves on to 1.
            if(viewPagerIndex == 0) {
                viewPager.setCurrentItem(viewPagerIndex,true);
                viewPagerIndex ++;
            }else if(viewPagerIndex == viewPagerImages.size()){
                viewPagerIndex = 0;
                viewPager.setCurrentItem(viewPagerIndex, true);
            }else{
                viewPager.setCurrentItem(viewPagerIndex,true);
                viewPagerIndex ++;
            }
        }
    };

    /**
     * Handles both banner responses; a resultCode other than 1 leaves both carousels as they were.
     */
    @Override
    public void showBannerItem(final BannerEntity bannerEntity,final int index) {
        if(bannerEntity.getResultCode() == 1){

            // Every successful response, for either location, is broadcast on EventBus with type
            // recommdBannerList and the raw item list.
            MessageEvent event = new MessageEvent();
            event.setMessage_type("recommdBannerList");
            event.setObject(bannerEntity.getDatas());
            EventBus.getDefault().post(event);

            // Index 0 configures the Banner widget: 3000 ms delay, autoplay, Glide loading,
            // centred circle indicator, and taps routed by bannerRouting.
            if(index == 0){//轮播广告
                bannerImages.clear();
                for (BannerEntity.DatasBean datasBean : bannerEntity.getDatas()) {
                    bannerImages.add(datasBean.getPic_url());
                }
                banner.setImages(bannerImages);
                banner.setBannerAnimation(Transformer.Default);
                banner.setDelayTime(3000);
                banner.isAutoPlay(true);
                banner.setImageLoader(new GlideImageLoader());
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setIndicatorGravity(BannerConfig.CENTER);

                banner.start();
                banner.setOnBannerListener(bannerRouting(this, bannerEntity));

            }else if(index == 1){
                viewPagerUrls.clear();
                viewPagerImages.clear();
                viewPagerIndex = 0;
                for (BannerEntity.DatasBean datasBean : bannerEntity.getDatas()) {
                    viewPagerUrls.add(datasBean.getPic_url());
                }

                // One ImageView per URL, loaded by Glide; each captures its own position for the
                // click handler.
                for (int i = 0; i < viewPagerUrls.size(); i++) {
                    ImageView imageView = new ImageView(getActivity());

                    Glide.with(getActivity()).load(viewPagerUrls.get(i)).into(imageView);

                    viewPagerImages.add(imageView);

                    final int finali = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Same routing as bannerRouting except that there is no integralGoods
                            // branch and information items pass only shopcommon_id.
                            if (TextUtils.equals(bannerEntity.getDatas().get(finali).getSkip_type(),"shop")) {
                                if(TextUtils.equals(bannerEntity.getDatas().get(finali).getShop_type(),"information")) {

                                    Bundle b = new Bundle();
                                    b.putString("shopcommon_id",String.valueOf(bannerEntity.getDatas().get(finali).getShopcommon_id()));
                                    openActivity(InformationDetalisActivity.class,b);
                                }else if (TextUtils.equals(bannerEntity.getDatas().get(finali).getShop_type(),"support")){
                                    Bundle b = new Bundle();
                                    b.putString("shop_type", bannerEntity.getDatas().get(finali).getShop_type());
                                    b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(finali).getShopcommon_id()));
                                    openActivity(SupportDetalisactivity.class,b);

                                }else if(TextUtils.equals(bannerEntity.getDatas().get(finali).getShop_type(),"exclusive")){
                                    Bundle b = new Bundle();
                                    b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(finali).getShopcommon_id()));

                                    openActivity(SoleFirstStartActivity.class,b);
                                }else if(TextUtils.equals(bannerEntity.getDatas().get(finali).getShop_type(),"subject")){
                                    Bundle b = new Bundle();
                                    b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(finali).getShopcommon_id()));
                                    b.putString("isCanTiaoZhuan", "");
                                    openActivity(ZhuanTiDetailsActivity.class,b);
                                }else{
                                    Bundle b = new Bundle();
                                    b.putString("shop_type", bannerEntity.getDatas().get(finali).getShop_type());
                                    b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(finali).getShopcommon_id()));
                                    openActivity(CommodityDetailsActivity.class,b);
                                }

                            }else if (TextUtils.equals(bannerEntity.getDatas().get(finali).getSkip_type(),"outsideUrl")){
                                Bundle b5 = new Bundle();
                                b5.putString("title", bannerEntity.getDatas().get(finali).getOutside_title());
                                b5.putString("url", bannerEntity.getDatas().get(finali).getOutside_url());

                                openActivity(WebActivity.class,b5);


                            }else if (TextUtils.equals(bannerEntity.getDatas().get(finali).getSkip_type(),"imgOutsideUrl")){
                                Bundle b5 = new Bundle();
                                b5.putString("title", bannerEntity.getDatas().get(finali).getOutside_title());
                                b5.putString("url", bannerEntity.getDatas().get(finali).getOutside_url());

                                openActivity(WebActivity.class,b5);
                            }
                        }
                    });
                }

                // The adapter is given the same list object that viewPagerImages refers to.
                ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(viewPagerImages);
                viewPager.setAdapter(pagerAdapter);
                // Starts the paging loop; onRefresh has already removed pending messages, so a
                // refresh leaves a single loop running.
                autoScrollHandler.sendEmptyMessageDelayed(1,3000);
            }
        }
    }

    /**
     * The banners' tap routing, for this carousel and the 2.6.x home's (HomeFragment): position n
     * opens getDatas().get(n).
     */
    static OnBannerListener bannerRouting(final BaseFragment<?, ?> fragment, final BannerEntity bannerEntity) {
        // Dispatch goes first on skip_type, then for shop on shop_type: information, support,
        // exclusive and subject have their own screens and any other shop_type opens the commodity
        // screen. A skip_type outside the listed four does nothing.
        return new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Information items get picture URL and the fixed shop_type "Information",
                // matching the information list's taps.
                if (TextUtils.equals(bannerEntity.getDatas().get(position).getSkip_type(), "shop")) {
                    if (TextUtils.equals(bannerEntity.getDatas().get(position).getShop_type(), "information")) {
                        Bundle b = new Bundle();
                        b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(position).getShopcommon_id()));
                        b.putString("image_url", bannerEntity.getDatas().get(position).getPic_url());
                        b.putString("shop_type", "Information");


                        fragment.openActivity(InformationDetalisActivity.class, b);
                    } else if (TextUtils.equals(bannerEntity.getDatas().get(position).getShop_type(), "support")) {
                        Bundle b = new Bundle();
                        b.putString("shop_type", bannerEntity.getDatas().get(position).getShop_type());
                        b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(position).getShopcommon_id()));
                        fragment.openActivity(SupportDetalisactivity.class, b);

                    } else if (TextUtils.equals(bannerEntity.getDatas().get(position).getShop_type(), "exclusive")) {
                        Bundle b = new Bundle();
                        b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(position).getShopcommon_id()));

                        fragment.openActivity(SoleFirstStartActivity.class, b);
                    } else if (TextUtils.equals(bannerEntity.getDatas().get(position).getShop_type(), "subject")) {
                        Bundle b = new Bundle();
                        b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(position).getShopcommon_id()));
                        b.putString("isCanTiaoZhuan", "");
                        fragment.openActivity(ZhuanTiDetailsActivity.class, b);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("shop_type", bannerEntity.getDatas().get(position).getShop_type());
                        b.putString("shopcommon_id", String.valueOf(bannerEntity.getDatas().get(position).getShopcommon_id()));
                        fragment.openActivity(CommodityDetailsActivity.class, b);
                    }

                } else if (TextUtils.equals(bannerEntity.getDatas().get(position).getSkip_type(), "outsideUrl")) {
                    Bundle b5 = new Bundle();
                    b5.putString("title", bannerEntity.getDatas().get(position).getOutside_title());
                    b5.putString("url", bannerEntity.getDatas().get(position).getOutside_url());
                    fragment.openActivity(WebActivity.class, b5);

                } else if (TextUtils.equals(bannerEntity.getDatas().get(position).getSkip_type(), "imgOutsideUrl")) {
                    Bundle b5 = new Bundle();
                    b5.putString("title", bannerEntity.getDatas().get(position).getOutside_title());
                    b5.putString("url", bannerEntity.getDatas().get(position).getOutside_url());
                    fragment.openActivity(WebActivity.class, b5);

                }else if(TextUtils.equals(bannerEntity.getDatas().get(position).getSkip_type(), "integralGoods")){
                    if (TextUtils.equals(bannerEntity.getDatas().get(position).getShop_type(), "integral")) {

                        ARouter.getInstance().build("/integral/IntegralCommodityDetailsActivity")
                                .withInt("integralGoodsId", bannerEntity.getDatas().get(position).getShopcommon_id())
                                .navigation();

                    }
                }
            }
        };
    }

    /**
     * Pages of the location-1 ViewPager, shared with its ImagePagerAdapter and sized by the
     * auto-scroll handler.
     */
    List<ImageView> viewPagerImages = new ArrayList<>();

    /**
     * Next page the auto-scroll handler will show; valid range is 0 to viewPagerImages.size(),
     * where size means wrap.
     */
    private int viewPagerIndex = 0;


    @Override
    public void onStart() {
        super.onStart();
        // Resumes the Banner widget's own autoplay.
        banner.startAutoPlay();
        // The pager loop is restarted only once showBannerItem has set an adapter; clearing first
        // keeps a single chain of messages.
        if (viewPager != null && viewPager.getAdapter() != null) {
            autoScrollHandler.removeCallbacksAndMessages(null);
            autoScrollHandler.sendEmptyMessageDelayed(1,3000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops event delivery, both carousels and any pending page message while the fragment is
        // not visible.
        EventBus.getDefault().unregister(this);
        banner.stopAutoPlay();
        autoScrollHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Subscriber for MessageEvent on the main thread; it takes no action on events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {

    }

    /**
     * Only failures are surfaced, as a 1000 ms toast with the server message; success changes
     * nothing on screen.
     */
    @Override
    public void showCommodity(CommodityEntity entity) {

        if(entity.getResultCode() != 1){
            ToastUtils.showToast(entity.getMsg(),1000);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showHotKeywords(String response) {
        // Reads resultCode, msg and notReadCount straight from the raw JSON string rather than
        // through an entity.
        int code = JsonUtils.getJsonInt(response,"resultCode");
        String msg = JsonUtils.getJsonString(response,"msg");
        if(code == 1){
            int data = JsonUtils.getJsonInt(response,"notReadCount");

            if(data > 0) {
                tv_tab.setVisibility(View.VISIBLE);
                // Badge caps at "99+": a count of 99 or more shows "99+", 42 shows "42", and 0 or
                // less hides the badge.
                if (data >= 99) {
                    tv_tab.setText("99+");
                } else {
                    tv_tab.setText(data + "");
                }
            }else {
                tv_tab.setVisibility(View.GONE);
            }
        }else{
            ToastUtils.showToast(msg,1000);

        }

    }

    /**
     * Fills the header sections; a resultCode other than 1 leaves all of them unchanged.
     */
    @Override
    public void showNewRecommend(NewRecommendEntity entity) {
        if(entity.getResultCode() == 1){

            supportAdapter.setNewData(entity.getDatasActivitySupport());
            zixunAdapter.setNewData(entity.getDatasInformation());


            // With a null or empty exclusive list the big image, title and strip keep their
            // previous content.
            if(entity.getExclusivelDatas() != null && entity.getExclusivelDatas().size() > 0){
                exclusiveId = String.valueOf(entity.getExclusivelDatas().get(0).getShopcommon_id());
                exclusiveVideoUrl = entity.getExclusivelDatas().get(0).getVideo_url();
                exclusivePreviewUrl = entity.getExclusivelDatas().get(0).getPreview_url();
                exclusiveShopName = entity.getExclusivelDatas().get(0).getShop_name();
                exclusiveContent = entity.getExclusivelDatas().get(0).getContent();


                // Rounded corners of radius 15 and margin 0 on all corners; thumbnail(0.1f) first
                // shows a copy at a tenth of the size.
                RequestOptions requestOptions = new RequestOptions().optionalTransform(new RoundedCornersTransformation(15,0, RoundedCornersTransformation.CornerType.ALL));

                dujiaTitle.setText(exclusiveShopName);

                Glide.with(getActivity())
                        .load(entity.getExclusivelDatas().get(0)
                                .getPreview_url()).apply(requestOptions)
                .thumbnail(0.1f)
                        .into(bigShoufaImage);



                List<NewRecommendEntity.ExclusivelDatasBean> exclusivelDatas = entity.getExclusivelDatas();

                // Removes the first item from the entity's own list so the strip shows only the
                // remaining exclusive items.
                exclusivelDatas.remove(0);

                shoufaAdapter.setNewData(exclusivelDatas);


                // The click reads exclusiveId when tapped, so it always opens the item set by the
                // latest successful response.
                bigShoufaImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("shopcommon_id", exclusiveId);
                        openActivity(SoleFirstStartActivity.class, bundle);
                    }
                });
            }
        }

    }



    @Override
    public void showFirstPageList(FirstPageListEntity entity) {
        if(entity.getResultCode() == 1){
            // Merges the two lists into the mixed order the bottom adapter expects; setNewData
            // replaces the whole list.
            List<Object> datas = interleaveItems(entity.getDatas(),entity.getSubjectDatas());

            bottomAdapter.setNewData(datas);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Only closes the load-more indicator after 1000 ms; no further page is requested.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Closes the refresh indicator after 1000 ms, independent of when the responses arrive.
        refreshlayout.finishRefresh(1000);

        // Stops the pager loop so the rebuilt ViewPager from the location-1 response starts a
        // fresh one.
        autoScrollHandler.removeCallbacksAndMessages(null);

        // Reissues the same requests as initData, and the callbacks replace each section's data.
        pageIndex = 1;

        HashMap<String,Object> hashMapBannerRe = new HashMap<>();
        hashMapBannerRe.put("banner_type","recommend");
        hashMapBannerRe.put("FKEY", SignUtils.getFkey());
        hashMapBannerRe.put("location",0);
        presenter.loadBannerPage(hashMapBannerRe,0);
        HashMap<String,Object> hashMapBannerRe2 = new HashMap<>();
        hashMapBannerRe2.put("banner_type","recommend");
        hashMapBannerRe2.put("FKEY", SignUtils.getFkey());
        hashMapBannerRe2.put("location",1);
        presenter.loadBannerPage(hashMapBannerRe2,1);


        if(!TextUtils.isEmpty(UserUtils.getVirtualUserId())){
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("virtualuser_id",UserUtils.getVirtualUserId());
            hashMap.put("FKEY", SignUtils.getFkey());
            presenter.loadCommodities(hashMap);
         }
        HashMap<String,Object> map = new HashMap<>();
        map.put("FKEY", SignUtils.getFkey());
        presenter.loadNewRecommend(map);

        HashMap<String,Object> hashMap3 = new HashMap<>();
        hashMap3.put("FKEY", SignUtils.getFkey());
        presenter.loadHotKeywords(hashMap3);

    }

    @OnClick({R.id.new_recommend_search_ll_bg, R.id.right_iamge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_recommend_search_ll_bg:
                openActivity(HotSearchActivity.class);
                break;

            case R.id.right_iamge:
                // loginOrRedirect must return true before the message list opens; the result comes
                // back in onActivityResult under messageRequestCode.
                if(UserUtils.loginOrRedirect(getActivity())){
                    openActivityForResult(MessageListActivity.class,messageRequestCode);
                }

                break;
        }
    }


    /**
     * Builds one data item first, then alternates pairs of subject items with pairs of data items;
     * once either list runs out the rest of the other is appended. Example with data D0..D4 and
     * subjects S0..S2: D0, S0, S1, D1, D2, S2, D3, D4.
     */
    public List<Object> interleaveItems(List<FirstPageListEntity.DatasBean> datas, List<FirstPageListEntity.SubjectDatasBean> subjectDatas) {
        // 创建一个空的集合来存储交错后的元素
        List<Object> interleavedItems = new ArrayList<>();
        // Null lists count as size 0; with both null or empty the result is empty, and with one
        // empty the result is just the other list in order.
        Integer datas_size = datas==null?0:datas.size();
        Integer subjectDatas_size = subjectDatas==null?0:subjectDatas.size();
        Integer src_size = datas_size > subjectDatas_size ? datas_size : subjectDatas_size;


        // The first data item leads, so the loop takes data from index+1 onward.
        if (datas!=null && datas.size() > 0){
            interleavedItems.add(datas.get(0));
        }

        int index = 0;


        // 交错地将元素添加到新集合中

        while (index < src_size) {
            // Subjects exhausted at this step: the remaining data, from index+1 on, is appended.
            // Example with no subjects and D0..D2: D0 was added above, then D1, D2.
            if(index>=subjectDatas_size){
                for(int i = index+1;i<datas_size;i++){
                    interleavedItems.add(datas.get(i));
                }
                break;
            }

            interleavedItems.add(subjectDatas.get(index));
            // Only one subject left: it was just added, so the remaining data from index+1 is
            // appended. Example with D0, D1 and S0: D0, S0, D1.
            if (index+1>=subjectDatas_size){
                for(int i=index+1;i<datas_size;i++){
                    interleavedItems.add(datas.get(i));
                }
                break;
            } else
                interleavedItems.add(subjectDatas.get(index+1));

            // Data exhausted: the subjects after the pair just added, from index+2 on, are
            // appended. Example with D0 and S0..S2: D0, S0, S1, S2.
            if (index+1>=datas_size){
                for(int i=index+2;i<subjectDatas_size;i++){
                    interleavedItems.add(subjectDatas.get(i));
                }
                break;
            } else
                interleavedItems.add(datas.get(index+1));

            // Adds the second data item of the pair, or if there is none, appends the subjects
            // from index+2 on and stops.
            if(index+2<datas_size){
                interleavedItems.add(datas.get(index+2));
            }else{
                for(int i=index+2;i<subjectDatas_size;i++){
                    interleavedItems.add(subjectDatas.get(i));
                }
                break;
            }
            // Advances by two because each pass consumed two subjects and, after the leading item,
            // two data items.
            index ++;
            index ++;
        }

        // 返回交错后的集合
        return interleavedItems;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK returns are handled; a cancelled message list changes nothing.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case messageRequestCode:

                    // Returning from the message list reloads commodities, again only when a
                    // virtual user id exists.
                    if(!TextUtils.isEmpty(UserUtils.getVirtualUserId())){
                        HashMap<String,Object> hashMap = new HashMap<>();
                        hashMap.put("virtualuser_id",UserUtils.getVirtualUserId());
                        hashMap.put("FKEY", SignUtils.getFkey());
                        presenter.loadCommodities(hashMap);

                    }
                    break;

                default:
                    break;
            }
        }
    }


}
