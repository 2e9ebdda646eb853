/*
 * Holds a version string and reports whether it equals one fixed value.
 */
package com.example.module_base.api

object TypeUtil {
    var typeNo: String = "2.6.4"
        private set

    /**
     * 判断是否为新版本的全更新
     */
    fun isNewType(): Boolean = typeNo == "2.6.4"
}
