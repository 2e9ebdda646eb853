/*
 * Collects a real name, an ID number and front and back photos, and returns them to the calling
 * screen as the result extras id_name, id_card, front and back; nothing is uploaded here. Each
 * photo button opens the gallery with its own request code. onActivityResult stores the chosen
 * path in front or back and previews it.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.bumptech.glide.Glide;
import com.example.module_base.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseActivity;

import java.io.File;
import java.util.List;

/**
 * 上传身份证：真实姓名、身份证号与正反面照片，保存后交回认证资料页
 */
public class UploadAuthenActivity extends BaseActivity {

    /**
     * These tell onActivityResult which side a picked image belongs to.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    EditText editName;
    EditText editId;
    TextView txtGo;
    ImageView imageZ;
    ImageView imageOnclickZ;
    ImageView imageF;
    ImageView imageOnclickF;

    /**
     * Local file paths, null until picked; save refuses while either one is null.
     */
    private String front;
    private String back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_authen;
    }

    @Override
    public void initView() {
        tvTitle.setText("上传身份证");
        rightTxt.setText("保存");
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.right_txt:
                String name = editName.getText().toString().trim();
                String id = editId.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入真实姓名", 1000);
                } else if (!id.matches("\\d{17}[\\dXx]")) {
                    ToastUtils.showToast("请输入正确的身份证号", 1000);
                } else if (front == null || back == null) {
                    ToastUtils.showToast("请上传身份证正反面照片", 1000);
                } else {
                    // Reached only after all three checks pass; the caller receives RESULT_OK with
                    // the four extras.
                    setResult(RESULT_OK, new Intent().putExtra("id_name", name).putExtra("id_card", id)
                            .putExtra("front", front).putExtra("back", back));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    public void onViewClicked1(View view) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(1)
                .forResult(view.getId() == R.id.image_onclick_z ? REQUEST_FRONT : REQUEST_BACK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so a cancelled pick for either side changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
        if (selected.isEmpty()) {
            return;
        }
        String path = selected.get(selected.size() - 1).getPath();
        if (requestCode == REQUEST_FRONT) {
            front = path;
            Glide.with(this).load(new File(path)).into(imageZ);
        } else if (requestCode == REQUEST_BACK) {
            back = path;
            Glide.with(this).load(new File(path)).into(imageF);
        }
    }
}
