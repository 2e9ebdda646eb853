/*
 * Draws a logistics trace as a vertical timeline with the quick adapter library. Each row shows a
 * time, a location text and a status, and the row's position decides whether it gets the
 * highlighted style or the ordinary one.
 */
package com.belnetro.yzy.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.WuLiuDetailEntity;

public class WuLiuDetailAdapter extends BaseQuickAdapter<WuLiuDetailEntity.DatasBean,BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, WuLiuDetailEntity.DatasBean item) {
        bindTrace(helper,item);
    }

    public WuLiuDetailAdapter() {
        super(R.layout.wuliu_recyclerview_item_trace);
    }

    protected void bindTrace(BaseViewHolder helper, WuLiuDetailEntity.DatasBean item){
        // The position comes from the RecyclerView layout, so any header rows shift it. Only the
        // row at position 1 gets the highlighted style.
        int position=helper.getPosition();
        TextView tvAcceptTime=helper.getView(R.id.tvAcceptTime);
        TextView tvAcceptStation=helper.getView(R.id.tvAcceptStation);
        TextView TopLine=helper.getView(R.id.tvTopLine);
        TextView wuliu_tv_status=helper.getView(R.id.wuliu_tv_status);
        ImageView ivDot=helper.getView(R.id.ivDot);
        // Both branches set the line visibility, all three text colours and the dot drawable, so a
        // recycled row never keeps the other style.
        if(position == 1){
            TopLine.setVisibility(View.INVISIBLE);
            tvAcceptTime.setTextColor(Color.BLACK);
            wuliu_tv_status.setTextColor(Color.BLACK);
            tvAcceptStation.setTextColor(Color.BLACK);
            ivDot.setBackgroundResource(R.drawable.timelline_dot_first);
        }else{
            TopLine.setVisibility(View.VISIBLE);
            tvAcceptTime.setTextColor(0xff999999);
            tvAcceptStation.setTextColor(0xff999999);
            wuliu_tv_status.setTextColor(0xff999999);
            ivDot.setBackgroundResource(R.drawable.timelline_dot_normal);
        }
        tvAcceptTime.setText(item.getWlTime());
        tvAcceptStation.setText(item.getWlContext());
        wuliu_tv_status.setText(item.getWlStatus());

    }
}
