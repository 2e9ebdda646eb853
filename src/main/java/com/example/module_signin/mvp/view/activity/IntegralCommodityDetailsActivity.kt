/*
 * Shows one product that can be bought with points. It reads the goods id from the launching
 * intent, asks the presenter for details, and renders the price, counts, related idols, collection
 * state, redeem button and an HTML description in a WebView. The presenter calls back
 * showCommodityDetails and showCollectionResult. The goodsId, collected, collectionNum,
 * commodityName, commodityImg and commodityIntegral fields carry state between those callbacks and
 * the click handlers. Redeeming starts OrderConfirmActivity for a result, and a result code of 1
 * reloads the details. Images tapped inside the description reach JavaScriptInterface through
 * injected script and open a full-screen photo viewer.
 */
package com.example.module_signin.mvp.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.example.module_base.base.BaseActivity
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.base.BaseResponse
import com.example.module_base.entity.BigPhotoEntity
import com.example.module_base.entity.UmShareEntity
import com.example.module_base.util.DateHelper
import com.example.module_base.util.DimenUtils
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.ShareUtils
import com.example.module_base.util.ToastUtils
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.recyclerview.BaseViewHolder2
import com.belnetro.yzy.view.popwindow.ObservableScrollView
import com.example.module_signin.R
import com.example.module_signin.entity.CommodityDetailsIdoItemBean
import com.example.module_signin.entity.result.IntegralCommodityDetailsEntity
import com.example.module_signin.mvp.contract.IntegralCommodityDetailsContract
import com.example.module_signin.mvp.model.IntegralCommodityDetailsModel
import com.example.module_signin.mvp.presenter.IntegralCommodityDetailsPresenter
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.activity_itegral_commodity_details.*

/**
 * @Description: 积分商品详情页面页面
 */
@Route(path = "/integral/IntegralCommodityDetailsActivity")
class IntegralCommodityDetailsActivity : BaseActivity<IntegralCommodityDetailsPresenter, IntegralCommodityDetailsModel>(), IntegralCommodityDetailsContract.View {
    /**商品id*/
    var goodsId = -1
    /**商品积分*/
    var commodityIntegral = 0
    // Mirrors whether this product is collected. It is set from the server flag on load and
    // flipped only after showCollectionResult reports success.
    var collected = false;
    // Local collection count. It moves by one on each successful toggle, so the label updates
    // without a reload.
    var collectionNum = 0
    var commodityImg = "" // 商品头图
    var commodityName = "" //商品名称

    override fun getLayoutId(): Int = R.layout.activity_itegral_commodity_details

    override fun initPresenter() {
        presenter.attach(this, model)
    }

