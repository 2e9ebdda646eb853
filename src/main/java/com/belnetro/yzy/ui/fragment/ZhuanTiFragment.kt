/*
 * Shows one subject's detail items: type 0 loads videos into a vertical list, and type 1 loads
 * products into a two-column grid. newInstance stores the type and id as arguments, onAttach reads
 * them back, and onActivityCreated prepares the RecyclerView before initList builds the adapter
 * and the request map and fetches page 1. onRefresh and onLoadMore reuse that same map and change
 * only pageNo. Each response or error is reported through the optional listener, and pending
 * requests sit in one CompositeSubscription that is cleared with the view.
 */
package com.belnetro.yzy.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.example.module_base.rx.BaseObserver
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.recyclerview.BaseViewHolder2
import com.example.module_signin.utils.ScreenUtils
import com.belnetro.yzy.R
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.VideoDetailEntity
import com.belnetro.yzy.entity.VideoShopEntity
import com.belnetro.yzy.entity.ZhuanTiItemBean
import com.belnetro.yzy.ui.activity.CommodityDetailsActivity
import com.belnetro.yzy.ui.activity.ZhuanTiDetailsActivity
import com.belnetro.yzy.utlis.SignUtils

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import rx.subscriptions.CompositeSubscription

import kotlinx.android.synthetic.main.fragment_zhuan_ti.*

