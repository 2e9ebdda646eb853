/*
 * Shows a paged list of topic rows for one idol id and sort order, with pull-to-refresh and
 * load-more. newInstance puts both keys into the arguments and onAttach reads them back.
 * onActivityCreated wires the list, adapter and refresh layout, then requests page 1. loadComments
 * sends pageNo together with a cursor taken from the last row of the previous page, and
 * showComments either replaces or appends rows and moves that cursor forward. Praise and delete
 * clicks from a row call the API and then patch only the row at the clicked adapter position.
 */
package com.belnetro.yzy.ui.fragment.ido

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.module_base.rx.BaseObserver
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BaseResponse
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.recyclerview.BaseViewHolder2
import com.example.module_base.util.ToastUtils
import com.belnetro.yzy.R
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.CommentTopicEntity
import com.belnetro.yzy.entity.bean.topic.TopicDetailsItemBean
import com.belnetro.yzy.entity.topic.TopicCommentListEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import rx.subscriptions.CompositeSubscription

@SuppressLint("ValidFragment")
class CircleItemFragment : Fragment(), OnCircleItemClickListener, OnLoadmoreListener, OnRefreshListener {

    var idoId: String = ""
    var sort: String = ""
    /**
     * Cursor from the last row of the most recently loaded page; it is sent with every page after
     * the first.
     */
    var createTime: String = ""
    var userTopicId: String = ""
    /**
     * 1-based page counter; the value 1 means a fresh load that clears the list and sends an empty
     * cursor.
     */
    var pageNo: Int = 1
    var adapter: BaseAdapterKotlin? = null
    /**
     * One map is reused for every page request; each call to loadComments overwrites all five keys
     * before sending.
     */
    val hashMap: HashMap<String, Any> = HashMap()
    private val subscriptions = CompositeSubscription()

    companion object {
        // Creates the fragment with sort and idoId stored in its arguments bundle, so onAttach can
        // read them back even when the fragment is recreated.
        fun newInstance(idoId: String, sort: String): CircleItemFragment {
            val fragment = CircleItemFragment()
            val bundle = Bundle()
            bundle.putString("sort", sort)
            bundle.putString("idoId", idoId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (arguments != null) {
            sort = arguments!!.getString("sort")
            idoId = arguments!!.getString("idoId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_circle_item, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<RecyclerView>(R.id.rl_view)!!.layoutManager = LinearLayoutManager(context)
        // For topic-detail rows, the adapter sets this fragment as the row's click listener, so
        // praise and delete clicks arrive at onPraiseClick and onDeleteClick with the row's
        // position.
        adapter = object : BaseAdapterKotlin(context!!, ArrayList<BaseBean>()) {
            override fun bindData(holder: BaseViewHolder2, item: BaseBean, position: Int) {
                if (item.viewType == R.layout.item_topic_details) {
                    (item as TopicDetailsItemBean).setItemClickListener(this@CircleItemFragment)
                }
            }
        }
        adapter?.emptyLayoutId = R.layout.empty_base
        view!!.findViewById<RecyclerView>(R.id.rl_view)!!.adapter = adapter

        view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnRefreshListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout).setOnLoadmoreListener(this)

        loadComments()
    }

    private fun loadComments() {
        // Page 1 sends empty cursor values; later pages send the last row seen. For example, if
        // page 1 ended with userTopicId 57, onLoadmore sets pageNo to 2 and this request sends
        // "57".
        this.hashMap["createTime"] = if (this.pageNo == 1) "" else this.createTime
        this.hashMap["userTopicId"] = if (this.pageNo == 1) "" else this.userTopicId
        this.hashMap["pageNo"] = this.pageNo
        this.hashMap["sort"] = this.sort
        // The request key is "idolId" and it carries the idoId value.
        this.hashMap["idolId"] = this.idoId


        // The page subscription is added to subscriptions so that onDestroyView can cancel it.
        subscriptions.add(ApiService.getInstance().getIdolTopicList( hashMap)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(context, false) {
                    override fun _onNext(value: Any?) {
                        val entity = value as TopicCommentListEntity?
                        showComments(entity)
                    }

                    override fun _onError(error: String?) {
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_layout)?.finishRefresh()
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_layout)?.finishLoadmore()
                        // A failed load-more undoes the increment made in onLoadmore. For example,
                        // a failed page 3 sets pageNo back to 2, so the next load-more asks for
                        // page 3 again. Page 1 is left at 1.
                        if (this@CircleItemFragment.pageNo > 1) {
                            this@CircleItemFragment.pageNo--
                        }
                        ToastUtils.showToast(error, 1000)
                    }

                }))
    }

