/*
 * Lists IDoEntity.DatasBean items grouped by the first letter of their sort letters, with a letter
 * header only on the first row of each group, plus name, fan count, round avatar and follow icon.
 * The SectionIndexer methods use the character code of that uppercased first letter as the section
 * number. They scan the list for its first match, and the header logic relies on that result.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.IDoEntity;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter implements SectionIndexer {
    private List<IDoEntity.DatasBean> items = null;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        IDoEntity.DatasBean entity = (IDoEntity.DatasBean) item;

        fillSort(helper, entity);
    }

    public SortAdapter(@Nullable List data) {
        super(R.layout.item_contact, data);
        this.items = data;
    }

    protected void fillSort(BaseViewHolder holder, IDoEntity.DatasBean entity) {
        // For sort letters "a", "A", "b", row 1 maps to section 65 ('A'), whose first position is
        // 0, so its header is hidden. Row 2 maps to 66, first found at 2, so "b" shows.
        int section = getSectionForPosition(holder.getAdapterPosition());
        if (holder.getAdapterPosition() == getPositionForSection(section)) {
            holder.setText(R.id.tv_catagory, entity.getSortLetters());
            holder.getView(R.id.tv_catagory).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_catagory).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_city_name, entity.getIdo_name());
        holder.setText(R.id.tv_item_fans_num, "粉丝：" + entity.getFans_count());
        Glide.with(mContext).load(entity.getIdo_head_img()).apply(new RequestOptions().circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg).placeholder(R.mipmap.default_bg).fallback(R.mipmap.default_bg))
                .into((ImageView) holder.getView(R.id.head_iamge));
        if (entity.isIsAtted()) {
            ((ImageView) holder.getView(R.id.iamge_like)).setImageResource(R.mipmap.icon_attention_yzy_detail);
        } else {
            ((ImageView) holder.getView(R.id.iamge_like)).setImageResource(R.mipmap.icon_attention_add_yzy_detail);
        }
        holder.addOnClickListener(R.id.iamge_like);//关注按钮不关注
        holder.addOnClickListener(R.id.head_iamge);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = items.get(i).getSortLetters();
            // Each item's sort letters must be non-null and non-empty, or this throws. Uppercasing
            // puts "a" and "A" in one section.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }

        }
        // Returns -1 when no item starts with that character.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return items.get(position)
                .getSortLetters().toUpperCase().charAt(0);
    }


}
