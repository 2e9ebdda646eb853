/*
 * Shows a paged, pull-to-refresh list of videos. initView sets up the title bar, the refresh
 * listeners and the RecyclerView with its adapter, then requests the first page. Refresh resets
 * pageNo to 1 and load-more increments it before each request. queryVideoList fetches the page,
 * and onVideoList either replaces the rows or appends StarTraceVideoItem rows. A failure steps
 * pageNo back by one.
 */
package com.belnetro.yzy.ui.activity

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.example.module_base.rx.BaseObserver
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BaseKotlinActivity
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_base.util.DimenUtils
import com.example.module_base.util.ToastUtils
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.bean.StarTraceVideoItem
import com.belnetro.yzy.entity.video.VideoListEntity
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.ui.praise.OnPraiseVideo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class StarVideoActivity : BaseKotlinActivity(), OnPraiseVideo, OnLoadmoreListener, OnRefreshListener {

    /**
     * Page sent with the current or next request; it starts at 1, and the accessors only pass the
     * value through.
     */
    var pageNo = 1
        get() {
            return field
        }

        set(value) {
            field = value
        }
    var adapter: BaseAdapterKotlin? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_star_trace_video
    }

    override fun initView() {
        (findViewById<TextView>(R.id.tv_title_center)).text = "视频"
        findViewById<ImageView>(R.id.iv_title_left).setOnClickListener { finish() }

        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshListener(this)

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        // Gives every row, including the first, a 13 dp top gap, converted to pixels by
        // DimenUtils.
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect?.top = DimenUtils.dip2px(13).toInt()
            }
        })
        // The adapter starts with an empty list, and bindData adds nothing here.
        adapter = object : BaseAdapterKotlin(this, ArrayList<BaseBean>()) {
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {

            }
        }
        adapter?.emptyLayoutId = R.layout.empty_base
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        queryVideoList()
    }

    private fun queryVideoList() {
        val map = HashMap<String, Any>()
        // The page number is the only request parameter, so pageNo must be set before this call.
        map["pageNo"] = pageNo
        ApiService.getInstance().getExclusiveVideoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this, false) {
                    override fun _onNext(any: Any?) {
                        onVideoList(any as VideoListEntity?)
                    }

                    override fun _onError(responseThrowable: String?) {
                        findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadmore()
                        // Undoes the increment from onLoadmore so the next load-more asks for the
                        // same page again; page 1 is never lowered to 0.
                        if (pageNo > 1) pageNo--
                        ToastUtils.showToast(responseThrowable, 1000)
                    }
                })
    }

    private fun onVideoList(entity: VideoListEntity?) {
        // Both indicators are stopped whatever the outcome, because this handler serves refresh
        // and load-more alike; a null entity does nothing more.
        findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadmore()
        if (entity != null) {
            // Only result codes "01" and "1" count as success; any other code rolls the page back
            // and shows entity.msg as a toast.
            if ((entity.resultCode == "01") || (entity.resultCode == "1")) {
                // Page 1 replaces the list and later pages append: after loading page 2, its items
                // follow page 1's rows.
                if (pageNo == 1) adapter?.date?.clear()
                for (data in entity.datas) {
                    val item = StarTraceVideoItem(data, this)
                    adapter?.add(item)
                }
                adapter?.notifyDataSetChanged()
            } else {
                if (pageNo > 1) pageNo--
                ToastUtils.showToast(entity.msg, 1000)
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        pageNo = 1
        queryVideoList()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        pageNo++
        queryVideoList()
    }

    /**
     * A praise change on any item redraws the whole list.
     */
    override fun showPraise(item: StarTraceVideoItem) {
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Releases any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos()
    }
}
