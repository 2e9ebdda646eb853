/*
 * Collects up to nine images, a linked idol, optional topic tags and text, then posts them in one
 * request and can go on to share to SINA. initView wires the publish button, the three picker
 * launches and the tag flow layout over topicList. onActivityResult fills selectList and
 * updateList, topicList and ido_id from the picker screens. releaseTopic reads those fields, sends
 * the upload and on a success code either calls shareToSINA or sets ACTIVITY_RESULT_RELEASE and
 * finishes. The publish button stays unclickable while a request is in flight.
 */
package com.belnetro.yzy.ui.activity.topic

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.example.module_base.base.BaseKotlinActivity
import com.example.module_base.constant.ResultCode
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.util.ToastUtils
import com.google.gson.Gson
import com.belnetro.yzy.R
import com.belnetro.yzy.api.ApiService
import com.belnetro.yzy.entity.bean.topic.TopicReleaseIdoBean
import com.belnetro.yzy.entity.topic.TopicReleaseEntity
import com.belnetro.yzy.ui.activity.SelectIdoActivity
import com.belnetro.yzy.ui.activity.TopicActivity
import com.belnetro.yzy.ui.adapter.GridImageAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import rx.android.schedulers.AndroidSchedulers
import rx.Observer
import rx.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_topic_release.*

import java.io.File

class TopicReleaseActivity: BaseKotlinActivity() {


    /**
     * Request codes for the topic and idol pickers; the image picker uses the literal 188, checked
     * separately in onActivityResult.
     */
    private val REQUEST_TOPIC= 1000
    private val REQUEST_IDO = 10001

