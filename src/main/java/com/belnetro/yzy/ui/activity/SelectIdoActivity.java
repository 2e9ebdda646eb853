/*
 * Lists every idol for the current user and returns the tapped one to the caller with RESULT_OK.
 * initView wires the title, the close button and the list through findViewById. initData sends one
 * searchAllStars request with the FKEY and virtualuser_id, and the answer fills the adapter on the
 * main thread.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.IDoEntity;
import com.belnetro.yzy.ui.adapter.SelectIdoAdpater;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.rx.BaseObserver;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Picks the idol a topic post is linked to: the list of all idols; a tap returns its ido_name and
 * ido_id.
 */
public class SelectIdoActivity extends BaseActivity {
    private SelectIdoAdpater adapter;

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_select_ido;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(com.example.module_base.R.id.tv_title)).setText("关联爱豆");
        // Closing calls finish() without setResult, so the caller gets RESULT_CANCELED and no
        // idol.
        findViewById(com.obbedex.common.R.id.image_close).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(com.belnetro.yzy.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectIdoAdpater();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            IDoEntity.DatasBean ido = (IDoEntity.DatasBean) a.getData().get(position);
            // The extra keys are ido_name and ido_id. The id value is read with getIdol_id and the
            // name with getIdo_name.
            setResult(RESULT_OK, new Intent().putExtra("ido_name", ido.getIdo_name()).putExtra("ido_id", ido.getIdol_id()));
            finish();
        });
    }

    @Override
    public void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("FKEY", SignUtils.getFkey());
        params.put("virtualuser_id", UserUtils.getVirtualUserId());
        ApiService.getInstance().searchAllStars(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IDoEntity>(this) {
                    @Override
                    protected void _onNext(IDoEntity entity) {
                        // Only result code 1 fills the list. Otherwise the server's message is
                        // shown and the list stays as it was.
                        if (entity.getResultCode() == 1) {
                            adapter.setNewData(entity.getDatas());
                        } else {
                            ToastUtils.showToast(entity.getMsg(), 1000);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message, 1000);
                    }
                });
    }
}
