/*
 * A RecyclerView adapter base that shows header items followed by data items, all BaseBean
 * objects, plus an optional single placeholder row when both lists are empty. Each item's viewType
 * is a layout resource id that onCreateViewHolder inflates directly, and binding calls the item's
 * setHolder before the subclass's bindData. The headNum counter, raised by addHead, decides which
 * positions fill a whole row in grid and staggered layouts. When emptyLayoutId is set and there is
 * no data at attach time, the layout manager is swapped for a linear one, and the original is kept
 * to restore later.
 */
package com.example.module_base.base

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder

 abstract class BaseAdapterKotlin:RecyclerView.Adapter<RViewHolder>{
    /**
     * Placeholder layout id; getItemCount only counts the placeholder when this is above 0.
     */
    var emptyLayoutId=-1

    var mHeadList:ArrayList<BaseBean>
    private var mContext:Context
    private  var headNumValue=0
    /**
     * Layout manager the RecyclerView had before the linear swap; captured only once, so later
     * attaches restore the first one.
     */
    private var manager:RecyclerView.LayoutManager?=null
    private var mDataList:ArrayList<BaseBean>
    constructor(context:Context){
        mContext=context
        mDataList=ArrayList()
        mHeadList=ArrayList()
        emptyLayoutId=-1
    }
    constructor(context:Context,dataList:ArrayList<BaseBean>):this(context){
        // Keeps the caller's list itself as backing storage rather than copying it.
        mDataList=dataList
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RViewHolder {
        val inflater=LayoutInflater.from(mContext)
        val v=inflater.inflate(viewType,parent,false)
        return RViewHolder(v)
    }

    override fun getItemCount(): Int {
        // Headers come first: 2 headers and 5 items give 7 rows, positions 0-1 headers and 2-6
        // data.
        return if (mHeadList.size<=0&&mDataList.size<=0){
            if (emptyLayoutId>0) 1 else 0
        } else {
            mHeadList.size+mDataList.size
        }
    }

    override fun onBindViewHolder(holder: RViewHolder, position: Int) {
        if (mHeadList.size>0&&position<mHeadList.size){
            mHeadList.get(position).setHolder(mContext,holder,position)
            bindData(holder,mHeadList.get(position),position)
        }
        else{
            // The data index is position minus header count, so with 2 headers position 4 binds
            // mDataList[2]; the placeholder row arrives here with an empty list and is left
            // unbound.
            if (mDataList.size>0){
                mDataList.get(position-mHeadList.size).setHolder(mContext,holder,position)
                bindData(holder,mDataList.get(position-mHeadList.size),position)
            }
        }

    }

    abstract fun bindData(holder: RViewHolder, item:BaseBean, position: Int)

    override fun getItemViewType(position: Int): Int {
        // The view type is a layout resource id, which onCreateViewHolder inflates directly. When
        // there are no headers and no data and emptyLayoutId is set, the placeholder row uses the empty layout.
        return  if (mHeadList.size==0&&mDataList.size==0&&emptyLayoutId>0){emptyLayoutId}
            else if (mHeadList.size>0&&position<mHeadList.size) {
                mHeadList.get(position).viewType
            }else{
                mDataList.get(position-mHeadList.size).viewType
            }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only the data size is checked, so an adapter with headers but no data also gets the
        // linear layout.
        if (emptyLayoutId>-1&&date.size<=0){
            if (manager==null){
                manager=recyclerView.layoutManager
            }
            recyclerView.layoutManager=LinearLayoutManager(mContext)
        }else{
            if(emptyLayoutId>-1){
                if (manager==null){
                    manager=recyclerView.layoutManager
                }
                recyclerView.layoutManager=manager
                // Header positions take spanCount cells so each fills a row, others take one;
                // headNum is read at lookup time, so later headers still count.
                if (headNumValue>0&&manager is GridLayoutManager){
                    var manager1=manager as GridLayoutManager
                    manager1.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(i: Int): Int {
                            //这里 i 为 item 的位置，头部占满一行
                            return if (i < headNum) (manager as GridLayoutManager).spanCount else 1
                        }
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RViewHolder) {
        super.onViewAttachedToWindow(holder)
        val view = holder!!.itemView
        val lp = view!!.getLayoutParams()
        // The staggered-grid counterpart: header positions are marked full-span as their views
        // attach.
        if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams
                && holder!!.adapterPosition < headNumValue) {
            lp.isFullSpan = true
        }
    }


    var headNum:Int
        get() {
            return headNumValue
        }
        set(headNumValue) {
            this.headNumValue=headNumValue
        }



    /**
     * Neither addHead nor add notifies the RecyclerView, so callers must notify afterwards; addAll
     * calls notifyDataSetChanged itself.
     */
    fun addHead(head:BaseBean){
        headNum+=1
        mHeadList.add(head)
    }

    fun addHead(head:BaseBean,index:Int){
        headNum+=1
        mHeadList.add(index,head)
    }

    fun addAll(dates:List<BaseBean>){
        mDataList.addAll(dates)
        notifyDataSetChanged()
    }

    fun add(data:BaseBean){
        mDataList.add(data)
    }

    fun add(index:Int,data:BaseBean){
        mDataList.add(index,data)
    }
    /**
     * Exposes the live backing list, not a copy.
     */
    val date: ArrayList<BaseBean> get() = mDataList


}
