/*
 * Renders a form whose rows are styled by adapter position. Each AuthenticationEntity supplies a
 * key and a value for txt_type and txt_kb. Positions 1, 4 and 5 show a hint in main_color when the
 * value is empty, positions 0 and 6 use g6, and position 7 hides the body and shows an agreement
 * row. agreeSelected is public state toggled by that row's icon.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.AuthenticationEntity;
import com.belnetro.yzy.ui.activity.WebActivity;

public class AuthenticationAdapter extends BaseQuickAdapter<AuthenticationEntity, BaseViewHolder> {

    //是否同意协议
    public boolean agreeSelected = false;

    public AuthenticationAdapter() {
        super(R.layout.setting_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenticationEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, AuthenticationEntity entity) {
        holder.setText(R.id.txt_type, entity.getKey());
        holder.setText(R.id.txt_kb, (entity.getValue()));
        // Visibility is reset on every bind because holders are recycled, so a holder that showed
        // the agreement row could otherwise keep the body hidden at another position.
        holder.setVisible(R.id.ll_body, true);
        holder.setVisible(R.id.ll_xieyi, false);
        // Positions 2, 3 and any above 7 match none of the checks and keep whatever text colour
        // the recycled holder last had.
        if (holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 4 || holder.getAdapterPosition() == 5) {

            if (holder.getAdapterPosition() == 1) {
                // For example, an empty value shows "未填写" in main_color, and "abc" stays as set
                // above in g6. The colour is set in both branches so a recycled holder never keeps
                // the other one.
                if (TextUtils.isEmpty(entity.getValue())) {
                    holder.setText(R.id.txt_kb, "未填写");
                    holder.setTextColor(R.id.txt_kb, mContext.getResources().getColor(R.color.main_color));
                } else {
                    holder.setTextColor(R.id.txt_kb, mContext.getResources().getColor(R.color.g6));
                }
            }
            if (holder.getAdapterPosition() == 4) {
                if (TextUtils.isEmpty(entity.getValue())) {
                    holder.setText(R.id.txt_kb, "请输入您的QQ号码,方便我们联系");
                    holder.setTextColor(R.id.txt_kb, mContext.getResources().getColor(R.color.main_color));
                } else {
                    holder.setTextColor(R.id.txt_kb, mContext.getResources().getColor(R.color.g6));
                }
            }
            if (holder.getAdapterPosition() == 5) {
                if (TextUtils.isEmpty(entity.getValue())) {
                    holder.setText(R.id.txt_kb, "请输入您的微信号码,方便我们联系");
                    holder.setTextColor(R.id.txt_kb, mContext.getResources().getColor(R.color.main_color));
                } else {
                    holder.setTextColor(R.id.txt_kb, mContext.getResources().getColor(R.color.g6));
                }
            }
        } else {
            if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 6) {
                holder.setTextColor(R.id.txt_kb, mContext.getResources().getColor(R.color.g6));
            } else {
                if (holder.getAdapterPosition() == 7) {
                    holder.setVisible(R.id.ll_body, false);
                    holder.setVisible(R.id.ll_xieyi, true);
                    // A new listener replaces the previous one on each bind, and it flips
                    // agreeSelected and swaps the icon to match.
                    holder.getView(R.id.iv_select).setOnClickListener(v -> {
                        if (!agreeSelected) {
                            agreeSelected = true;
                            ((ImageView) holder.getView(R.id.iv_select)).setImageResource(R.mipmap.icon_quanquan_right_selected_yzy);
                        } else {
                            agreeSelected = false;
                            ((ImageView) holder.getView(R.id.iv_select)).setImageResource(R.mipmap.icon_quanquan_unchecked_yzy);
                        }
                    });
                    ((TextView)holder.getView(R.id.tv_agreement)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // Opens WebActivity with "title" and "url" extras packed in a Bundle.
                    holder.getView(R.id.tv_agreement).setOnClickListener(v->{
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "入驻协议");
                        bundle.putString("url", "https://www.shop.example/web/index.html#/merchantEntry");
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    });

                }
            }
        }
    }


}
