package com.example.module_base.recyclerview;

import android.content.Context;

/**
 * A row of BaseAdapterKotlin: getViewType() is the layout id the adapter inflates, and setHolder
 * keeps the context and holder of the row it is bound to, for the subclass to fill.
 */
public abstract class BaseBean {

    protected Context context;
    protected BaseViewHolder2 holder;

    public abstract int getViewType();

    public void setHolder(Context context, BaseViewHolder2 holder, int position) {
        this.context = context;
        this.holder = holder;
    }
}
