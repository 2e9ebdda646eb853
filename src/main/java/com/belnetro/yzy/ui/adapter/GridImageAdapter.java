/*
 * Shows the picked local media in a grid, each image loaded by Glide from its path. getItemCount
 * and onBindViewHolder follow the same layout: positions below list.size() are images, and
 * position list.size() is the add cell. That add cell only exists while the limit has not been
 * reached. setList and setSelectMax do not notify the view, so the caller must refresh it after
 * calling them.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnetro.yzy.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked images in a grid, followed by an add cell while fewer than the maximum are picked;
 * tapping the add cell asks the listener to pick more.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final OnAddPicClickListener listener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9 unless setSelectMax changes it.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, OnAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is used as given and nothing is notified; call notifyDataSetChanged afterwards to
     * show the change.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picks give 4 cells (3 images plus add) and nine picks give 9
        // cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only true when getItemCount added the extra cell; at the limit the positions stop at
        // list.size() - 1.
        boolean add = position == list.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            // Both branches reset the image and the click listener because a holder can be reused
            // for either kind of cell.
            holder.image.setImageDrawable(null);
            holder.itemView.setOnClickListener(v -> listener.onAddPicClick());
        } else {
            Glide.with(context).load(list.get(position).getPath()).into(holder.image);
            holder.itemView.setOnClickListener(null);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grid_image);
            add = itemView.findViewById(R.id.grid_add);
        }
    }
}
