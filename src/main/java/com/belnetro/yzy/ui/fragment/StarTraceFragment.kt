/*
 * A plain Fragment that calls ApiService directly with RxJava, subscribing on the io scheduler and
 * observing on the main thread. loadTopics fills the adapter's head rows with the first four hot
 * topics, followed by the sort bar. loadSquare pages the hot square's posts, 20 per page, into a
 * two-column staggered grid. Both loaders and the listeners share pageNo and sort: a refresh or a
 * sort change resets pageNo to 1, and load-more advances it before the request. A failed page
 * steps pageNo back.
 */
package com.belnetro.yzy.ui.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.ToastUtils
import com.example.module_base.utils.recyclerview.RViewHolder
import com.belnetro.yzy.R
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.TopicHotBodyEntity
import com.belnetro.yzy.entity.TopicHotEntity
import com.belnetro.yzy.entity.bean.startrace.StarTraceHeadSequenceBean
import com.belnetro.yzy.entity.bean.startrace.StarTraceHeadTopicBean
import com.belnetro.yzy.entity.bean.startrace.StarTraceItemBean
import com.belnetro.yzy.view.popwindow.PopTopicSort
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Star trace (星踪): the four hot topics, the sort bar, and the hot square's posts in two columns,
 * paged by pageNo.
 */
class StarTraceFragment : Fragment() {
    private lateinit var adapter: BaseAdapterKotlin
    private lateinit var smartLayout: SmartRefreshLayout
    /**
     * The page being requested or last shown. It is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private var pageNo = 1
    /**
     * Either "hot" or "time", sent as the "sort" parameter.
     */
    private var sort = "hot"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_star_trace, container, false)
        smartLayout = view.findViewById(R.id.smart_layout)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = object : BaseAdapterKotlin(context!!, ArrayList()) {
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {
                // Only the sort bar binds anything here. Each bind gives it a fresh popup listener
                // that captures this holder.
                if (item is StarTraceHeadSequenceBean) {
                    item.createPop(object : PopTopicSort.OnPopSelectClickListener {
                        override fun onSelect(position: Int) {
                            // Popup position 1 selects time order; every other position selects
                            // hot order.
                            sort = if (position == 1) "time" else "hot"
                            holder.setText(R.id.tv_type, if (position == 1) "时间" else "热度")
                            // Resetting to page 1 makes loadSquare's result replace the posts
                            // instead of appending to them.
                            pageNo = 1
                            loadSquare()
                        }
                    })
                }
            }
        }
        recyclerView.adapter = adapter
        // A refresh reloads both the topic heads and the first page of posts.
        smartLayout.setOnRefreshListener {
            pageNo = 1
            loadTopics()
            loadSquare()
        }
        smartLayout.setOnLoadmoreListener {
            // pageNo is advanced first because loadSquare reads it when it builds the request.
            pageNo++
            loadSquare()
        }
        loadTopics()
        loadSquare()
        return view
    }

    private fun loadTopics() {
        val map = HashMap<String, Any>()
        map["pageNo"] = 1
        // Only the first four topics are fetched for the head.
        map["pageSize"] = 4
        ApiService.getInstance().getHotTopics(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    val entity = o as TopicHotEntity
                    // Success is the string "01". Any other code is ignored without a message, and
                    // the old head stays.
                    if (entity.resultCode != "01") return
                    // The head list is cleared and headNum reset before the two heads are added.
                    // Without this, each refresh would stack another topic row and sort bar.
                    adapter.mHeadList.clear()
                    adapter.headNum = 0
                    adapter.addHead(StarTraceHeadTopicBean(entity))
                    adapter.addHead(StarTraceHeadSequenceBean())
                    adapter.notifyDataSetChanged()
                }

                override fun _onError(s: String?) {
                    ToastUtils.showToast(s, 1000)
                }
            })
    }

    private fun loadSquare() {
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = 20
        map["sort"] = sort
        ApiService.getInstance().getHotSquare(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    smartLayout.finishRefresh()
                    smartLayout.finishLoadmore()
                    val entity = o as TopicHotBodyEntity
                    // Stepping pageNo back means the next load-more retries the page that failed.
                    // Page 1 never drops below 1.
                    if (entity.resultCode != "01") {
                        if (pageNo > 1) pageNo--
                        ToastUtils.showToast(entity.msg, 1000)
                        return
                    }
                    // Only the post list (date) is cleared on page 1. The head rows are kept in
                    // mHeadList and are not touched.
                    if (pageNo == 1) adapter.date.clear()
                    adapter.addAll(entity.datas.map { data -> StarTraceItemBean().also { it.item = data } })
                }

                override fun _onError(s: String?) {
                    smartLayout.finishRefresh()
                    smartLayout.finishLoadmore()
                    // A network error rolls pageNo back in the same way as a failed result code.
                    if (pageNo > 1) pageNo--
                    ToastUtils.showToast(s, 1000)
                }
            })
    }
}
