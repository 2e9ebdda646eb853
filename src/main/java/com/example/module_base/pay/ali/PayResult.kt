/*
 * Parses a semicolon-separated payment result string into status, memo and result fields. An empty
 * string leaves all three fields null.
 */
package com.example.module_base.pay.ali

/**
 * @ClassName PayResult
 * @Description 支付结果
 */
class PayResult(rawResult: String) {
    /**
     * 状态码
     */
    var resultStatus: String? = null

    /**
     * 提示信息
     */
    var memo: String? = null

    /**
     * 处理结果
     */
    var result: String? = null

    init {
        if (rawResult.isNotEmpty()) {
            // Trailing empty pieces are dropped: "a;b;" gives ["a", "b"].
            val resultParams = rawResult.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // An entry whose text starts with a key sets that field, and a later match replaces an
            // earlier value.
            for (resultParam in resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = extractValue(resultParam, "resultStatus")
                }
                if (resultParam.startsWith("result")) {
                    result = extractValue(resultParam, "result")
                }
                if (resultParam.startsWith("memo")) {
                    memo = extractValue(resultParam, "memo")
                }
            }
        }
    }

    override fun toString(): String {
        // A null field prints as "null" inside the braces.
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }

    private fun extractValue(content: String, key: String): String {
        val prefix = "$key={"
        //加上{ 的长度
        return content.substring(content.indexOf(prefix) + prefix.length, content.lastIndexOf("}"))
    }
}
