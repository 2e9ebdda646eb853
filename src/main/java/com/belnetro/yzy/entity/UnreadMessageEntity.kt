package com.belnetro.yzy.entity

import com.example.module_base.base.BaseEntity

/** The number of unread messages (aidouapi/appMessage/queryNotReadMessage). */
class UnreadMessageEntity : BaseEntity() {
    var notReadCount = 0
}
