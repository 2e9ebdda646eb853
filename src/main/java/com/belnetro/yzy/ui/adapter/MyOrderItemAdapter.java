/*
 * Binds one catalog line of an order into the order_detalis_item layout for a BaseQuickAdapter
 * list. convert hands each item to bindCatalogItem, which loads the image and sets the attribute
 * text and badge visibility from the order status and the final-payment window. It then styles the
 * title from the shop label and fills in the price and count. Each text view is written on every
 * bind, so recycled rows do not keep an earlier item's text.
 */
package com.belnetro.yzy.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MyOrderEntity;
import com.belnetro.yzy.utlis.SpanUtils;
import com.example.module_base.util.DateHelper;

public class MyOrderItemAdapter extends BaseQuickAdapter<MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean,BaseViewHolder> {
    public MyOrderItemAdapter() {
        super(R.layout.order_detalis_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean item) {
        bindCatalogItem(helper,item);
    }

    /**
     * Protected so a subclass can reuse the same binding; mContext is the context field that
     * BaseQuickAdapter provides to its subclasses.
     */
    protected void bindCatalogItem(BaseViewHolder holder,MyOrderEntity.DatasBean.OrderItemsBean.CatalogItemsBean item){
        // Images are center-cropped, and a failed load shows the default_bg mipmap instead.
        RequestOptions requestOption = new RequestOptions().centerCrop().error(R.mipmap.default_bg);
        Glide.with(mContext).load(item.getCatalog_img()).apply(requestOption).into((ImageView) holder.getView(R.id.iamge_mainfigure));
        // A waitingFinalPay item starts with the not-opened note and a visible badge, and the
        // block below may overwrite that text once the window times are known. Any other status
        // gets just the catalog name and an invisible badge.
        holder.setText(R.id.txt_attribute,item.getOrder_status().equals("waitingFinalPay") ? item.getCatalog_name()+"\n尾款未开启" :item.getCatalog_name());
        holder.getView(R.id.txt_un_opened).setVisibility(item.getOrder_status().equals("waitingFinalPay") ? View.VISIBLE :View.INVISIBLE);        if(TextUtils.equals("waitingFinalPay",item.getOrder_status())){
            Log.e("getFinal_end_time",String.valueOf(item.getFinal_end_time()));
            if (!TextUtils.isEmpty(item.getFinal_end_time())){
                // All three times are turned into longs by DateHelper and compared directly, so
                // they have to come in one format for the comparisons to mean anything.
                long endTime= DateHelper.INSTANCE.getDataTimeOfString(item.getFinal_end_time());
                long nowTime= DateHelper.INSTANCE.getDataTimeOfString(item.getNowTime());
                long startTime= DateHelper.INSTANCE.getDataTimeOfString(item.getFinal_start_time());
                // Example with start 10:00 and end 12:00: at 11:00 both checks pass and the end
                // time is shown. At 9:00 the not-opened note is written, and at 13:00 the ended
                // note replaces the text while the badge stays visible from the default above. At
                // exactly 10:00 or 12:00 the outer check passes but the strict inner one fails, so
                // the default text remains.
                if(nowTime>=startTime && nowTime<=endTime){
                    if (nowTime<endTime && nowTime>startTime){
                        holder.setText(R.id.txt_attribute,item.getOrder_status().equals("waitingFinalPay") ? item.getCatalog_name()+"\n尾款结束时间\n" +item.getFinal_end_time() :item.getCatalog_name());
                        holder.getView(R.id.txt_un_opened).setVisibility(item.getOrder_status().equals("waitingFinalPay") ? View.VISIBLE :View.INVISIBLE);                }
                }else {
                    if (nowTime<startTime){
                        holder.setText(R.id.txt_attribute,item.getOrder_status().equals("waitingFinalPay") ? item.getCatalog_name()+"\n尾款未开启" :item.getCatalog_name());
                        holder.getView(R.id.txt_un_opened).setVisibility(item.getOrder_status().equals("waitingFinalPay") ? View.VISIBLE :View.INVISIBLE);                }else if (nowTime>endTime){
                        holder.setText(R.id.txt_attribute,item.getOrder_status().equals("waitingFinalPay") ? item.getCatalog_name()+"\n尾款已结束" :item.getCatalog_name());
                    }
                }
            }else {
                // Without an end time the window cannot be judged, so the not-opened defaults are
                // written again.
                holder.setText(R.id.txt_attribute,item.getOrder_status().equals("waitingFinalPay") ? item.getCatalog_name()+"\n尾款未开启" :item.getCatalog_name());
                holder.getView(R.id.txt_un_opened).setVisibility(item.getOrder_status().equals("waitingFinalPay") ? View.VISIBLE :View.INVISIBLE);            }
        }
        // A label is drawn as a styled prefix before the shop name with fixed size arguments. The
        // two labels checked first get violet and main_color, and any other label gets ffc244. A
        // null label falls back to the plain shop name.
        if(item.getShop_label()!=null) {            if ( item.getShop_label().equals("海外直邮") ){
                holder.setText(R.id.txt_title, SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10.0F,12,35,R.color.violet));
            }else if (item.getShop_label().equals("娱自营")){
                holder.setText(R.id.txt_title, SpanUtils.createStyledText(mContext,item.getShop_label(),item.getShop_name(),10.0F,12,35,R.color.main_color));
            }else {
                holder.setText(R.id.txt_title, SpanUtils.createStyledText(mContext,item.getShop_label(), item.getShop_name(),10.0F,12,35,R.color.ffc244));
            }
        }else {
            holder.setText(R.id.txt_title,item.getShop_name());
        }
        // An empty price string is shown as 0.0 after the currency sign, and the count gets an x
        // prefix.
        holder.setText(R.id.txt_discount_price,"￥"+(item.getCurrent_price().equals("")?"0.0":item.getCurrent_price()));
        holder.setText(R.id.txt_buy_number,"x"+item.getShop_count());
    }
}
