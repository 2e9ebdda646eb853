/*
 * Binds each cart line of a shop into an order_detalis_item row on the order confirmation screen:
 * product image, catalog title, unit price, quantity and shop title. The shop title is set plainly
 * first, and then the label branch below sets it again. A non-null shop label turns the title into
 * styled label-plus-name text whose color depends on the label. A null label leaves just the shop
 * name.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.ConfirmOrderEntity;
import com.belnetro.yzy.utlis.SpanUtils;

public class ConfirmOrderItemAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean, BaseViewHolder> {
    public ConfirmOrderItemAdapter() {
        super(R.layout.order_detalis_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean item) {
        bindCartItem(baseViewHolder, item);
    }

    protected void bindCartItem(BaseViewHolder helper, ConfirmOrderEntity.ShopDataBean.ShopsBean.CartInfoBean item) {
        // If the product image fails to load, default_bg is shown.
        Glide.with(mContext).load(item.getCaralog_img()).apply(new RequestOptions().centerCrop().error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.iamge_mainfigure));
        // Price and quantity are given a prefix, so a quantity of 3 shows as "x3". A null shop
        // label counts as an empty string in this first title, which the label branch below then
        // overwrites.
        helper.setText(R.id.txt_attribute, item.getCatalog_title())
            .setText(R.id.txt_title, (item.getShop_label() == null ? "" : item.getShop_label()) + item.getShop_name())
                .setText(R.id.txt_discount_price,"￥" + item.getUnint_price())
                .setText(R.id.txt_buy_number,"x" + item.getQuantity_count());

        // SpanUtils.createStyledText builds the title from the label and shop name, using the
        // given sizes and color.
        if(item.getShop_label() != null){
            // Two specific label strings get violet and main_color. Any other non-null label gets
            // ffc244.
            if(item.getShop_label().equals("海外直邮")){
                helper.setText(R.id.txt_title, SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10.0F, 12, 35, R.color.violet));
            }else if(item.getShop_label().equals("娱自营")){
                helper.setText(R.id.txt_title, SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10.0F, 12, 35, R.color.main_color));
            }else{
                helper.setText(R.id.txt_title, SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10.0F, 12, 35, R.color.ffc244));
            }
        }else {
            // Without a label, the title is just the shop name.
            helper.setText(R.id.txt_title, item.getShop_name());
        }
    }
}
