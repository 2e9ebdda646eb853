/*
 * Binds SpecialShopItemBean rows, with a layout chosen by the caller, into a product tile. The
 * tile has an image with a fallback, a sold count, a deposit or balance badge for reserve goods,
 * and a title that may carry a styled label. Tapping the cart icon is forwarded as a child click.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.special.SpecialShopItemBean;
import com.belnetro.yzy.utlis.SpanUtils;

public class SoleDetailAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SpecialShopItemBean entity = (SpecialShopItemBean) item;

        fillSoleDetail(helper, entity);
    }

    public SoleDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void fillSoleDetail(BaseViewHolder holder, SpecialShopItemBean entity) {

        // thumbnail(0.1f) shows a tenth-size version first, and default_bg appears if the load
        // fails.
        Glide.with(mContext).load(entity.getImageUrl()).apply(new RequestOptions().error(R.mipmap.default_bg)).thumbnail(0.1f)
                .into((ImageView) holder.getView(R.id.iamge_figure));
        holder.setVisible(R.id.txt_discount, false);
        holder.addOnClickListener(R.id.iamg_addcart);
        // The sold text is written in up to three steps and the last one wins. A reserve item
        // whose reserve status is not 1 switches to the final sale count, and a sales-secret value
        // of "1" overrides both. For example, reserve with status 2 and secret "1" ends with the
        // secret text.
        holder.setText(R.id.txt_sold, "已售出：" + entity.getSaleNo());
        if ("reserve".equals(entity.getShopType())||"reserve2".equals(entity.getShopType())) {
            holder.getView(R.id.iamge_isdeposit).setVisibility(View.VISIBLE);
            if (entity.getReserveStatus() == 1) {
                holder.setImageResource(R.id.iamge_isdeposit, R.mipmap.icon_d_yzy);
            } else {
                holder.setImageResource(R.id.iamge_isdeposit, R.mipmap.weikuan_icon);
                holder.setText(R.id.txt_sold, "已售出" + entity.getFinalSaleNo() + "件");      //尾款
            }
        } else {
            holder.getView(R.id.iamge_isdeposit).setVisibility(View.GONE);
        }
        if ("1".equals(entity.getSalesSecret())) {
            holder.setText(R.id.txt_sold, "已售出保密件");
        }
        // getShopLabel() must not be null here. An empty label shows the plain name; otherwise
        // SpanUtils builds the title from label and name.
        if (entity.getShopLabel().isEmpty()) {
            holder.setText(R.id.txt_title, entity.getShopName());
        } else {
            holder.setText(R.id.txt_title, SpanUtils.createStyledText(mContext, entity.getShopLabel(), entity.getShopName(), 10, 12, 8, R.color.main_red));
        }
    }
}
