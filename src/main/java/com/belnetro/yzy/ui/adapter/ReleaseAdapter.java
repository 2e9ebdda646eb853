/*
 * Binds product entries into release list rows, with convert casting each item to a product entry
 * and bindItem filling in the image, a deposit badge, a labeled title, a price and a sold count.
 * Points goods, identified by the 积分商品 label, are priced in points and counted as exchanged rather
 * than sold. Every visibility and text is set on each bind, so a recycled row keeps nothing from
 * the previous item.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.utlis.SpanUtils;

/**
 * 发行的Adapter
 */
public class ReleaseAdapter extends BaseQuickAdapter {
    public ReleaseAdapter() {
        super(R.layout.release_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CommodityEntity.DatasBean) item);
    }

    protected void bindItem(BaseViewHolder helper, CommodityEntity.DatasBean item) {
        // Loads the picture with a thumbnail at 10% of full size shown first, and a default image
        // on failure.
        Glide.with(mContext).load(item.getPic_url()).apply(new RequestOptions().
                error(R.mipmap.default_bg)).thumbnail(0.1f).into((ImageView) helper.getView(R.id.my_collection_recyclerview_iv_avatar));
        // Both reserve shop types show the deposit badge and every other type hides it, which also
        // resets recycled rows.
        if (item.getShop_type().equals("reserve") || item.getShop_type().equals("reserve2")) {
            helper.getView(R.id.my_collection_recyclerview_iv_is_deposit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.my_collection_recyclerview_iv_is_deposit).setVisibility(View.GONE);
        }
        // With a label, the title becomes styled text that combines the label and the name, and
        // only the color depends on the label; without a label, the plain name is shown.
        if (item.getShop_label() != null) {
            if (item.getShop_label().equals("海外直邮")) {
                helper.setText(R.id.my_collection_recyclerview_tv_title, SpanUtils.createStyledText(mContext, item.getShop_label(), item.getShop_name(), 10.0F, 14, 35, R.color.violet));
            } else if (item.getShop_label().equals("娱自营")) {
                helper.setText(R.id.my_collection_recyclerview_tv_title, SpanUtils.createStyledText(mContext, item.getShop_label(), item.getShop_name(), 10.0F, 14, 35, R.color.main_color));
            } else if (item.getShop_label().equals("积分商品")) {
                helper.setText(R.id.my_collection_recyclerview_tv_title, SpanUtils.createStyledText(mContext, item.getShop_label(), item.getShop_name(), 10.0F, 14, 35, R.color.blue_1));
            } else {
                // Any label not matched above falls back to the ffc244 color.
                helper.setText(R.id.my_collection_recyclerview_tv_title, SpanUtils.createStyledText(mContext, item.getShop_label(), item.getShop_name(), 10.0F, 14, 35, R.color.ffc244));
            }
        } else helper.setText(R.id.my_collection_recyclerview_tv_title, item.getShop_name());

        // Comparing from the literal side keeps a null label on the yen branch instead of
        // throwing.
        if ("积分商品".equals(item.getShop_label())) {
            helper.setText(R.id.my_collection_recyclerview_tv_price, item.getCurrent_price() + "积分");
        } else {
            // Example: a current price of 99 shows as " ￥99", while a points item priced 500 shows
            // "500积分".
            helper.setText(R.id.my_collection_recyclerview_tv_price, " ￥" + item.getCurrent_price());
        }
        // A sales_secret of 1 replaces the count with a confidential notice; otherwise sale_no is
        // inserted into the exchange or sold string resource.
        if (item.getSales_secret() == 1) {
            helper.setText(R.id.my_collection_recyclerview_tv_sold, "已售出保密件");
        } else {
            if ("积分商品".equals(item.getShop_label())) {
                helper.setText(R.id.my_collection_recyclerview_tv_sold, String.format(mContext.getString(R.string.exchange_out_), item.getSale_no()));
            } else {
                helper.setText(R.id.my_collection_recyclerview_tv_sold, String.format(mContext.getString(R.string.sold_out_), item.getSale_no()));
            }
        }

    }
}
