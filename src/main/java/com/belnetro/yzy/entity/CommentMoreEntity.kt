package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/**
 * A further page of replies to one comment (/aidouapi/usercomment/commentlistmore); hasMore is 1
 * while more remain.
 */
class CommentMoreEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var hasMore = 0
        var replyMoreList: ArrayList<CommentListEntity.Reply> = arrayListOf()
    }
}
