/*
 * Fills each address_item row from an AddressDataBean with the consignee, the phone, and an
 * address line built from the city name with every "YZY" removed plus the detail address. It also
 * registers child clicks on the edit and delete icons.
 */
package com.belnetro.yzy.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_base.entity.AddressEntity;
import com.belnetro.yzy.R;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity.AddressDataBean, BaseViewHolder> {


    public AddressAdapter() {
        super(R.layout.address_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressEntity.AddressDataBean item) {
        bindAddress(helper, item);
    }

    protected void bindAddress(BaseViewHolder holder, AddressEntity.AddressDataBean bean) {
        holder.setText(R.id.txt_addressname, bean.getConsignee()); //收货人
        holder.setText(R.id.txt_addressphone, bean.getPhone()); //收货电话
        // replaceAll treats "YZY" as a regex, but it has no special characters, so it removes the
        // literal text. A null city name would throw NullPointerException here.
        holder.setText(R.id.txt_content, bean.getCity_name().replaceAll("YZY", "") + bean.getDetail_address()); //详情地址
        // When is_default is 0, the plain address set just above is replaced by one with the
        // default_address string in front of it.
        if (bean.getIs_default() == 0) { //是否是默认
            //左前边设置红色
            String typeStr = mContext.getString(R.string.default_address) + bean.getCity_name().replaceAll("YZY", "") + bean.getDetail_address();
            SpannableString spannableString = new SpannableString(typeStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.ff5757));
            // The span runs from 0 to the prefix length, so a 4-character prefix colours indices
            // 0–3 only. EXCLUSIVE_INCLUSIVE lets text inserted at its end take the colour.
            spannableString.setSpan(colorSpan, 0, mContext.getString(R.string.default_address).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.setText(R.id.txt_content,spannableString); //详情地址
        }
        // These are child clicks, so taps reach the adapter's item-child click listener rather
        // than the row click.
        holder.addOnClickListener(R.id.iamge_update).addOnClickListener(R.id.iamge_del); //编辑和删除事件
    }
}
