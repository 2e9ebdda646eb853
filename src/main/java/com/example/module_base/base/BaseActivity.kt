package com.example.module_base.base

import com.obbedex.common.base.BaseModel
import com.obbedex.common.base.BasePresenter

/**
 * The obbedex MVP activity under the names the Kotlin screens use: the presenter and model it
 * creates are also mPresenter and mModel, initPresenter attaches them, and initView and initData
 * may be left out.
 */
abstract class BaseActivity<P : BasePresenter<*, *>, M : BaseModel> : com.obbedex.common.base.BaseActivity<P, M>() {

    val mPresenter: P
        get() = presenter

    val mModel: M?
        get() = model

    override fun initView() {}

    override fun initData() {}
}
