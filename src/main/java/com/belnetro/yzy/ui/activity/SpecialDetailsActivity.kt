/*
 * Shows one subject: a header plus a single grid that mixes videos, products and news. initView
 * sends four requests at once, all built from the same parameter map, and each reply passes
 * through load on the main thread. The header reply fills the title, text and image. Each list
 * reply replaces its own field and calls showRows, which rebuilds the whole grid. As a result, the
 * order is always videos, products, then news, whatever order the replies arrive in.
 */
package com.belnetro.yzy.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.belnetro.yzy.R
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.bean.special.SpecialItemBean
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BaseKotlinActivity
import com.example.module_base.base.BaseResponse
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.rx.BaseObserver
import com.example.module_base.util.ImageLoadProvider
import com.example.module_base.util.ToastUtils
import com.example.module_base.utils.recyclerview.RViewHolder
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.HashMap

/**
 * 专题详情（2.6.x，aidouapi/subject 的接口）：extra "shopcommon_id" 为专题 id。头部是专题的名称、图片和介绍，
 * 下面依次是它的视频、商品（两列）和资讯，每行由 SpecialItemBean 绑定。较早一代是 ZhuanTiDetailsActivity。
 */
class SpecialDetailsActivity : BaseKotlinActivity() {

    /**
     * Set in initView before any reply or layout pass can use it, which is why later uses assert
     * non-null.
     */
    var adapter: BaseAdapterKotlin? = null
    private var videos: List<BaseBean> = ArrayList()
    private var products: List<BaseBean> = ArrayList()
    private var news: List<BaseBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_special_details
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "专题详情"
        findViewById<ImageView>(R.id.image_close).setOnClickListener { finish() }
        adapter = object : BaseAdapterKotlin(this, ArrayList<BaseBean>()) {
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {
            }
        }
        val manager = GridLayoutManager(this, 2)
        // Products go two to a row; a video or a news item takes the whole row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The cast holds because showRows only adds SpecialItemBean rows; with two spans,
                // a span of 1 is half the width.
                return if ((adapter!!.date[position] as SpecialItemBean).shopItem != null) 1 else 2
            }
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // All four calls share this map, and only page 1 with a size of 20 is asked for; no later
        // page is loaded here.
        val map = HashMap<String, Any>()
        // A missing extra sends an empty subjectId rather than null.
        map["subjectId"] = intent.getStringExtra("shopcommon_id") ?: ""
        map["pageNo"] = 1
        map["pageSize"] = 20
        load(ApiService.getInstance().getSpecialDetails(map)) {
            findViewById<TextView>(R.id.tv_title).text = it.datas.subjectName
            findViewById<TextView>(R.id.special_tv_content).text = it.datas.content
            ImageLoadProvider.getInstance().loadImage(this, it.datas.previewUrl, findViewById(R.id.special_iv_preview))
        }
        load(ApiService.getInstance().getSpecialVideos(map)) {
            videos = it.datas.map { video -> SpecialItemBean(video) }
            showRows()
        }
        load(ApiService.getInstance().getSpecialProducts(map)) {
            // Half the screen width in pixels (1080 gives 540) is written into each shop's with
            // field before it is wrapped.
            val side = resources.displayMetrics.widthPixels / 2
            products = it.datas.map { shop -> shop.with = side; SpecialItemBean(shop) }
            showRows()
        }
        load(ApiService.getInstance().getSpecialInformation(map)) {
            news = it.datas.map { item -> SpecialItemBean(item) }
            showRows()
        }
    }

    /**
     * A reply with "01" or "1" goes to show; any other shows its message.
     */
    private fun <T : BaseResponse> load(call: Observable<T>, show: (T) -> Unit) {
        // The request runs on the io scheduler and the callback on the main thread, so show may
        // touch views directly.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<T>(this, false) {
                    override fun _onNext(entity: T) {
                        if (entity.resultCode == "01" || entity.resultCode == "1") {
                            show(entity)
                        } else {
                            ToastUtils.showToast(entity.msg, 1000)
                        }
                    }

                    override fun _onError(message: String?) {
                        ToastUtils.showToast(message, 1000)
                    }
                })
    }

    private fun showRows() {
        // Clears and refills on every reply, so a list that has not arrived yet simply adds no
        // rows. For example, 2 videos arrive first, and then 3 products make 5 rows.
        adapter!!.date.clear()
        adapter!!.addAll(videos + products + news)
    }
}
