/*
 * Lets the user pick one gallery image as the new head image, preview it and upload it on save.
 * onActivityResult stores the picked path in headPath and shows it, and the save button refuses to
 * upload until headPath is set. The presenter's reply reaches showUploadUrl. On success it writes
 * the returned URL into the user stored under "UserEntity" and closes the screen.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.ui.contract.UploadStringContract;
import com.belnetro.yzy.ui.presenter.UploadPresenter;
import com.belnetro.yzy.ui.remote.FileUploadImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.JsonUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 修改头像：点头像从相册选一张，保存时上传
 */
public class UpdateHeadActivity extends BaseActivity<UploadPresenter, FileUploadImpl> implements UploadStringContract.View2 {

    /**
     * Matched in onActivityResult so that only this picker's result is handled.
     */
    private static final int REQUEST_PICK = 188;

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView iamgeHead;

    /**
     * The picked image; null until one is picked.
     */
    private String headPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_head;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("修改头像");
        rightTxt.setText("保存");
    }

    @Override
    public void initData() {
        // Shows the stored head image cropped to a circle, or R.mipmap.default_bg if loading
        // fails.
        Glide.with(this).load(UserUtils.getHeadImg()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_bg)).into(iamgeHead);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.iamge_head:
                // Opens a single-selection, images-only gallery; its result returns to
                // onActivityResult under REQUEST_PICK.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(1)
                        .forResult(REQUEST_PICK);
                break;
            case R.id.right_txt:
                if (headPath == null) {
                    ToastUtils.showToast("请先选择头像", 1000);
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("virtualuser_id", UserUtils.getVirtualUserId());
                map.put("FKEY", SignUtils.getFkey());
                // The one picked file is sent together with the id and FKEY fields in a single
                // request body.
                presenter.uploadFiles(ApiService.buildRequestBody(map, Collections.singletonList(headPath)));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves headPath and the preview unchanged.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            if (!selected.isEmpty()) {
                // The last selected entry is used; with maxSelectNum(1) it is the only one.
                headPath = selected.get(selected.size() - 1).getPath();
                Glide.with(this).load(new File(headPath)).apply(new RequestOptions().circleCrop()).into(iamgeHead);
            }
        }
    }

    /**
     * The reply's datas is the new head image URL; it goes into the stored user so every screen
     * shows it.
     */
    @Override
    public void showUploadUrl(String result) {
        if (JsonUtils.getJsonInt(result, "resultCode") == 1) {
            UserEntity user = UserUtils.getUserEntity();
            // The user is read from storage, changed, and written back under the same "UserEntity"
            // key.
            user.getDatas().setHead_img(JsonUtils.getJsonString(result, "datas"));
            SpUtils.putObject("UserEntity", user);
            ToastUtils.showToast("头像修改成功", 1000);
            finish();
        } else {
            // On failure the toast text comes from the reply's "msg" field and the screen stays
            // open.
            ToastUtils.showToast(JsonUtils.getJsonString(result, "msg"), 1000);
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showToast(message, 1000);
    }

    @Override
    public void initLoadMoreView() {
    }
}