@SuppressLint("ValidFragment")
class ZhuanTiFragment(): Fragment() {
    // Assigned only in initList, so response callbacks and paging calls need initList to have run
    // first.
    lateinit var adapter: BaseAdapterKotlin
    // 0 selects the video endpoint and "video" subject type, any other value loads shops, and only
    // 1 switches to the grid layout.
    var mType = 0
    // Set by the host, and while null every load outcome goes unreported.
    var listener : OnLoadingFinishListener? = null
    // Sent to the server as shopcommon_id for both item kinds.
    var mId : String = ""
    // Set by a cast in onAttach, so this fragment can only attach to ZhuanTiDetailsActivity and
    // throws ClassCastException elsewhere.
    lateinit var mActivity: ZhuanTiDetailsActivity
    // Built once in initList and then mutated by onRefresh and onLoadMore, and the same instance
    // is passed to every request.
    val hashMap = HashMap<String, Any>()
    companion object {
        // Create the fragment here so onAttach finds its arguments, because without them mType
        // stays 0 and mId stays empty.
        fun newInstance(type : Int,id: String) = ZhuanTiFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("id", id)
            }
        }
    }
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        mActivity = context as ZhuanTiDetailsActivity
        arguments?.let {
            mType = it.getInt("type")
            // newInstance always puts "id", so the lookup finds a value here.
            mId = it.getString("id")
        }
    }
    // Called with (true, items in that page) after a non-null response, and with (false, 0) for a
    // null body or an error.
    interface OnLoadingFinishListener {
        fun loadingFinish(boolean:Boolean, num: Int)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zhuan_ti, container, false)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rl_view.setHasFixedSize(true)
        // With nested scrolling off, the list does not scroll by itself and its height is set from
        // the adapter contents in the load callbacks.
        rl_view.isNestedScrollingEnabled = false
        // Runs here because the synthetic rl_view lookup works only after onCreateView has
        // inflated the layout.
        initList()
    }

    private fun initList() {
        // half the screen width, so two square items fit in a row
        val itemSize = ScreenUtils.getScreenWidth(mActivity) / 2
        if (mType == 1) {
            rl_view.layoutManager = GridLayoutManager(mActivity, 2)
        } else {
            rl_view.layoutManager = LinearLayoutManager(mActivity)
        }
        adapter = object : BaseAdapterKotlin(mActivity, ArrayList()) {
            override fun bindData(holder: BaseViewHolder2, item: BaseBean, position: Int) {
                // The adapter is filled only with ZhuanTiItemBean, and a view type other than
                // these two layouts binds nothing.
                item as ZhuanTiItemBean
                when (item.viewType) {
                    R.layout.item_zt_commodity -> {
                        // On a 1080 px wide screen, for example, each product image becomes 540 ×
                        // 540.
                        val params = ConstraintLayout.LayoutParams(itemSize, itemSize)
                        holder.getView<ImageView>(R.id.iv_zt_commodity_img).layoutParams = params
                        Glide.with(mActivity).load(item.shopUrl).into(holder.getView<ImageView>(R.id.iv_zt_commodity_img))
                        holder.setText(R.id.tv_zt_commodity_name, item.shopName)
                        holder.setText(R.id.tv_zt_commodity_price, item.shopPrice)
                        holder.setText(R.id.tv_zt_commodity_num, item.shopNum)
                        holder.getView<View>(R.id.iv_zt_commodity_img).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                val bundle = Bundle()
                                // The detail screen receives both the shop type and the id as
                                // strings under these keys.
                                bundle.putString("shop_type", item.shopType)
                                bundle.putString("shopcommon_id", item.shopId.toString() + "")
                                val intent = Intent(mActivity, CommodityDetailsActivity::class.java);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        })
                    }
                    R.layout.item_zt_video -> {
                        // Uses the list layout with an empty title, and the thumbnail is loaded
                        // separately below.
                        holder.getView<JCVideoPlayerStandard>(R.id.player_zt_video).setUp(item.video_url, JCVideoPlayer.SCREEN_LAYOUT_LIST, "")
                        Glide.with(mActivity)
                                .load(item.video_img)
                                .into(holder.getView<JCVideoPlayerStandard>(R.id.player_zt_video).thumbImageView)
                        holder.setText(R.id.tv_video_name, item.video_name)
                        holder.setText(R.id.tv_video_time, item.video_time)
                    }
                }
            }
        }
        adapter.emptyLayoutId = R.layout.empty_base
        rl_view.setAdapter(adapter)

        // pageNo goes in as an Int while pageSize is the string "20".
        hashMap.put("pageNo", pageNo)
        hashMap.put("pageSize", "20")
        hashMap.put("FKEY", SignUtils.getFkey())
        hashMap.put("shopcommon_id", mId)
        hashMap.put("subject_type", if(mType == 0) "video" else "shop" )

        // Picks the endpoint with the same mType test used for subject_type.
        if(mType == 0){
            loadVideos(hashMap)}else{
            loadShops(hashMap)
        }
    }

    private fun loadVideos(map: HashMap<String, Any>) {
        // The request runs on the io scheduler and the result arrives on the main thread, where
        // the adapter and rl_view are changed.
        subscriptions.add(ApiService.getInstance().getSubjectDetailVideos(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<VideoDetailEntity>(context) {
                    override fun _onNext(t: VideoDetailEntity?) {
                        showVideos(t)
                    }

                    private fun showVideos(videoDetailEntity: VideoDetailEntity?) {
                        if(videoDetailEntity != null) {
                            var num = 0
                            val adapterItems = ArrayList<BaseBean>()
                            for (item in videoDetailEntity.datas) {
                                num += 1
                                val zhuanTiItem = ZhuanTiItemBean(mType)
                                zhuanTiItem.setVideoItem(item)
                                adapterItems.add(zhuanTiItem)
                            }

                            // The listener is told the page's item count before the adapter
                            // changes.
                            this@ZhuanTiFragment.listener?.loadingFinish(true, adapterItems.size)
                            // Page 1 replaces the list and later pages append, so a refresh after
                            // three loaded pages drops all 60 items and shows the new 20.
                            if(pageNo == 1) adapter.date.clear()
                            adapter.addAll(adapterItems)
                            // The height wraps the content when there are items, and it is fixed
                            // at 1000 px when the list is empty.
                            if(adapter.date.size > 0) {
                                rl_view.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                            }else {
                                rl_view.layoutParams.height = 1000
                            }
                            adapter.notifyDataSetChanged()
                        }else {
                            this@ZhuanTiFragment.listener?.loadingFinish(false, 0)
                        }
                    }

                    // Leaves the adapter untouched, and pageNo keeps whatever value the caller set
                    // before the request.
                    override fun _onError(msg: String?) {
                        this@ZhuanTiFragment.listener?.loadingFinish(false, 0)
                    }

                }))
    }
    // Works the same way as loadVideos, but uses the shop endpoint, VideoShopEntity and
    // setShopItem.
    private fun loadShops(map: HashMap<String, Any>) {
        subscriptions.add(ApiService.getInstance().getSubjectDetailShops(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<VideoShopEntity>(context) {
                    override fun _onNext(t: VideoShopEntity?) {
                        showShops(t)
                    }

                    private fun showShops(videoDetailEntity: VideoShopEntity?) {
                        if(videoDetailEntity != null) {
                            var num = 0
                            val adapterItems = java.util.ArrayList<BaseBean>()
                            for (item in videoDetailEntity.datas) {
                                num += 1
                                val zhuanTiItem = ZhuanTiItemBean(mType)
                                zhuanTiItem.setShopItem(item)
                                adapterItems.add(zhuanTiItem)
                            }
                            this@ZhuanTiFragment.listener?.loadingFinish(true, adapterItems.size)
                            if(pageNo == 1) adapter.date.clear()
                            adapter.addAll(adapterItems)
                            if(adapter.date.size > 0) {
                                rl_view.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                            }else {
                                rl_view.layoutParams.height = 1000
                            }
                            adapter.notifyDataSetChanged()
                        }else {
                            this@ZhuanTiFragment.listener?.loadingFinish(false,0)
                        }
                    }
                    override fun _onError(msg: String?) {
                        this@ZhuanTiFragment.listener?.loadingFinish(false, 0)
                    }

                }))
    }
    // Property initializers run at construction, so this exists before initList uses it even
    // though it is declared further down.
    private val subscriptions = CompositeSubscription()

    override fun onDestroyView() {
        // clear unsubscribes pending requests so their callbacks never reach rl_view once it is
        // gone, and the composite stays usable if the view is created again.
        subscriptions.clear()
        super.onDestroyView()
    }
    // Also initialized at construction, so the first request asks for page 1.
    var pageNo = 1

    // Setting pageNo back to 1 makes the next response clear the list instead of appending to it.
    fun onRefresh() {
        pageNo = 1
        hashMap.put("pageNo", pageNo)
        if(mType == 0){
            loadVideos(hashMap)}else{
            loadShops(hashMap)
        }
    }

    // The page number is raised before the request, so after the first load the next call asks for
    // page 2 and its items are appended.
    fun onLoadMore() {
        pageNo += 1
        hashMap.put("pageNo", pageNo)
        if(mType == 0){
            loadVideos(hashMap)}else{
            loadShops(hashMap)
        }
    }
}
