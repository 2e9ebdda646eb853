/*
 * Extends the shared list adapter base with no rows: it reports zero items, creates no holders,
 * binds nothing and keeps only the context passed in.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obbedex.common.base.BaseListAdapter;

public class PlaceholderAdapter extends BaseListAdapter {
    private Context context;

    public PlaceholderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
