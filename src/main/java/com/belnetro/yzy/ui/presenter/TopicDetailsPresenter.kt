/*
 * Loads a topic's details and its pages of user posts, and sends likes and deletions of posts, all
 * through one helper. Each request is a map of form fields handed to ApiService. send runs the
 * request on an io thread and brings the reply to the main thread, so the view is only touched
 * there. A successful reply goes to the matching view callback. Praise and delete carry the row
 * position through unchanged, so the view can update just that row.
 */
package com.belnetro.yzy.ui.presenter

import com.example.module_base.base.BaseResponse
import com.example.module_base.rx.BaseObserver
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.topic.TopicCommentListEntity
import com.belnetro.yzy.entity.topic.TopicDetailsEntity
import com.belnetro.yzy.ui.contract.TopicDetailsContract
import rx.Observable

class TopicDetailsPresenter : TopicDetailsContract.IPresenter() {

    /** Sends the request; a reply with resultCode "01" goes to onOk, any other and a failure to showErrorTip. */
    private fun <T : BaseResponse> send(request: Observable<*>, onOk: (T) -> Unit) {
        request.subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    @Suppress("UNCHECKED_CAST")
                    val entity = o as T
                    // The cast is unchecked: each caller picks T to match what its request
                    // returns.
                    if (entity.resultCode == "01") onOk(entity) else view.showErrorTip(entity.msg)
                }

                override fun _onError(s: String?) {
                    view.showErrorTip(s)
                }
            })
    }

    override fun getTopicDetails(topicId: Int) {
        val map = HashMap<String, Any>()
        map["topicId"] = topicId
        send<TopicDetailsEntity>(ApiService.getInstance().getTopicDetail(map)) { view.showDetails(it) }
    }

    /** createTime is the cursor: the creatTime of the last post shown, empty for the first page. */
    override fun getCommentList(topicId: Int, topicSort: String, createTime: String, pageNo: Int) {
        val map = HashMap<String, Any>()
        map["topicId"] = topicId
        map["sort"] = topicSort
        map["pageNo"] = pageNo
        // The first page is asked for without a cursor, so a createTime passed with pageNo 1 is
        // dropped. For example, pageNo 1 sends only topicId, sort and pageNo.
        if (pageNo > 1) map["createTime"] = createTime
        send<TopicCommentListEntity>(ApiService.getInstance().getUserTopicList(map)) { view.showComment(it) }
    }

    override fun praiseTopic(userTopicId: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["userTopicId"] = userTopicId
        // Only the position reaches the view; the body of the like reply is not read.
        send<BaseResponse>(ApiService.getInstance().praiseUserTopic(map)) { view.goodClickResult(position) }
    }

    override fun deleteTopic(userTopicId: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["userTopicId"] = userTopicId
        send<BaseResponse>(ApiService.getInstance().deleteUserTopic(map)) { view.delCommentResult(position) }
    }
}
