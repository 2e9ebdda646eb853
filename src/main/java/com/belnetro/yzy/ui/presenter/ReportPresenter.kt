/*
 * Sends reports against comments, replies and user topics, and fetches the report types that can
 * be chosen for each. Every method builds a parameter map, runs its ApiService call on the io
 * scheduler, observes on the main thread and subscribes with a BaseObserver built from the
 * presenter's context and false. A non-null response goes to view.showReportResult for a submitted
 * report or to view.showReportTypes for a type list. The _onError bodies are empty, so a failed
 * call leaves the view unchanged.
 */
package com.belnetro.yzy.ui.presenter

import com.example.module_base.rx.BaseObserver
import com.example.module_base.base.BaseResponse
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.ReportTypeEntity
import com.belnetro.yzy.ui.contract.ReportContract

class ReportPresenter : ReportContract.Presenter() {
    override fun reportComment(
        type: String?,
        isReply: Int,
        commentId: String?,
        replyId: String?,
        informId: Int
    ) {
        val map = HashMap<String, Any>()
        // An isReply of 0 means a comment and sends commentId; any other value, such as 1, sends
        // replyId instead. The chosen id must be non-null, or !! throws a NullPointerException
        // before any request is made.
        if (isReply == 0) {
            map["commentId"] = commentId!!
        } else {
            map["replyId"] = replyId!!
        }
        map["informId"] = informId
        // The type must also be non-null, and isReply is sent as the same integer that chose the
        // id key, so isReply 1 sends replyId, informId, type and isReply 1.
        map["type"] = type!!
        map["isReply"] = isReply
        ApiService.getInstance().reportUserComment(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn((rx.android.schedulers.AndroidSchedulers.mainThread()))
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    handleResponse(o as BaseResponse?)
                }

                private fun handleResponse(d: BaseResponse?) {
                    d?.let {
                        // No result code is checked here, so any non-null response reaches the
                        // view and the view decides the outcome.
                        view.showReportResult(d)
                    }
                }

                override fun _onError(s: String?) {

                }
            })
    }

    override fun reportInformation(informId: Int, userTopicId: String?) {
        val map = HashMap<String, Any>()
        map["informId"] = informId
        // The userTopicId must be non-null, and unlike a comment report, this request sends no
        // type or isReply.
        map["userTopicId"] = userTopicId!!
        ApiService.getInstance().reportUserTopic(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn((rx.android.schedulers.AndroidSchedulers.mainThread()))
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    handleResponse(o as BaseResponse?)
                }

                private fun handleResponse(d: BaseResponse?) {
                    d?.let {
                        view.showReportResult(d)
                    }
                }

                override fun _onError(s: String?) {

                }
            })
    }

    override fun queryReportContentOfComment(type: String?, isReply: Int, commentId: String?, replyId: String?) {
        val map = HashMap<String, Any>()
        // Uses the same comment-or-reply id selection as reportComment, but sends no informId.
        if (isReply == 0) {
            map["commentId"] = commentId!!
        } else {
            map["replyId"] = replyId!!
        }
        map["type"] = type!!
        map["isReply"] = isReply
        ApiService.getInstance().getUserCommentReportTypes(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn((rx.android.schedulers.AndroidSchedulers.mainThread()))
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    handleEntity(o as ReportTypeEntity?)
                }

                private fun handleEntity(entity: ReportTypeEntity?) {
                    entity?.let {
                        view.showReportTypes(entity)
                    }
                }

                override fun _onError(s: String?) {
                }
            })
    }


    override fun queryReportContentOfInformation(userTopicId: String?) {
        val map = HashMap<String, Any>()
        // This map holds only userTopicId, so a null id throws before the request is sent.
        map["userTopicId"] = userTopicId!!
        ApiService.getInstance().getUserTopicReportTypes(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn((rx.android.schedulers.AndroidSchedulers.mainThread()))
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    handleEntity(o as ReportTypeEntity?)
                }

                private fun handleEntity(entity: ReportTypeEntity?) {
                    entity?.let {
                        view.showReportTypes(entity)
                    }
                }

                override fun _onError(s: String?) {
                }
            })
    }
}
