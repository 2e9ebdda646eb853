/*
 * RecyclerView adapter that shows a fixed number of header rows, then the data items, then an
 * optional load-more footer. Each adapter position maps to one of these three view types.
 * Subclasses create and bind headers and items, while the footer holder is built and bound here
 * and shows either a spinner with its original text or the no-more text. Headers and the footer
 * take a full row in grid and staggered layouts. The setters call notifyDataSetChanged only when a
 * value changes, but setData always notifies.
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
 * **Describe:** 包含头尾的RecyclerView的Adapter
 */
public abstract class HeaderFooterAdapter<M, HVH extends RecyclerView.ViewHolder, IVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter {
    // item 类型
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM   = 1;
    public static final int TYPE_FOOTER = 3;

    // Header 个数
    private int headerCount = 2;
    // 是否有更多（控制显示）
    private boolean hasMore = true;
    // 是否显示尾部状态
    private boolean showFooter = true;

    // 不能设置为private，子类要使用
    protected List<M> data = new ArrayList<>();
    protected Context context;

    private LayoutInflater inflater;
    private String noMoreText;

    /**
     * Captures the inflater and the default no-more text once from the given context.
     */
    public HeaderFooterAdapter(Context context) {
        this.context  = context;
        inflater      = LayoutInflater.from(context);
        noMoreText    = context.getString(R.string.no_more_data);
    }

    public int getDataSize() {
        // Treats a null list as empty so counts and positions stay valid.
        return data == null ? 0 : data.size();
    }

    /**
     * 该位置上显示的是否是头部
     *
     * @param position position
     * @return isHeader
     */
    public boolean isHeaderPosition(int position) {
        // Headers fill positions 0 to headerCount-1, which is 0 and 1 with the fixed count of two.
        return headerCount != 0 && position < headerCount;
    }

    /**
     * 该位置上显示的是否是尾部状态
     *
     * @param position position
     * @return isFooter
     */
    public boolean isFooterPosition(int position) {
        // The footer follows the last item. Example: with 5 items, headers are at 0 and 1 and
        // items at 2 to 6, so the footer is position 7. This still holds while showFooter is
        // false, even though that position is then past getItemCount.
        return position == headerCount + getDataSize();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0 && position < headerCount) {
            return TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only grid layouts get a span lookup; staggered layouts are handled per view in
        // onViewAttachedToWindow.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(
                new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        RecyclerView.Adapter adapter  = recyclerView.getAdapter();
                        int                  viewType = adapter.getItemViewType(position);
                        // Headers and the footer span every column; each item takes one column.
                        if (isFullSpanType(viewType)) return gridLayoutManager.getSpanCount();
                        else                          return 1;
                    }
                });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so headers and the footer are made full width
        // through their layout params as each is attached.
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
        // Starts null, so a view type other than the three constants yields a null holder.
        RecyclerView.ViewHolder vh = null;

        if (viewType == TYPE_HEADER) {
            vh = createHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_ITEM) {
            vh = createItemViewHolder(parent, viewType);
        } else if (viewType == TYPE_FOOTER) {
            vh = new FooterViewHolder(
                    inflater.inflate(R.layout.item_view_load_more, parent, false));
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers are found by position, the footer by holder class; any other holder is an item.
        if (isHeaderPosition(position)) {
            bindHeaderViewHolder((HVH) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder vh = (FooterViewHolder) holder;
            // 没有您数据就显示没有更多的文字
            if (!hasMore) {
                vh.progressView.setVisibility(View.GONE);
                // noMoreText is read at bind time, so setNoMoreText only shows on the next rebind.
                vh.hintView.setText(noMoreText);
            } else {
                vh.progressView.setVisibility(View.VISIBLE);
                // Restores the text the layout had when the holder was built, since a reused
                // holder may still show the no-more text.
                vh.hintView.setText(vh.loadingText);
            }
        } else {
            // position includes the headers; getItem converts it to a data element.
            bindItemViewHolder((IVH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        itemCount += headerCount;
        itemCount += getDataSize();
        // Headers plus items plus footer. Example: 2 headers, 5 items and a shown footer give 8.
        itemCount += showFooter ? 1 : 0;

        return itemCount;
    }


    public void setHasMore(boolean hasmore) {
        if (this.hasMore != hasmore) {
            this.hasMore = hasmore;
            notifyDataSetChanged();
        }
    }

    public void setNoMoreText(String text) {
        noMoreText = text;
    }

    public void setNoMoreText(int resId) {
        noMoreText = context.getResources().getString(resId);
    }

    public void setData(List<M> data) {
        // Null or empty input hides the footer, and the old data stays in place.
        if (data == null || data.size() == 0) {
            showFooter = false;
            notifyDataSetChanged();
        } else {
            // Non-empty input replaces the list reference but leaves showFooter unchanged. A
            // footer hidden by an earlier empty call stays hidden until setShowFooter or
            // setFooterState shows it again.
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public M getItem(int position) {
        // Converts an adapter position to a data index. With two headers, position 4 returns
        // data.get(2); header and footer positions fall outside the list.
        return data.get(position - headerCount);
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean show) {
        if (showFooter != show) {
            showFooter = show;
            notifyDataSetChanged();
        }
    }

    public boolean isHasMore() {
        return hasMore;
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

    /**
     * 绑定Item的ViewHolder
     *
     * @param holder IVH
     * @param position position
     */
    public abstract void bindItemViewHolder(IVH holder, int position);

    /**
     * 创建Header的ViewHolder
     *
     * @param parent parent ViewGroup
     * @param type item类型
     * @return HVH
     */
    public abstract HVH createHeaderViewHolder(ViewGroup parent, int type);

    /**
     * 绑定Header的ViewHolder
     * @param vh HVH
     * @param position position
     */
    public abstract void bindHeaderViewHolder(HVH vh, int position);


    /**
     * 加载更多的ViewHolder
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ProgressWheel progressView;
        private final TextView hintView;
        private final CharSequence loadingText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressView = (ProgressWheel) itemView.findViewById(R.id.progress_view);
            hintView = (TextView) itemView.findViewById(R.id.tv_hintContent);
            // Saves the layout's initial hint text as the loading text before any bind changes it.
            loadingText = hintView.getText();
        }
    }
}
