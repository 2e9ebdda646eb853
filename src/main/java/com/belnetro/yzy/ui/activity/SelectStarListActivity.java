/*
 * Shows all idols sorted by the first letter of their pinyin, with a side bar that jumps to a
 * letter and a box that filters by name or pinyin prefix. initData asks the presenter for the full
 * list, and showTask tags and sorts it into allIdos. Each text change makes filter build a new
 * SortAdapter from a subset, and bindAdapter attaches the click listener to each new adapter. A
 * heart tap sends a follow request and records the tapped idol in tappedIdos. showTaskResult then
 * updates that same object, so the change holds in allIdos and in whatever subset is shown.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.adapter.SortAdapter;
import com.belnetro.yzy.ui.contract.TaskContract;
import com.belnetro.yzy.ui.presenter.DoListPresenter;
import com.belnetro.yzy.ui.remote.DoServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.utlis.sortlist.EditTextWithDel;
import com.belnetro.yzy.utlis.sortlist.PinyinComparator;
import com.belnetro.yzy.utlis.sortlist.PinyinUtils;
import com.belnetro.yzy.utlis.sortlist.SideBar;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The user's loved idols: every idol A-Z with the letter side bar and a search box; the heart
 * follows or unfollows an idol, the avatar opens its page.
 */
public class SelectStarListActivity extends BaseActivity<DoListPresenter, DoServiceImpl> implements TaskContract.View2 {
    EditTextWithDel filterEdit;
    RecyclerView sortListView;
    SideBar sideBar;
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView dialog;
    TextView leftTxt;
    ImageView loginIv;
    TextView tv_cancle;

    /**
     * The full sorted list from the last successful load. filter only reads it, so clearing the
     * search box restores every idol.
     */
    private List<IDoEntity.DatasBean> allIdos = new ArrayList<>();
    private SortAdapter adapter;
    /**
     * One manager kept for the activity's lifetime. showTask sets it on the list, and the side bar
     * scrolls through it.
     */
    private LinearLayoutManager layoutManager;
    // The idol behind each heart tap still waiting for its answer, by the row tapped
    private final HashMap<Integer, IDoEntity.DatasBean> tappedIdos = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_star_list;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        layoutManager = new LinearLayoutManager(this);
        tvTitle.setText(R.string.select_star_list_title);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // Before the first load there is no adapter, which counts as -1. A -1 from the adapter
            // is treated the same way: the list does not move.
            int position = adapter == null ? -1 : adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing the box, filters again from allIdos.
                filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("FKEY", SignUtils.getFkey());
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        presenter.fetchTask(map);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_iv:
                filter(filterEdit.getText().toString().trim());
                break;
            case R.id.activity_starlist_tv_cancle:
                // Clearing the box fires onTextChanged, which filters back to the full list.
                filterEdit.setText("");
                break;
            default:
                // Every other view bound to this method closes the screen.
                finish();
                break;
        }
    }

    /**
     * Idols whose name holds the text, or whose pinyin starts with it; all of them for no text.
     */
    private void filter(String text) {
        if (adapter == null) {
            return;
        }
        List<IDoEntity.DatasBean> shown = new ArrayList<>();
        for (IDoEntity.DatasBean ido : allIdos) {
            // Matching ignores case on both sides. For example, "li" keeps a name that contains
            // "LI" and also one whose pinyin starts with "LI".
            String name = String.valueOf(ido.getIdo_name()).toUpperCase();
            if (name.contains(text.toUpperCase()) || PinyinUtils.getPinyin(name).toUpperCase().startsWith(text.toUpperCase())) {
                shown.add(ido);
            }
        }
        // Each filter makes a new adapter instead of updating the old one. So the listener must be
        // bound again, and row positions restart at 0 for the subset.
        adapter = new SortAdapter(shown);
        bindAdapter();
    }

    private void bindAdapter() {
        // position is the row in the adapter's current list, which after filtering differs from
        // the idol's place in allIdos.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            IDoEntity.DatasBean ido = (IDoEntity.DatasBean) a.getData().get(position);
            if (view.getId() == R.id.head_iamge) {
                ARouter.getInstance().build("/main/IdoActivity").withInt("idoId", ido.getIdol_id()).navigation(this);
            } else if (UserUtils.loginOrRedirect(this)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("FKEY", SignUtils.getFkey());
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                map.put("idol_id", ido.getIdol_id());
                //0是未关注，1是已关注
                map.put("attention_type", ido.isIsAtted() ? 1 : 0);
                // The idol object is stored by row, so the answer updates this same object even if
                // the list is filtered again meanwhile. A second tap on the same row before the
                // answer replaces the entry.
                tappedIdos.put(position, ido);
                // The state before the tap goes along with the row position, so the answer can be
                // matched to this tap.
                presenter.fetchTaskPage(map, position, ido.isIsAtted());
            }
        });
        sortListView.setAdapter(adapter);
    }

    @Override
    public void showTask(IDoEntity entity) {
        if (entity.getResultCode() != 1) {
            ToastUtils.showShortToast(entity.getMsg());
            return;
        }
        allIdos = entity.getDatas();
        for (IDoEntity.DatasBean ido : allIdos) {
            // The first pinyin character, upper-cased, becomes the section letter. Anything
            // outside A-Z, such as a digit, goes under "#". The list is then sorted with
            // PinyinComparator.
            String letter = PinyinUtils.getPinyin(String.valueOf(ido.getIdo_name())).substring(0, 1).toUpperCase();
            ido.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
        }
        Collections.sort(allIdos, new PinyinComparator());
        sortListView.setLayoutManager(layoutManager);
        // The adapter gets a copy of the list. The idol objects are shared, which lets
        // showTaskResult's changes appear in both lists.
        adapter = new SortAdapter(new ArrayList<>(allIdos));
        bindAdapter();
    }

    /**
     * The answer to a heart tap on row position, which was followed before the tap when
     * followed is true.
     */
    @Override
    public void showTaskResult(BaseResult result, int position, boolean followed) {
        ToastUtils.showShortToast(result.getMsg());
        IDoEntity.DatasBean ido = tappedIdos.remove(position);
        if (result.getResultCode() == 1 && ido != null) {
            // Example: an idol with 10 fans that was followed before the tap becomes unfollowed
            // with 9 fans. Math.max keeps the count from going below 0.
            ido.setIsAtted(!followed);
            ido.setFans_count(Math.max(0, ido.getFans_count() + (followed ? -1 : 1)));
            // The row is found again by object, because the shown list may have been filtered
            // since the tap. If the idol isn't shown now, only its data changes.
            int shownAt = adapter.getData().indexOf(ido);
            if (shownAt != -1) {
                adapter.notifyItemChanged(shownAt);
            }
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
