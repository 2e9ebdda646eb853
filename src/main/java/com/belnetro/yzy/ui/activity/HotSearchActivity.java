/*
 * Search entry screen that offers the server's hot words as tabs and a locally saved history list.
 * A typed word, a history row and a tab tap all lead into search(). search() moves the word to the
 * front of history, saves it under HISTORY_KEY and opens SearchResultActivity. The history list
 * and the adapter are created in initData and shared by search() and the row-delete handler.
 * Searches started from initView's listeners therefore rely on initData having run.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.SearchHotEntity;
import com.belnetro.yzy.ui.adapter.SearchAdapter;
import com.belnetro.yzy.ui.contract.SearchHotContract;
import com.belnetro.yzy.ui.presenter.SearchPresenter;
import com.belnetro.yzy.ui.remote.SearchHotImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.SpStringListUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索：热搜词（tab_layout）、搜索历史（recyclerView，逐条删除），输入后右侧“搜索”打开结果页，空时“取消”。
 * 搜索框右侧的分类图标打开分类页。
 */
public class HotSearchActivity extends BaseActivity<SearchPresenter, SearchHotImpl> implements SearchHotContract.SearchHotView {

    /**
     * The key of the search history in SpStringListUtils, newest first.
     */
    public static final String HISTORY_KEY = "search_history";

    RecyclerView recyclerView;
    ImageView imageView;
    EditText txtSearch;
    ImageView cleartxtIamge;
    LinearLayout linerHomesearch;
    TextView rightTxt;
    ImageView rightIamge;
    LinearLayout linerSearch;
    TabLayout tabLayout;

    private SearchAdapter adapter;
    /**
     * Passed to the adapter in initData; search and row deletion change it in place, save it, then
     * notify the adapter.
     */
    private List<String> history;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_search;
    }

    @Override
    public void initView() {
        // Attached before initData calls loadHotSearch, which goes through this presenter.
        presenter.attach(this, model);
        rightTxt.setText("取消");
        cleartxtIamge.setVisibility(View.GONE);
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty: the button reads 取消 and
                // the clear icon stays hidden.
                boolean empty = s.toString().trim().isEmpty();
                rightTxt.setText(empty ? "取消" : "搜索");
                cleartxtIamge.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        });
        // The keyboard's search key acts like tapping right_txt and consumes the event; other
        // editor actions return false and fall through.
        txtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onViewClicked();
                return true;
            }
            return false;
        });
        // Setting empty text fires afterTextChanged, which switches the button back to 取消 and
        // hides this icon.
        cleartxtIamge.setOnClickListener(v -> txtSearch.setText(""));
        rightIamge.setOnClickListener(v -> openActivity(ClassificationActivity.class));
    }

    @Override
    public void initData() {
        history = SpStringListUtils.getStringList(this, HISTORY_KEY);
        adapter = new SearchAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(history);
        // Looks up the tapped row in history, the same list the adapter shows.
        adapter.setOnItemClickListener((a, view, position) -> search(history.get(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.iamge_del) {
                // Removes by index, saves the shortened list, then redraws; the row is not
                // searched.
                history.remove(position);
                SpStringListUtils.saveStringList(this, HISTORY_KEY, history);
                adapter.notifyDataSetChanged();
            }
        });
        // onTabSelected handles a tap on a new tab and onTabReselected a repeat tap on the current
        // one, so every tap on a hot word searches.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                search(String.valueOf(tab.getText()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                search(String.valueOf(tab.getText()));
            }
        });
        // The hot-word request carries only the FKEY parameter.
        HashMap<String, Object> map = new HashMap<>();
        map.put("FKEY", SignUtils.getFkey());
        presenter.loadHotSearch(map);
    }

    /**
     * right_txt: 搜索 with a word, 取消 without.
     */
    public void onViewClicked() {
        // Trimmed before the empty test, matching the text watcher, so the label shown always
        // matches what a tap does.
        String word = txtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(word)) {
            finish();
        } else {
            search(word);
        }
    }

    /**
     * The word goes to the front of the history (once) and the result page opens with it.
     */
    private void search(String word) {
        // Removing before inserting keeps each word once: with history [a, b, c], searching c
        // gives [c, a, b], and a new word d gives [d, c, a, b].
        history.remove(word);
        history.add(0, word);
        SpStringListUtils.saveStringList(this, HISTORY_KEY, history);
        adapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        bundle.putString("search_name", word);
        openActivity(SearchResultActivity.class, bundle);
    }

    @Override
    public void showHotSearch(SearchHotEntity entity) {
        // A failed or empty reply only shows its message; no tabs are added.
        if (entity.getResultCode() != 1 || entity.getDatas() == null) {
            ToastUtils.showToast(entity.getMsg(), 1000);
            return;
        }
        for (SearchHotEntity.DatasBean word : entity.getDatas()) {
            // Added unselected (false), so filling the tabs does not fire onTabSelected and start
            // a search by itself.
            tabLayout.addTab(tabLayout.newTab().setText(word.getSearch_name()), false);
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        // Errors are only toasted; the tabs stay empty and the history list still works.
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
