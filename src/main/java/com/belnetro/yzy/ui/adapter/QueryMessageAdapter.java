/*
 * Lists MessageClassEntity.DatasBean messages in query_message_item rows. convert casts each item,
 * and bindMessage writes the title, creation time and content into three text views, then shows
 * the red marker only for unread entries.
 */
package com.belnetro.yzy.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MessageClassEntity;

public class QueryMessageAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(helper,(MessageClassEntity.DatasBean) item);
    }

    public QueryMessageAdapter() {
        super(R.layout.query_message_item);
    }

    protected void bindMessage(BaseViewHolder helper, MessageClassEntity.DatasBean item){

        helper.setText(com.belnetro.yzy.R.id.txt_shop_name,item.getTitle())
               .setText(com.belnetro.yzy.R.id.txt_shop_time,item.getCreate_time())
               .setText(R.id.txt_shop_content,item.getContent());
        // A have_read of 0 shows the marker; any other value hides it with INVISIBLE, so its space
        // in the layout is kept.
        if(item.getHave_read()==0){
            helper.getView(com.belnetro.yzy.R.id.red_view).setVisibility(View.VISIBLE);
        }else{
            helper.getView(com.belnetro.yzy.R.id.red_view).setVisibility(View.INVISIBLE);
        }

    }
}
