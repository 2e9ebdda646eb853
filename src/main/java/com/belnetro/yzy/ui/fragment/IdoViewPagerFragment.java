/*
 * Shows one tab of an idol's page, chosen by tabType: a product list, an information list, a
 * support list, an official-account list, or an introduction card. initData picks the adapter and
 * click handling for the tab, then asks the presenter for page 1 using a map from buildParams. The
 * presenter answers through showRedeemError, which fills or extends the matching adapter, or fills
 * the introduction text views on tab 4. On the product tab, a short page switches paging over to
 * integral goods, which showIntegralCommodity maps into product rows; pageNo, noMoreData and
 * lastShopcommonId carry the paging state between these callbacks. Follow toggles on tabs 3 and 4
 * go through the presenter and come back to showRedeemResult or showIntegralPage, which flip the
 * row in place.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_base.entity.CommodityIntegralEntity;
import com.example.module_base.util.LoadingDialogUtil;
import com.google.gson.reflect.TypeToken;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.HomeInformationStarEntity;
import com.belnetro.yzy.entity.MyFollowIdoEntity;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;
import com.belnetro.yzy.entity.SupportEntity;
import com.belnetro.yzy.entity.YuIdoIntroductionEntity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.SupportDetalisactivity;
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity;
import com.belnetro.yzy.ui.adapter.EntertainmentlAdapter;
import com.belnetro.yzy.ui.adapter.InformationlSearchAdapter;
import com.belnetro.yzy.ui.adapter.MyFollowIdoAdapter;
import com.belnetro.yzy.ui.adapter.MyFollowOfficialAdapter;
import com.belnetro.yzy.ui.adapter.SupportAdapter;
import com.belnetro.yzy.ui.contract.IntegralContract;
import com.belnetro.yzy.ui.presenter.IntegralPresenter;
import com.belnetro.yzy.ui.remote.SettingsServiceImpl;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IdoViewPagerFragment extends BaseFragment<IntegralPresenter, SettingsServiceImpl> implements IntegralContract.View2, OnLoadMoreListener, OnRefreshListener {

    /**
     * Selects which list this fragment shows, 0 to 4; set by newInstance and read back from the
     * arguments in initData.
     */
    int tabType = 0;
    /**
     * Last page that arrived; onLoadMore asks for the one after it, and onRefresh resets it to 1.
     */
    int pageNo = 1;
    /**
     * Set once the product tab's own pages run out, after which load-more fetches integral goods
     * instead; onRefresh clears it.
     */
    private boolean noMoreData;
    /**
     * Id of the last integral good shown, sent back as the paging cursor for the next integral
     * page.
     */
    private String lastShopcommonId;
    private int idolId;

    private EntertainmentlAdapter entertainmentAdapter;
    InformationlSearchAdapter informationAdapter;
    MyFollowIdoAdapter followIdoAdapter;
    MyFollowOfficialAdapter followOfficialAdapter;
    SupportAdapter supportAdapter;
    Unbinder binder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_search_result_ll_introduction)
    LinearLayout ll_introduction;
    @BindView(R.id.fragment_search_result_tv_name)
    TextView tv_name;
    @BindView(R.id.fragment_search_result_tv_other_name)
    TextView tv_other_name;
    @BindView(R.id.fragment_search_result_tv_out)
    TextView tv_out;
    @BindView(R.id.fragment_search_result_tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.sl_layout)
    SmartRefreshLayout smartLayout;

    /**
     * Stores the tab and idol both in fields and in the arguments Bundle, so initData can read
     * them back if the system recreates the fragment. Tab values of 3 or more are shifted down by
     * one: 3 becomes 2, 4 becomes 3 and 5 becomes 4, while 0 to 2 pass through unchanged, so
     * callers passing 2 and 3 both get the support list.
     */
    public static IdoViewPagerFragment newInstance(int tabType, int idolId) {
        IdoViewPagerFragment searchResultFragment = new IdoViewPagerFragment();
        searchResultFragment.tabType = tabType >= 3 ? tabType - 1 : tabType;
        searchResultFragment.idolId = idolId;
        Bundle args = new Bundle();
        args.putInt("tabType", searchResultFragment.tabType);
        args.putInt("idolId", idolId);
        searchResultFragment.setArguments(args);
        return searchResultFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initView() {
        // Hands this fragment to the presenter as its view, along with the model, so the
        // presenter's replies reach the show methods below.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // The arguments win over the fields, because a fragment rebuilt by the system through its
        // empty constructor keeps only its Bundle.
        if (getArguments() != null) {
            tabType = getArguments().getInt("tabType");
            idolId = getArguments().getInt("idolId");
        }
        // Pull-to-refresh and load-more are wired for every tab, even tab 4, where the refresh
        // layout is hidden.
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        if (tabType == 0) {
            smartLayout.setVisibility(View.VISIBLE);
            ll_introduction.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity()));
            entertainmentAdapter = new EntertainmentlAdapter();
            recyclerView.setAdapter(entertainmentAdapter);

            // The first request is always page 1. The reply lands in showRedeemError with the same
            // tabType, which it uses to pick the entity type to parse.
            presenter.redeemIntegral(buildParams(1, idolId, tabType), 1, tabType);
            entertainmentAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Rows with shop type integral come from showIntegralCommodity and open the
                // integral goods screen by route. All other rows open CommodityDetailsActivity
                // with their id passed as a string.
                if ("integral".equals(entertainmentAdapter.getData().get(position).getShop_type())) {
                    ARouter.getInstance().build("/integral/IntegralCommodityDetailsActivity").withInt("integralGoodsId", entertainmentAdapter.getData().get(position).getShopcommon_id()).navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_type", entertainmentAdapter.getData().get(position).getShop_type());
                    bundle.putString("shopcommon_id", String.valueOf(entertainmentAdapter.getData().get(position).getShopcommon_id()));
                    openActivity(CommodityDetailsActivity.class, bundle);
                }
            });
        } else if (tabType == 1) {
            smartLayout.setVisibility(View.VISIBLE);
            ll_introduction.setVisibility(View.GONE);
            presenter.redeemIntegral(buildParams(1, idolId, tabType), 1, tabType);

            informationAdapter = new InformationlSearchAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(informationAdapter);
            informationAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // The detail screen gets the item's id, its picture URL and a fixed shop type of
                // Information.
                bundle.putString("shopcommon_id", informationAdapter.getData().get(position).getShopcommonId());
                bundle.putString("image_url", informationAdapter.getData().get(position).getSubPictureUrl());
                bundle.putString("shop_type", "Information");
                openActivity(InformationDetalisActivity.class, bundle);
            });
        } else if (tabType == 2) {
            smartLayout.setVisibility(View.VISIBLE);
            ll_introduction.setVisibility(View.GONE);
            presenter.redeemIntegral(buildParams(1, idolId, tabType), 1, tabType);

            supportAdapter = new SupportAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(supportAdapter);
            supportAdapter.setOnItemClickListener((adapter, view, position) -> {
                SupportEntity.DatasBean datasBean = supportAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("shopcommon_id", String.valueOf(datasBean.getShopcommon_id()));
                bundle.putString("shop_type", datasBean.getShop_type());
                openActivity(SupportDetalisactivity.class, bundle);
            });
        } else if (tabType == 3) {
            smartLayout.setVisibility(View.VISIBLE);
            ll_introduction.setVisibility(View.GONE);
            presenter.redeemIntegral(buildParams(1, idolId, tabType), 1, tabType);

            //官方
            followOfficialAdapter = new MyFollowOfficialAdapter();
            recyclerView.setAdapter(followOfficialAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(followOfficialAdapter);
            // Only this tab sets an empty view; the other tabs show a blank list when nothing
            // comes back.
            followOfficialAdapter.setEmptyView(R.layout.empty_view, recyclerView);
            // The avatar opens that account's releases, and the like icon toggles follow.
            followOfficialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                MyFollowOfficialEntity.DatasBean datasBean = followOfficialAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.head_iamge:
                        //平台虚拟用户ID
                        Bundle mBundle = new Bundle();
                        mBundle.putString("virtualuser_id", String.valueOf(datasBean.getBy_virtualuser_id()));
                        openActivity(BusinessReleaseActivity.class, mBundle);
                        break;
                    case R.id.iamge_like:
                        // loginOrRedirect gates the request; when it returns false, nothing is
                        // sent.
                        if (UserUtils.loginOrRedirect(getActivity())) {
                            HashMap params = new HashMap();
                            params.put("virtualuser_id", UserUtils.getVirtualUserId());
                            params.put("FKEY", SignUtils.getFkey());
                            params.put("by_virtualuser_id", datasBean.getBy_virtualuser_id());
                            //0是未关注，1是已关注
                            params.put("attention_type", datasBean.getIsAttend() ? 1 : 0);
                            // The pre-toggle follow state and fan count travel with the call so
                            // that showRedeemResult can flip them for this position.
                            presenter.redeemIntegralFiltered(params, position, datasBean.getIsAttend(), datasBean.getFans_count());
                        }
                        break;
                }
            });
        } else if (tabType == 4) {
            // Tab 4 hides the list and shows the introduction panel, which showRedeemError fills.
            // followIdoAdapter is still set up here, so showIntegralPage has a list to update.
            smartLayout.setVisibility(View.GONE);
            ll_introduction.setVisibility(View.VISIBLE);
            presenter.redeemIntegral(buildParams(1, idolId, tabType), 1, tabType);

            //我的艺人
            followIdoAdapter = new MyFollowIdoAdapter();
            recyclerView.setAdapter(followIdoAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            followIdoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.iamge_like:
                        if (UserUtils.loginOrRedirect(getActivity())) {
                            MyFollowIdoEntity.DatasBean datasBean = followIdoAdapter.getData().get(position);
                            HashMap params = new HashMap();
                            params.put("virtualuser_id", UserUtils.getVirtualUserId());
                            params.put("FKEY", SignUtils.getFkey());
                            params.put("idol_id", datasBean.getIdol_id());
                            //0是未关注，1是已关注
                            params.put("attention_type", datasBean.isAtted() ? 1 : 0);
                            // The reply comes back in showIntegralPage with this position and the
                            // pre-toggle state.
                            presenter.fetchIntegralPageFiltered(params, position, datasBean.isAtted(), datasBean.getFans_count());
                        }
                        break;
                }
            });

        }
    }

    /**
     * Builds the request map for one page. pageSize is fixed at 20, matching the fewer-than-20
     * last-page checks in showRedeemError and showIntegralCommodity. search_type carries the tab
     * number as a string. virtualuser_id falls back to an empty string when no user id is stored,
     * and TextUtils.isEmpty covers null as well.
     */
    private HashMap buildParams(int pageNo, int idolId, int type) {
        HashMap params = new HashMap();
        params.put("FKEY", SignUtils.getFkey());
        params.put("pageNo", pageNo);
        params.put("pageSize", "20");
        params.put("idol_id", idolId);
        params.put("search_type", String.valueOf(type));
        params.put("virtualuser_id", TextUtils.isEmpty(UserUtils.getVirtualUserId()) ? "" : UserUtils.getVirtualUserId());
        return params;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @BindView fields from the inflated layout, and binder keeps the handle
        // for onDestroyView.
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showError(String errorMsg) {
        // Shows the error text for one second.
        ToastUtils.showToast(errorMsg, 1000);
    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showIntegralError(String json, int pageNo, int which) {

    }

    /**
     * Handles every list reply, not only errors. resultCode 1 means success, and the JSON is
     * parsed into the entity type for tabType. Any other code only shows the server message and
     * leaves pageNo and the lists untouched.
     */
    @Override
    public void showRedeemError(String json, int pageNo, int tabType) {
        // Closes any loading dialog first, whatever the result.
        LoadingDialogUtil.getInstance().dismiss();
        int resultCode = JsonUtils.getJsonInt(json, "resultCode");
        String msg = JsonUtils.getJsonString(json, "msg");
        if (resultCode == 1) {
            // Only a page that arrived counts, so a failed load-more asks for the same page again.
            this.pageNo = pageNo;
            if (tabType == 0) {
                CommodityEntity commodityEntity = JsonUtils.fromJson(json, new TypeToken<CommodityEntity>() {
                }.getType());
                // Page 1 replaces the list; later pages append to it.
                if (pageNo == 1) {
                    entertainmentAdapter.setNewData(commodityEntity.getDatas());
                } else {
                    entertainmentAdapter.addData(commodityEntity.getDatas());
                }
                // A page under 20 items ends the product pages: noMoreData switches onLoadMore to
                // integral goods, pageNo restarts at 1, and the first integral page is requested
                // with an empty cursor. For example, a page 1 of 7 products shows 7 rows, and
                // integral goods are then appended below them.
                if (commodityEntity.getDatas().size() < 20) {
                    noMoreData = true;
                    this.pageNo = 1;
                    presenter.queryIntegralCommodity(idolId, 1, "");
                }
            } else if (tabType == 1) {
                HomeInformationStarEntity homeInformationStarEntity = JsonUtils.fromJson(json, new TypeToken<HomeInformationStarEntity>() {
                }.getType());
                // Empty pages are ignored, so a refresh that returns nothing keeps the rows
                // already shown.
                if (homeInformationStarEntity.getDatas().size() > 0) {
                    if (pageNo == 1) {
                        informationAdapter.setNewData(homeInformationStarEntity.getDatas());
                    } else {
                        informationAdapter.addData(homeInformationStarEntity.getDatas());
                    }
                }
            } else if (tabType == 2) {
                SupportEntity supportEntity = JsonUtils.fromJson(json, new TypeToken<SupportEntity>() {
                }.getType());
                if (supportEntity.getDatas() != null && supportEntity.getDatas().size() > 0) {
                    if (pageNo == 1) {
                        supportAdapter.setNewData(supportEntity.getDatas());
                    } else {
                        supportAdapter.addData(supportEntity.getDatas());
                    }
                }
            } else if (tabType == 3) {
                //官方
                MyFollowOfficialEntity followOfficialEntity = JsonUtils.fromJson(json, new TypeToken<MyFollowOfficialEntity>() {
                }.getType());
                if (followOfficialEntity.getDatas() != null && followOfficialEntity.getDatas().size() > 0) {
                    if (pageNo == 1) {
                        followOfficialAdapter.setNewData(followOfficialEntity.getDatas());
                    } else {
                        followOfficialAdapter.addData(followOfficialEntity.getDatas());
                    }
                }

            } else if (tabType == 4) {
                //会员介绍
                YuIdoIntroductionEntity introductionEntity = JsonUtils.fromJson(json, new TypeToken<YuIdoIntroductionEntity>() {
                }.getType());
                // Tab 4's reply is a single introduction record. Its four fields go to the text
                // views, with the debut date going into tv_out.
                tv_name.setText(introductionEntity.getDatas().getIdo_name());
                tv_other_name.setText(introductionEntity.getDatas().getAlias_name());
                tv_birthday.setText(introductionEntity.getDatas().getBirthday());
                tv_out.setText(introductionEntity.getDatas().getDebutdate());
            }
        } else {
            ToastUtils.showToast(msg, 1000);
        }


    }


    @Override
    public void showRedeemResult(BaseResult baseResult, int position, boolean isAtted, int fans_count) {
        // The server message is shown for any result code, but only code 1 flips the row.
        ToastUtils.showToast(baseResult.getMsg(), 1000);
        if (baseResult.getResultCode() == 1) {
            followOfficialAdapter.getData().get(position).setIsAttend(isAtted ? false : true);
            // Following adds one fan, and unfollowing subtracts one without going below zero. For
            // example, isAtted false with 5 gives 6, isAtted true with 5 gives 4, and isAtted true
            // with 0 stays 0.
            followOfficialAdapter.getData().get(position).setFans_count(!isAtted ? (fans_count + 1) : fans_count != 0 ? (fans_count - 1) : fans_count);
            followOfficialAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showIntegralPage(BaseResult baseResult, int position, boolean isAtted, int fans_count) {
        ToastUtils.showToast(baseResult.getMsg(), 1000);
        if (baseResult.getResultCode() == 1) {
            // Applies the same flip as showRedeemResult, but to the followed-idol list of tab 4.
            followIdoAdapter.getData().get(position).setAtted(isAtted ? false : true);
            followIdoAdapter.getData().get(position).setFans_count(!isAtted ? (fans_count + 1) : fans_count != 0 ? (fans_count - 1) : fans_count);
            followIdoAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showIntegralCommodity(CommodityIntegralEntity commodityIntegralEntity) {
        // A null entity is ignored. Success here is the string code 01, unlike the numeric 1
        // checked in showRedeemError.
        if (commodityIntegralEntity != null) {
            if (commodityIntegralEntity.getResultCode().equals("01")) {
                // Each integral good becomes a product row. Its integration price fills both the
                // current and original price, and its exchange count fills both sale counts. Shop
                // type integral makes the product tab's click listener route the row to the
                // integral details screen.
                List<CommodityEntity.DatasBean> mDatas = new ArrayList<>();
                for (int i = 0; i < commodityIntegralEntity.getDatas().size(); i++) {
                    CommodityEntity.DatasBean mData = new CommodityEntity.DatasBean();
                    mData.setCurrent_price(commodityIntegralEntity.getDatas().get(i).getIntegrationPrice());
                    mData.setFinal_sale_no(commodityIntegralEntity.getDatas().get(i).getExchangeCount());
                    mData.setOrigin_price(commodityIntegralEntity.getDatas().get(i).getIntegrationPrice());
                    mData.setPic_url(commodityIntegralEntity.getDatas().get(i).getMasterimgUrl());
                    mData.setReserve_status("");
                    mData.setSale_no(commodityIntegralEntity.getDatas().get(i).getExchangeCount());
                    mData.setShop_label("积分商品");
                    mData.setSales_secret(0);
                    mData.setShop_name(commodityIntegralEntity.getDatas().get(i).getIntegralGoodsName());
                    mData.setShop_type("integral");
                    mData.setShopcommon_id(commodityIntegralEntity.getDatas().get(i).getIntegralGoodsId());
                    mDatas.add(mData);
                }
                // The cursor is the id of the last row mapped; an empty page keeps the previous
                // cursor.
                if (mDatas.size() > 0) {
                    lastShopcommonId = "" + mDatas.get(mDatas.size() - 1).getShopcommon_id();
                }
                // Fewer than 20 rows means the last integral page, so load-more is turned off
                // until onRefresh turns it back on.
                if (mDatas.size() < 20) {
                    smartLayout.setEnableLoadMore(false);
                }
                // Always appends, so integral goods follow the product rows already shown.
                entertainmentAdapter.addData(mDatas);
            } else {
                ToastUtils.showToast(commodityIntegralEntity.getMsg(), 1000);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page after pageNo, so the first load-more asks for page 2. The integral
        // goods raise pageNo at once, as they page by their cursor.
        if (noMoreData) {
            presenter.queryIntegralCommodity(idolId, ++pageNo, lastShopcommonId);
        } else {
            presenter.redeemIntegral(buildParams(pageNo + 1, idolId, tabType), pageNo + 1, tabType);
        }
        // Closes the footer after one second, regardless of when the reply arrives.
        refreshLayout.finishLoadMore(1000);
    }

    /**
     * Resets paging to product page 1, leaves integral mode and re-enables load-more before asking
     * again. The reply replaces the list on tab 0, while tabs 1 to 3 keep their old rows if the
     * new page is empty.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        noMoreData = false;
        smartLayout.setEnableLoadMore(true);
        presenter.redeemIntegral(buildParams(pageNo, idolId, tabType), pageNo, tabType);
        refreshLayout.finishRefresh(2000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields; a second unbind on the same binder throws
        // IllegalStateException.
        binder.unbind();
    }
}
