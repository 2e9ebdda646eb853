/*
 * Shows either this list or a separate empty view, choosing by whether the adapter's item count is
 * zero. The choice is remade when an adapter or empty view is set. It is also remade whenever the
 * adapter reports a change, insert or remove through the single observer, which moves from the old
 * adapter to the new one. Until both are set, visibility stays as it was.
 */
package com.belnetro.yzy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A list that gives its place to an empty view while its adapter holds no items.
 */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering first stops a replaced adapter from toggling visibility later.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null && getAdapter() != null) {
            // Example: 0 items show the empty view and hide the list; 3 items do the reverse.
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
