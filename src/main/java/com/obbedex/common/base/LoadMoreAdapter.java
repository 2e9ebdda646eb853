/*
 * RecyclerView adapter that shows data items followed by an optional load-more footer, with no
 * header rows, so adapter positions equal data indexes. Subclasses create and bind item holders,
 * while the footer holder is built and bound here. The footer shows a spinner with its original
 * text while hasMore is true, and the no-more text otherwise. The footer stays hidden until
 * setData gets a non-empty list, and it spans a full row in grid and staggered layouts. The
 * setters call notifyDataSetChanged only when a value changes, but setData always notifies.
 */
package com.obbedex.common.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbedex.common.R;
import com.obbedex.common.widget.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 带加载更多的RecyclerView的Adapter
 */
public abstract class LoadMoreAdapter<M, IVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter {
    // item 类型
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM   = 1;
    public static final int TYPE_FOOTER = 3;

    // 是否有更多（控制显示）
    private boolean hasMore = true;
    // 是否显示尾部状态
    private boolean showFooter = false;

    // 不能设置为private，子类要使用
    protected List<M> data = new ArrayList<>();
    protected Context context;

    private LayoutInflater inflater;
    private String noMoreText;

    public LoadMoreAdapter(Context context) {
        this.context  = context;
        inflater      = LayoutInflater.from(context);
        noMoreText    = context.getString(R.string.no_more_data);
    }

    public int getDataSize() {
        // No null check; this class only clears and refills the list it starts with and never
        // reassigns it.
        return data.size();
    }

    /**
     * 该位置上显示的是否是尾部状态
     *
     * @param position position
     * @return isFooter
     */
    public boolean isFooterPosition(int position) {
        // The footer position equals the item count. With 3 items it is position 3; with no items
        // and the footer shown it is position 0, the only row.
        return position == getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        // No header type is ever returned here, so every other position is an item.
        if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        RecyclerView.Adapter adapter  = recyclerView.getAdapter();
                        int                  viewType = adapter.getItemViewType(position);
                        // The footer spans every column; each item takes one.
                        if (isFullSpanType(viewType)) return gridLayoutManager.getSpanCount();
                        else                          return 1;
                    }
                });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // For staggered grids the footer is made full width through its layout params when
        // attached.
        int type = getItemViewType(holder.getLayoutPosition());
        if (isFullSpanType(type)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    private boolean isFullSpanType(int type) {
        return type == TYPE_FOOTER || type == TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type other than item or footer leaves this null.
        RecyclerView.ViewHolder vh = null;

        if (viewType == TYPE_ITEM) {
            vh = createItemViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            vh = new LoadMoreViewHolder(
                    inflater.inflate(R.layout.item_view_load_more, parent, false));
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is found by holder class. Every other holder is an item, bound with its
        // position, which is also its data index.
        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder vh = (LoadMoreViewHolder) holder;
            // 没有您数据就显示没有更多的文字
            if (!hasMore) {
                vh.progressView.setVisibility(View.GONE);
                // noMoreText is read at bind time, so setNoMoreText only shows on the next rebind.
                vh.hintView.setText(noMoreText);
            } else {
                vh.progressView.setVisibility(View.VISIBLE);
                // Restores the layout's original text on a reused holder that may still show the
                // no-more text.
                vh.hintView.setText(vh.loadingText);
            }
        } else {
            bindItemViewHolder((IVH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        itemCount += getDataSize();
        // Items plus footer: 3 items with the footer shown give 4.
        itemCount += showFooter ? 1 : 0;

        return itemCount;
    }


    public void setHasMore(boolean hasmore) {
        if (this.hasMore != hasmore) {
            this.hasMore = hasmore;
            notifyDataSetChanged();
        }
    }

    public void setData(List<M> data) {
        // Null or empty input hides the footer, and the existing data stays in
        // place.
        if (data == null || data.size() == 0) {
            showFooter = false;
            notifyDataSetChanged();
        } else {
            // Non-empty input turns the footer on and copies the elements into the adapter's own
            // list. Later changes to the caller's list therefore do not reach the adapter.
            showFooter = true;
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public M getItem(int position) {
        // Direct index, since there are no header rows.
        return data.get(position);
    }

    public void setNoMoreText(String text) {
        noMoreText = text;
    }

    public void setNoMoreText(int resId) {
        noMoreText = context.getResources().getString(resId);
    }

    public void setShowFooter(boolean show) {
        if (showFooter != show) {
            showFooter = show;
            notifyDataSetChanged();
        }
    }

    public void setFooterState(boolean hasMore, boolean showFooter) {
        // Sends one notification for both flags, and none when neither changed.
        if (this.hasMore != hasMore || this.showFooter != showFooter) {
            this.hasMore = hasMore;
            this.showFooter = showFooter;
            notifyDataSetChanged();
        }
    }

    /**
     * 创建Item的ViewHolder
     *
     * @param parent parent ViewGroup
     * @param type item类型
     * @return IVH
     */
    public abstract IVH createItemViewHolder(ViewGroup parent, int type);

    public abstract void bindItemViewHolder(IVH holder, int position);

    /**
     * 加载更的ViewHolder
     *
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public final ProgressWheel progressView;
        private final TextView hintView;
        private final CharSequence loadingText;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressView = (ProgressWheel) itemView.findViewById(R.id.progress_view);
            hintView = (TextView) itemView.findViewById(R.id.tv_hintContent);
            // Captures the layout's initial hint text before any bind replaces it.
            loadingText = hintView.getText();
        }
    }
}
