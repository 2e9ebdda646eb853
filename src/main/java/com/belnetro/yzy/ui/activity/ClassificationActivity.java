/*
 * Shows product categories as a three-column grid of names and images, loaded once through the
 * presenter. Tapping a cell opens ClassSearchResultActivity for that category. initView must
 * attach the presenter before initData asks for the list, because the reply comes back through
 * showClassList, which fills the adapter or toasts the server's message.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.ClassEntity;
import com.belnetro.yzy.ui.contract.ClassListContract;
import com.belnetro.yzy.ui.presenter.ClassPresenter;
import com.belnetro.yzy.ui.remote.ClassListImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * 商品分类：分类网格，点按打开该分类的商品（ClassSearchResultActivity，extras "dict_id"、"name"）；
 * 右上“搜索”打开搜索页。
 */
public class ClassificationActivity extends BaseActivity<ClassPresenter, ClassListImpl> implements ClassListContract.ClassListView {

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    RecyclerView recyclerView;

    private BaseQuickAdapter<ClassEntity.DatasBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    public void initView() {
        // This view and model are bound before initData runs loadClassList, so the reply has a
        // view to reach.
        presenter.attach(this, model);
        tvTitle.setText("分类");
        rightTxt.setText("搜索");
    }

    @Override
    public void initData() {
        adapter = new BaseQuickAdapter<ClassEntity.DatasBean, BaseViewHolder>(R.layout.class_item) {
            @Override
            protected void convert(BaseViewHolder helper, ClassEntity.DatasBean item) {
                helper.setText(R.id.txt_class_name, item.getName());
                Glide.with(mContext).load(item.getPic_url()).apply(new RequestOptions().error(R.mipmap.default_bg))
                        .into((ImageView) helper.getView(R.id.iamge_class));
            }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        // The empty layout shows whenever the adapter has no rows, both before the first reply and
        // after a failed one.
        adapter.setEmptyView(R.layout.empty_base, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position indexes the adapter's current data, which showClassList replaces as a
            // whole with setNewData.
            ClassEntity.DatasBean item = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("dict_id", item.getDict_id());
            bundle.putString("name", item.getName());
            openActivity(ClassSearchResultActivity.class, bundle);
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("FKEY", SignUtils.getFkey());
        presenter.loadClassList(map);
    }

    /**
     * Only the right-hand "搜索" text opens HotSearchActivity; any other view routed here closes the
     * page.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_txt) {
            openActivity(HotSearchActivity.class);
        } else {
            finish();
        }
    }

    @Override
    public void showClassList(ClassEntity entity) {
        // A resultCode of 1 means success, and the grid then takes the returned list. Any other
        // code leaves the grid as it was and toasts the server message for one second.
        if (entity.getResultCode() == 1) {
            adapter.setNewData(entity.getDatas());
        } else {
            ToastUtils.showToast(entity.getMsg(), 1000);
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
