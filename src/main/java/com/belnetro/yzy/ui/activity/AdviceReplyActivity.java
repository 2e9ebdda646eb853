/*
 * Shows the detail of one feedback entry and its reply. The feedback id comes from the launching
 * intent and is sent, with a signing key, to the presenter. The presenter's answer arrives in
 * showAdviceBack, which fills in the question, reply, time and image grid. The presenter and model
 * are attached in initView, and the request in initData goes through that presenter. Tapping an
 * image opens a full-size viewer on the tapped picture.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.module_base.entity.BigPhotoEntity;
import com.belnetro.yzy.entity.AdviceBackMsgEntity;
import com.belnetro.yzy.entity.PhotoInfo;
import com.belnetro.yzy.ui.contract.AdviceContract;
import com.belnetro.yzy.ui.presenter.AdvicePresenter;
import com.belnetro.yzy.ui.remote.AdviceImpl;
import com.belnetro.yzy.utlis.MultiImageView;
import com.belnetro.yzy.utlis.SignUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 反馈回复详细内容
 */
public class AdviceReplyActivity extends BaseActivity<AdvicePresenter, AdviceImpl> implements AdviceContract.View2 {

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belnetro.yzy.R.id.activity_advice_repley_tv_reply)
    TextView tv_reply;//反馈
    @BindView(com.belnetro.yzy.R.id.activity_advice_repley_tv_question)
    TextView tv_question;//问题
    @BindView(com.belnetro.yzy.R.id.activity_advice_repley_iv_many)
    MultiImageView multiImageView;//多张图片显示
    @BindView(com.belnetro.yzy.R.id.activity_advice_repley_tv_time)
    TextView tv_time;

    /**
     * Read from the intent extra "feedback_id" in initData; it is null if the extra is missing,
     * and is then sent as a null value.
     */
    private String feedbackId;

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_advice_reply_content_layout;
    }

    @Override
    public void initView() {
        tvTitle.setText("反馈回复");
        //绑定
        presenter.attach(this, model);
    }

    @Override
    public void initData() {
        //获取意见反馈的id
        feedbackId = getIntent().getStringExtra("feedback_id");
        // Request parameters are the feedback id and the key from SignUtils, both under fixed
        // names.
        HashMap<String, Object> map = new HashMap<>();
        map.put("feedback_id", feedbackId);
        map.put("FKEY", SignUtils.getFkey());
        presenter.submitAdvice(map);
    }


    @OnClick(R.id.image_close)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showAdviceBack(AdviceBackMsgEntity bean) {
        // Only a result code of 1 fills the screen; any other code leaves the views as the layout
        // defines them.
        if (bean.getResultCode() == 1) {
            //反馈回复
            tv_reply.setText(bean.getDatas().getDescription());
            //反馈问题
            tv_question.setText(bean.getDatas().getContent());
            //反馈时间
            tv_time.setText(bean.getDatas().getCreat_time());

            //显示多张图片(显示在界面上)
            List<PhotoInfo> photoInfos = new ArrayList<>();
            //显示在多张图片选择上
            List<LocalMedia> selectList = new ArrayList<>();
            // A null or empty picture list leaves both lists empty, so the image grid is not
            // touched below.
            if (bean.getDatas().getPicList() != null && bean.getDatas().getPicList().size() > 0) {
                //展示多张图片
                for (int i = 0; i < bean.getDatas().getPicList().size(); i++) {
                    PhotoInfo info = new PhotoInfo();
                    info.url = bean.getDatas().getPicList().get(i);
                    // Every picture gets the same fixed 300 by 300 size; for example, three URLs
                    // give three 300 by 300 entries.
                    info.w = 300;
                    info.h = 300;
                    photoInfos.add(info);

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(bean.getDatas().getPicList().get(i));
                    selectList.add(localMedia);
                }
            }
            // The grid is made visible and filled only when at least one picture URL was returned.
            if (photoInfos != null && photoInfos.size() > 0) {
                multiImageView.setVisibility(View.VISIBLE);
                multiImageView.setList(photoInfos);
                multiImageView.setOnItemClickListener(((view, position) -> {   //点击事件
                    //跳转到大图页面
                    Intent intent = new Intent(this, BigPhotoActivity.class);
                    // The flags start the viewer as a new task and keep it out of the recent-apps
                    // list.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    // The viewer gets the tapped position and the whole URL list, so tapping the
                    // third image (position 2) opens the viewer on that picture with the others
                    // available.
                    BigPhotoEntity bigPhotoEntity = new BigPhotoEntity(position, bean.getDatas().getPicList());
                    intent.putExtra("big_picture", bigPhotoEntity);
                    startActivity(intent);
                }));
            }
        }
    }
}
