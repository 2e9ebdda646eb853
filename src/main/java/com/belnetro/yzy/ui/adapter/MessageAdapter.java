package com.belnetro.yzy.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.MessageEntity;

/**
 * Binds one message type row: title, time, content, unread dot and type icon.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageEntity.DatasBean, BaseViewHolder> {
    public MessageAdapter() {
        super(R.layout.msg_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity.DatasBean item) {
        helper.setText(R.id.txt_msg_title, item.getTitle());
        helper.setText(R.id.txt_msg_time, item.getCreate_time());
        helper.setText(R.id.txt_msg_content, item.getContent());

        // Logs the type id at error level on every bind, under the tag "helper".
        Log.e("helper",String.valueOf(item.getMessage_type_id() ));

        // INVISIBLE keeps the dot's space, so the text does not shift between read and unread
        // rows.
        if (item.getNot_read_count() == 0) {
            helper.getView(R.id.red_view).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.red_view).setVisibility(View.VISIBLE);
        }
        // Type ids 1 to 6 each have their own icon. Any other id sets nothing, so the view keeps
        // whatever image it already holds.
        if (item.getMessage_type_id()==1) {
            Glide.with(mContext).load(R.mipmap.icon_news_star_yzy).into((ImageView) helper.getView(R.id.image_type));
        } else if(item.getMessage_type_id() ==2){
            Glide.with(mContext).load(R.mipmap.icon_news_logistics_yzy).into((ImageView) helper.getView(R.id.image_type));
        }else if (item.getMessage_type_id()==3) {
            Glide.with(mContext).load(R.mipmap.icon_news_update_yzy).into((ImageView) helper.getView(R.id.image_type));
        }else if (item.getMessage_type_id()==4) {
            Glide.with(mContext).load(R.mipmap.icon_news_yu_yzy).into((ImageView) helper.getView(R.id.image_type));
        } else if(item.getMessage_type_id()==5){
            Glide.with(mContext).load(R.mipmap.icon_news_new).into((ImageView) helper.getView(R.id.image_type));
        }else if(item.getMessage_type_id()==6) {
            Glide.with(mContext).load(R.mipmap.advice_back_msg_icon).into((ImageView) helper.getView(R.id.image_type));
        }
    }
}
