/*
 * Binds an idol entry to a row that shows the idol's name and a circle-cropped head image.
 */
package com.belnetro.yzy.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.DepositEntity;

public class GuanLianAiDoAdapter extends BaseQuickAdapter<DepositEntity.IdolsBean, BaseViewHolder> {
    public GuanLianAiDoAdapter() {
        super(R.layout.guanlian_aidou_recyclerview_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositEntity.IdolsBean item) {
        // On a failed load the cropped view shows the default background; no placeholder is set,
        // so the view has no image while loading.
        Glide.with(mContext).load(item.getIdo_head_img()).
                apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg)).
                into((ImageView) helper.getView(R.id.guanlian_aidou_recyclerview_item_iv_avatar));
        helper.setText(R.id.guanlian_aidou_recyclerview_item_tv_name, item.getIdo_name());
    }
}