    /**
     * Set only from the launch intent; a value above 0 seeds topicList with one tag.
     */
    var topicId = 0
    /**
     * 0 means no idol is linked, and publishing is refused while it stays 0; set from the launch
     * extras or from the SelectIdoActivity result.
     */
    var ido_id = 0
    /**
     * Flipped by iv_sync together with its icon, and read only after a successful publish to
     * choose between sharing and finishing.
     */
    var isSyncWB = true
    /**
     * selectList holds the picker entries shown in the grid; updateList holds one file path per
     * entry in the same order, rebuilt on each pick. Those paths are uploaded, and the first one
     * is shared.
     */
    var selectList: ArrayList<LocalMedia> = ArrayList()
    var updateList: ArrayList<String> = ArrayList()
    /**
     * Backs the tag layout and is sent as JSON; it may start with the launch topic and grows by
     * one per picked topic.
     */
    var topicList : ArrayList<TopicReleaseIdoBean> = ArrayList()
    var topicTitle = ""
    lateinit var adapter: GridImageAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_topic_release
    }

    override fun initView() {
        iv_title_left.setOnClickListener {
            finish()
        }
        tv_title_center.text = "发布话题"
        tv_title_right.visibility = View.VISIBLE
        tv_title_right.text = "发布"
        // Checks run in order (image, then idol, then text), and the first failure shows a toast
        // and stops.
        tv_title_right.setOnClickListener {

            if (selectList.size <= 0) {
                ToastUtils.showToast("请选择至少一张图片",1000)
                return@setOnClickListener
            }
            if (ido_id == 0){
                ToastUtils.showToast("请关联爱豆",1000)
                return@setOnClickListener
            }
            if (et_topic_content.text.isEmpty()) {
                ToastUtils.showToast("您还未评论",1000)
                return@setOnClickListener
            }


            // Disabled before the request so repeated taps cannot send twice; it is re-enabled
            // only on a rejected resultCode or in onError.
            tv_title_right.isClickable = false
            releaseTopic()
        }

        var intent = getIntent()
        if (intent.extras != null) {
            // Two launch modes: with isRelationIdo the idol is fixed and the relation row hidden;
            // otherwise a topic title and id may preselect one tag. Null extras preset nothing.
            if (intent.extras.getBoolean("isRelationIdo")) {
                ll_relation.visibility = View.GONE
                ido_id = getIntent().extras.getInt("ido_id")
            } else {
                topicTitle = getIntent().extras.getString("topic_title")
                topicId = getIntent().extras.getInt("topic_id",0)
                if (topicId > 0) {
                    tag_layout.visibility = View.VISIBLE

                    var hotTopicBean = TopicReleaseIdoBean()
                    // Every '#' is stripped, so "#abc#" is stored as "abc".
                    hotTopicBean.name = topicTitle.replace("#","")
                    hotTopicBean.id = topicId
                    topicList.add(hotTopicBean)
                }
            }
        }

        ll_hot_topic.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("position","release")
            var intent = Intent(this,TopicActivity::class.java)
            intent.putExtras(bundle)

            startActivityForResult(intent,REQUEST_TOPIC)
        }


        ll_relation.setOnClickListener {
            startActivityForResult(Intent(this,SelectIdoActivity::class.java),REQUEST_IDO)
        }

        iv_sync.setOnClickListener {
            if (isSyncWB) {
                isSyncWB = false
                iv_sync.setImageResource(R.mipmap.icon_rong_yzy)
            } else {
                isSyncWB = true
                iv_sync.setImageResource(R.mipmap.icon_right_red_yzy)
            }
        }

        // The adapter is built over topicList itself, so adding or removing items and then calling
        // notifyDataChanged redraws the tags.
        tag_layout.adapter = object : TagAdapter<TopicReleaseIdoBean>(topicList){
            override fun getView(parent: FlowLayout?, position: Int, bean: TopicReleaseIdoBean?): View {
                return createTagView(parent,position,bean)
            }

            private fun createTagView(parent: FlowLayout?, position: Int, bean: TopicReleaseIdoBean?): View {
                var tagView = LayoutInflater.from(this@TopicReleaseActivity).inflate(R.layout.item_tag_topic_release,null)
                tagView.findViewById<TextView>(R.id.tv_title).text = bean?.name?.replace("#","")

                // position is captured when the view is built; notifyDataChanged rebuilds every
                // tag view, so later positions are refreshed after a removal. The layout hides
                // once the list is empty.
                tagView.findViewById<View>(R.id.iv_del).setOnClickListener {
                    topicList.removeAt(position)
                    tag_layout.adapter.notifyDataChanged()
                    if (topicList.size <= 0) {
                        tag_layout.visibility = View.GONE
                    } else {
                        tag_layout.visibility = View.VISIBLE
                    }
                }
                return tagView
            }

        }

        recycler_img.layoutManager = GridLayoutManager(this, 3)

        // The add tile opens the gallery in multi-select mode with up to 9 images, passing
        // selectList so current picks come preselected; the result returns under request code 188.
        adapter = GridImageAdapter(
            this, object : GridImageAdapter.OnAddPicClickListener {
                override fun onAddPicClick() {
                    PictureSelector.create(this@TopicReleaseActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(9)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(2)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(false)// 是否可预览视频 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(false)// 是否压缩 true or false
                        .synOrAsy(true)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .glideOverride(160, 160)// glide 加载宽高
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(188)//结果回调onActivityResult code
                }
            })

        // Matches the picker's maxSelectNum of 9.
        adapter.setSelectMax(9)
        recycler_img.adapter = adapter
    }

    private fun releaseTopic() {
        // The loading dialog is closed in onCompleted or onError.
        LoadingDialogUtil.getInstance().show(this, 50000)
        // Request fields are the typed text, the idol id and the name currently shown in
        // tv_relation_name.
        var map = HashMap<String,Any>()
        map.put("content",et_topic_content.text.toString())
        map.put("idolentId",ido_id)
        map.put("idolentIdName",tv_relation_name.text.toString())

        var gson = Gson()
        // topicList goes in as one JSON array string, with one object per tag, rather than as a
        // nested map.
        var jsonObject = gson.toJson(topicList)
        map.put("topicIdNames",jsonObject)

        // buildRequestBody receives both the field map and the image paths; work runs on the io
        // scheduler and callbacks run on the main thread because they touch views.
        ApiService.getInstance().saveUserTopic(ApiService.buildRequestBody(map,updateList))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any>{
                override fun onNext(t: Any) {
                    // The response is cast directly to TopicReleaseEntity.
                    handleResult(t as TopicReleaseEntity)
                }

                private fun handleResult(responseBean: TopicReleaseEntity?) {

                    if (responseBean != null ) {
                        // "01" and "1" both count as success; any other code shows the server msg
                        // and makes the button clickable again.
                        if (responseBean.resultCode == "01" || responseBean.resultCode == "1") {

                            // A positive score shows the points earned; otherwise a plain success
                            // toast is shown.
                            if (responseBean.datas.score > 0) {
                                ToastUtils.showToast("发布话题获得 ${responseBean.datas.score} 积分",1000)
                            } else {
                                ToastUtils.showToast("发布成功",1000)
                            }
                            if (isSyncWB) {
                                ToastUtils.showToast("正在唤起并同步到微博",3000)
                                shareToSINA(responseBean.datas.shardMsg)
                            } else {
                                // ACTIVITY_RESULT_RELEASE is returned to the caller on every exit
                                // after a successful publish, whether or not the share ran.
                                setResult(ResultCode.ACTIVITY_RESULT_RELEASE)
                                finish()
                            }
                        } else {
                            tv_title_right.isClickable = true
                            ToastUtils.showToast(responseBean.msg,1000)
                        }

                    }
                }

                // Reached after onNext on a normal finish; the error path dismisses the dialog
                // itself in onError.
                override fun onCompleted() {
                    LoadingDialogUtil.getInstance().dismiss()
                }

                override fun onError(e: Throwable?) {
                    LoadingDialogUtil.getInstance().dismiss()
                    ToastUtils.showToast("发布失败，请稍后重试",1000)
                    tv_title_right.isClickable = true
                }

            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so backing out of a picker leaves the current
        // state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TOPIC) {
                // Shown even when no title comes back, in which case nothing is added.
                tag_layout.visibility = View.VISIBLE
                var pickedTitle = data?.extras?.getString("title")
                var pickedTopicId = data?.extras?.getInt("topic_id",0)
                if (pickedTitle != null) {
                    var hotTopicBean = TopicReleaseIdoBean()
                    hotTopicBean.name = pickedTitle.replace("#","")
                    // The id defaults to 0 when the extra is absent.
                    hotTopicBean.id = pickedTopicId!!
                    topicList.add(hotTopicBean)
                    tag_layout.adapter.notifyDataChanged()
                }
            } else if (requestCode == 188) {
                // The whole selection is replaced rather than appended to, because the picker was
                // opened with selectList preselected and returns the full set.
                selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>

                var index = 0
                updateList.clear()
                for (media: LocalMedia in selectList) {

                    // Path choice: cropped but not compressed uses cutPath; any compressed entry
                    // uses compressPath; otherwise the original path is used.
                    var imagePath = if (media.isCut() && !media.isCompressed()){
                        media.cutPath
                    } else if (media.isCompressed() || (media.isCut && media.isCompressed)){
                        media.compressPath
                    } else {
                        media.path
                    }
                    index++
                    updateList.add(imagePath)
                }

                adapter.setList(selectList)
                adapter.notifyDataSetChanged()
            } else if (requestCode == REQUEST_IDO) {
                tv_relation_name.text = data?.getStringExtra("ido_name")
                // A missing extra yields 0, which makes publish refuse again until an idol is
                // picked.
                ido_id = data?.getIntExtra("ido_id",0) !!
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the picker's cache directory when the page is destroyed.
        PictureFileUtils.deleteCacheDirFile(this)
    }

    /**
     * Shares str with the first image in updateList; publish requires a non-empty selectList, and
     * updateList is rebuilt with the same number of entries, so index 0 exists.
     */
    private fun shareToSINA(str: String) {
        var shareAction = ShareAction(this)

        var index = 0
        for (s:String in updateList){
            var image = UMImage(this@TopicReleaseActivity,  File(s))
            index ++
        }

        // Result, cancel and error all set ACTIVITY_RESULT_RELEASE and finish, so the caller sees
        // the same result whether the share went through or not.
        shareAction.setCallback(object : UMShareListener{
            override fun onResult(media: SHARE_MEDIA?) {
                setResult(ResultCode.ACTIVITY_RESULT_RELEASE)
                finish()
            }

            override fun onCancel(media: SHARE_MEDIA?) {
                setResult(ResultCode.ACTIVITY_RESULT_RELEASE)
                finish()
            }

            override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                setResult(ResultCode.ACTIVITY_RESULT_RELEASE)
                finish()
            }

            override fun onStart(media: SHARE_MEDIA?) {

            }

        })

        shareAction.setPlatform(SHARE_MEDIA.SINA)
        shareAction.withText(str)
        shareAction.withMedia(UMImage(this@TopicReleaseActivity,  File(updateList[0])))
        shareAction.share()

        // Close the page even if the share callback never arrives
        ll_hot_topic?.postDelayed(Runnable {
            // Runs 5000 ms after share() whether or not a callback has already finished the
            // activity.
            if (ll_hot_topic != null) {
                setResult(ResultCode.ACTIVITY_RESULT_RELEASE)
                finish()
            }
        }, 5000)
    }

}
