package com.belnetro.yzy.entity.video

import com.example.module_base.base.BaseEntity

/** The result of liking an exclusive video (/aidouapi/exclusive/praise): the points earned. */
class VideoPraiseEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var score = 0
    }
}
