/*
 * Integer codes for starting screens for a result and for telling release results from delete
 * results.
 */
package com.example.module_base.constant

object ResultCode {
    /**
     * 请求
     */
    const val ACTIVITY_REQUEST = 10001;
    /**
     * 返回的发布
     */
    const val ACTIVITY_RESULT_RELEASE = 10098;
    /**
     * 返回的删除
     */
    const val ACTIVITY_RESULT_DELETE = 10099;


}