    override fun initData() {
        // The default of -1 marks a missing extra. Any negative id stops setup here, so the title,
        // listeners and query are never set up and only a toast is shown.
        goodsId = intent.getIntExtra("integralGoodsId", -1)
        if (goodsId < 0) {
            ToastUtils.showToast("缺少商品id", 1000)
        } else {
            tv_title_center.text = "详情"
            iv_title_left.setOnClickListener { finish() }
            view_left_bg.visibility = View.VISIBLE
            view_right_bg.visibility = View.VISIBLE
            rl_title_right.visibility = View.VISIBLE

            // A horizontal list holds the related-idol cards that showRelationIdo fills.
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rv_relation_ido.layoutManager = layoutManager

            // Switches the title bar between a transparent style over the head image and a solid
            // gradient once the head image has mostly scrolled away.
            sl_view.setOnObservableScrollViewListener(object : ObservableScrollView.ScrollListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    // Height is 0 before the image is laid out. Without this guard the threshold
                    // would be negative, and any scroll would switch to the solid title.
                    if (iv_img.height > 0) {
                        // The threshold is the image height minus 62dp in pixels. For example, a
                        // 600px image with a 186px offset switches at t > 414, so t = 420 hides
                        // the round button backgrounds and applies the gradient.
                        if (t > iv_img.height - DimenUtils.dip2px(62)) {
                            view_left_bg.visibility = View.GONE
                            view_right_bg.visibility = View.GONE
                            include_title.background = resources.getDrawable(R.drawable.shape_title_gradient_bg)
                            return
                        }
                    }
                    // Below the threshold, or before layout, the round button backgrounds come
                    // back and the title background is cleared so the image shows through.
                    view_left_bg.visibility = View.VISIBLE
                    view_right_bg.visibility = View.VISIBLE
                    include_title.background = null
                }
            })
            // The loading dialog is shown before each request and dismissed first thing in
            // showCommodityDetails.
            LoadingDialogUtil.getInstance().show(this, 5000)
            presenter.queryCommodityDetails(goodsId)
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun showCommodityDetails(entity: IntegralCommodityDetailsEntity) {
        LoadingDialogUtil.getInstance().dismiss()
        //商品积分
        commodityIntegral = entity.datas.integrationPrice
        tv_commodity_integral.text = "${entity.datas.integrationPrice}积分"
        //兑换成功人数
        tv_exchange_people.text = "已兑换${entity.datas.exchangeCount}人"
        //开始时间
        tv_create_time.text = entity.datas.startTime
        //收藏人数
        tv_collection_num.text = entity.datas.collectionCount.toString()
        // Seeds the local count that showCollectionResult increments or decrements.
        collectionNum = entity.datas.collectionCount
        //相关爱豆
        showRelationIdo(entity.idols)
        //是否收藏
        if (entity.datas.isCollection == 1) {
            collected = true
            iv_collection.setImageResource(R.mipmap.ic_love_selected_yzy)
        }
        // Sends the current state: 1 when collected, 0 otherwise. The icon and count change only
        // after the server answers in showCollectionResult, so taps made before a reply all send
        // the same value. The listener is replaced on every reload.
        iv_collection.setOnClickListener {
            if (collected) {
                presenter.collectionIntegralCommodity(goodsId, 1)
            } else {
                presenter.collectionIntegralCommodity(goodsId, 0)
            }
        }
        //商品名称
        commodityName = entity.datas.integralGoodsName
        //商品头图
        commodityImg = entity.datas.masterimgUrl
        //加载标题
        val spannableStr = SpannableStringBuilder("积分兑换$commodityName")
        // The span covers indices 0 to 4, exactly the four-character prefix 积分兑换, and leaves the
        // product name after it unstyled.
        val colorSpan = ForegroundColorSpan(0)
        spannableStr.setSpan(colorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_commodity_name.text = spannableStr
        //加载头部图片
        Glide.with(this).load(commodityImg).apply(RequestOptions().error(R.mipmap.default_bg)).into(iv_img)
        //头部分享图标
        iv_title_right.setOnClickListener {
            // The share entity carries the head image, name, id as text and a page address built
            // from the same goods id.
            ShareUtils.showShareDialog(this, UmShareEntity(commodityImg, commodityName, goodsId.toString(), "https://www.shop.example/web/index.html#/integralShoDetal?shopId=$goodsId", 1, ""))
        }
        //兑换按钮状态
        tv_exchange.setBackgroundResource(R.drawable.shape_round_gray_1_bg)
        tv_exchange.setOnClickListener(null)
        // Checks run in priority order: deleted, off-shelf, ended, not yet started, sold out. The
        // first match sets the label. For example, an item that is both deleted and sold out shows
        // 已删除. The button becomes active only when none match.
        if (entity.datas.isDelete == 1) {
            tv_exchange.text = "已删除"
        } else if (entity.datas.isGrounding == 1) {
            tv_exchange.text = "已下架"
        } else if (DateHelper.isStartOfTime(entity.datas.currentTime, entity.datas.endTime)) {
            tv_exchange.text = "已结束"
        } else if (!DateHelper.isStartOfTime(entity.datas.currentTime, entity.datas.startTime)) {
            tv_exchange.text = "未开始"
        } else if (entity.datas.storeCount == 0) {
            tv_exchange.text = "已售罄"
        } else {
            tv_exchange.text = "立即兑换"
            tv_exchange.setBackgroundResource(R.drawable.shape_round_red_bg)
            tv_exchange.setOnClickListener {
                // Passes the id, image, name and points price read from the fields at click time.
                // The result comes back in onActivityResult with request code 0.
                val intent = Intent(this, OrderConfirmActivity::class.java)
                intent.putExtra("commodityId", goodsId)
                intent.putExtra("commodityImg", commodityImg)
                intent.putExtra("commodityName", commodityName)
                intent.putExtra("commodityIntegral", commodityIntegral)
                startActivityForResult(intent, 0)
            }
        }
        //加载详情
        val webSettings = web_view.settings
        // JavaScript must be on for the scripts MyWebViewClient injects after load.
        webSettings.javaScriptEnabled = true
        web_view.webViewClient = MyWebViewClient()

        // The name imagelistner must match window.imagelistner in the injected click script, or
        // image taps reach nothing.
        web_view.addJavascriptInterface(JavaScriptInterface(), "imagelistner");
        // Wraps the server's detail HTML with CSS that stretches images and videos to full width
        // and keeps video wrappers at a fixed 16:9 aspect ratio.
        val html = "<html><header>" +
                "  <meta charset=\"utf-8\">\n" +
                "  <title>JS Bin</title>\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, minimal-ui\"><style type=\"text/css\"> img {width:100%;height:auto;}body {" +
                "font-size:15px;" +
                "word-wrap:break-word; " +
                "box-sizing: border-box;}video {\n" +
                "      width: 100%;\n" +
                "      max-width: 100%;\n" +
                "  \n" +
                "      background-color: #ffffff;\n" +
                "    }\n" +
                "    .videoWrapper {\n" +
                "\t  position: relative;\n" +
                "\t  padding-bottom: 56.25%; /* 16:9 */\n" +
                "\t  padding-top: 25px;\n" +
                "\t  height: 0;\n" +
                "    }\n" +
                "video::-webkit-media-controls {\n" +
                "    overflow: hidden !important;\n" +
                "}\n" +
                "video::-webkit-media-controls-enclosure {\n" +
                "    width: calc(100% + 32px);\n" +
                "    margin-left: auto;\n" +
                "}\n" +
                "    .videoWrapper object,\n" +
                "    .videoWrapper embed,\n" +
                "    .videoWrapper video{\n" +
                "        position: absolute;\n" +
                "        top: 0;\n" +
                "        left: 0;\n" +
                "        width: 100%;\n" +
                "        height: 100%;\n" +
                "    }" +
                "   .videoWrapper .fullscreenBtn {\n" +
                "      position: absolute;\n" +
                "      bottom: 0;\n" +
                "      right: 0;\n" +
                "\n" +
                "      width: 48px;\n" +
                "      height: 48px;\n" +
                "\n" +
                "      background: none;\n" +
                "      border: 0;\n" +
                "\n" +
                "      margin: 10px;\n" +
                "      padding: 8px;\n" +
                "    }" +
                "+</style></header><body>" + entity.details.integralDetail + "</body>" +
                "<script src=\"//api.html5media.info/1.1.8/html5media.min.js\"></script>" +
                "</html>"
        // A null base URL loads the markup as data. Link taps inside it go through
        // MyWebViewClient.shouldOverrideUrlLoading.
        web_view.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    override fun showCollectionResult(entity: BaseResponse) {
        // Only result code "01" counts as success, and then the flag, icon and count flip
        // together. For example, collected with a count of 10 becomes not collected with 9. Any
        // other code leaves all state unchanged and shows the server's message.
        if (entity.resultCode == "01") {
            if (collected) {
                collected = false
                iv_collection.setImageResource(R.mipmap.ic_love_normal_yzy)
                collectionNum--
            } else {
                collected = true
                iv_collection.setImageResource(R.mipmap.ic_love_selected_yzy)
                collectionNum++
            }
            tv_collection_num.text = collectionNum.toString()
        } else {
            ToastUtils.showToast(entity.msg, 1000)
        }
    }

    fun onSuccess(s: String?) {
    }

    fun onComplete() {
    }

    // Error, success and completion callbacks are empty, so they change no UI.
    override fun onError(s: String?) {
    }

    /**
     * 相关偶像
     */
    private fun showRelationIdo(list: ArrayList<IntegralCommodityDetailsEntity.IDo>) {
        // An empty list hides the heading and sets no adapter.
        if (list.size <= 0) {
            tv_name.visibility = View.GONE
        } else {
            tv_name.visibility = View.VISIBLE
            // Each server IDo is copied into a CommodityDetailsIdoItemBean, the BaseBean type that
            // the adapter and IdoItemClickListener cast back to.
            val data = ArrayList<BaseBean>()
            val size = list.size
            for (i in 0 until size) {
                val iDoItemBean = CommodityDetailsIdoItemBean()
                iDoItemBean.id = list[i].idol_id
                iDoItemBean.name = list[i].ido_name
                iDoItemBean.url = list[i].ido_head_img
                data.add(iDoItemBean)
            }
            rv_relation_ido.adapter = object : BaseAdapterKotlin(this, data) {
                override fun bindData(holder: BaseViewHolder2, item: BaseBean, position: Int) {
                    // Head images are cropped to circles. A card click opens that idol through
                    // IdoItemClickListener.
                    Glide.with(this@IntegralCommodityDetailsActivity).load((item as CommodityDetailsIdoItemBean).url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(holder.getView<ImageView>(R.id.iv_ido_head))
                    holder.setText(R.id.tv_ido_name, item.name)
                    holder.getView<View>(R.id.cl_body).setOnClickListener(IdoItemClickListener(item))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to UMShareAPI so share dialogs get their callbacks, whatever
        // the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)  //分享
        // A result code of 1 from the order screen reloads the details, refreshing counts and the
        // redeem button state.
        if (resultCode == 1) {
            LoadingDialogUtil.getInstance().show(this, 5000)
            presenter.queryCommodityDetails(goodsId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release()
    }

    /**WebViewClient主要帮助WebView处理各种通知、请求事件的*/
    private class MyWebViewClient : WebViewClient() {
        /**
         * Runs two scripts after load. The first forces every img to full width with auto height.
         * The second records all img sources and makes each image's click call openImage with that
         * list and the tapped src.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            view?.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];   " +
                    "img.style.width = '100%'; " +
                    "img.style.height = 'auto';  " +
                    "}" +
                    "})()")
            // The loop variable is a shared var, so every handler sees its final value. openImage
            // therefore finds the tapped position by matching src, not by that index.
            view?.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    "var imgSrcs = new Array(); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{     " +
                    "imgSrcs[i] = objs[i].src;  " +
                    "objs[i].onclick=function()      " +
                    "{          window.imagelistner.openImage(imgSrcs,i,this.src);      }  " +
                    "}" +
                    "})()")
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Always returns true, so the WebView never leaves the description. http and https
            // links open in an external app through ACTION_VIEW, and any other scheme is dropped.
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))
            }
            return true
        }
    }

    // Bridge exposed to page script as imagelistner. Its annotated method is called on a WebView
    // background thread, not the main thread.
    private class JavaScriptInterface {
        private val selectList = ArrayList<LocalMedia>()
        private val listImage = ArrayList<String>()

        @JavascriptInterface
        fun openImage(imgs: Array<String>, i: Int, img: String) {
            // The index defaults to 0, so an unmatched src opens the viewer at the first image.
            // With duplicates the last match wins: for imgs [a, b, a] and img a, the index is 2.
            var index = 0
            // Both lists are cleared on each call, so repeated taps never pile up images from
            // earlier taps.
            selectList.clear()
            listImage.clear()
            imgs.forEachIndexed { index1, s ->
                if (img == s) {
                    index = index1
                }
                val localMedia = LocalMedia()
                localMedia.path = imgs[index1]
                selectList.add(localMedia)
                listImage.add(imgs[index1])
            }
            // navigation() runs without an Activity context, hence NEW_TASK. EXCLUDE_FROM_RECENTS
            // keeps the viewer out of the recents list. BigPhotoEntity receives the start index
            // and every source in page order.
            ARouter.getInstance().build("/main/BigPhotoActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).withParcelable("big_picture", BigPhotoEntity(index, listImage)).navigation()
        }
    }
}
