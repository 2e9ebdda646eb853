/*
 * Shows one user's published items in a pull-to-refresh list, paged ten rows at a time, for one of
 * three publish types. initData reads the arguments, sends the first page request through the
 * presenter and builds the adapter for the type. The presenter answers through showReleases, which
 * parses the JSON for that type and then replaces or appends rows. onRefresh, onLoadMore and a
 * successful delete send the same request again with another page number, and they share pageNo
 * and loadingPage so that only a successful response moves the current page. Community rows also
 * open a popup menu that can delete the topic or share it using the share fields.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.BusinessReleaseEntity;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.entity.SupportEntity;
import com.belnetro.yzy.entity.TopicHotBodyEntity;
import com.belnetro.yzy.entity.UmShareEntity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity;
import com.belnetro.yzy.ui.activity.CommunityDetalisActivity;
import com.belnetro.yzy.ui.activity.SupportDetalisactivity;
import com.belnetro.yzy.ui.adapter.CommunityUserAdapter;
import com.belnetro.yzy.ui.adapter.EntertainmentlAdapter;
import com.belnetro.yzy.ui.adapter.ReleaseAdapter;
import com.belnetro.yzy.ui.adapter.SupportAdapter;
import com.belnetro.yzy.ui.contract.BusinessReleaseContract;
import com.belnetro.yzy.ui.presenter.BusinessPresenter;
import com.belnetro.yzy.ui.remote.BusinessImpl;
import com.belnetro.yzy.utlis.GridDividerItemDecoration;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.ShareDialogUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.EmptyRecyclerView;
import com.belnetro.yzy.view.popwindow.PopupBuilder;
import com.belnetro.yzy.view.popwindow.PopupTitle;
import com.jakewharton.rxbinding.view.RxView;
import com.obbedex.common.base.BaseFragment;
import com.obbedex.common.utils.JsonUtils;
import com.example.module_base.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/**
 * 商家发布
 */
public class BusinessReleaseFragment extends BaseFragment<BusinessPresenter, BusinessImpl> implements BusinessReleaseContract.View2, OnLoadMoreListener, OnRefreshListener {
    /**
     * recyclerView and smartLayout are filled by BusinessReleaseFragment_ViewBinding when
     * onCreateView binds, and are set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    /**
     * initData creates at most one of these four adapters, chosen by publishType, so the other
     * three stay null.
     */
    EntertainmentlAdapter entertainmentAdapter;
    ReleaseAdapter releaseAdapter;
    CommunityUserAdapter communityUserAdapter;
    SupportAdapter supportAdapter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private View emptyView;
    int publishType = 0;
    String ownerId;
    boolean fromSelf;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder2;
    /**
     * pageNo is the last page shown and loadingPage is the page last requested. Example: with
     * pageNo 2, onLoadMore sets loadingPage to 3; a response with resultCode 1 then makes pageNo
     * 3, and any other code leaves it at 2.
     */
    int pageNo = 1;
    int loadingPage = 1;

