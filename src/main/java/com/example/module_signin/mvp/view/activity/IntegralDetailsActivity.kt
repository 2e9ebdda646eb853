/*
 * Shows a paged list of points records with pull-to-refresh and load-more, plus the user's current
 * point balance. initView builds an adapter that shows the day labels only where a row's date
 * differs from the row before it. It then attaches a SuspensionItemDecoration over the adapter's
 * list and starts the first query. queryIntegralList sends two separate requests: the list request
 * settles both refresh indicators and feeds showIntegralDetails, and the balance request updates
 * the header and stores the value. Paging state lives in pagNo, lastId and lastTime: onRefresh
 * resets pagNo to 1 so the list is replaced, and onLoadmore sends the last item's time and id and
 * appends the result.
 */
package com.example.module_signin.mvp.view.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.example.module_base.rx.BaseObserver
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BaseKotlinActivity
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.recyclerview.BaseViewHolder2
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.SpUtils2
import com.example.module_base.util.ToastUtils
import com.example.module_signin.R
import com.example.module_signin.entity.IntegralDetailsItemBean
import com.example.module_signin.entity.result.IntegralListEntity
import com.example.module_signin.entity.result.IntegralUserEntity
import com.example.module_signin.net.SignInRetrofitHttp
import com.example.module_signin.utils.SuspensionItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_integral_details.*
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class IntegralDetailsActivity : BaseKotlinActivity(), OnRefreshListener, OnLoadmoreListener {

    /**
     * Assigned once in initView; both the bind callback and showIntegralDetails read its date
     * list.
     */
    var adapter: BaseAdapterKotlin? = null
    /**
     * Never sent to the server; it is only compared with 1 to decide whether showIntegralDetails
     * clears the list before adding.
     */
    var pagNo = 1
    /**
     * Cursor taken from the last item after each successful list load and sent by onLoadmore as
     * integralId and createTime; it stays empty until the first load returns items.
     */
    var lastId: String = ""
    var lastTime: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_details
    }

    override fun initView() {
        tv_title_center.text = "积分明细"
        iv_title_left.setOnClickListener { finish() }
        rv_integral_details.layoutManager = LinearLayoutManager(this)
        smart_layout.setOnRefreshListener(this)
        smart_layout.setOnLoadmoreListener(this)
        adapter = object : BaseAdapterKotlin(this, ArrayList<BaseBean>()) {
            override fun bindData(holder: BaseViewHolder2, item: BaseBean, position: Int) {
                val entity = item as IntegralDetailsItemBean
                // Row 0 always shows its day labels; later rows compare year, month and day with
                // the previous item, so labels appear only where the day changes. For items dated
                // the 3rd, the 3rd and the 2nd, rows 0 and 2 show labels and row 1 hides them.
                if (position == 0) {
                    holder.setVisibility(R.id.tv_time_day, View.VISIBLE)
                    holder.setVisibility(R.id.tv_time_day_ri, View.VISIBLE)
                } else {
                    if (entity.timeY == (adapter!!.date.get(position - 1) as IntegralDetailsItemBean).timeY) {
                        if (entity.timeM == (adapter!!.date.get(position - 1) as IntegralDetailsItemBean).timeM) {
                            if (entity.timeD == (adapter!!.date.get(position - 1) as IntegralDetailsItemBean).timeD) {
                                holder.setVisibility(R.id.tv_time_day, View.GONE)
                                holder.setVisibility(R.id.tv_time_day_ri, View.GONE)
                            } else {
                                holder.setVisibility(R.id.tv_time_day, View.VISIBLE)
                                holder.setVisibility(R.id.tv_time_day_ri, View.VISIBLE)
                            }
                        } else {
                            holder.setVisibility(R.id.tv_time_day, View.VISIBLE)
                            holder.setVisibility(R.id.tv_time_day_ri, View.VISIBLE)
                        }
                    } else {
                        holder.setVisibility(R.id.tv_time_day, View.VISIBLE)
                        holder.setVisibility(R.id.tv_time_day_ri, View.VISIBLE)
                    }
                }
                holder.setText(R.id.tv_time_day, entity.timeD)
                holder.setText(R.id.tv_integral_content, entity.iContent)
                // Type 0 is shown as a gain, with a plus sign in red; any other type gets a minus
                // sign in dark grey.
                if (entity.type == 0) {
                    holder.setText(R.id.tv_integral_num, "+" + entity.iNum)
                    (holder.getView(R.id.tv_integral_num) as TextView).setTextColor(Color.parseColor("#FC4F4F"))
                } else {
                    holder.setText(R.id.tv_integral_num, "-" + entity.iNum)
                    (holder.getView(R.id.tv_integral_num) as TextView).setTextColor(Color.parseColor("#333333"))
                }
            }
        }
        adapter!!.emptyLayoutId = R.layout.empty_base
        // The decoration gets the adapter's own list reference rather than a separate list, so it
        // draws from whatever that list holds at draw time.
        rv_integral_details.addItemDecoration(SuspensionItemDecoration(adapter!!.date as ArrayList<IntegralDetailsItemBean>))
        rv_integral_details.adapter = adapter
        // This dialog is dismissed only in the list request's onCompleted, not by the balance
        // request.
        LoadingDialogUtil.getInstance().show(this, 5000)
        queryIntegralList(HashMap<String, Any>())
    }

    /**
     * Both requests subscribe on the IO scheduler and observe on the main thread, so the callbacks
     * can touch views directly; the balance is fetched again on every refresh and load-more.
     */
    private fun queryIntegralList(map: HashMap<String, Any>) {
        SignInRetrofitHttp.getApi().getIntegralList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this) {
                    override fun onCompleted() {
                        super.onCompleted()
                        LoadingDialogUtil.getInstance().dismiss()
                    }

                    override fun _onNext(result: Any?) {
                        handleEntity(result as IntegralListEntity?)
                    }

                    // Either gesture may have started this call, so both indicators are finished
                    // on every outcome: true only when resultCode is 01, false on errors, null
                    // results and other codes.
                    override fun _onError(error: String?) {
                        ToastUtils.showToast(error, 1000)
                        smart_layout.finishLoadmore(false)
                        smart_layout.finishRefresh(false)
                    }

                    private fun handleEntity(t: IntegralListEntity?) {
                        if (t == null) {
                            ToastUtils.showToast("数据异常", 1000)
                            smart_layout.finishLoadmore(false)
                            smart_layout.finishRefresh(false)
                        } else {
                            if (t.resultCode == "01") {
                                smart_layout.finishLoadmore(true)
                                smart_layout.finishRefresh(true)
                                showIntegralDetails(t)
                            } else {
                                ToastUtils.showToast(t?.msg, 1000)
                                smart_layout.finishLoadmore(false)
                                smart_layout.finishRefresh(false)
                            }
                        }
                    }
                })
        /**
         * 查询个人积分
         */
        SignInRetrofitHttp.getApi().getIntegralUser(SpUtils2.UsKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any>(this) {
                    override fun _onNext(result: Any?) {
                        handleUserEntity(result as IntegralUserEntity?)
                    }

                    private fun handleUserEntity(result: IntegralUserEntity?) {
                        if (result != null) {
                            // A null result is ignored without a message; a non-null one sets the
                            // balance text and saves it under user_integral.
                            tv_integral_num.text = result.datas.currentIntegral.toString()
                            SpUtils2.saveUserValue("user_integral", result.datas.currentIntegral)
                        }
                    }

                    override fun _onError(error: String?) {
                        ToastUtils.showToast(error, 1000)
                    }
                })
    }

    private fun showIntegralDetails(t: IntegralListEntity) {
        val integralList = ArrayList<BaseBean>()
        var n = 0
        for (i in t.datas.integralList) {
            val bean = IntegralDetailsItemBean(i)
            integralList.add(bean)
            n++
        }
        // pagNo is 1 on the first load and after onRefresh, so the old items are dropped and this
        // page replaces them; any other value appends.
        if (pagNo == 1) {
            adapter?.date?.clear()

        }
        adapter?.addAll(integralList)
        // The cursor comes from the last item of the whole list, not just this page; an empty list
        // leaves the previous cursor unchanged.
        if (adapter != null && adapter!!.date.size > 0) {
            lastId = (adapter!!.date.get(adapter!!.date.size - 1) as IntegralDetailsItemBean).id.toString()
            lastTime = (adapter!!.date.get(adapter!!.date.size - 1) as IntegralDetailsItemBean).time
        }
    }

    /**
     * Sends an empty map, so the request matches the first one made in initView.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        pagNo = 1
        queryIntegralList(HashMap<String, Any>())
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        // pagNo is raised before the request is sent, and any value above 1 makes the response
        // append. The time and id of the last loaded item go with the request.
        pagNo++
        val map = HashMap<String, Any>()
        map.put("createTime", lastTime)
        map.put("integralId", lastId)
        queryIntegralList(map)
    }
}
