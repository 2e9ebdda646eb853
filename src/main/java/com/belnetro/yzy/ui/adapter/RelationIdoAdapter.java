/*
 * Binds an alphabetically grouped list of iDo entries into contact-style rows, with convert
 * casting each item to an iDo entry and handing it to bindItem. The SectionIndexer lookups use the
 * character code of each entry's first sort letter as its section number. bindItem uses these
 * lookups to show the letter header only on the first row of each group. The data field holds the
 * list given to the constructor, which is also passed to the base class, so the lookups index the
 * rows being shown.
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

/**
 * 关联iDo的Adapter
 */
public class RelationIdoAdapter extends BaseQuickAdapter implements SectionIndexer {

    private List<IDoEntity.DatasBean> data = null;

    public RelationIdoAdapter(@Nullable List data) {
        super(R.layout.item_contact, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (IDoEntity.DatasBean) item);
    }

    protected void bindItem(BaseViewHolder helper, IDoEntity.DatasBean item) {
        // Example: with sort letters A, A, B, the row at position 1 has section 65, and the first
        // row of section 65 is 0, so its header is hidden; position 2 is the first row of section
        // 66 and shows B.
        int section = getSectionForPosition(helper.getAdapterPosition());
        if (helper.getAdapterPosition() == getPositionForSection(section)) {
            helper.setText(R.id.tv_catagory, item.getSortLetters());
            helper.getView(R.id.tv_catagory).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_catagory).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_city_name, item.getIdo_name());
        helper.setText(R.id.tv_item_fans_num, "粉丝：" + item.getFans_count());
        // The avatar is cropped to a circle, shows a plain color while loading and a default image
        // if loading fails.
        Glide.with(mContext).load(item.getIdo_head_img()).apply(new RequestOptions()
                .circleCrop().placeholder(R.color.e6).error(R.mipmap.default_bg))
                .into((ImageView) helper.getView(R.id.head_iamge));
        // The link icon reflects the entry's linked flag, and its tap is registered so the
        // adapter's child-click listener receives it.
        if (item.isGuanLian()) {
            ((ImageView) helper.getView(R.id.iamge_like)).setImageResource(R.mipmap.yijing_guanlian_icon);
        } else {
            ((ImageView) helper.getView(R.id.iamge_like)).setImageResource(R.mipmap.guanlian_icon);
        }
        helper.addOnClickListener(R.id.iamge_like);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top and returns the first row whose upper-cased first sort letter equals
        // the section number, or -1 when none matches, so the cost grows with the item count.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = data.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first sort letter, so every entry needs a
        // non-empty sort string, or charAt(0) throws.
        return data.get(position).getSortLetters().charAt(0);
    }
}
