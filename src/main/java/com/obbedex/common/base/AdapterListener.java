/*
 * Callback for taps and long presses on list items, identified by adapter position.
 */
package com.obbedex.common.base;

/**
 * 回调接口：RecyclerView ，ListView的item点击，长按
 */
public interface AdapterListener {
    void onItemClick(int position);            //短按事件

    boolean onItemLongClick(int position);    //长按事件
}
