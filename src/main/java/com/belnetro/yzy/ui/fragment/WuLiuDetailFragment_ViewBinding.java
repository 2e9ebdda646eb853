/*
 * Connects WuLiuDetailFragment's view fields to views inside source, the view given when binding,
 * and clears them again on unbind. The constructor looks up each id with findRequiredViewAsType,
 * which throws if a view is missing or has another type, so the layout must contain all eight ids.
 * unbind works once: it drops its target first, and a later call throws IllegalStateException.
 */
package com.belnetro.yzy.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnetro.yzy.R;

public class WuLiuDetailFragment_ViewBinding implements Unbinder {
    private WuLiuDetailFragment target;

    @UiThread
    public WuLiuDetailFragment_ViewBinding(WuLiuDetailFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wuliu_detail_fargment_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_content=Utils.findRequiredViewAsType(source,R.id.wuliu_detail_ll_content,"field 'll_content'",LinearLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.wuliu_detail_layout, "field 'll'", LinearLayout.class);
        target.mTvkuaidi=Utils.findRequiredViewAsType(source,R.id.wuliu_recyclerview_item_tv_kuandi,"field 'mTvkuaidi'",TextView.class);
        target.mDanhao=Utils.findRequiredViewAsType(source,R.id.wuliu_recyclerview_item_tv_danhao,"field 'mDanhao'",TextView.class);
        target.mTvCopy=Utils.findRequiredViewAsType(source,R.id.wuliu_recyclerview_item_tv_copy,"field 'mTvCopy'",TextView.class);
        target.mTvMiaoShu=Utils.findRequiredViewAsType(source,R.id.wuliu_recyclerview_item_tv_miaoshu,"field 'mTvMiaoShu'",TextView.class);
        target.mTvTitle=Utils.findRequiredViewAsType(source,R.id.wuliu_recyclerview_item_tv_big_title,"field 'mTvTitle'",TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        WuLiuDetailFragment target = this.target;
        // A second unbind finds target already null and fails here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment keeps no references to the views of a torn-down
        // layout.
        target.recyclerView = null;
        target.ll_content=null;
        target.ll = null;
        target.mTvkuaidi=null;
        target.mDanhao=null;
        target.mTvCopy=null;
        target.mTvMiaoShu=null;
        target.mTvTitle=null;
    }
}
