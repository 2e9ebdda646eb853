package com.belnetro.yzy.ui.presenter

import com.example.module_base.base.BaseResponse
import com.example.module_base.rx.BaseObserver
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.CommentTopicEntity
import com.belnetro.yzy.entity.topic.TopicCommentListEntity
import com.belnetro.yzy.entity.topic.TopicDetailsEntity
import com.belnetro.yzy.ui.contract.TopicDetailsContract

class TopicDetailsPresenter : TopicDetailsContract.IPresenter() {

    override fun getTopicDetails(topicId: Int) {
        val map = HashMap<String, Any>()
        map["topicId"] = topicId
        ApiService.getInstance().getTopicDetail(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    val entity = o as TopicDetailsEntity
                    if (entity.resultCode == "01") view.showDetails(entity) else view.showErrorTip(entity.msg)
                }

                override fun _onError(s: String?) {
                    view.showErrorTip(s)
                }
            })
    }

    /** createTime is the cursor: the creatTime of the last post shown, empty for the first page. */
    override fun getCommentList(topicId: Int, topicSort: String, createTime: String, pageNo: Int) {
        val map = HashMap<String, Any>()
        map["topicId"] = topicId
        map["sort"] = topicSort
        map["pageNo"] = pageNo
        if (pageNo > 1) map["createTime"] = createTime
        ApiService.getInstance().getUserTopicList(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    val entity = o as TopicCommentListEntity
                    if (entity.resultCode == "01") view.showComment(entity) else view.showErrorTip(entity.msg)
                }

                override fun _onError(s: String?) {
                    view.showErrorTip(s)
                }
            })
    }

    override fun praiseTopic(userTopicId: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["userTopicId"] = userTopicId
        ApiService.getInstance().praiseUserTopic(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    val entity = o as CommentTopicEntity
                    if (entity.resultCode == "01") view.goodClickResult(position) else view.showErrorTip(entity.msg)
                }

                override fun _onError(s: String?) {
                    view.showErrorTip(s)
                }
            })
    }

    override fun deleteTopic(userTopicId: Int, position: Int) {
        val map = HashMap<String, Any>()
        map["userTopicId"] = userTopicId
        ApiService.getInstance().deleteUserTopic(map)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(context, false) {
                override fun _onNext(o: Any?) {
                    val entity = o as BaseResponse
                    if (entity.resultCode == "01") view.delCommentResult(position) else view.showErrorTip(entity.msg)
                }

                override fun _onError(s: String?) {
                    view.showErrorTip(s)
                }
            })
    }
}
