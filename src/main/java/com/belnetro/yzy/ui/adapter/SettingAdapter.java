/*
 * Binds SettingEntity rows into setting_item, showing the name in txt_type and the getContext text
 * in txt_kb.
 */
package com.belnetro.yzy.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.SettingEntity;

public class SettingAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SettingEntity entity = (SettingEntity) item;

        fillSetting(helper, entity);
    }

    public SettingAdapter() {
        super(R.layout.setting_item);
    }

    protected void fillSetting(BaseViewHolder holder, SettingEntity entity) {

        // Both texts are set on every bind, so a recycled row shows the current entity's values.
        holder.setText(R.id.txt_type, entity.getName());
        holder.setText(R.id.txt_kb, entity.getContext());
        if (TextUtils.isEmpty(entity.getContext())) {
            holder.setText(R.id.txt_kb, entity.getContext());
        }
    }
}