    /**
     * The arguments go into fields and into a Bundle that restores them. publishType picks the list: 0 is
     * commodities, 1 is community topics and 2 is support items. ownerId is compared with the
     * current user to decide which commodity adapter is used.
     */
    public static BusinessReleaseFragment newInstance(int publishType, String virtualUserId, boolean fromSelf) {
        BusinessReleaseFragment fragment = new BusinessReleaseFragment();
        fragment.publishType = publishType;
        fragment.ownerId = virtualUserId;
        fragment.fromSelf = fromSelf;
        // These keys must match the ones initData reads back, or the restored fragment falls back
        // to default field values.
        Bundle args = new Bundle();
        args.putInt("publishType", publishType);
        args.putString("ownerId", virtualUserId);
        args.putBoolean("fromSelf", fromSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void initView() {
        // Gives the presenter this fragment and the model; loadReleases, praiseRelease and
        // deleteRelease are all later called on this presenter.
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        // Kept until the end of this method and handed to setEmptyView once the adapter has been
        // chosen.
        emptyView = rootView.findViewById(R.id.empty_no_view);
        Bundle args = getArguments();
        // Argument values win and the fields only act as defaults, so a fragment the system
        // re-creates with its fields reset still gets the type, owner and fromSelf it was built
        // with.
        if (args != null) {
            publishType = args.getInt("publishType", publishType);
            ownerId = args.getString("ownerId", ownerId);
            fromSelf = args.getBoolean("fromSelf", fromSelf);
        }
        // Routes pull-down and load-more gestures to onRefresh and onLoadMore on this fragment.
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        //网络请求
        HashMap<String, Object> map = new HashMap<>();
        // The first page is always page "1" with 10 rows. onRefresh and showDeleteResult send the
        // same request again to restart from the top.
        map.put("pageNo", "1");
        map.put("pageSize", "10");
        map.put("FKEY", SignUtils.getFkey());
        map.put("publish_type", publishType);
        // The result arrives in showReleases, which fills whichever adapter this method
        // creates below.
        presenter.loadReleases(map, ownerId, fromSelf);
        //初始化
        if (publishType == 0) {//0 商品发布
            // The owner sees ReleaseAdapter and everyone else sees EntertainmentlAdapter. Only one
            // of the two is ever created, so showReleases null-checks both.
            if (TextUtils.equals(ownerId, UserUtils.getVirtualUserId())) {
                releaseAdapter = new ReleaseAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), GridLayoutManager.VERTICAL, R.color.fafafa, 2, 2));
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(releaseAdapter);
                // Both commodity adapters open CommodityDetailsActivity with the tapped row's
                // shop_type and its shopcommon_id turned into a String.
                releaseAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_type", ((CommodityEntity.DatasBean) adapter1.getData().get(position)).getShop_type());//type
                    bundle.putString("shopcommon_id", String.valueOf(((CommodityEntity.DatasBean) adapter1.getData().get(position)).getShopcommon_id()));
                    openActivity(CommodityDetailsActivity.class, bundle);
                });
            } else {
                entertainmentAdapter = new EntertainmentlAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(entertainmentAdapter);
                recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity()));
                entertainmentAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("shop_type", ((CommodityEntity.DatasBean) adapter1.getData().get(position)).getShop_type());//type
                    bundle.putString("shopcommon_id", String.valueOf(((CommodityEntity.DatasBean) adapter1.getData().get(position)).getShopcommon_id()));
                    openActivity(CommodityDetailsActivity.class, bundle);
                });

            }

        } else if (publishType == 1) {//社区
            // For types 1 and 2 the adapter always exists once this method has run, so
            // showReleases uses it without a null check. Types other than 0, 1 and 2 get no
            // adapter or layout manager.
            communityUserAdapter = new CommunityUserAdapter(getActivity(), false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(communityUserAdapter);
            recyclerView.addItemDecoration(new GridDividerItemDecoration(getActivity(), GridLayoutManager.VERTICAL, R.color.fafafa, 2, 2));
            // A tap on a row opens the topic detail, passing the topic id under the key
            // comment_id.
            communityUserAdapter.setOnItemClickListener((adapter1, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("comment_id", String.valueOf(((TopicHotBodyEntity.Data) adapter1.getData().get(position)).getUserTopicId()));
                openActivity(CommunityDetalisActivity.class, bundle);
            });
            // Child clicks are dispatched by view id: the menu icon opens the popup, the portrait
            // opens that author's releases, and the like text sends a praise request.
            communityUserAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
                TopicHotBodyEntity.Data entity = (TopicHotBodyEntity.Data) adapter1.getData().get(position);
                HashMap<String, Object> map1 = new HashMap<>();
                switch (view.getId()) {
                    case R.id.comment_item_iv_jubo:
                        // The popup is shown before the share fields are filled, which works
                        // because its share button reads those fields only when tapped, after this
                        // handler has returned.
                        showPopMenu(entity.getVirtualuserId(),entity.getUserTopicId(),entity.getContent(),entity.getNickName());
                        // If reading the row throws, the trace is printed and the share fields
                        // keep whatever values they had from an earlier row.
                        try {
                            shareImageUrl = entity.getNickImg();
                            shareContent = entity.getContent();
                            // The link is shareUrlPrefix with the topic id appended, so topic id
                            // 57 gives a link ending in commentId=57.
                            shareLink = shareUrlPrefix + ((TopicHotBodyEntity.Data) adapter1.getData().get(position)).getUserTopicId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.iamge_portrait:
                        Bundle bundle = new Bundle();
                        bundle.putString("virtualuser_id", entity.getVirtualuserId());
                        openActivity(BusinessReleaseActivity.class, bundle);
                        break;

                    // 赞
                    case R.id.txt_good:
                        // The praise request carries the current user's id rather than the
                        // author's, the topic id as comment_id and a fixed prise_from; the row
                        // position and its current like count go to the presenter with it.
                        map1.put("virtualuser_id", UserUtils.getVirtualUserId());
                        map1.put("FKEY", SignUtils.getFkey());
                        map1.put("comment_id", entity.getUserTopicId());
                        map1.put("prise_from", "4");
                        presenter.praiseRelease(map1, position, entity.getPriseCount());
                        break;

                    default:
                        break;
                }
            });

        } else if (publishType == 2) {//支持
            supportAdapter = new SupportAdapter();
            recyclerView.setAdapter(supportAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            supportAdapter.setOnItemClickListener((adapter1, view, position) -> {
                // getShop_type must not be null, since equals is called on it. A value of exactly
                // "support" opens SupportDetalisactivity, and any other value opens
                // CommodityDetailsActivity with the same two extras.
                if (((SupportEntity.DatasBean) adapter1.getData().get(position)).getShop_type().equals("support")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopcommon_id", String.valueOf(((SupportEntity.DatasBean) adapter1.getData().get(position)).getShopcommon_id()));
                    bundle.putString("shop_type", ((SupportEntity.DatasBean) adapter1.getData().get(position)).getShop_type());
                    openActivity(SupportDetalisactivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("shopcommon_id", String.valueOf(((SupportEntity.DatasBean) adapter1.getData().get(position)).getShopcommon_id()));
                    bundle.putString("shop_type", ((SupportEntity.DatasBean) adapter1.getData().get(position)).getShop_type());
                    openActivity(CommodityDetailsActivity.class, bundle);
                }
            });

        }
        // Set after the adapter has been chosen; for a publishType outside 0 to 2 no adapter is
        // attached at all.
        recyclerView.setEmptyView(emptyView);
        //列表滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide.with rejects a destroyed activity, so the listener returns first when the
                // fragment has no live activity.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                //如果SCROLL_STATE_IDLE滚动状态为其他状态时，暂停加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getActivity()).resumeRequests();
                } else {
                    Glide.with(getActivity()).pauseRequests();
                }
            }
        });

    }




    /**
     * The share fields are written by the community child-click handler and read only when the
     * popup's share button is tapped.
     */
    private String shareUrlPrefix = "http://www.sample-app.example/webProgress/webPage/sqDetail.html?a=1&commentId=";
    private String shareImageUrl = "";
    private String shareContent;
    private String shareLink = "";

    /**
     * Builds the options popup for one topic. Delete is offered only on the current user's own
     * topics, and the report button is relabelled as share. A delete goes through the presenter,
     * and its result arrives in showDeleteResult.
     */
    private void showPopMenu(String virtualuserId, int userTopicId, String content, String nickName) {
        PopupBuilder.Builder builder = new PopupBuilder.Builder(getActivity());
        View contentView = View.inflate(getActivity(), R.layout.pop_report, null);

        builder.setStyle(PopupBuilder.PopStyle.PopUp)
                .setTitle(new PopupTitle("选项"))
                .setContentView(contentView)
                .show();
        TextView txt_cancel =  contentView.findViewById(R.id.txt_cancel);
        TextView txt_del = contentView.findViewById(R.id.txt_del);
        TextView txt_report = contentView.findViewById(R.id.txt_report);
        View viewDel = contentView.findViewById(R.id.view_del);
        // For someone else's topic the delete row and its divider are hidden, and the share button
        // takes the all_radius background.
        if (!TextUtils.equals(virtualuserId, UserUtils.getVirtualUserId())) {//不是本人
            txt_del.setVisibility(View.GONE);
            viewDel.setVisibility(View.GONE);
            txt_report.setBackgroundResource(R.drawable.all_radius);
        }
        txt_report.setText("分享");
        RxView.clicks(txt_cancel).subscribe(v -> {
            builder.getPopup().dismiss();
        });
        RxView.clicks(txt_del).subscribe(v -> {
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("FKEY", SignUtils.getFkey());
            // virtualuserId is the topic author's id; the delete button is visible only when that
            // id equals the current user's id.
            map1.put("virtualuser_id", virtualuserId);
            map1.put("userTopicId", userTopicId);
            map1.put("type", "0");
            presenter.deleteRelease(map1);
            builder.getPopup().dismiss();
        });
        // The popup is dismissed first, then the share dialog opens with the image, text and link
        // saved from the tapped row.
        RxView.clicks(txt_report).subscribe(v -> {
            builder.getPopup().dismiss();
            ShareDialogUtils.showShareDialog(getActivity(),new UmShareEntity(shareImageUrl, shareContent, null, shareLink, 1, null));
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super has built the view, and the returned Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recyclerView and smartLayout to null, so nothing may touch them after
        // this point; a second unbind throws.
        unbinder2.unbind();
    }

    @Override
    public void showRelease(BusinessReleaseEntity entity) {

    }




    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String message) {
        // Shows the presenter's error text as a toast.
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void showReleases(String result) {
        // This handles every list response. resultCode 1 carries data, and any
        // other code shows msg.
        int resultCode = JsonUtils.getJsonInt(result, "resultCode");
        String msg = JsonUtils.getJsonString(result, "msg");
        if (resultCode == 1) {
            // pageNo becomes the page this response was asked for only now, so a failed load-more
            // leaves it and the next one asks for the same page again.
            pageNo = loadingPage;
            // The response JSON is parsed into the entity type that matches publishType, and its
            // rows go into that type's adapter.
            if (publishType == 0) {
                CommodityEntity entity = JsonUtils.fromJson(result, new TypeToken<CommodityEntity>() {}.getType());
                // Page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    if (releaseAdapter != null) {
                        releaseAdapter.setNewData(entity.getDatas());
                    }
                    if (entertainmentAdapter != null) {
                        entertainmentAdapter.setNewData(entity.getDatas());
                    }
                } else {
                    if (releaseAdapter != null) {
                        releaseAdapter.addData(entity.getDatas());
                    }
                    if (entertainmentAdapter != null) {
                        entertainmentAdapter.addData(entity.getDatas());
                    }
                }
            } else if (publishType == 1) {
                TopicHotBodyEntity entity = JsonUtils.fromJson(result, new TypeToken<TopicHotBodyEntity>() {}.getType());
                if (pageNo == 1) {
                    communityUserAdapter.setNewData(entity.getDatas());
                } else {
                    communityUserAdapter.addData(entity.getDatas());
                }
                // The community adapter is refreshed as a whole again after setNewData or addData;
                // the other two types do not do this.
                communityUserAdapter.notifyDataSetChanged();
            } else if (publishType == 2) {
                SupportEntity entity = JsonUtils.fromJson(result, new TypeToken<SupportEntity>() {}.getType());
                if (pageNo == 1) {
                    supportAdapter.setNewData(entity.getDatas());
                } else {
                    supportAdapter.addData(entity.getDatas());
                }
            }
        } else {
            // On failure the list and pageNo are left as they were, and only the server's message
            // is shown.
            ToastUtils.showToast(msg, 1000);
        }
    }

    @Override
    public void showReleaseDetailResult(BaseResult result, boolean isSuccess, BusinessReleaseEntity model) {

    }

    @Override
    public void showPraiseResult(BaseResult result, int position, int count) {

    }


    @Override
    public void showFollowResult(BaseResult result) {

    }

    @Override
    public void showDeleteResult(BaseResult result) {
        // On success the list reloads from page 1, so loadingPage must be reset before the request.
        if (result.getResultCode() == 1) {
            ToastUtils.showToast(result.getMsg(), 1000);
            loadingPage = 1;
            //网络请求
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageNo", "1");
            map.put("pageSize", "10");
            map.put("FKEY", SignUtils.getFkey());
            map.put("publish_type", publishType);
            presenter.loadReleases(map, ownerId, fromSelf);
        } else {
            // On failure only the message is shown and the list stays as it is.
            com.example.module_base.util.ToastUtils.showToast(result.getMsg(), 1000);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The next page is asked for; showReleases appends it once it arrives.
        loadingPage = pageNo + 1;
        //网络请求
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", loadingPage);
        map.put("pageSize", "10");
        map.put("FKEY", SignUtils.getFkey());
        map.put("publish_type", publishType);
        presenter.loadReleases(map, ownerId, fromSelf);
        // The load-more spinner stops after a fixed 1000 ms delay, not when showReleases runs, so
        // it may stop before or after the rows arrive.
        refreshlayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes showReleases replace the list rather than append.
        loadingPage = 1;
        //网络请求
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", loadingPage);
        map.put("pageSize", "10");
        map.put("FKEY", SignUtils.getFkey());
        map.put("publish_type", publishType);
        presenter.loadReleases(map, ownerId, fromSelf);
        // Like onLoadMore, the refresh indicator stops on a 1000 ms timer that does not wait for
        // the response.
        refreshlayout.finishRefresh(1000);
    }
}
