/*
 * Lets the user write a community post and publish it through the presenter. initView sets up the
 * nine-slot image grid, whose add slot opens the picture selector, and a character counter;
 * initData and the topic picker append #topic# tags, and the idol picker sets idoId. Every picker
 * result arrives in onActivityResult, which also forwards it to the share SDK. publish sends the
 * text, the optional idol and the image paths; on failure showResult or showError re-enables the
 * publish button, while success sets RESULT_OK and either finishes or first shares the text to
 * Weibo.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.adapter.GridImageAdapter;
import com.belnetro.yzy.ui.contract.UploadContract;
import com.belnetro.yzy.ui.presenter.CommentTopicPresenter;
import com.belnetro.yzy.ui.remote.UploadServiceImpl;
import com.example.module_base.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Publishes a community post: text (with #topic# tags from the topic picker), up to nine images
 * and a linked idol; with Weibo sync on, the text is shared to Weibo afterwards. The caller gets
 * RESULT_OK once the post is up.
 */
public class ReleaseActivity extends BaseActivity<CommentTopicPresenter, UploadServiceImpl> implements UploadContract.View {
    /**
     * Request codes matched in onActivityResult; PICK_IMAGES is the code the picture selector
     * returns under.
     */
    private static final int PICK_TOPIC = 10001;
    private static final int PICK_IDO = 10002;
    private static final int PICK_IMAGES = 188;
    /**
     * Limit shown beside the current length, as in 42/500.
     */
    private static final int MAX_LENGTH = 500;

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    TextView tv_ido_name;
    ImageView iv_synchronization;
    LinearLayout ll_synchronization;
    EditText editContent;
    TextView txtNumber;
    RecyclerView iamgeRecycler;
    RelativeLayout rl_huati;

    private GridImageAdapter adapter;
    /**
     * Selected images, handed back to the selector as its current selection so reopening keeps
     * them; each pick result replaces the whole list.
     */
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Weibo sync toggle, off at start and flipped by iv_synchronization.
     */
    private boolean syncWeibo;
    /**
     * Chosen idol id; 0 means none, and only a positive id is sent.
     */
    private int idoId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("发布动态");
        rightTxt.setText("发布");
        rightTxt.setOnClickListener(v -> publish());
        // The add slot reopens the selector with at most nine images and the current list
        // preselected.
        adapter = new GridImageAdapter(this, () -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9).selectionMedia(images).forResult(PICK_IMAGES));
        adapter.setSelectMax(9);
        iamgeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        iamgeRecycler.setAdapter(adapter);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                txtNumber.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // The watcher fires only on edits, so the counter is set once here for the empty field.
        txtNumber.setText("0/" + MAX_LENGTH);
    }

    @Override
    public void initData() {
        // A topic the caller passes as shareTitle is inserted as a tag straight away.
        String topic = getIntent().getStringExtra("shareTitle");
        if (!TextUtils.isEmpty(topic)) {
            addTopic(topic);
        }
    }

    private void addTopic(String title) {
        // Hash signs inside the title are removed so the tag stays a single #…#: "a#b" becomes
        // "#ab#".
        editContent.append("#" + title.replace("#", "") + "#");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The close button's id comes from the common module's R, not this module's.
        if (id == com.obbedex.common.R.id.image_close) {
            finish();
        } else if (id == R.id.iv_synchronization) {
            syncWeibo = !syncWeibo;
            iv_synchronization.setImageResource(syncWeibo ? R.mipmap.icon_right_red_yzy : R.mipmap.icon_rong_yzy);
        } else if (id == R.id.activity_relase_rl_huati) {
            Bundle bundle = new Bundle();
            bundle.putString("position", "release");
            openActivityForResult(TopicActivity.class, bundle, PICK_TOPIC);
        } else if (id == R.id.iv_select) {
            openActivity(SelectIdoActivity.class, PICK_IDO);
        }
    }

    private void publish() {
        // The trimmed text must not be empty, so whitespace alone is refused.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入内容", 1000);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        if (idoId > 0) {
            params.put("idolentId", idoId);
            params.put("idolentIdName", tv_ido_name.getText().toString());
        }
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : images) {
            paths.add(media.getPath());
        }
        // Disabled until showResult or showError answers, so one tap sends one post.
        rightTxt.setEnabled(false);
        presenter.submitTopicScore(ApiService.buildRequestBody(params, paths));
    }

    @Override
    public void showResult(BaseResult result) {
        // A positive score shows the points earned; otherwise the server's message is shown,
        // whether or not the post went up.
        ToastUtils.showToast(result.getScore() > 0 ? "发布成功 获得" + result.getScore() + "积分" : result.getMsg(), 1000);
        if (result.getResultCode() != 1) {
            rightTxt.setEnabled(true);
            return;
        }
        // RESULT_OK is set before any Weibo share, so the caller sees the post even if sharing
        // fails or is cancelled.
        setResult(RESULT_OK);
        if (!syncWeibo) {
            finish();
            return;
        }
        // The share uses the text as typed, not the trimmed copy sent to the server; every
        // callback except onStart closes the screen.
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA).withText(editContent.getText().toString())
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        ToastUtils.showToast("同步到微博失败", 1000);
                        finish();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        finish();
                    }
                }).share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request so the share SDK can complete its Weibo flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||: any result other than RESULT_OK returns, and a missing intent
        // returns for every request except PICK_IMAGES.
        if (resultCode != RESULT_OK || data == null && requestCode != PICK_IMAGES) {
            return;
        }
        if (requestCode == PICK_TOPIC) {
            addTopic(data.getStringExtra("title"));
        } else if (requestCode == PICK_IDO) {
            idoId = data.getIntExtra("ido_id", 0);
            tv_ido_name.setText(data.getStringExtra("ido_name"));
        } else if (requestCode == PICK_IMAGES) {
            // The pick replaces the whole selection, since the selector was opened with the
            // current list preselected.
            images = new ArrayList<>(PictureSelector.obtainMultipleResult(data));
            adapter.setList(images);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message) {
        rightTxt.setEnabled(true);
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initLoadMoreView() {
    }
}
