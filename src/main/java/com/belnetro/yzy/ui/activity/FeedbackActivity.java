/*
 * Collects feedback text, an optional contact and up to three picked images, and sends them
 * through the presenter as one request built by ApiService.buildRequestBody. initView attaches the
 * presenter and wires the live character counter and the image grid. The grid and the picker share
 * selectList, which onActivityResult refills. submit validates and builds the request, then locks
 * the submit text behind a loading dialog. showFileUploadResult and hideLoading undo that lock,
 * and the screen closes only on result code 1.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.adapter.GridImageAdapter;
import com.belnetro.yzy.ui.contract.FileUploadContract;
import com.belnetro.yzy.ui.presenter.UploadPresenter2;
import com.belnetro.yzy.ui.remote.MultiUploadImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.util.LoadingDialogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈: the text (up to MAX_LENGTH characters, counted as typed), up to MAX_IMAGES pictures
 * and an optional contact, sent as one multipart request.
 */
public class FeedbackActivity extends BaseActivity<UploadPresenter2, MultiUploadImpl> implements FileUploadContract.View2 {

    /**
     * Used here only as the denominator of the counter text; the shown code does not cut input at
     * this length.
     */
    static final int MAX_LENGTH = 200;
    static final int MAX_IMAGES = 3;
    /**
     * Request code handed to the picker and matched in onActivityResult to recognise its result.
     */
    private static final int PICK_IMAGES = 188;

    ImageView imageClose;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    EditText editContent;
    EditText editContact;
    RecyclerView iamgeRecycler;
    TextView txtNumber;

    /**
     * Cleared and refilled in place rather than replaced, so the one list object handed to the
     * adapter and to the picker's preselection stays current.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("意见反馈");
        rightTxt.setText("提交");
        // Set once here because afterTextChanged fires only on edits, so the counter needs a
        // starting value before any typing.
        txtNumber.setText("0/" + MAX_LENGTH);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so "  hi " shows 5/200 even though submit sends just
                // "hi".
                txtNumber.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        iamgeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // Opens the gallery for images only, capped at MAX_IMAGES, and passes the current
        // selectList so earlier picks start out selected.
        adapter = new GridImageAdapter(this, () -> PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_IMAGES)
                .selectionMode(2)
                .selectionMedia(selectList)
                .forResult(PICK_IMAGES));
        adapter.setSelectMax(MAX_IMAGES);
        adapter.setList(selectList);
        iamgeRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    /**
     * The right_txt control submits; any other view routed here closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_txt) {
            submit();
        } else {
            finish();
        }
    }

    private void submit() {
        String content = editContent.getText().toString().trim();
        // Content is trimmed first, so text made only of spaces is rejected with a toast and no
        // request is sent.
        if (TextUtils.isEmpty(content)) {
            showShortToast("请输入反馈内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("content", content);
        // The contact is optional and is sent as an empty string when the field is blank.
        map.put("contact", editContact.getText().toString().trim());
        map.put("FKEY", SignUtils.getFkey());
        List<String> paths = new ArrayList<>();
        // One path per picked item; with no pictures the list is empty and the request carries
        // only the text fields.
        for (LocalMedia media : selectList) {
            paths.add(media.getPath());
        }
        // Disabled so a second tap cannot send a duplicate while the upload runs; hideLoading
        // turns it back on.
        rightTxt.setEnabled(false);
        LoadingDialogUtil.getInstance().show(this, 30000);
        presenter.uploadFile(ApiService.buildRequestBody(map, paths));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails the RESULT_OK test and leaves the previous selection untouched.
        if (requestCode == PICK_IMAGES && resultCode == RESULT_OK) {
            List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
            // Replaces rather than appends: the picker started from the current selection, so its
            // result is the whole chosen set.
            selectList.clear();
            selectList.addAll(picked);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFileUploadResult(BaseResult baseResult) {
        // The dialog is dismissed and the button re-enabled on every reply; only result code 1
        // closes the screen, and otherwise the user can edit and retry.
        hideLoading();
        showShortToast(baseResult.getMsg());
        if (baseResult.getResultCode() == 1) {
            finish();
        }
    }

    @Override
    public void hideLoading() {
        // Counterpart of submit: it closes the dialog opened there and unlocks right_txt.
        LoadingDialogUtil.getInstance().dismiss();
        rightTxt.setEnabled(true);
    }

    @Override
    public void showMessage(String message) {
        showShortToast(message);
    }

    @Override
    public void showError(String message) {
        showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
