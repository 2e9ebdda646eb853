/*
 * Models one page of top-level comments with their first replies: datas holds one Data per
 * comment, with its author, floor, like state, pictures and Reply items. CommentMoreEntity carries
 * further replies as the same Reply type.
 */
package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/**
 * A product's or post's comments with their first replies (/aidouapi/usercomment/commentlist).
 * isPrise and isPraise ("1" liked) and isAttestation ("1" certified) are strings.
 */
class CommentListEntity : BaseEntity() {
    /**
     * Every list and string property here and in the nested classes starts non-null, so a newly
     * built instance needs no null checks before use.
     */
    var datas: ArrayList<Data> = arrayListOf()

    class Data {
        var commentId = 0
        var virtualuserId = ""
        var nickName = ""
        var headImg = ""
        var isAttestation = ""
        var attestationType = ""
        var creatTime = ""
        var content = ""
        var commentPics: ArrayList<String> = arrayListOf()
        var floor = 0
        var priseCount = 0
        var isPrise = ""
        var isPraise = ""
        var haveReply = 0
        var replyDatas: ArrayList<Reply> = arrayListOf()
    }

    class Reply {
        var replyCommentId = 0
        var replyVirtualuserId = ""
        var fromToId = 0
        var fromName = ""
        var fromImg = ""
        var toId = 0
        var toName = ""
        var replyContent = ""
        var creatTime = ""
    }
}
