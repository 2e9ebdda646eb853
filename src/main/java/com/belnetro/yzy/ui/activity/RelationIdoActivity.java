/*
 * Lets the user pick idols from a searchable, letter-indexed list and link them into a header
 * grid, then hands the linked set back to the calling screen as JSON. initView reads any earlier
 * selection from the intent. initData requests the full list and wires the search box and the
 * letter side bar. showTask sorts the list, builds both adapters and restores the earlier
 * selection. Clicks in either list go through markLinked and removeRelation, which keep allIdos,
 * the adapter's displayed list and selectedIdos in step by idol id. The back and save paths then
 * set the activity result and finish.
 */
package com.belnetro.yzy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.entity.IdoSaveData;
import com.belnetro.yzy.ui.adapter.RelationIdoAdapter;
import com.belnetro.yzy.ui.adapter.RelationIdoHeadAdapter;
import com.belnetro.yzy.ui.contract.TaskContract;
import com.belnetro.yzy.ui.presenter.DoListPresenter;
import com.belnetro.yzy.ui.remote.DoServiceImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.sortlist.EditTextWithDel;
import com.belnetro.yzy.utlis.sortlist.PinyinComparator;
import com.belnetro.yzy.utlis.sortlist.PinyinUtils;
import com.belnetro.yzy.utlis.sortlist.SideBar;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.widget.StatusBarUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RelationIdoActivity extends BaseActivity<DoListPresenter, DoServiceImpl> implements TaskContract.View2 {
    //已关联的爱豆
    @BindView(R.id.activity_relation_ido_recyclerview)
    RecyclerView recyclerView;
    //搜索框
    @BindView(R.id.activity_relation_ido_filter_edit)
    EditTextWithDel filter_dit;
    //全部爱豆列表
    @BindView(R.id.activity_relation_ido_lv_contact)
    RecyclerView sortListView;

    /**
     * Created in initData, attached to sortListView in showTask and reused by the side bar to
     * scroll, so the same instance must serve both.
     */
    LinearLayoutManager layoutManager;
    @BindView(R.id.activity_relation_ido_sidrbar)
    SideBar sideBar;
    @BindView(R.id.activity_relation_ido_dialog)
    TextView dialog;

    /**
     * Null until showTask runs; filterIdos returns early while it is null. Holds copies made by
     * assignSortLetters, not the server's beans.
     */
    private List<IDoEntity.DatasBean> allIdos;
    /**
     * Backs the header grid. It can hold list beans or beans parsed from backJson, so entries are
     * matched by idol id and never by object identity.
     */
    private List<IDoEntity.DatasBean> selectedIdos = new ArrayList<>();
    private RelationIdoAdapter adapter;
    private RelationIdoHeadAdapter headAdapter;
    /**
     * Earlier selection passed in by the caller; an absent extra yields null, and showTask then
     * skips the restore step.
     */
    private String backJson;
    /**
     * Name and id pairs rebuilt by saveSelectedIdos after every change to the selection.
     */
    private List<IdoSaveData> saveDataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_relation_ido;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        StatusBarUtil.setStatusBar(this);
        // Read here and parsed only once the full list has arrived in showTask, because restoring
        // needs the list items to mark.
        backJson = getIntent().getStringExtra("backBigJson");
    }

    @Override
    public void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("FKEY", SignUtils.getFkey());
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        // The list requested here comes back through the showTask callback; failures reach
        // showError as a short toast.
        presenter.fetchTask(map);
        //设置右侧字母栏的提示框
        sideBar.setTextView(dialog);
        // Must exist before showTask attaches it to sortListView.
        layoutManager = new LinearLayoutManager(this);
        initSideBarListener();
        filter_dit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空时，更新为原来的列表，否则为过滤数据列表
                filterIdos(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /*点击滚动字母列表定位列表所在位置*/
    private void initSideBarListener() {
        // Touches before showTask has built the adapter are ignored. A result of -1 means no item
        // starts with that letter, so the list does not move; offset 0 puts the first match at the
        // top.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置 AZ要按着顺序排列才起作用
            if (adapter == null) {
                return;
            }
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {

                layoutManager.scrollToPositionWithOffset(position, 0);

            }

        });
    }


    /*筛选*/
    private void filterIdos(String filterStr) {
        //过滤后的数据
        List<IDoEntity.DatasBean> filterDateList = new ArrayList<>();
        if (allIdos == null) {
            return;
        }
        // An empty or blank query shows the whole master list again.
        if (TextUtils.isEmpty(filterStr.toString().trim())) {
            filterDateList = allIdos;

        } else {
            filterDateList.clear();
            // Keeps names containing the query in any case, or whose pinyin starts with it.
            // Example: query "m" and name "Amy" give "AMY".indexOf("M") = 1, so the item is kept.
            for (IDoEntity.DatasBean sortModel : allIdos) {
                String name = String.valueOf(sortModel.getIdo_name());
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || PinyinUtils.getPinyin(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        //重新赋值过滤后的列表并按A-Z排序
        filterDateList = assignSortLetters(filterDateList);
        Collections.sort(filterDateList, new PinyinComparator());
        adapter.setNewData(filterDateList);

    }

    //设置拼音第一个字母
    private List<IDoEntity.DatasBean> assignSortLetters(List<IDoEntity.DatasBean> data) {
        // Builds new beans that copy five fields, leaving the input list unchanged; the link flag
        // travels with the copy, so filtered items keep their marks.
        List<IDoEntity.DatasBean> datas = new ArrayList<>();
        ArrayList<String> setLetter = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            IDoEntity.DatasBean sortModel = new IDoEntity.DatasBean();
            sortModel.setIdo_name(data.get(i).getIdo_name());
            sortModel.setIdo_head_img(data.get(i).getIdo_head_img());
            sortModel.setIdol_id(data.get(i).getIdol_id());
            sortModel.setGuanLian(data.get(i).isGuanLian());
            sortModel.setFans_count(data.get(i).getFans_count());
            //获取名字的汉语拼音的第一个字母
            String sortString = PinyinUtils.getPinyin(data.get(i).getIdo_name()).substring
                    (0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                //设置第一个字符
                sortModel.setSortLetters(sortString.toUpperCase());
                if (!setLetter.contains(sortString)) {
                    setLetter.add(sortString);
                }
            } else if (!TextUtils.isEmpty(sortString)) {
                sortModel.setSortLetters("#");
                if (!setLetter.contains(sortString)) {
                    setLetter.add(sortString);
                }

            }
            datas.add(sortModel);
        }
        Collections.sort(setLetter);
        return datas;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShortToast(errorMsg);
    }

    @Override
    public void showTask(IDoEntity demoEntity) {
        //排序
        allIdos = assignSortLetters(demoEntity.getDatas());
        Collections.sort(allIdos, new PinyinComparator());
        sortListView.setLayoutManager(layoutManager);
        adapter = new RelationIdoAdapter(allIdos);
        /*设置头部*/
        headAdapter = new RelationIdoHeadAdapter(selectedIdos);
        // The header grid shows linked idols four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        sortListView.setAdapter(adapter);
        recyclerView.setAdapter(headAdapter);
        //设置没有数据时展示的样式
        headAdapter.setEmptyView(R.layout.relation_ido_emty_view, recyclerView);
        // Each tap on the heart icon runs saveSelectedIdos after the toggle, whichever branch ran.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iamge_like:
                    // Toggles the link. An already linked item is removed. Otherwise it is marked
                    // and appended to the header.
                    if (((IDoEntity.DatasBean) adapter.getData().get(position)).isGuanLian()) {
                        removeRelation(adapter, position);
                    } else {
                        IDoEntity.DatasBean bean = (IDoEntity.DatasBean) adapter.getData().get(position);
                        markLinked(bean.getIdol_id(), true);
                        selectedIdos.add(bean);
                        headAdapter.setNewData(selectedIdos);
                        headAdapter.notifyDataSetChanged();
                    }
                    saveSelectedIdos();
                    break;
            }
        });
        headAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //删除
                    case R.id.item_head_contact_rl_biaozhi:
                        // position indexes the header adapter here, and removeRelation reads the
                        // bean from whichever adapter it is given, so both lists share one removal
                        // path.
                        removeRelation(adapter, position);
                        saveSelectedIdos();
                        break;
                }
            }
        });
        // Restores the caller's earlier selection. Those beans are appended to the header, and
        // list items with the same idol id are marked linked.
        if (!TextUtils.isEmpty(backJson)) {
            // The TypeToken keeps the generic element type, so Gson parses the JSON array into
            // DatasBean objects.
            Type type = new TypeToken<List<IDoEntity.DatasBean>>() {
            }.getType();
            //json 字符串转为 list<实体>类型
            List<IDoEntity.DatasBean> backIdols = new Gson().fromJson(backJson, type);
            //加入集合
            if (backIdols != null && backIdols.size() > 0) {
                // Parsed beans are appended as given, after anything already in selectedIdos.
                for (int i = 0; i < backIdols.size(); i++) {
                    selectedIdos.add(backIdols.get(i));
                }
                headAdapter.setNewData(selectedIdos);
                headAdapter.notifyDataSetChanged();
                List<IDoEntity.DatasBean> listed = adapter.getData();
                for (int i = 0; i < backIdols.size(); i++) {
                    for (int j = 0; j < listed.size(); j++) {
                        // Idol ids are compared with ==, so marks are matched by numeric id across
                        // separately parsed objects.
                        if (backIdols.get(i).getIdol_id() == listed.get(j).getIdol_id()) {
                            ((IDoEntity.DatasBean) adapter.getData().get(j)).setGuanLian(true);
                            adapter.notifyItemChanged(j);
                        }
                    }
                }
            }


        }

    }

    //保存
    private void saveSelectedIdos() {
        // Cleared first so the list always mirrors selectedIdos; an empty selection leaves it
        // empty.
        saveDataList.clear();
        if (selectedIdos.size() > 0) {
            for (int i = 0; i < selectedIdos.size(); i++) {
                IdoSaveData data = new IdoSaveData(selectedIdos.get(i).getIdo_name(), selectedIdos.get(i).getIdol_id());
                saveDataList.add(data);
            }
        }
    }


    /**
     * Works for both adapters because it looks up the bean by position in the adapter passed in,
     * then acts only on its idol id.
     */
    private void removeRelation(BaseQuickAdapter adapter, int position) {

        IDoEntity.DatasBean bean = (IDoEntity.DatasBean) adapter.getData().get(position);
        // Items with the clicked idol's id are unmarked wherever they are shown or kept.
        markLinked(bean.getIdol_id(), false);
        for (int i = 0; i < selectedIdos.size(); i++) {
            if (selectedIdos.get(i).getIdol_id() == bean.getIdol_id()) {
                // Every selected entry with that id is targeted, since a restored bean and a newly
                // tapped bean may share an id.
                selectedIdos.remove(selectedIdos.get(i));
            }
        }
        // Only the header is refreshed here; markLinked has already updated the changed rows of
        // the list.
        headAdapter.notifyDataSetChanged();
    }

    /**
     * Walks both lists because, after a filter, the displayed items are copies distinct from
     * allIdos. Updating only the shown copy would lose the mark once the filter is cleared and the
     * copies are rebuilt from allIdos.
     */
    private void markLinked(int idolId, boolean linked) {
        for (IDoEntity.DatasBean item : allIdos) {
            if (item.getIdol_id() == idolId) {
                item.setGuanLian(linked);
            }
        }
        List<IDoEntity.DatasBean> shown = adapter.getData();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getIdol_id() == idolId) {
                shown.get(i).setGuanLian(linked);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showTaskResult(BaseResult result, int outId, boolean ok) {

    }

    @OnClick({R.id.activity_relation_ido_rl_back, R.id.activity_relation_ido_rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_relation_ido_rl_back:
                handleBack();
                break;
            case R.id.activity_relation_ido_rl_save:
                // With nothing linked, the screen stays open and only a toast is shown.
                if (selectedIdos.size() > 0) {
                    Intent intent = new Intent();
                    Gson gson = new Gson();
                    // The selection goes back under "idolsbiglist" as a JSON array, the same key
                    // the back path uses.
                    String jsonistr = gson.toJson(selectedIdos);
                    intent.putExtra("idolsbiglist", jsonistr);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showLongToast("\u8bf7\u5148\u5173\u8054\u7231\u8c46");
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by handleBack and this method returns false; other keys fall
        // through to super, so the default back behaviour never runs.
        boolean flag = false;
        // 按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void handleBack() {

        // Three outcomes: with a selection, a dialog asks whether to keep it; without one, the
        // result is set at once.
        if (selectedIdos.size() > 0) {
            DialogHelper.showDualChoiceDialog(RelationIdoActivity.this, "\u9000\u51fa", "\u5173\u8054\u7231\u8c46\u786e\u5b9a\u4fdd\u5b58\uff1f"
                    , Gravity.CENTER,
                    new DialogHelper.OnDualClickListener() {
                        @Override
                        public void onCancelClick(View view) {
                            // Finishes without calling setResult here, so the caller does not get
                            // the selection.
                            finish();
                        }

                        @Override
                        public void onConfirmClick(View view) {
                            //字符串
                            Intent intent = new Intent();

                            Gson gson = new Gson();
                            String jsonistr = gson.toJson(selectedIdos);
                            intent.putExtra("idolsbiglist", jsonistr);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });

        } else {

            Intent intent = new Intent();

            // An empty string under the same key tells the caller that nothing was linked, even
            // though the result code is RESULT_OK.
            String jsonistr = "";
            intent.putExtra("idolsbiglist", jsonistr);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
