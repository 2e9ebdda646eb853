/*
 * Binds one saved ID card row, with edit and delete buttons that report through the adapter's
 * child-click listener. It shows the holder's name, masks the middle of the card number and
 * toggles the default tag.
 */
package com.belnetro.yzy.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.IdCardListDataEntity;

public class IdCardMessageItemAdapter extends BaseQuickAdapter<IdCardListDataEntity.DatasBean, BaseViewHolder> {
    public IdCardMessageItemAdapter() {
        super(R.layout.item_id_card_message_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdCardListDataEntity.DatasBean item) {
        helper.addOnClickListener(R.id.item_id_card_message_tv_edit);
        helper.addOnClickListener(R.id.item_id_card_message_tv_delete);
        helper.setText(R.id.item_id_card_tv_userName, item.getName());
        // Sets the raw number first, so numbers of five or fewer characters are shown unmasked,
        // and longer ones are overwritten just below.
        helper.setText(R.id.item_id_card_tv_id_card, item.getIdcards());
        String idCard = item.getIdcards();
        if (!TextUtils.isEmpty(idCard)) {
            // Keeps the first four and last four characters around twelve asterisks, so
            // "ABCDEFGHIJ" shows as "ABCD************GHIJ". The mask length is fixed. For six to
            // eight characters the two ends overlap, so "ABCDEF" becomes "ABCD************CDEF".
            if (idCard.length() > 5) {
                String head = idCard.substring(0, 4);
                String lase = idCard.substring(idCard.length() - 4, idCard.length());
                helper.setText(R.id.item_id_card_tv_id_card, head + "************" + lase);
            }
        }
        // "1" hides the default tag and any other non-empty value shows it. An empty value hides
        // the tag.
        if (!TextUtils.isEmpty(item.getIsDefault())) {
            if (item.getIsDefault().equals("1")) {
                helper.setVisible(R.id.item_id_card_tv_is_default,false);
            }else{
                helper.setVisible(R.id.item_id_card_tv_is_default,true);
            }
        } else {
            helper.setVisible(R.id.item_id_card_tv_is_default,false);
        }
    }
}
