/*
 * Shows a fixed list of nine agreement titles in a RecyclerView under a set heading. Tapping a row
 * opens ServiceAgreementActivity with that row's index in a Bundle, and the close button finishes
 * the screen. initView dereferences the bound views, so it needs them already assigned.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetro.yzy.ui.adapter.XieYiAdapter;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the platform agreements; tapping one opens it in {@link ServiceAgreementActivity}.
 */

public class ServiceXieYiActivity extends BaseActivity {

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belnetro.yzy.R.id.activity_xieyi_recyclerview)
    RecyclerView recyclerView;

    private XieYiAdapter adapter;

    /**
     * Filled once in initView; the order of entries fixes the index each row sends.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_xieyi;
    }

    @Override
    public void initView() {
        tvTitle.setText("平台相关协议");
        // Only the position is passed on, not the text, so inserting or reordering entries changes
        // the number sent for every later row.
        titles.add("平台注册协议");
        titles.add("平台交易规则");
        titles.add("平台知识产权与版权保护");
        titles.add("平台免责声明");
        titles.add("消费者权利");
        titles.add("隐私政策");
        titles.add("平台功能说明");
        titles.add("用户服务协议");
        titles.add("安全风险");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XieYiAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(titles);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle=new Bundle();
            // For example, tapping the sixth row, the privacy policy, puts 5 under key "xieyi".
            bundle.putInt("xieyi",position);
            openActivity(ServiceAgreementActivity.class,bundle);
        });
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.image_close)
    public void onViewClicked(View view) {
        // Only the close button is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
        }
    }
}
