/*
 * Binds CommodityEntity.DatasBean products into a layout the caller picks. convert casts each
 * item, and bindCommodity loads the picture, builds the title, sets the sold line and deposit
 * badge, and writes the current price and the struck-through original price. When a shop label is
 * present, SpanUtils puts it in front of the title in colour. The shop type decides whether the
 * badge shows and which sale count is used. The add-to-cart image is registered as a child view,
 * so BaseQuickAdapter's child-click listener receives its taps.
 */
package com.belnetro.yzy.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.utlis.SpanUtils;
import com.obbedex.common.utils.PriceFormatUtils;

public class RecommendAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCommodity(helper,(CommodityEntity.DatasBean) item);
    }

    public RecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindCommodity(BaseViewHolder helper, CommodityEntity.DatasBean item){

        ImageView iv_figure = helper.getView(com.belnetro.yzy.R.id.iamge_isdeposit);
        // error, placeholder and fallback all use default_bg, so the default shows while loading,
        // on failure and when the URL is null; thumbnail(0.1f) first shows a version at one tenth
        // of the size.
        Glide.with(mContext).load(item.getPic_url())
                .apply( new RequestOptions().error(R.mipmap.default_bg).placeholder(R.mipmap.default_bg).fallback(R.mipmap.default_bg))
                .thumbnail(0.1f)
                .into(((ImageView) helper.getView(R.id.iamge_figure)));
        // The exact label decides the span colour: the first literal gets violet, the second and
        // third get main_color, and any other label gets ffc244. All of them use the same size
        // arguments.
        if(item.getShop_label()!=null){
            if(item.getShop_label().equals("海外直邮")){
                helper.setText(R.id.txt_title, SpanUtils.createStyledText( mContext,item.getShop_label(),item.getShop_name(),10f,12, 35, R.color.violet));
            }else if(item.getShop_label().equals("娱自营")){
                helper.setText(R.id.txt_title,SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10f, 12, 35, R.color.main_color));
            }else if(item.getShop_label().equals("积分兑换")){
                helper.setText(R.id.txt_title,SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10f, 12, 35, R.color.main_color));
            }
            else{
                helper.setText(R.id.txt_title,SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10f, 12, 35, R.color.ffc244));
            }
        }else {
            helper.setText(R.id.txt_title, item.getShop_name());
        }
        // Only reserve and reserve2 show the deposit badge. The shop type must not be null,
        // because equals is called on it directly.
        if(item.getShop_type().equals("reserve")||item.getShop_type().equals("reserve2")){
            iv_figure.setVisibility(View.VISIBLE);
            if(item.getShop_type().equals("reserve2")){
                // reserve2 starts with an empty sold line and no badge image, so when
                // reserve_status is empty both stay blank while the badge view stays visible.
                helper.setText(R.id.txt_sold, "");
                iv_figure.setImageDrawable(null);
                if(!TextUtils.isEmpty(item.getReserve_status())){
                    // Status "2" shows the final sale number and weikuan_icon; any other non-empty
                    // status shows the regular sale number with no image.
                    if(item.getReserve_status().equals("2")){
                      // Here and in every other branch, a sales_secret of 1 replaces the formatted
                      // count with a fixed text.
                      if(item.getSales_secret()==1){
                          helper.setText(R.id.txt_sold, "已售出保密件");
                      }else{
                          helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getFinal_sale_no()));
                      }
                        iv_figure.setImageResource(R.mipmap.weikuan_icon);
                    }else{
                        if(item.getSales_secret()==1){
                            helper.setText(R.id.txt_sold, "已售出保密件");
                        }else{
                            helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getSale_no()));
                        }
                    }
                }
            }else{
                if(item.getSales_secret()==1){
                    helper.setText(R.id.txt_sold, "已售出保密件");
                }else{
                    helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getSale_no()));
                }
                iv_figure.setImageResource(R.mipmap.icon_d_yzy);
            }
        }else{
            if(item.getSales_secret()==1){
                helper.setText(R.id.txt_sold, "已售出保密件");
            }else{
                helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out_), item.getSale_no()));
            }
            iv_figure.setVisibility(View.GONE);
        }
        helper.setText(R.id.txt_discount,"￥"+ PriceFormatUtils.format(item.getCurrent_price()));
        // The original price text and its strike-through flag are still set even though the view
        // is hidden here.
        helper.setVisible(R.id.txt_original_price, false);
        helper.setText(R.id.txt_original_price, "￥"+PriceFormatUtils.format(item.getOrigin_price()));
        TextView bounts = helper.getView(R.id.txt_original_price);
        bounts.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.addOnClickListener(R.id.iamg_addcart);

    }
}
