/*
 * Binds one product entry per row of a list and picks the badge and sold-count text from the shop
 * type, the reserve status and a secrecy flag. For reserve and reserve2 goods the deposit badge is
 * shown; for other goods it is hidden. Points goods show an exchange count and a points price, and
 * other goods show a yuan price. Clicks on the add-to-cart icon go to the adapter's child-click
 * listener, so the host screen handles them by view id.
 */
package com.belnetro.yzy.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.utlis.SpanUtils;
import com.obbedex.common.utils.PriceFormatUtils;

public class EntertainmentlAdapter extends BaseQuickAdapter<CommodityEntity.DatasBean, BaseViewHolder> {
    public EntertainmentlAdapter() {
        super(R.layout.commd_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityEntity.DatasBean item) {
        helper.addOnClickListener(R.id.iamg_addcart);

        // Rows are recycled, so each branch below sets the badge's visibility and the sold text
        // itself rather than trusting what an earlier item left in the holder.
        ImageView isDesposit= helper.getView(R.id.iamge_isdeposit);
        if (item.getShop_type().equals("reserve")||item.getShop_type().equals("reserve2")) {
            //是预售,显示定金
            isDesposit.setVisibility(View.VISIBLE);
            // For reserve2, the sold text and badge image are cleared, then set only when reserve
            // status is non-empty.
            if (item.getShop_type().equals("reserve2")) {
                helper.setText(R.id.txt_sold, "");
                isDesposit.setImageDrawable(null);


                // With an empty reserve status the badge stays visible but has no image, and the
                // sold text stays empty.
                if(!TextUtils.isEmpty(item.getReserve_status())) {
                    // Status "2" shows the other badge and counts from the final sale number; any
                    // other non-empty status counts from the regular sale number.
                    if(item.getReserve_status().equals("2")){
                        isDesposit.setImageResource(R.mipmap.weikuan_icon);
                        // A secrecy flag of 1 replaces the count with fixed text; any other value
                        // formats the count into the sold-out string.
                        if (item.getSales_secret() == 1) {
                            helper.setText(R.id.txt_sold, "已售出保密件");
                        } else {
                            helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getFinal_sale_no()));
                        }
                    }else{
                        isDesposit.setImageResource(R.mipmap.icon_d_yzy);
                        if (item.getSales_secret() == 1) {
                            helper.setText(R.id.txt_sold, "已售出保密件");
                        } else {
                            helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getSale_no()));
                        }
                    }
                }
            } else {
                // 定金
                if (item.getSales_secret() == 1) {
                    helper.setText(R.id.txt_sold, "已售出保密件");
                } else {
                    helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getSale_no()));
                }
                isDesposit.setImageResource(R.mipmap.icon_d_yzy);
            }
        }else {
            // 积分兑换
            if ("积分商品".equals(item.getShop_label())) {
                // Points goods ignore the secrecy flag and always show the count through the
                // exchange string.
                isDesposit.setVisibility(View.GONE);
                helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.exchange_out_), item.getSale_no()));
            } else {
                // 售出
                if (item.getSales_secret() == 1) {
                    helper.setText(R.id.txt_sold, "已售出保密件");
                } else {
                    helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getSale_no()));
                }
                isDesposit.setVisibility(View.GONE);
            }

        }
        // Loads a tenth-size thumbnail first, then the full image. The default background covers
        // loading, failure and a null URL.
        Glide.with(mContext).load(item.getPic_url()).
                apply(new RequestOptions().error(R.mipmap.default_bg)
                        .placeholder(R.mipmap.default_bg)
                        .fallback(R.mipmap.default_bg)).
                thumbnail(0.1f).
                into((ImageView) helper.getView(R.id.iamge_figure));
        // Any non-null label, even an empty one, goes through SpanUtils to build a styled title
        // that combines the label with the shop name in the main red color.
        if(item.getShop_label()!=null) {
            helper.setText(R.id.txt_title, SpanUtils.createStyledText(mContext, item.getShop_label(), item.getShop_name(), 10, 12, 8, R.color.main_red));
        }else{
            helper.setText(R.id.txt_title, item.getShop_name());
        }


        // 定金,预购
        helper.setText(R.id.txt_pirce, item.getShop_type().equals("reserve") ? "定金" : "价格");

        // Only "reserve" labels the price 定金 above; reserve2 gets 价格. Points goods drop the
        // fraction, so 99.9 shows as "99积分". Other goods show "￥" plus the PriceFormatUtils text.
        if ("积分商品".equals(item.getShop_label())) {
            helper.setText(R.id.txt_discount, (int)item.getCurrent_price()+"积分");
        } else {
            helper.setText(R.id.txt_discount, String.valueOf(" ￥" +
                    PriceFormatUtils.format(item.getCurrent_price())));

        }
    }
}
