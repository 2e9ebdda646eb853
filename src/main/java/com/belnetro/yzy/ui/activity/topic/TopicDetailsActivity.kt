/*
 * Shows one topic's details and a paged list of its comments, with the work done by the presenter
 * and the results returned through the View callbacks. initView builds a list with two head rows
 * (the details head, then the sort bar) and starts the details request and the first comment
 * request together. The presenter answers with showDetails and showComment. Paging sends pageNo
 * together with the createTime of the last loaded comment. The comment items sit after the head
 * rows, so the like and delete callbacks subtract headNum from the adapter position.
 */
package com.belnetro.yzy.ui.activity.topic

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.example.module_base.base.BaseActivity
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.constant.ResultCode
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.recyclerview.BaseViewHolder2
import com.example.module_base.util.DimenUtils
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.ShareUtils
import com.example.module_base.util.ToastUtils
import com.example.module_base.entity.UmShareEntity
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.bean.IdoRelationBean
import com.belnetro.yzy.entity.bean.startrace.StarTraceHeadSequenceBean
import com.belnetro.yzy.entity.bean.topic.TopicDetailsHeadBean
import com.belnetro.yzy.entity.bean.topic.TopicDetailsItemBean
import com.belnetro.yzy.entity.topic.TopicCommentListEntity
import com.belnetro.yzy.entity.topic.TopicDetailsEntity
import com.belnetro.yzy.ui.contract.TopicDetailsContract
import com.belnetro.yzy.ui.presenter.TopicDetailsPresenter
import com.belnetro.yzy.utlis.UserUtils
import com.belnetro.yzy.view.popwindow.PopTopicSort
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.activity_topic_details.*

//话题详情
class TopicDetailsActivity : BaseActivity<TopicDetailsPresenter, TopicDetailsContract.Model>(), TopicDetailsContract.View, OnRefreshListener, OnLoadmoreListener {

    // Assigned in initView before any request is sent, so showDetails always has a bean to fill.
    lateinit var headBean: TopicDetailsHeadBean
    var adapter: BaseAdapterKotlin? = null
    // Comes from the "topic_id" extra and is 0 when that extra is missing. It is used by every
    // request and by the share link.
    var topicId: Int = 0
    // Copied from headBean in showDetails and passed to the release screen as "topic_title".
    var topicTitle: String = ""
    // A value of 1 or less makes showComment replace the list; higher pages are appended.
    var pageNo: Int = 1
    // Either "time" or "hot", set by the sort popup and sent with every comment request.
    var topicSort: String = "time"
    // Holds the creatTime of the last comment loaded and is sent with the next request. Every
    // reload of page one (sort change, refresh, return from a post) resets it to empty with pageNo.
    var createTime = ""

    override fun getLayoutId(): Int = R.layout.activity_topic_details

    override fun initPresenter() {
        // Links the presenter to this view and its model, so results come back to the callbacks
        // below.
        mPresenter.attach(this, model)
    }

