/*
 * Builds a product review for an order: a rating from three faces, required text, and up to three
 * gallery images, all sent as one multipart request through the presenter. The image grid opens
 * the picture selector, and the result replaces the image list in onActivityResult. The publish
 * button is disabled while the request runs and re-enabled by showResult or showError. The page
 * closes only when the server returns code 1.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.adapter.GridImageAdapter;
import com.belnetro.yzy.ui.contract.UploadContract;
import com.belnetro.yzy.ui.presenter.CommentTopicPresenter;
import com.belnetro.yzy.ui.remote.UploadServiceImpl;
import com.belnetro.yzy.utlis.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obbedex.common.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 评价商品：好评、中评或差评，评价内容与图片；评价后订单完成，评价显示在商品的评价里
 * Extras: "order_num", "shopcommon_id", "shop_name", "catalog_img".
 */
public class CommodityEvaluationActivity extends BaseActivity<CommentTopicPresenter, UploadServiceImpl> implements UploadContract.View {

    /**
     * The request code for the gallery, checked in onActivityResult.
     */
    static final int REQUEST_IMAGES = 188;
    /**
     * Caps both the selector's pick count and the grid's slots at three.
     */
    static final int MAX_IMAGES = 3;

    ImageView imageClose;
    TextView leftTxt;
    TextView tvTitle;
    TextView rightTxt;
    ImageView rightImg;
    LinearLayout linerTop;
    ImageView iamgeShop;
    TextView txtShopName;
    EditText editContent;
    RecyclerView iamgeRecycler;
    ImageView iamgeVeryGood;
    TextView txtVeryGood;
    ImageView iamgeGood;
    TextView txtGood;
    ImageView iamgeNoGood;
    TextView txtNoGood;

    private GridImageAdapter imageAdapter;
    /**
     * Replaced as a whole by each selector result; it is also passed back to the selector so
     * earlier picks start out selected.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Starts at 1, which matches the face that initView selects.
     */
    private int satisfaction = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_evaluation;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText("发表评价");
        rightTxt.setText("发布");
        rightTxt.setOnClickListener(v -> submit());
        txtShopName.setText(getIntent().getStringExtra("shop_name"));
        Glide.with(this).load(getIntent().getStringExtra("catalog_img")).apply(new RequestOptions().centerCrop().error(R.mipmap.default_bg))
                .into(iamgeShop);
        // The grid's add cell opens the gallery with the current images preselected; the picks
        // come back in onActivityResult under REQUEST_IMAGES.
        imageAdapter = new GridImageAdapter(this, () -> PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(MAX_IMAGES).selectionMode(2).selectionMedia(images).forResult(REQUEST_IMAGES));
        imageAdapter.setSelectMax(MAX_IMAGES);
        imageAdapter.setList(images);
        iamgeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        iamgeRecycler.setAdapter(imageAdapter);
        // Preselects the first face so the visible state and the default satisfaction agree.
        rate(iamgeVeryGood);
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        finish();
    }

    public void onViewClicked1(View view) {
        rate(view);
    }

    /**
     * 好评 1, 中评 2, 差评 3: the ratings the product's reviews are filtered by.
     */
    private void rate(View chosen) {
        // The faces and labels are parallel arrays, and satisfaction is the index plus one, so
        // tapping iamgeGood gives 2. A view that is none of the faces clears every selection but
        // leaves satisfaction unchanged.
        ImageView[] faces = {iamgeVeryGood, iamgeGood, iamgeNoGood};
        TextView[] names = {txtVeryGood, txtGood, txtNoGood};
        for (int i = 0; i < faces.length; i++) {
            faces[i].setSelected(faces[i] == chosen);
            names[i].setSelected(faces[i] == chosen);
            if (faces[i] == chosen) {
                satisfaction = i + 1;
            }
        }
    }

    private void submit() {
        // Text is trimmed first, so whitespace alone counts as empty and blocks sending.
        String content = editContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToast("请填写评价内容");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("virtualuser_id", UserUtils.getVirtualUserId()));
        parts.add(MultipartBody.Part.createFormData("nickName", UserUtils.getNickName()));
        parts.add(MultipartBody.Part.createFormData("headImg", UserUtils.getHeadImg()));
        parts.add(MultipartBody.Part.createFormData("type", "shop"));
        parts.add(MultipartBody.Part.createFormData("shopcommonId", getIntent().getStringExtra("shopcommon_id")));
        parts.add(MultipartBody.Part.createFormData("order_num", getIntent().getStringExtra("order_num")));
        parts.add(MultipartBody.Part.createFormData("satisfaction", String.valueOf(satisfaction)));
        parts.add(MultipartBody.Part.createFormData("content", content));
        for (LocalMedia image : images) {
            File file = new File(image.getPath());
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        // Disabling publish blocks a second submit until a reply or error turns it back on.
        rightTxt.setEnabled(false);
        presenter.submitTopicScore(parts);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGES && resultCode == RESULT_OK) {
            // The list object itself is replaced, so the adapter is handed the new reference
            // before it refreshes.
            images = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setList(images);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showResult(BaseResult baseResult) {
        rightTxt.setEnabled(true);
        // On failure the page stays open with the message, so the user can retry.
        if (baseResult.getResultCode() != 1) {
            showShortToast(baseResult.getMsg());
            return;
        }
        // Any reward points above zero are added to the success toast before the page closes.
        showShortToast(baseResult.getScore() > 0 ? "评价成功，获得" + baseResult.getScore() + "积分" : "评价成功");
        finish();
    }

    @Override
    public void showError(String message) {
        rightTxt.setEnabled(true);
        showShortToast(message);
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void initLoadMoreView() {
    }
}
