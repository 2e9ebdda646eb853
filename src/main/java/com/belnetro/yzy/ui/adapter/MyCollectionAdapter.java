/*
 * Binds each collected shop item to a list row. The row gets a Glide thumbnail, a deposit badge by
 * shop type, a title whose coloured label span depends on the shop label, a price shown in points
 * or yuan, and a sold-count line. The collection button is registered as a child view, so taps on
 * it reach the adapter's child-click listener instead of being handled here.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_base.entity.CollectionListEntity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.SpanUtils;

public class MyCollectionAdapter extends BaseQuickAdapter<CollectionListEntity.DatasBean, BaseViewHolder> {

    /**
     * Used for Glide loading and for reading the sold-count format strings.
     */
    private Context context;

    public MyCollectionAdapter(Context context) {
        super(R.layout.my_collection_recyclerview_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListEntity.DatasBean item) {
        bindCollection(helper, item);
    }


    protected void bindCollection(BaseViewHolder helper, CollectionListEntity.DatasBean item) {
        // thumbnail(0.1f) shows a tenth-size preview while the full image loads; a failed load
        // shows default_bg.
        Glide.with(context).load(item.getPic_url()).apply(new RequestOptions().error(R.mipmap.default_bg)).
                thumbnail(0.1f).into((ImageView) helper.getView(R.id.my_collection_recyclerview_iv_avatar));
        // Both branches set visibility, so a recycled row never keeps a badge from its previous
        // item.
        if (item.getShop_type().equals("reserve") ||
                item.getShop_type().equals("reserve2")) {
            helper.getView(R.id.my_collection_recyclerview_iv_is_deposit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.my_collection_recyclerview_iv_is_deposit).setVisibility(View.GONE);
        }
        // Three named labels each get their own span colour, and any other non-null label gets
        // ffc244. A null label skips the span and shows the plain shop name.
        if (item.getShop_label() != null) {
            if(item.getShop_label().equals("海外直邮")){
                helper.setText(R.id.my_collection_recyclerview_tv_title,
                        SpanUtils.createStyledText(mContext, item.getShop_label(),
                                item.getShop_name(), 10f, 14, 35, R.color.violet));
            }else if(item.getShop_label().equals("娱自营")){
                helper.setText(R.id.my_collection_recyclerview_tv_title,
                        SpanUtils.createStyledText(mContext, item.getShop_label(),
                                item.getShop_name(), 10f, 14, 35, R.color.main_color));
            }else if(item.getShop_label().equals("积分商品")){
                helper.setText(R.id.my_collection_recyclerview_tv_title,
                        SpanUtils.createStyledText(mContext, item.getShop_label(),
                                item.getShop_name(), 10f, 14, 35, R.color.blue_1));
            }else{
                helper.setText(R.id.my_collection_recyclerview_tv_title,
                        SpanUtils.createStyledText(mContext, item.getShop_label(),
                                item.getShop_name(), 10f, 14, 35, R.color.ffc244));
            }
        } else {
            helper.setText(R.id.my_collection_recyclerview_tv_title, item.getShop_name());
        }

        //商品列表 商品价钱 积分商品展示的是"积分"  现价格展示的是"￥"
        if ("积分商品".equals(item.getShop_label())){
            helper.setText(R.id.my_collection_recyclerview_tv_price, item.getCurrent_price() + "积分");
        }else{
            helper.setText(R.id.my_collection_recyclerview_tv_price, " ￥" + item.getCurrent_price());
        }
        // A sales_secret of 1 replaces the count with fixed text, and the count is then not shown
        // at all.
        if (item.getSales_secret() == 1) {
            helper.setText(R.id.my_collection_recyclerview_tv_sold, "已售出保密件");
        }else{
            // Points items use the exchange_out_ format and all others use sold_out_; both are
            // filled with sale_no.
            if ("积分商品".equals(item.getShop_label())){
                //卖出的积分件数显示兑换出
                helper.setText(R.id.my_collection_recyclerview_tv_sold, String.format(context.getString(R.string.exchange_out_), item.getSale_no()));
            }else{
                helper.setText(R.id.my_collection_recyclerview_tv_sold, String.format(context.getString(R.string.sold_out_), item.getSale_no()));
            }

        }

        // Registers the view for the adapter's child-click callback, where the owning screen
        // decides what the tap does.
        helper.addOnClickListener(R.id.my_collection_recyclerview_tv_collection);
    }
}
