/*
 * Stand-in for zhy FlowLayout (not served in a support-library form): makes the tag views of a
 * TagFlowLayout from a list, and keeps which tags are selected.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /** Rebuilds the tag views from the list as it is now. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.showTags();
        }
    }

    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        notifyDataChanged();
    }
}
