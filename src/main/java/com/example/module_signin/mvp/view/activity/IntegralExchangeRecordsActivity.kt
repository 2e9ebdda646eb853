/*
 * Lists the user's points orders in a pull-to-refresh list paged by a cursor. A refresh clears
 * lastOrderId, and a load-more sends the orderId of the last row shown. showOrderRecords clears
 * the rows only when the cursor is empty, then appends the page and moves the cursor on. Each
 * row's action depends on orderStatus. "0" opens IntegralPayActivity with the order number and the
 * freight. "2" asks the presenter to confirm receipt, and a successful confirm triggers a refresh.
 */
package com.example.module_signin.mvp.view.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.module_base.base.BaseActivity
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BaseEntity
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.ToastUtils
import com.example.module_base.utils.recyclerview.RViewHolder
import com.example.module_signin.R
import com.example.module_signin.entity.IntegralExRecordsItemBean
import com.example.module_signin.entity.result.IntegralExRecordsEntity
import com.example.module_signin.mvp.contract.IntegralExRecordsContract
import com.example.module_signin.mvp.presenter.IntegralExRecordsPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_integral_ex_records.*

/**
 * 兑换记录：积分订单，新的在前，上拉按最后一单的 orderId 接着取。待支付的去付运费，待收货的确认收货。
 */
@Route(path = "/integral/ExchangeSuccessActivity")
class IntegralExchangeRecordsActivity : BaseActivity<IntegralExRecordsPresenter, IntegralExRecordsContract.Model>(),
    IntegralExRecordsContract.View, OnRefreshListener, OnLoadmoreListener {

    private lateinit var adapter: BaseAdapterKotlin
    /** The last order shown: the cursor of the next page, "" for the first. */
    private var lastOrderId = ""

    override fun getLayoutId(): Int = R.layout.activity_integral_ex_records

    override fun initPresenter() {
        mPresenter.attach(this, mModel)
    }

    override fun initView() {
        tv_title_center.text = "兑换记录"
        iv_title_left.setOnClickListener { finish() }
        rv_records.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseAdapterKotlin(this) {
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {
                bindRecord(holder, (item as IntegralExRecordsItemBean).data)
            }
        }
        adapter.emptyLayoutId = R.layout.empty_base
        rv_records.adapter = adapter
        smart_layout.setOnRefreshListener(this)
        smart_layout.setOnLoadmoreListener(this)
    }

    /** Back from paying, the list shows the orders as they are now. */
    override fun onResume() {
        super.onResume()
        // This also serves as the first load, since onResume runs after the screen is created.
        onRefresh(null)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        // The reset must come first: showOrderRecords reads an empty cursor as a first page and
        // clears the old rows.
        lastOrderId = ""
        mPresenter.queryOrderRecords(lastOrderId)
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        mPresenter.queryOrderRecords(lastOrderId)
    }

    private fun bindRecord(holder: RViewHolder, data: IntegralExRecordsEntity.Data) {
        Glide.with(this).load(data.masterimgUrl).apply(RequestOptions().error(R.mipmap.default_bg)).into(holder.getView(R.id.iv_commodity_img))
        holder.setText(R.id.tv_commodity_name, data.integralGoodsName)
        holder.setText(R.id.tv_commodity_integral, "${data.integrationPrice}积分  运费￥${data.payMoney}")
        holder.setText(R.id.tv_order_num, "订单号：${data.orderNum}")
        // orderStatus indexes STATUS, so "1" gives 待发货. A non-number becomes -1, and any
        // out-of-range index gives an empty label.
        holder.setText(R.id.tv_order_status, STATUS.getOrElse(data.orderStatus.toIntOrNull() ?: -1) { "" })
        val action = holder.getView<View>(R.id.tv_order_action)
        // Reset to visible because a recycled row may still be GONE from an order with no action.
        action.visibility = View.VISIBLE
        when (data.orderStatus) {
            "0" -> {
                holder.setText(R.id.tv_order_action, "去支付")
                action.setOnClickListener {
                    val intent = Intent(this, IntegralPayActivity::class.java)
                    intent.putExtra("orderNum", data.orderNum)
                    intent.putExtra("orderPrice", data.payMoney)
                    startActivity(intent)
                }
            }
            "2" -> {
                holder.setText(R.id.tv_order_action, "确认收货")
                action.setOnClickListener { mPresenter.confirmReceipt(data.orderNum) }
            }
            else -> action.visibility = View.GONE
        }
    }

    override fun showOrderRecords(entity: IntegralExRecordsEntity) {
        // Both are finished whatever the outcome, because this one callback answers both refresh
        // and load-more.
        smart_layout.finishRefresh(true)
        smart_layout.finishLoadmore(true)
        if (entity.resultCode != "01") {
            ToastUtils.showToast(entity.msg, 1000)
            return
        }
        // An empty cursor means the reply answers a refresh, so the old rows go. A load-more keeps
        // them and appends.
        if (lastOrderId.isEmpty()) adapter.date.clear()
        adapter.addAll(entity.datas.map { IntegralExRecordsItemBean(it) })
        // An empty first page leaves no last row, so the cursor stays "" and the next load-more
        // asks for the first page again.
        if (adapter.date.isNotEmpty()) {
            // For example, an orderId of 1024 becomes "1024" for the next request.
            lastOrderId = (adapter.date.last() as IntegralExRecordsItemBean).data.orderId.toString()
        }
    }

    override fun confirmReceiptResult(entity: BaseEntity) {
        LoadingDialogUtil.getInstance().dismiss()
        ToastUtils.showToast(entity.msg, 1000)
        // Only a successful confirm reloads from the first page, so the row shows its new status.
        if (entity.resultCode == "01") onRefresh(null)
    }

    override fun onError(msg: String?) {
        LoadingDialogUtil.getInstance().dismiss()
        // Both layouts are finished as failed, because the error may answer either a refresh or a
        // load-more.
        smart_layout.finishRefresh(false)
        smart_layout.finishLoadmore(false)
        ToastUtils.showToast(msg, 1000)
    }

    private companion object {
        /**
         * Indexed by orderStatus 0 to 3.
         */
        val STATUS = arrayOf("待支付", "待发货", "待收货", "已完成")
    }
}
