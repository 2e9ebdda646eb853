/*
 * Collects verification details in a fixed list of rows and submits them as one request. initData
 * builds eight rows and fills the type and account rows; taps on the editable rows open
 * SavePhoneActivity or UploadAuthenActivity for a result. onActivityResult merges whatever known
 * keys come back into form and rewrites the row values from it. onViewClicked2 checks form and the
 * adapter's agreement flag, then sends form's text fields and the two ID images through the
 * presenter. A successful reply closes the screen with isUpdate set.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.AuthenticationEntity;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.adapter.AuthenticationAdapter;
import com.belnetro.yzy.ui.contract.UploadContract2;
import com.belnetro.yzy.ui.presenter.CartPresenter2;
import com.belnetro.yzy.ui.remote.BatchSubmitImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 认证资料：认证类型、运营者、手机号、身份证、QQ、微信、申请账号，勾选入驻协议后提交
 */
public class AuthenticationActivity extends BaseActivity<CartPresenter2, BatchSubmitImpl> implements UploadContract2.UploadView {

    /**
     * Row positions in rows, matching the label order built in initData; they also serve as
     * request codes.
     */
    private static final int ROW_CONTACT = 1;
    private static final int ROW_PHONE = 2;
    private static final int ROW_ID_CARD = 3;
    private static final int ROW_QQ = 4;
    private static final int ROW_WECHAT = 5;

    TextView leftTxt;
    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    RecyclerView recyclerView;
    TextView txtGo;

    private AuthenticationAdapter adapter;
    private final List<AuthenticationEntity> rows = new ArrayList<>();
    /**
     * Comes from the attestation_type extra and is 1 when absent. 1 shows as 粉丝团 and any other
     * value as 第三方, and the value is sent with the submission.
     */
    private int attestationType;
    /**
     * Filled from SavePhoneActivity (name, phone, vfCode, qq, wechat) and UploadAuthenActivity
     * (id_name, id_card, front, back).
     */
    private final HashMap<String, String> form = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("填写认证资料");
        attestationType = getIntent().getIntExtra("attestation_type", 1);
    }

    @Override
    public void initData() {
        for (String key : new String[]{"认证类型", "运营者", "手机号", "身份证", "QQ", "微信", "申请账号", ""}) {
            AuthenticationEntity row = new AuthenticationEntity();
            row.setKey(key);
            rows.add(row);
        }
        // Rows 0 and 6 get fixed values here and fall to the default case on tap, so they can't be
        // edited.
        rows.get(0).setValue(attestationType == 1 ? "粉丝团" : "第三方");
        rows.get(6).setValue(UserUtils.getAccountNo());
        adapter = new AuthenticationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(rows);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("attestation_type", attestationType);
            switch (position) {
                case ROW_CONTACT:
                // The operator and phone rows open the same screen with the same request code,
                // because both values come back from it.
                case ROW_PHONE:
                    bundle.putString("type", "contact");
                    openActivityForResult(SavePhoneActivity.class, bundle, ROW_CONTACT);
                    break;
                case ROW_ID_CARD:
                    openActivityForResult(UploadAuthenActivity.class, bundle, ROW_ID_CARD);
                    break;
                case ROW_QQ:
                    bundle.putString("type", "qq");
                    openActivityForResult(SavePhoneActivity.class, bundle, ROW_QQ);
                    break;
                case ROW_WECHAT:
                    bundle.putString("type", "wechat");
                    openActivityForResult(SavePhoneActivity.class, bundle, ROW_WECHAT);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one with no data, leaves form unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The request code is not checked. Every known key present in the extras is copied, so one
        // screen's result can update several rows at once, and a key returned again overwrites its
        // old value.
        for (String key : Arrays.asList("name", "phone", "vfCode", "qq", "wechat", "id_name", "id_card", "front", "back")) {
            if (data.hasExtra(key)) {
                form.put(key, data.getStringExtra(key));
            }
        }
        rows.get(ROW_CONTACT).setValue(form.get("name"));
        rows.get(ROW_PHONE).setValue(form.get("phone"));
        // The ID row shows only that an upload exists, never the number.
        rows.get(ROW_ID_CARD).setValue(form.containsKey("id_card") ? "已上传" : null);
        rows.get(ROW_QQ).setValue(form.get("qq"));
        rows.get(ROW_WECHAT).setValue(form.get("wechat"));
        adapter.notifyDataSetChanged();
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * 提交：运营者与身份证必填，须同意入驻协议
     */
    public void onViewClicked2() {
        // The operator step is judged by phone alone.
        if (TextUtils.isEmpty(form.get("phone"))) {
            ToastUtils.showToast("请填写运营者信息", 1000);
            return;
        }
        if (TextUtils.isEmpty(form.get("id_card"))) {
            ToastUtils.showToast("请上传身份证信息", 1000);
            return;
        }
        if (!adapter.agreeSelected) {
            ToastUtils.showToast("请先阅读并同意入驻协议", 1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        map.put("attestation_type", attestationType);
        // Empty or missing fields are left out of the request. front and back are not in this list
        // because they go in buildRequestBody's second argument.
        for (String key : Arrays.asList("name", "phone", "vfCode", "qq", "wechat", "id_name", "id_card")) {
            if (!TextUtils.isEmpty(form.get(key))) {
                map.put(key, form.get(key));
            }
        }
        presenter.uploadFiles(ApiService.buildRequestBody(map, Arrays.asList(form.get("front"), form.get("back"))));
    }

    @Override
    public void showUploadResult(BaseResult result) {
        ToastUtils.showToast(result.getMsg(), 1000);
        if (result.getResultCode() == 1) {
            // isUpdate tells the caller the submission succeeded. On failure the screen stays open
            // with form intact.
            setResult(RESULT_OK, new Intent().putExtra("isUpdate", true));
            finish();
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
