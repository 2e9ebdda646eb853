/*
 * HomeActivityItemBean is a row in a home-screen list whose view type is the item_home_activity
 * layout. When bound, it fills a nested two-column grid RecyclerView with one ItemBean per entry
 * in item. Each grid cell shows an image, a circular avatar, a title, a name and an optional
 * label. Tapping a cell opens SupportDetalisactivity with the entry's shop_type and shopcommon_id.
 * The caller must set item before the row is bound; if item is null, binding only runs the base
 * setHolder.
 */
package com.belnetro.yzy.entity.bean.home

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.DimenUtils
import com.example.module_base.util.ImageLoadProvider
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.HomeActivityEntity
import com.belnetro.yzy.ui.activity.SupportDetalisactivity

class HomeActivityItemBean : BaseBean() {

    /**
     * Source data for the grid; left null, setHolder fills nothing.
     */
    var item:ArrayList<HomeActivityEntity.Data>?=null

    override fun getViewType(): Int = R.layout.item_home_activity

    override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
        super.setHolder(context, holder, position)
        if(item!=null){
            val rv = holder.getView(R.id.rv) as RecyclerView
            rv.setLayoutManager(GridLayoutManager(context,2))
            // A fresh adapter is built on every bind, so rebinding a recycled holder replaces the
            // grid's contents instead of appending to them; bindData here only attaches the click
            // listener.
            val adapter = object :BaseAdapterKotlin(context){
                override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {
                    // The cast holds because only ItemBean instances are added to this adapter
                    // below.
                    item as ItemBean
                    holder.getView<View>(R.id.item_adapter).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View) {
                            var intent = Intent(context, SupportDetalisactivity::class.java)
                            var bundle:Bundle = Bundle()
                            bundle.putString("shop_type",(item as ItemBean).mItem.shop_type)
                            bundle.putString("shopcommon_id",(item as ItemBean).mItem.shopcommon_id)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    })
                }
            }
            rv.setAdapter(adapter)
            Log.d("====","activity="+rv.getItemDecorationCount())
            // The holder's RecyclerView survives rebinding, so adding a decoration on each bind
            // would stack offsets and widen the gap every time; the count check keeps exactly one.
            if(rv.getItemDecorationCount() ==0){
                // Two-column spacing: even positions pad on the right, odd positions on the left
                rv.addItemDecoration(object :RecyclerView.ItemDecoration(){
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)

                        // Worked case: position 0 gets 4dp on the right and position 1 gets 4dp on
                        // the left, giving an 8dp gap between the columns and none at the outer
                        // edges; a NO_POSITION result of -1 gives -1 % 2 = -1 and so takes the odd
                        // branch.
                        val position = parent?.getChildAdapterPosition(view)
                        position?.let {
                            if(it%2==0){
                                outRect?.right= DimenUtils.dip2px(4).toInt()
                                outRect?.left = 0
                            }else{
                                outRect?.left= DimenUtils.dip2px(4).toInt()
                                outRect?.right = 0

                            }
                        }

                    }
                })


            }
            // Entries are added in list order, so grid order matches item order, filling left
            // column then right per row.
            item!!.forEachIndexed { index, data ->
                adapter.add(ItemBean(data))
            }

            // One refresh after all adds rather than per item.
            adapter.notifyDataSetChanged()
        }

    }

    /**
     * Wraps one entry for a grid cell; mItem is what both this cell's views and the outer click
     * handler read.
     */
    private class ItemBean(val mItem:HomeActivityEntity.Data) : BaseBean() {
        override fun getViewType(): Int= R.layout.item_home_activity_item

        override fun setHolder(context: Context, holder: RViewHolder, position: Int) {
            super.setHolder(context, holder, position)
            ImageLoadProvider.getInstance()
                    .loadImage(context,mItem.pic_url, holder.getView(R.id.iv_img) as ImageView)
            ImageLoadProvider.getInstance()
                    .loadCircleImage(context,mItem.head_img, holder.getView(R.id.iv_head) as ImageView)

            holder.setText(R.id.tv_title,mItem.shop_name)
            holder.setText(R.id.tv_name,mItem.nick_name)

            // An empty label collapses the view with GONE so it takes no space; a non-empty one
            // must be re-shown because the cell view may have been hidden by an earlier bind.
            if(mItem.shop_label.length ==0){
                holder.setVisibility(R.id.tv_label,View.GONE)
            }else{
                holder.setVisibility(R.id.tv_label,View.VISIBLE)
                holder.setText(R.id.tv_label,mItem.shop_label)
            }

        }

    }
}
