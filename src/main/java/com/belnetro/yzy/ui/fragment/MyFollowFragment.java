/*
 * Lists either the idols or the official accounts the user follows, chosen by type, 20 per page
 * through MyFollowPresenter. Each load passes its page number through the presenter so the
 * callback can replace the list (page 1) or append to it. pageNo moves to that page only when the
 * response has result code 1. A tap on the like button sends the row's current follow state, its
 * position and its fan count. The result callback uses these to flip the row locally instead of
 * reloading.
 */
package com.belnetro.yzy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyFollowIdoEntity;
import com.belnetro.yzy.entity.MyFollowOfficialEntity;
import com.belnetro.yzy.ui.activity.BusinessReleaseActivity;
import com.belnetro.yzy.ui.adapter.MyFollowIdoAdapter;
import com.belnetro.yzy.ui.adapter.MyFollowOfficialAdapter;
import com.belnetro.yzy.ui.contract.MyFollowContract;
import com.belnetro.yzy.ui.presenter.MyFollowPresenter;
import com.belnetro.yzy.ui.remote.FollowServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.EmptyRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

/**
 * 我的关注的一页：艺人（TYPE_IDO）或公众号（TYPE_OFFICIAL），20 条一页，点关注按钮取消或恢复关注
 */
public class MyFollowFragment extends BaseFragment<MyFollowPresenter, FollowServiceImpl> implements MyFollowContract.View {

    public static final int TYPE_IDO = 0;
    public static final int TYPE_OFFICIAL = 1;

    private EmptyRecyclerView recyclerView;
    private SmartRefreshLayout smartLayout;

    /**
     * newInstance sets this field directly, and initData reads it again from the arguments. When
     * the arguments exist, their value wins; otherwise the field's value is kept.
     */
    private int type;
    /**
     * The last page shown successfully. Load-more asks for pageNo + 1.
     */
    private int pageNo = 1;
    /**
     * Only the adapter that matches type is created in initData; the other stays null.
     */
    private MyFollowIdoAdapter idoAdapter;
    private MyFollowOfficialAdapter officialAdapter;

    public static MyFollowFragment newInstance(int type) {
        MyFollowFragment fragment = new MyFollowFragment();
        fragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        smartLayout = rootView.findViewById(R.id.smartLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setEmptyView(rootView.findViewById(R.id.empty_no_view));
        // pageNo is not advanced here. A load-more that fails leaves it unchanged, so the next
        // pull requests the same page again.
        smartLayout.setOnRefreshListener(refreshLayout -> load(1));
        smartLayout.setOnLoadMoreListener(refreshLayout -> load(pageNo + 1));
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // The field value is the default when the key is missing.
            type = getArguments().getInt("type", type);
        }
        if (type == TYPE_IDO) {
            idoAdapter = new MyFollowIdoAdapter();
            recyclerView.setAdapter(idoAdapter);
            idoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only the like button inside a row toggles following.
                if (view.getId() == R.id.iamge_like) {
                    MyFollowIdoEntity.DatasBean ido = idoAdapter.getData().get(position);
                    HashMap<String, Object> map = params();
                    map.put("idol_id", ido.getIdol_id());
                    //0是未关注，1是已关注
                    map.put("attention_type", ido.isAtted() ? 1 : 0);
                    presenter.toggleFollowIdo(map, position, ido.isAtted(), ido.getFans_count());
                }
            });
        } else {
            officialAdapter = new MyFollowOfficialAdapter();
            recyclerView.setAdapter(officialAdapter);
            officialAdapter.setOnItemChildClickListener(this::onOfficialClick);
        }
        load(1);
    }

    /**
     * A tap on the avatar opens BusinessReleaseActivity for the account's by_virtualuser_id,
     * passed as a string. A tap on the like button toggles following in the same way as for idols.
     */
    private void onOfficialClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        MyFollowOfficialEntity.DatasBean official = officialAdapter.getData().get(position);
        if (view.getId() == R.id.head_iamge) {
            Bundle bundle = new Bundle();
            bundle.putString("virtualuser_id", String.valueOf(official.getBy_virtualuser_id()));
            openActivity(BusinessReleaseActivity.class, bundle);
        } else if (view.getId() == R.id.iamge_like) {
            HashMap<String, Object> map = params();
            map.put("by_virtualuser_id", official.getBy_virtualuser_id());
            map.put("attention_type", official.getIsAttend() ? 1 : 0);
            presenter.toggleFollowOfficial(map, position, official.getIsAttend(), official.getFans_count());
        }
    }

    /**
     * Every request made by this fragment starts from this map, which holds the user's
     * virtualuser_id and FKEY.
     */
    private HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        return map;
    }

    /**
     * The page is also passed to the presenter, separately from the map, so it comes back with the
     * response.
     */
    private void load(int page) {
        HashMap<String, Object> map = params();
        map.put("pageNo", page);
        map.put("pageSize", 20);
        if (type == TYPE_IDO) {
            presenter.loadMyFollowIdo(map, page);
        } else {
            presenter.loadMyFollowOfficial(map, page);
        }
    }

    @Override
    public void showMyFollowIdo(MyFollowIdoEntity entity, int page) {
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        // Any other result code finishes the indicators but leaves the list and pageNo unchanged.
        if (entity.getResultCode() == 1) {
            // For example, with pageNo 2 a load-more asks for page 3. Only on success does pageNo
            // become 3.
            pageNo = page;
            if (page == 1) {
                // Page 1 replaces the whole list; later pages are appended.
                idoAdapter.setNewData(entity.getDatas());
            } else {
                idoAdapter.addData(entity.getDatas());
            }
        }
    }

    @Override
    public void showMyFollowOfficial(MyFollowOfficialEntity entity, int page) {
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        if (entity.getResultCode() == 1) {
            pageNo = page;
            if (page == 1) {
                officialAdapter.setNewData(entity.getDatas());
            } else {
                officialAdapter.addData(entity.getDatas());
            }
        }
    }

    /**
     * isFollowed is the state before the request: success flips it and moves the fans count by
     * one, never below zero.
     */
    @Override
    public void showFollowIdoResult(BaseResult result, int position, boolean isFollowed, int fansCount) {
        // The server message is shown whatever the result code.
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            MyFollowIdoEntity.DatasBean ido = idoAdapter.getData().get(position);
            ido.setAtted(!isFollowed);
            // For example, unfollowing with fansCount 0 stays at 0, and following with fansCount 5
            // gives 6.
            ido.setFans_count(isFollowed ? Math.max(0, fansCount - 1) : fansCount + 1);
            idoAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showFollowOfficialResult(BaseResult result, int position, boolean isFollowed, int fansCount) {
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            MyFollowOfficialEntity.DatasBean official = officialAdapter.getData().get(position);
            official.setIsAttend(!isFollowed);
            // This uses the same rule as for idols: the state flips and the count moves by one,
            // not below zero.
            official.setFans_count(isFollowed ? Math.max(0, fansCount - 1) : fansCount + 1);
            officialAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // The indicators are finished so that a failed refresh or load-more does not keep
        // spinning.
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
