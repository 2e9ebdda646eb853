/*
 * Binds a mixed list of FirstPageListEntity.DatasBean products and SubjectDatasBean subject
 * entries into one layout, and tells them apart by trying the product cast first. A product row
 * loads its picture and builds the labelled title. It also shows a deposit badge for reserve
 * types, a price in yuan or in points, and a sold line. A subject row shows its preview in a
 * separate image view, hides the price and clears the sold line. A tap on the main image calls the
 * ItemClickListener overload for the item's type, if a listener is set.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.FirstPageListEntity;
import com.belnetro.yzy.utlis.SpanUtils;
import com.obbedex.common.utils.PriceFormatUtils;

public class RecommendNewBottomAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    /**
     * Public, and also settable through setListener. It is read at tap time, so a listener set
     * after binding still gets taps.
     */
    public ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Two overloads, picked at compile time by the bean type that each branch passes.
     */
    public interface ItemClickListener {
        void onItemClick(FirstPageListEntity.DatasBean datasBean);

        void onItemClick(FirstPageListEntity.SubjectDatasBean subBean);
    }

    public RecommendNewBottomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        // The subject image view's visibility is set in both branches, because a recycled holder
        // can switch between products and subjects.
        ImageView iamge_figure_zhuanti=helper.getView(R.id.iamge_figure_zhuanti);
        ImageView iv_figure = helper.getView(R.id.iamge_isdeposit);
        LinearLayout recommend_new_bottom_ll = helper.getView(R.id.recommend_new_bottom_ll);
        // items are either products or subject entries; the failed cast selects the subject branch
        try {
            FirstPageListEntity.DatasBean datasBean = (FirstPageListEntity.DatasBean) o;
            ImageView iamge_figure = helper.getView(R.id.iamge_figure);
            Glide.with(mContext).load(datasBean.getPic_url())
                    .apply( new RequestOptions().error(R.mipmap.default_bg))
                    .thumbnail(0.1f)
                    .into(iamge_figure);
            // Shown again here because the subject branch hides it.
            helper.setVisible(R.id.txt_discount, true);
            if(datasBean.getShop_label()!=null){
                if(datasBean.getShop_label().equals("海外直邮")){
                    helper.setText(R.id.txt_title, SpanUtils.createStyledText( mContext,datasBean.getShop_label(),datasBean.getShop_name(),10f,  12, 35, R.color.violet));
                }else if(datasBean.getShop_label().equals("娱自营")){
                    helper.setText(R.id.txt_title,SpanUtils.createStyledText( mContext,datasBean.getShop_label(),datasBean.getShop_name(),10f,  12, 35, R.color.main_color));
                }else if(datasBean.getShop_label().equals("积分商品")) {
                    // Unlike RecommendAdapter, this third literal is "积分商品", and it is shown in
                    // blue_1.
                    helper.setText(R.id.txt_title,SpanUtils.createStyledText( mContext,datasBean.getShop_label(),datasBean.getShop_name(),10f,  12, 35, R.color.blue_1));
                }else {
                    helper.setText(R.id.txt_title, SpanUtils.createStyledText(mContext, datasBean.getShop_label(), datasBean.getShop_name(), 10f,  12, 35, R.color.ffc244));
                }
            }else {
                helper.setText(R.id.txt_title, datasBean.getShop_name());
            }
            if(datasBean.getShop_type().equals("reserve")||datasBean.getShop_type().equals("reserve2")){
                iv_figure.setVisibility(View.VISIBLE);
                iv_figure.setImageDrawable(null);
                // Status 2 adds weikuan_icon; otherwise the badge stays visible with no image,
                // since it was cleared just above.
                if(datasBean.getRESERVE_STATUS()==2){
                    iv_figure.setImageResource(R.mipmap.weikuan_icon);
                }
            }else{
                iv_figure.setVisibility(View.GONE);
            }

            // Putting the constant first keeps a null label from throwing; a points product shows
            // the formatted price followed by 积分, with no yuan sign.
            if ("积分商品".equals(datasBean.getShop_label())){
                helper.setText(R.id.txt_discount, PriceFormatUtils.format(datasBean.getCurrent_price()) +"积分");
            }else {
                helper.setText(R.id.txt_discount, "￥" + PriceFormatUtils.format(datasBean.getCurrent_price()));
            }

            // The secret text comes before both count formats; points products use exchange_out_
            // and the others use sold_out.
            if(datasBean.getSales_secret()==1){
                helper.setText(R.id.txt_sold, "已售出保密件");
            }else if ("积分商品".equals(datasBean.getShop_label())){
                helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.exchange_out_), datasBean.getSale_no()));
            } else {
                helper.setText(R.id.txt_sold, String.format(mContext.getString(R.string.sold_out), datasBean.getSale_no()));
            }
            helper.addOnClickListener(R.id.iamg_addcart);

            iamge_figure_zhuanti.setVisibility(View.GONE);
            // Each bind attaches a new listener, replacing the one from the holder's previous
            // item, so a tap reports the bean from this bind.
            iamge_figure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(datasBean);
                    }
                }
            });
        } catch (Exception ex) {
            try{
                // If o is neither bean type, or anything in this block throws, the exception is
                // dropped and the row keeps whatever the recycled holder last showed.
                FirstPageListEntity.SubjectDatasBean subBean = (FirstPageListEntity.SubjectDatasBean) o;
                // The preview goes into iamge_figure_zhuanti, while iamge_figure is still used as
                // the tap target.
                ImageView iamge_figure = helper.getView(R.id.iamge_figure);
                Glide.with(mContext).load(subBean.getPreview_url())
                        .apply( new RequestOptions().error(R.mipmap.default_bg))
                        .thumbnail(0.1f)
                        .into(iamge_figure_zhuanti);
                helper.setText(R.id.txt_title, subBean.getShop_name());
                // For subjects only reserve, not reserve2, shows the deposit badge, and its image
                // is not reset here.
                if(subBean.getShop_type().equals("reserve")){
                    helper.getView(R.id.iamge_isdeposit).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iamge_isdeposit).setVisibility(View.GONE);
                }
                helper.setVisible(R.id.txt_discount, false);
                helper.setText(R.id.txt_sold, "");
                helper.addOnClickListener(R.id.iamg_addcart);
                iamge_figure_zhuanti.setVisibility(View.VISIBLE);
                iamge_figure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(subBean);
                        }
                    }
                });

            }catch (Exception ex2){

            }

        }
    }


}
