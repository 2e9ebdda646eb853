/*
 * Caches the child views of one RecyclerView item so that repeated binds skip findViewById. Its
 * setters all look the view up through getView and return the holder, so calls chain, for example
 * holder.setText(a, x).setVisibility(b, View.GONE).
 */
package com.example.module_base.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * description:每个viewholder与contentView绑定,
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Maps view ids to views found under itemView. It is filled lazily by getView and kept for the
     * holder's lifetime.
     */
    private SparseArray<View> views;

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    /**
     * The result is cast to whatever type the caller assigns it to, so a wrong target type fails
     * with ClassCastException at the call site. An id missing from the item layout stores null, so
     * the lookup runs again on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }


    public BaseViewHolder2 setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder2 setVisibility(int viewId, int visility) {
        getView(viewId).setVisibility(visility);
        return this;
    }

    public BaseViewHolder2 setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public BaseViewHolder2 setEditText(int viewId, CharSequence text) {
        EditText Et = getView(viewId);
        Et.setText(text);
        return this;
    }

    public BaseViewHolder2 setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

}
