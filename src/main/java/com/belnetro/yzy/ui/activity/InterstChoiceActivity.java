/*
 * Screen where the user picks interests from a grid and then moves on to SelectStarActivity.
 * initData asks the presenter to load choices and wires the grid. showChoices fills the adapter
 * when the presenter answers. Tapping a card flips that item's isSelected flag inside the
 * adapter's own data list. The next button later reads that same list, checks that at least two
 * are selected, joins their ids into a comma-separated string, and forwards it together with the
 * birthday and sex extras.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.InsterstChoiceEntity;
import com.belnetro.yzy.ui.adapter.InterstChoiceAdapter;
import com.belnetro.yzy.ui.contract.InterestChoiceContract;
import com.belnetro.yzy.ui.presenter.ChoicePresenter;
import com.belnetro.yzy.ui.remote.ChoiceRemoteSource;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InterstChoiceActivity extends BaseActivity<ChoicePresenter, ChoiceRemoteSource> implements InterestChoiceContract.View {
    @BindView(R.id.activity_interst_choice_reyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.activity_interst_choice_ll_next)
    LinearLayout ll_next;
    /**
     * These defaults are replaced in initData by the intent extras, and getStringExtra returns
     * null when an extra is absent.
     */
    private String sex = "1";
    private String birthday= "0";
    private InterstChoiceAdapter adapter;
    /**
     * Refilled on every tap of the next button and used only to count how many items are selected.
     */
    private List<String>  selectedIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_interst_choice_layout;
    }

    @Override
    public void initView() {
        // Attaches this view and the model to the presenter so that its later callbacks, such as
        // showChoices, reach this activity.
        presenter.attach(this, model);
    }

    @Override
    public void initData() {
        birthday = getIntent().getStringExtra("birthday");
        sex = getIntent().getStringExtra("sex");
        // Requests the choices with an empty parameter map; the result arrives asynchronously
        // through showChoices, which needs the adapter created below.
        presenter.loadChoices(new HashMap<String, Object>());
        // Lays the interests out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new InterstChoiceAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data list holds InterestlistBean items, and selection state lives
                // on those beans rather than in a separate set.
                InsterstChoiceEntity.InterestlistBean choiceBean = (InsterstChoiceEntity.InterestlistBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.insterst_choice_recyclerview_cardview:
                        // Toggles between 0 and 1; any value other than 0 is treated as selected
                        // and becomes 0.
                        if (choiceBean.getIsSelected() == 0) {
                            choiceBean.setIsSelected(1);
                        } else {
                            choiceBean.setIsSelected(0);
                        }
                        // Redraws the whole list so the tapped card shows its new selected state.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showChoices(InsterstChoiceEntity choiceEntity) {
        // Only a result code of 1 fills the grid; any other response leaves it unchanged.
        if (choiceEntity.getResultCode() == 1) {
            adapter.setNewData(choiceEntity.getInterestlist());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(BaseResult baseResult) {

    }

    @OnClick(R.id.activity_interst_choice_ll_next)
    public void onClickView() {
        // Cleared first so repeated taps on the next button do not count earlier selections twice.
        selectedIds.clear();
        StringBuffer buffer = new StringBuffer();
        List<InsterstChoiceEntity.InterestlistBean> choiceBeans = adapter.getData();
        if (choiceBeans != null && choiceBeans.size() > 0) {

            for (int i = 0; i < choiceBeans.size(); i++) {
                if (choiceBeans.get(i).getIsSelected() == 1) {
                    selectedIds.add(choiceBeans.get(i).getId());
                }
            }

            // With fewer than two selected, a toast asks for at least two interests and the screen
            // stays put.
            if (selectedIds == null || selectedIds.size() < 2) {
                ToastUtils.showShortToast("请至少选择2个兴趣");
            } else {
                if (choiceBeans.size() == 1) {
                    if (choiceBeans.get(0).getIsSelected() == 1) {

                        buffer.append(choiceBeans.get(0).getId());
                    }
                } else {
                    // Join the selected ids with commas
                    for (int i = 0; i < choiceBeans.size(); i++) {
                        if (i == choiceBeans.size() - 1) {
                            if (choiceBeans.get(i).getIsSelected() == 1) {
                                buffer.append(choiceBeans.get(i).getId());
                            }
                        } else {
                            if (choiceBeans.get(i).getIsSelected() == 1) {
                                buffer.append(choiceBeans.get(i).getId() + ",");
                            }
                        }

                    }
                    if (buffer.length() > 0 && buffer.charAt(buffer.length() - 1) == ',') {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }

                    // Passes the received birthday and sex through unchanged, together with the
                    // joined ids, to the next screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("birthday",birthday);
                    bundle.putString("sex",sex);
                    bundle.putString("interestIds",buffer.toString());
                    openActivity(SelectStarActivity.class, bundle);
                }
            }
        }


    }


    @Override
    public void showMessage(String message) {

    }
}