    override fun initView() {
        topicId = intent.getIntExtra("topic_id", 0)
        iv_title_left.setOnClickListener { finish() }
        smart_layout.setOnRefreshListener(this)
        smart_layout.setOnLoadmoreListener(this)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                if (linearLayoutManager != null) {
                    //根据头部滚动距离调整标题栏背景透明度
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // The bar is only recalculated while the details head is the first visible
                    // row. Once the head scrolls off, alpha keeps its last value.
                    if (firstVisibleItemPosition == 0) {
                        val height = recyclerView.getChildAt(0).height
                        val top = recyclerView.getChildAt(0).top
                        if (top >= 0) {
                            title_bg.alpha = 0f
                        } else {
                            // The fade distance is the head height minus the 65dp bar minus 15px.
                            // For example, with a 600px head and dip2px(65) = 195, the range is
                            // 390, so top = -195 gives alpha 0.5 and anything past -390 gives 1.
                            if (-top <= height - DimenUtils.dip2px(65) - 15) {
                                title_bg.alpha = ((-top).toFloat()) / (height - DimenUtils.dip2px(65) - 15)
                            } else {
                                title_bg.alpha = 1f
                            }
                        }
                    }
                }
                recyclerView!!.canScrollVertically(-1)
            }
        })
        adapter = object : BaseAdapterKotlin(this, ArrayList()) {
            override fun bindData(holder: BaseViewHolder2, item: BaseBean, position: Int) {
                when (item.viewType) {
                    R.layout.item_topic_details_head -> {
                        (item as TopicDetailsHeadBean)
                    }
                    R.layout.item_topic_details -> {
                        (item as TopicDetailsItemBean)
                        // Each comment row's bean is given the presenter when it is bound.
                        item.presenter = mPresenter
                    }
                    R.layout.item_star_trace_head_sequence -> {
                        (item as StarTraceHeadSequenceBean).createPop(object : PopTopicSort.OnPopSelectClickListener {
                            override fun onSelect(position: Int) {
                                // Popup position 1 selects time order; any other position selects
                                // hot.
                                if (position == 1) {
                                    holder.setText(R.id.tv_type, "时间")
                                    topicSort = "time"
                                } else {
                                    holder.setText(R.id.tv_type, "热度")
                                    topicSort = "hot"
                                }
                                // The dialog is dismissed in showComment. Page and cursor are
                                // reset because the new order starts over from the first page.
                                LoadingDialogUtil.getInstance().show(this@TopicDetailsActivity, 5000)
                                pageNo = 1
                                createTime = ""
                                mPresenter.getCommentList(topicId, topicSort, createTime, pageNo)
                            }
                        })
                    }
                }
            }
        }
        // Head order is fixed here: details head at adapter position 0, sort bar at 1, so headNum
        // is 2 until showDetails adds the idol head.
        headBean = TopicDetailsHeadBean()
        adapter?.addHead(headBean)
        adapter?.addHead(StarTraceHeadSequenceBean())
        recycler_view.adapter = adapter
        // Both requests run without waiting for each other; only showComment dismisses this
        // dialog.
        LoadingDialogUtil.getInstance().show(this, 5000)
        mPresenter.getTopicDetails(topicId)
        mPresenter.getCommentList(topicId, topicSort, createTime, pageNo)
    }

    override fun showDetails(entity: TopicDetailsEntity) {
        headBean.setHeadDetails(entity)
        topicTitle = headBean.topic_title
        // The details head is always at position 0, so only that row is redrawn.
        adapter?.notifyItemChanged(0)

        // showDetails runs again after a release. The headNum check stops the idol head from being
        // added twice. Inserting it at index 1 pushes the sort bar to 2 and makes headNum 3.
        if (entity.datas.idolsList.size > 0 && adapter?.headNum == 2) {
            adapter?.addHead(IdoRelationBean(entity.datas.idolsList), 1)
        }

        // The share data uses the head's image and title, the id as a string, and a web link built
        // from topicId.
        iv_title_right.setOnClickListener { ShareUtils.showShareDialog(this, UmShareEntity(headBean.topic_img, headBean.topic_title, "$topicId", "https://www.share.example/web/index.html#/topicDetail?from=android&topicId=" + topicId, 0, null)) }
        hot_topic_detail_iv_release.setOnClickListener {
            // The release screen opens only when loginOrRedirect returns true.
            if (UserUtils.loginOrRedirect(this)) {
                val bundle = Bundle()
                bundle.putBoolean("isRelationIdo", false)
                bundle.putString("topic_title", topicTitle)
                bundle.putInt("topic_id", topicId)
                bundle.putInt("ido_id", 0)
                val intent = Intent(this, TopicReleaseActivity::class.java)
                intent.putExtras(bundle)
                // ACTIVITY_REQUEST is matched in onActivityResult. A result of
                // ACTIVITY_RESULT_RELEASE reloads the details and the first comment page.
                startActivityForResult(intent, ResultCode.ACTIVITY_REQUEST)
            }
        }
    }

    override fun showComment(entity: TopicCommentListEntity) {
        // Both indicators are stopped because this callback serves refresh, load-more and sort
        // changes alike.
        smart_layout.finishRefresh()
        smart_layout.finishLoadmore()
        LoadingDialogUtil.getInstance().dismiss()

        if (pageNo <= 1) {
            adapter?.date?.clear()
        }

        // An empty page leaves the list and createTime unchanged. For three comments, createTime
        // takes the third one's creatTime.
        if (entity.datas.size > 0) {
            val list = ArrayList<BaseBean>()
            var index = 0
            entity.datas.forEach {
                val tdit = TopicDetailsItemBean()
                tdit.bean = it
                list.add(tdit)
                if (index == entity.datas.size - 1) {
                    createTime = it.creatTime
                }
                index++
            }
            adapter?.addAll(list)
        }
    }

    // position is an adapter position that includes the heads. With headNum 2, position 5 maps to
    // date index 3, which is marked liked and has its count raised by one.
    override fun goodClickResult(position: Int) {
        if (adapter != null) {
            (adapter!!.date[position - adapter!!.headNum] as TopicDetailsItemBean).bean?.prise = 1
            (adapter!!.date[position - adapter!!.headNum] as TopicDetailsItemBean).bean!!.priseCount += 1
            adapter?.notifyItemChanged(position)
        }
    }

    override fun delCommentResult(position: Int) {
        if (adapter != null) {
            // The same head offset maps the adapter position to the data index, while
            // notifyItemRemoved takes the adapter position itself.
            adapter?.date?.removeAt((position - adapter!!.headNum))
            adapter?.notifyItemRemoved(position)
        }
    }

    // Pull-to-refresh reloads only the comments, from page one; the details head is not requested
    // again.
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        pageNo = 1
        createTime = ""
        mPresenter.getCommentList(topicId, topicSort, createTime, pageNo)
    }

    // The next page is requested with the createTime cursor saved from the last loaded comment.
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        pageNo++
        mPresenter.getCommentList(topicId, topicSort, createTime, pageNo)
    }

    override fun showLoading(title: String?) {

    }

    override fun stopLoading() {

    }

    // The error is shown as a toast and both indicators are stopped, so pull gestures can be used
    // again.
    override fun showErrorTip(msg: String?) {
        ToastUtils.showToast(msg, 1000)
        smart_layout.finishRefresh()
        smart_layout.finishLoadmore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed to the share library so that share dialogs opened from this screen
        // receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (requestCode == ResultCode.ACTIVITY_REQUEST) {
            if (resultCode == ResultCode.ACTIVITY_RESULT_RELEASE) {
                pageNo = 1
                createTime = ""
                mPresenter.getTopicDetails(topicId)
                mPresenter.getCommentList(topicId, topicSort, createTime, pageNo)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share library's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release()
    }
}