    protected fun showComments(entity: TopicCommentListEntity?) {
        // stop the refresh / load-more indicators
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadmore()
        if (entity != null) {
            // Only the result codes "01" and "1" count as success. Any other code shows msg and
            // leaves the rows and the cursor untouched.
            if (entity.resultCode != "01" && entity.resultCode != "1") {
                view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
                view!!.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadmore()
                ToastUtils.showToast(entity.msg, 1000)
            } else {
                // On page 1 the existing rows are cleared, so a refresh replaces the list; later
                // pages append to it.
                if (this.pageNo == 1) {
                    adapter?.date?.clear()
                }
                val list = ArrayList<BaseBean>()
                var i = 0
                for (data in entity.datas) {
                    val bean = TopicDetailsItemBean()
                    bean.bean = data
                    list.add(bean)

                    // The cursor is taken only from the final item. An empty datas list leaves
                    // createTime and userTopicId as they were.
                    if (i == entity.datas.size - 1) {
                        this.createTime = data.creatTime
                        this.userTopicId = data.userTopicId.toString()
                    }
                    i++
                }
                adapter?.addAll(list)
            }
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // Refresh restarts at page 1, which also resets the cursor that loadComments sends.
        this.pageNo = 1
        loadComments()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // The page number is incremented before the request; on failure, _onError in loadComments
        // undoes this.
        this.pageNo++
        loadComments()
    }

    /**
     * Sends a praise for the clicked topic; the reply is handled on the main thread by onPraised.
     */
    override fun onPraiseClick(userTopicId: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["userTopicId"] = userTopicId

        ApiService.getInstance().praiseUserTopic(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(context, false) {
                    override fun _onNext(value: Any?) {
                        onPraised(value as CommentTopicEntity?, position)
                    }

                    override fun _onError(error: String?) {
                        ToastUtils.showToast(error, 1000)
                    }

                })
    }

    protected fun onPraised(entity: CommentTopicEntity?, position: Int) {
        if (entity != null) {
            if (entity.resultCode != "01" && entity.resultCode != "1") {
                ToastUtils.showToast(entity.msg, 1000)
            } else {
                // On success, the row is updated locally by setting prise to 1 and adding one to
                // priseCount, and only that position is redrawn. The position is the one captured
                // when the row was clicked.
                val bean = adapter?.date?.get(position) as TopicDetailsItemBean
                bean.bean?.prise = 1
                bean.bean!!.priseCount += 1
                adapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Sends a delete request for the clicked topic; on success, onDeleted removes the row at the
     * captured position.
     */
    override fun onDeleteClick(userTopicId: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["userTopicId"] = userTopicId

        ApiService.getInstance().deleteUserTopic(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(context, false) {
                    override fun _onNext(value: Any?) {
                        onDeleted(value as BaseResponse?, position)
                    }

                    override fun _onError(error: String?) {
                        ToastUtils.showToast(error, 1000)
                    }

                })
    }

    protected fun onDeleted(entity: com.example.module_base.base.BaseResponse?, position: Int) {
        if (entity != null) {
            if (entity.resultCode != "01" && entity.resultCode != "1") {
                ToastUtils.showToast(entity.msg, 1000)
            } else {
                // The row is removed from the adapter's data and notifyItemRemoved animates only
                // that slot, so no list reload is needed.
                adapter?.date?.removeAt(position)
                adapter?.notifyItemRemoved(position)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing unsubscribes any pending page request, so its callbacks do not run after the
        // view has gone, and the composite stays usable if the view is created again.
        subscriptions.clear()
        super.onDestroyView()
    }
}
