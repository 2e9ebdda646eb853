/*
 * Holds one subject's id, name, preview image and text, each defaulting to 0 or an empty string.
 */
package com.belnetro.yzy.entity.special

import com.example.module_base.base.BaseEntity

/** A subject's head (/aidouapi/subject/detail). */
class SpecialDetailsEntity : BaseEntity() {
    var datas = Data()

    class Data {
        var subjectId = 0
        var subjectName = ""
        var previewUrl = ""
        var content = ""
    }
}
