/*
 * Drives an ExpandableListView over the cart list given to setData. Each group row shows the
 * entry's shop_name and one check box, and its children are the entry's CartInfo lines. The check
 * state is stored on the line objects themselves, so the group box is worked out from its lines on
 * every redraw. Both kinds of check box write to those flags, redraw the list and then notify
 * CartListener. The count buttons never change a quantity here; they only hand the wanted count
 * and the count TextView to the listener.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CartEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obbedex.common.utils.PriceFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表：每个商品一组，组内为该商品的各个规格（勾选、单价、数量加减）
 */
public class CartExpandableAdapter extends BaseExpandableListAdapter {

    public interface CartListener {
        /** A check box changed; the totals need counting again. */
        void onCheckChanged();

        /** The user asks for another count of the item; the view is the count shown. */
        void onCountChange(CartEntity.DatasBean.CartInfoBean item, int count, View view, int groupPosition);
    }

    /**
     * Never null: setData replaces a null list with an empty one, so getGroupCount gives 0 rather
     * than failing.
     */
    private List<CartEntity.DatasBean> groups = new ArrayList<>();
    private final CartListener listener;

    public CartExpandableAdapter(CartListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list object itself, so the check flags set by the boxes are visible
     * through getData and to anyone else holding that list.
     */
    public void setData(List<CartEntity.DatasBean> groups) {
        this.groups = groups == null ? new ArrayList<>() : groups;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, check flags included, for the owner to work out the selected lines
     * and totals.
     */
    public List<CartEntity.DatasBean> getData() {
        return groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects each group to have a non-null CartInfo list; getChild and both loops in
        // getGroupView read the same list.
        return groups.get(groupPosition).getCartInfo().size();
    }

    @Override
    public CartEntity.DatasBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CartEntity.DatasBean.CartInfoBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCartInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Children are identified by their cart_id, while groups use their position.
        return getChild(groupPosition, childPosition).getCart_id();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_group_item, parent, false);
        CartEntity.DatasBean group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.cart_group_tv_name)).setText(group.getShop_name());
        // all starts true and is ANDed with each line's flag, so the box is checked only when
        // every line is checked; a group with no lines shows checked.
        boolean all = true;
        for (CartEntity.DatasBean.CartInfoBean item : group.getCartInfo()) {
            all &= item.isCheck();
        }
        CheckBox check = view.findViewById(R.id.cart_group_cb);
        check.setChecked(all);
        // A click listener, not a change listener, so the setChecked call above, which runs on
        // every redraw, never triggers it. By the time it runs, the box already shows its toggled
        // state, and that state is copied to every line.
        check.setOnClickListener(v -> {
            for (CartEntity.DatasBean.CartInfoBean item : group.getCartInfo()) {
                item.setCheck(check.isChecked());
            }
            // Redraw first so the child boxes pick up the new flags, then let the owner recount.
            notifyDataSetChanged();
            listener.onCheckChanged();
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one, so every view and listener below is set again
        // on each bind.
        View view = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_child_item, parent, false);
        CartEntity.DatasBean.CartInfoBean item = getChild(groupPosition, childPosition);
        // A missing or failing image URL shows default_bg, cropped to fill the view.
        Glide.with(parent.getContext()).load(item.getCatalog_img()).apply(new RequestOptions().centerCrop().error(R.mipmap.default_bg))
                .into((ImageView) view.findViewById(R.id.cart_child_iv_img));
        ((TextView) view.findViewById(R.id.cart_child_tv_spec)).setText(item.getCatalog_title());
        ((TextView) view.findViewById(R.id.cart_child_tv_price)).setText("￥" + PriceFormatUtils.format(item.getUnint_price()));
        TextView count = view.findViewById(R.id.cart_child_tv_count);
        count.setText(String.valueOf(item.getQuantity_count()));
        CheckBox check = view.findViewById(R.id.cart_child_cb);
        check.setChecked(item.isCheck());
        // Same pattern as the group box: the toggled state goes onto this line only, then redraw
        // and notify.
        check.setOnClickListener(v -> {
            item.setCheck(check.isChecked());
            notifyDataSetChanged();
            listener.onCheckChanged();
        });
        view.findViewById(R.id.cart_child_tv_sub).setOnClickListener(v -> {
            // Minus stops at 1: with a count of 1 no request is made, so a line cannot be brought
            // below 1 here.
            if (item.getQuantity_count() > 1) {
                // The quantity on the item is left unchanged; the listener gets the wanted count,
                // for example 3 - 1 = 2, plus the count view so it can show the new number.
                listener.onCountChange(item, item.getQuantity_count() - 1, count, groupPosition);
            }
        });
        // Plus has no upper bound in this adapter; any limit is up to the listener.
        view.findViewById(R.id.cart_child_tv_add).setOnClickListener(v ->
                listener.onCountChange(item, item.getQuantity_count() + 1, count, groupPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
