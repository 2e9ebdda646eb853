/*
 * Shows a bottom sheet listing a product's ranking and fills it from the presenter. The
 * constructor attaches this object as the presenter's view together with a RankingServiceImpl.
 * Each show call builds a new view, reuses one adapter and opens the sheet, then requests page 1
 * with up to 100 entries for the given shopId. A reply with result code 1 fills the adapter, and
 * any other code toasts its message.
 */
package com.belnetro.yzy.view.popwindow;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.RankingEntity;
import com.belnetro.yzy.ui.adapter.RankingListAdpater;
import com.belnetro.yzy.ui.contract.RankingContract;
import com.belnetro.yzy.ui.presenter.RankingPresenter;
import com.belnetro.yzy.ui.remote.RankingServiceImpl;
import com.example.module_base.util.ToastUtils;

import java.util.HashMap;

/**
 * A product's buyer ranking (排行榜), opened from "see_phb" on the product and support pages.
 */
public class RankingPopup implements RankingContract.View {
    private final Activity activity;
    /**
     * Shared by every show call, so a reopened sheet holds the previous list until the new reply
     * replaces it.
     */
    private final RankingListAdpater adapter = new RankingListAdpater();
    private final RankingPresenter presenter = new RankingPresenter();

    public RankingPopup(Activity activity) {
        this.activity = activity;
        presenter.setContext(activity);
        presenter.attach(this, new RankingServiceImpl());
    }

    public void show(String shopId) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_ranking, null);
        RecyclerView recyclerView = view.findViewById(R.id.pop_ranking_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, recyclerView);
        // Opened before the request, so the sheet appears without waiting for the reply.
        new PopupBuilder.Builder(activity).setStyle(PopupBuilder.PopStyle.PopUp).setContentView(view).show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopcommon_id", shopId);
        params.put("pageNo", 1);
        params.put("pageSize", 100);
        presenter.loadRanking(params);
    }

    @Override
    public void showRanking(RankingEntity rankingEntity) {
        if (rankingEntity.getResultCode() == 1) {
            adapter.setNewData(rankingEntity.getDatas());
        } else {
            showError(rankingEntity.getMsg());
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
    }

    /**
     * Nothing to set up: one page of up to 100 is all that is requested.
     */
    @Override
    public void initLoadMoreView() {
    }
}
