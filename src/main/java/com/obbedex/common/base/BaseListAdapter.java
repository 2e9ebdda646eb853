/*
 * Base RecyclerView adapter holding a list of items and an optional click listener; each data
 * change triggers a full notifyDataSetChanged.
 */
package com.obbedex.common.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 通用列表Adapter基类
 */

public abstract class BaseListAdapter<T,VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>{

    protected AdapterListener listener;
    protected List<T> data = new ArrayList<>();

    public List<T> getData() {
        // setData can store null, so the list is recreated here instead of returning null.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void addData(List<T> data) {
        if (data != null) {
            getData().addAll(data);
            notifyDataSetChanged();
        }
    }

    public void setData(List<T> data) {
        // Stores the caller's list itself, so later changes to that list show up here.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }
}
