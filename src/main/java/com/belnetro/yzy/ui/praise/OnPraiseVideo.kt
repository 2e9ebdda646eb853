/*
 * Implementers receive a video item whose praise should be shown.
 */
package com.belnetro.yzy.ui.praise

import com.belnetro.yzy.entity.bean.StarTraceVideoItem

interface OnPraiseVideo{
    fun showPraise(item: StarTraceVideoItem)
}
