/*
 * Runs the sign-in screen: one RecyclerView whose header is a SignInHeadBean holding the month's
 * strip of days, followed by daily task rows and then pages of points-shop goods. Two presenters
 * feed it: mPresenter supplies the sign-in list, tasks and the user's points, and shopPresenter
 * supplies goods, each answering through the View callbacks below. A refresh asks for all four and
 * resets the goods to page 1, while a load-more asks for the next page. Task and goods results
 * land in their own lists, and showRows rebuilds the rows from both, tasks first.
 */
package com.example.module_signin.mvp.view.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_base.base.BaseActivity
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BaseEntity
import com.example.module_base.constant.ARouterPath
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.util.DateHelper
import com.example.module_base.util.ToastUtils
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R
import com.example.module_signin.entity.IntegralCommodityItemBean
import com.example.module_signin.entity.SignInHeadBean
import com.example.module_signin.entity.SignInItemTaskBean
import com.example.module_signin.entity.SignInNumberItemBean
import com.example.module_signin.entity.result.IntegralCommodityListEntity
import com.example.module_signin.entity.result.IntegralUserEntity
import com.example.module_signin.entity.result.SignInListResultEntity
import com.example.module_signin.entity.result.TaskDailyEntity
import com.example.module_signin.mvp.contract.IntegralShopContract
import com.example.module_signin.mvp.contract.SignInContract
import com.example.module_signin.mvp.presenter.IntegralShopPresenter
import com.example.module_signin.mvp.presenter.SignInPresenter
import com.obbedex.common.base.BaseModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_sign_in.*

/**
 * 签到：本月的签到条与补签、当前积分（点开是积分明细）、每日任务，下面是积分商城的商品，上拉加载更多。
 */
@Route(path = "/integral/SignInActivity")
class SignInActivity : BaseActivity<SignInPresenter, BaseModel>(), SignInContract.View,
    IntegralShopContract.View, OnRefreshListener, OnLoadmoreListener {

    // Created here rather than through the activity's generic types, so initPresenter attaches it
    // and onDestroy detaches it.
    private val shopPresenter = IntegralShopPresenter()
    // Set in initView; showSignInList writes into it, so results must not arrive before initView
    // has run.
    private lateinit var headBean: SignInHeadBean
    private lateinit var adapter: BaseAdapterKotlin
    // Tasks and goods are kept apart so that a result for either one can rebuild the whole row
    // list in a fixed order.
    private val tasks = ArrayList<BaseBean>()
    private val goods = ArrayList<BaseBean>()
    // The 1-based goods page last asked for; showCommodityList steps it back when that page fails
    // or comes back empty.
    private var pageNo = 1

    override fun getLayoutId(): Int = R.layout.activity_sign_in

    override fun initPresenter() {
        mPresenter.attach(this, mModel)
        shopPresenter.setContext(this)
        shopPresenter.attach(this, null)
    }

    override fun initView() {
        tv_title_center.text = "签到"
        iv_title_left.setOnClickListener { finish() }
        tv_title_right.setOnClickListener { ARouter.getInstance().build(ARouterPath.INTEGRAL_ORDER_LIST).navigation() }
        ll_integral.setOnClickListener { startActivity(Intent(this, IntegralDetailsActivity::class.java)) }
        headBean = SignInHeadBean(this)
        adapter = object : BaseAdapterKotlin(this) {
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {
                // Only the header gets anything here: the sign-in presenter, set again on each
                // bind.
                if (item is SignInHeadBean) item.setPresenter(mPresenter)
            }
        }
        adapter.addHead(headBean)
        rv_sign_in_body.layoutManager = LinearLayoutManager(this)
        rv_sign_in_body.adapter = adapter
        smart_layout.setOnRefreshListener(this)
        smart_layout.setOnLoadmoreListener(this)
    }

    override fun initData() {
        onRefresh(null)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        mPresenter.querySignInList()
        mPresenter.queryTaskList()
        mPresenter.queryIntegralUser()
        // Reset before the query, since showCommodityList clears the goods only when pageNo is 1.
        pageNo = 1
        queryCommodityList()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // Raised before asking; a failed or empty answer lowers it again, so a retry asks for the
        // same page.
        pageNo++
        queryCommodityList()
    }

    private fun queryCommodityList() {
        val map = HashMap<String, Any>()
        map["pageNo"] = pageNo
        map["pageSize"] = 10
        shopPresenter.queryCommodityList(map)
    }

    /** Signed days turn red; today's button reads "已签到" once today is among them. */
    override fun showSignInList(entity: SignInListResultEntity) {
        // Day of month of each attendance record: records dated the 3rd and the 5th give signed
        // [3, 5] and signInDays 2.
        val signed = entity.datas.attendanceList.map { DateHelper.getMonthOfDay(it.createYearmonthday) }
        headBean.signInStr = entity.datas.attendanceList
        headBean.signInDays = signed.size
        headBean.signInNumRemaining = entity.datas.signInNumRemaining
        // There is no else branch, so a head already marked as signed stays marked.
        if (DateHelper.getDay() in signed) {
            headBean.signInType = "已签到"
            headBean.signInViewBg = R.drawable.shape_round_gray_1_bg
        }
        // Every item in the strip is cast to SignInNumberItemBean, and signInAdapter must be set,
        // else this throws.
        for (cell in headBean.signInAdapter!!.date) {
            cell as SignInNumberItemBean
            cell.signInNumRemaining = entity.datas.signInNumRemaining
            // Cells in state -1 are never marked; a signed day 10 becomes state 2 with integral
            // "+4", and a signed day 7 only becomes state 2.
            if (cell.state != -1 && cell.day in signed) {
                cell.state = 2
                if (cell.day % 5 == 0) cell.integral = "+4"
            }
        }
        headBean.signInAdapter!!.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
    }

    override fun showTaskList(entity: TaskDailyEntity) {
        tasks.clear()
        entity.datas.mapTo(tasks) { SignInItemTaskBean(it) }
        showRows()
    }

    override fun showCommodityList(success: Boolean, entity: IntegralCommodityListEntity) {
        smart_layout.finishRefresh(success)
        smart_layout.finishLoadmore(success)
        if (!success) {
            // Page 1 has nothing to step back to; the goods list is left as it was.
            if (pageNo > 1) pageNo--
            return
        }
        // An empty later page leaves the list as it is and asks for the same page next time.
        if (pageNo == 1) goods.clear() else if (entity.datas.isEmpty()) pageNo--
        entity.datas.mapTo(goods) { IntegralCommodityItemBean(it) }
        showRows()
    }

    private fun showRows() {
        adapter.date.clear()
        adapter.addAll(tasks + goods)
    }

    override fun showIntegralUser(entity: IntegralUserEntity) {
        tv_integral_num.text = entity.datas.currentIntegral.toString()
    }

    override fun showSignInResult(entity: BaseEntity) {
        ToastUtils.showToast(entity.msg, 1000)
        // Only result code "01" triggers new queries, and only for the strip and the points; tasks
        // and goods are not reloaded.
        if (entity.resultCode == "01") {
            mPresenter.querySignInList()
            mPresenter.queryIntegralUser()
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, since this presenter is created and attached by this
        // class.
        shopPresenter.detach()
        super.onDestroy()
    }
}
