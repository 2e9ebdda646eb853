/*
 * Collects an identity card's name, number and front and back photos, then submits them either as
 * a new record or as an update to an existing one. Intent extras prefill the form, and a saved
 * image in the extras switches the submit button from the add call to the update call. Each side
 * is photographed through the OCR camera screen, which returns an uploaded image URL and leaves
 * the raw photo in a shared cache file. For the mainland region (addressType 0), the front photo
 * is also passed to OCR, and the recognised fields fill the form. The presenter reports server
 * results back through showUploadResult or showUploadAgainResult.
 */
package com.belnetro.yzy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.example.module_base.util.LoadingDialogUtil;
import com.google.gson.Gson;
import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdCardBackEntity;
import com.belnetro.yzy.entity.IdCardFrontEntity;
import com.belnetro.yzy.ui.contract.PartUploadContract;
import com.belnetro.yzy.ui.presenter.BatchPresenter;
import com.belnetro.yzy.ui.remote.ImageUploadServiceImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.UserUtils;
import com.belnetro.yzy.view.popwindow.AddressSelectPopup;
import com.obbedex.common.base.BaseActivity;
import com.example.module_base.util.ToastUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 添加或编辑身份证信息
 */
public class AddIdCardAndEditMessageActivity extends BaseActivity<BatchPresenter, ImageUploadServiceImpl> implements
        PartUploadContract.View2 {


    /**
     * Request codes for picking a card image from the gallery. Only onActivityResult checks them.
     */
    private static final int REQUEST_FRONT_GALLERY = 201;
    private static final int REQUEST_BACK_GALLERY = 202;

    /**
     * One request code serves both camera launches; the contentType extra in the result tells
     * front from back.
     */
    private static final int REQUEST_CAMERA = 102;
    @BindView(R.id.activity_add_id_card_iv_zheng)
    ImageView iv_zheng;

    /**
     * Made visible whenever a front image is loaded, and hidden again when the region changes.
     */
    @BindView(R.id.activity_add_id_card_iv_zheng_qingguan)
    ImageView iv_zheng_qingguan;
    @BindView(R.id.activity_add_id_card_iv_fan)
    ImageView iv_fan;

    @BindView(R.id.activity_add_id_card_iv_fan_qingguan)
    ImageView iv_fan_qingguan;

    /**
     * Opened means "set as default". On submit this is sent as isDefault "0", and closed is sent
     * as "1".
     */
    @BindView(R.id.activity_add_id_card_edit_switch_button)
    SwitchView switchButton;

    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    /**
     * 身份证正面URL
     */
    private String frontUrl;
    /**
     * 身份证反面URL
     */
    private String backUrl;

    @BindView(R.id.activity_add_id_card_edit_name)
    EditText et_name;

    @BindView(R.id.activity_add_id_card_edit_card)
    EditText et_id_card;

    @BindView(R.id.activity_add_id_card_edit_tv_fazhengjiguan)
    TextView tv_fazhengjiguan;
    @BindView(R.id.activity_add_id_card_edit_tv_riqi)
    TextView tv_riqi;

    /**
     * Filled from intent extras and from OCR results. Of these, only id is put into the submitted
     * map directly.
     */
    private String address;
    private String expiryDate;
    private String gender;
    private String idCardNumber;
    /**
     * initData overwrites this with the intent extra, which is null when the extra is absent.
     */
    private String isDefault = "1";
    private String issuingAuthority;
    private String name;
    private String nation;

    private String birthDate;
    private String id;
    private String backIdCardFile;
    private String frontIdCardFile;
    private String virtualUserId;
    private String issueDate;

    /**
     * Stays true unless the intent supplies a saved front or back image; commit uses it to choose
     * add (uploadParts) or update (uploadPartsAgain).
     */
    private boolean imagesUnset = true;
    /**
     * When true, tapping the region label or arrow does nothing, so an edit keeps the region it
     * was opened with.
     */
    private boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_id_card_edit_message;
    }

    @Override
    public void initView() {
        // The presenter is attached before any click can reach it, because commit calls presenter
        // methods.
        presenter.attach(this, model);
        initOcr();
    }

    public void initOcr() {
        // Token setup is asynchronous. A successful result is ignored, and a failure is only
        // printed, so a later recognition call may fail and go to onError.
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            // 调用成功，返回AccessToken对象
            @Override
            public void onResult(AccessToken result) {
            }

            // 调用失败，返回OCRError
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY");
        // Initialises the native camera helper with the license from the same OCR instance. Every
        // result code is ignored.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(), (resultCode, cause) -> {
            switch (resultCode) {
                case 10:
                case 11:
                case 12:
                    break;
                default:
                    String.valueOf(resultCode);
            }
        });
    }


    @Override
    public void initData() {
        tvTitle.setText("添加身份证信息");

        // Extra keys such as "idcards", "national", "virtualuserId" and the image keys differ from
        // the field names and must match whatever screen starts this one.
        address = getIntent().getStringExtra("address");
        expiryDate = getIntent().getStringExtra("expiryDate");
        gender = getIntent().getStringExtra("gender");
        idCardNumber = getIntent().getStringExtra("idcards");
        isDefault = getIntent().getStringExtra("isDefault");
        issuingAuthority = getIntent().getStringExtra("issuingAuthority");
        birthDate = getIntent().getStringExtra("birthDate");
        name = getIntent().getStringExtra("name");
        nation = getIntent().getStringExtra("national");
        virtualUserId = getIntent().getStringExtra("virtualuserId");
        issueDate = getIntent().getStringExtra("issueDate");
        backIdCardFile = getIntent().getStringExtra("backIdcardFile");
        frontIdCardFile = getIntent().getStringExtra("frontIdcardFile");
        id = getIntent().getStringExtra("id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // An edit keeps the card's saved region, which the update sends back as countriesRegions.
        if ("1".equals(getIntent().getStringExtra("countriesRegions"))) {
            addressType = 1;
            tv_address.setText("港澳台地区");
        }


        // Missing or empty extras leave a view at its layout default instead of writing "null"
        // into it.
        if (!TextUtils.isEmpty(name)) {
            et_name.setText(name);
        }
        if (!TextUtils.isEmpty(idCardNumber)) {
            et_id_card.setText(idCardNumber);
        }
        if (!TextUtils.isEmpty(issuingAuthority)) {
            tv_fazhengjiguan.setText(issuingAuthority);
        }
        // Both dates are needed; for example "A" and "B" display as "A~B". If either is missing,
        // the row is left untouched.
        if (!TextUtils.isEmpty(issueDate) && !TextUtils.isEmpty(expiryDate)) {
            tv_riqi.setText(issueDate + "~" + expiryDate);
        }
        // Stored "1" means not default and closes the switch; "0" opens it. Any other value leaves
        // the switch as laid out.
        if (!TextUtils.isEmpty(isDefault)) {
            if (isDefault.equals("1")) {
                switchButton.setOpened(false);
            } else if (isDefault.equals("0")) {
                switchButton.setOpened(true);
            }
        }

        // Either saved image alone is enough to make commit take the update path.
        if (!TextUtils.isEmpty(frontIdCardFile)) {
            imagesUnset = false;
            Glide.with(this).load(frontIdCardFile).into(iv_zheng);
            iv_zheng_qingguan.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(backIdCardFile)) {
            imagesUnset = false;
            Glide.with(this).load(backIdCardFile).into(iv_fan);
            iv_fan_qingguan.setVisibility(View.VISIBLE);
        }

        // A new popup is built on each tap. Choosing a position runs updateAddressType, which
        // clears the form if the region actually changes.
        iv_select.setOnClickListener(view -> {
            if (!isEdit) {
                addressPopup = new AddressSelectPopup(this, position -> {
                    updateAddressType(position);
                    addressPopup.dismiss();
                });
                addressPopup.showAtAnchor(iv_select);
            }
        });
        // The label opens the same picker, anchored to the arrow icon so both taps place it
        // identically.
        tv_address.setOnClickListener(view -> {
            if (!isEdit) {
                addressPopup = new AddressSelectPopup(this, position -> {
                    updateAddressType(position);
                    addressPopup.dismiss();
                });
                addressPopup.showAtAnchor(iv_select);
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }


    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {
        // Also ends the loading dialog shown before an upload, so a failed request does not leave
        // it up until its 5000 ms limit.
        LoadingDialogUtil.getInstance().dismiss();
        ToastUtils.showShortToast(errorMsg);
    }


    @OnClick({R.id.image_close, R.id.activity_add_id_card_edit_tv_commit, R.id.activity_add_id_card_rl_left,
            R.id.activity_add_id_card_rl_right, R.id.activity_add_id_card_edit_switch_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_add_id_card_edit_switch_button:
                // Only turning the switch on asks for confirmation. Cancel closes it again and
                // confirm keeps it open; turning it off needs no dialog.
                if (switchButton.isOpened()) {
                    DialogHelper.showDualChoiceDialog(this, "提示", "是否确定设置该身份证为默认信息？", Gravity.CENTER,
                            new DialogHelper.OnDualClickListener() {
                                @Override
                                public void onCancelClick(View view) {

                                    switchButton.setOpened(false);
                                }

                                @Override
                                public void onConfirmClick(View view) {

                                    switchButton.setOpened(true);

                                }
                            });
                }
                break;
            case R.id.activity_add_id_card_edit_tv_commit:


                // New-card path: both uploaded image URLs must already exist before the
                // confirmation dialog even appears.
                if (imagesUnset) {

                    if(TextUtils.isEmpty(frontUrl) || TextUtils.isEmpty(backUrl)){
                        ToastUtils.showShortToast("请同时上传身份证正面和反面");
                        return;
                    }

                    DialogHelper.showCustomSureDialog(this, "提示", "请仔细核对提交信息是否与身份证一致，如果出现提交信息与身份证信息不符的情况，会影响海关申报和收货等问题!", Gravity.LEFT, new DialogHelper.OnSureClickListener() {

                        @Override
                        public void onSureClick(View view) {
                            // Name and number are checked only after the user confirms, so an
                            // empty field shows its toast after the dialog closes.
                            if (TextUtils.isEmpty(et_id_card.getText()) || TextUtils.isEmpty(et_name.getText())) {
                                ToastUtils.showShortToast("请填写姓名和身份证号");
                                return;
                            }
                            // Only the character set is checked here, with no length check; see
                            // isIdCardNumberValid.
                            if (!isIdCardNumberValid(et_id_card.getText().toString())) {
                                Toast.makeText(AddIdCardAndEditMessageActivity.this, "身份证号码输入不正确", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Keys match the ones read in initData ("idcards", "virtualuserId"),
                            // and the virtual user id comes from UserUtils, not from the intent.
                            HashMap mapParameter = new HashMap();
                            mapParameter.put("idcards", et_id_card.getText());
                            mapParameter.put("isDefault", switchButton.isOpened() ? "0" : "1");
                            mapParameter.put("name", et_name.getText());
                            mapParameter.put("virtualuserId", UserUtils.getVirtualUserId());
                            // 0 for the mainland, otherwise the value set by the region picker or
                            // by a "countriesRegions" extra of "1".
                            mapParameter.put("countriesRegions", addressType + "");
                            // Shows the loading dialog for up to 5 × 1000 = 5000 ms.
                            // showUploadResult or showError dismisses it earlier.
                            LoadingDialogUtil.getInstance().show(AddIdCardAndEditMessageActivity.this, 5 * 1000);
                            presenter.uploadParts(ApiService.buildIdCardBody(mapParameter, frontUrl, backUrl));
                        }
                    });
                } else {

                    // Update path: unlike the add path, it does not require new photos. Whatever
                    // frontUrl and backUrl hold, possibly null, go to buildIdCardBody.
                    DialogHelper.showCustomSureDialog(this, "提示", "请仔细核对提交信息是否与身份证一致，如果出现提交信息与身份证信息不符的情况，会影响海关申报和收货等问题!", Gravity.LEFT, new DialogHelper.OnSureClickListener() {

                        @Override
                        public void onSureClick(View view) {
                            if (TextUtils.isEmpty(et_id_card.getText()) || TextUtils.isEmpty(et_name.getText())) {
                                ToastUtils.showShortToast("请填写姓名和身份证号");
                                return;
                            }

                            Log.e("AAAAAAA", "onNegativeClick: " + isIdCardNumberValid(et_id_card.getText().toString()));

                            if (!isIdCardNumberValid(et_id_card.getText().toString())) {
                                Toast.makeText(AddIdCardAndEditMessageActivity.this, "身份证号码输入不正确", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            HashMap mapParameter = new HashMap();
                            mapParameter.put("idcards", et_id_card.getText());
                            mapParameter.put("isDefault", switchButton.isOpened() ? "0" : "1");
                            mapParameter.put("name", et_name.getText());
                            mapParameter.put("virtualuserId", UserUtils.getVirtualUserId());
                            mapParameter.put("countriesRegions", addressType + "");
                            // The record id from the intent extra tells the update call which card
                            // to change.
                            mapParameter.put("id", id);

                            LoadingDialogUtil.getInstance().show(AddIdCardAndEditMessageActivity.this, 5 * 1000);
                            presenter.uploadPartsAgain(ApiService.buildIdCardBody(mapParameter, frontUrl, backUrl));

                        }
                    });

                }


                break;
            case R.id.activity_add_id_card_rl_left:

                // For the mainland, the OCR token and camera helper are set up again, because a
                // back capture or another region releases them. Other regions release them, since
                // that front is not recognised.
                if(addressType == 0){
                    initOcr();
                } else {
                    CameraNativeHelper.release();
                    try {
                        OCR.getInstance(this).release();

                    } catch (Exception e) {
                    }

                }

                Intent intentFront = new Intent(this, CameraActivity.class);
                // A timestamped path under DCIM/Camera is created and passed as CustomUrl. Its
                // parent folders are made first, so the camera screen can write there.
                File f = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg");
                if (!f.getParentFile().exists()) {
                    f.getParentFile().mkdirs();
                }
                intentFront.putExtra("CustomUrl", f.getAbsolutePath());
                intentFront.putExtra("contentType", "IDCardFront");
                // The raw photo always goes to the same cache file; onActivityResult reads it back
                // from there for recognition.
                intentFront.putExtra("outputFilePath", getCacheImageFile(getApplication()).getAbsolutePath());
                startActivityForResult(intentFront, REQUEST_CAMERA);

                break;
            case R.id.activity_add_id_card_rl_right:

                // The back side is never recognised on this path, so OCR is released before the
                // camera opens. Release errors are swallowed.
                CameraNativeHelper.release();
                try {
                    OCR.getInstance(this).release();

                } catch (Exception e) {
                }

                Intent intentback = new Intent(this, CameraActivity.class);
                File f1 = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg");
                if (!f1.getParentFile().exists()) {
                    f1.getParentFile().mkdirs();
                }
                intentback.putExtra("outputFilePath", getCacheImageFile(getApplication()).getAbsolutePath());
                intentback.putExtra("CustomUrl", f1.getAbsolutePath());
                intentback.putExtra("contentType", "IDCardBack");
                startActivityForResult(intentback, REQUEST_CAMERA);

                break;
            case com.obbedex.common.R.id.image_close:

                finish();

                break;
        }
    }

    /**
     * One fixed file, pic.jpg in app-private storage. Each capture overwrites the last one, so
     * recognition must read it before the next capture.
     */
    public static File getCacheImageFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A gallery front image is recognised by resolving its content URI to a file path first.
        if (requestCode == REQUEST_FRONT_GALLERY && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getPathFromUri(uri);
            recognizeIdCard("front", filePath);
        }
        if (requestCode == REQUEST_BACK_GALLERY && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = getPathFromUri(uri);


        }
        // A result without data or without contentType is ignored, which leaves both URLs
        // unchanged.
        if (requestCode == REQUEST_CAMERA
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // Recognition uses the local cache file, while the displayed image and the
                // submitted value use the uploaded getUrl.
                String filePath = getCacheImageFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        frontUrl = data.getStringExtra("getUrl");


                        //  若选择中国大陆就需要去识别
                        if (addressType == 0) {
                            recognizeIdCard("front", filePath);
                        } else {

                            Glide.with(this).load(frontUrl).into(iv_zheng);
                            iv_zheng_qingguan.setVisibility(View.VISIBLE);
                        }


                    } else if ("IDCardBack".equals(contentType)) {
                        // The back side is shown straight away without recognition, whatever the
                        // region.
                        backUrl = data.getStringExtra("getUrl");
                        Glide.with(this).load(backUrl).into(iv_fan);
                        iv_fan_qingguan.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 上传到 百度OCR
     */
    private void recognizeIdCard(String side, String filePath) {
        // Detect-direction lets the SDK handle rotated photos, and the quality value 20 is passed
        // to the SDK unchanged.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(side);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // The side sent in the request picks which entity class Gson parses the raw
                    // JSON into.
                    if (param.getIdCardSide().equals("front")) {
                        if (!TextUtils.isEmpty(result.getJsonRes())) {
                            Gson gson = new Gson();
                            IdCardFrontEntity entity = gson.fromJson(result.getJsonRes(), IdCardFrontEntity.class);
                            if (entity != null) {
                                // Only "normal" fills the form. Each other listed status goes
                                // through showRecognizeError, which clears this side's URL, so a
                                // new-card commit is refused until the user retakes the photo.
                                if (entity.getImage_status().equals("normal")) {

                                    // 存好的图片路径
                                    Glide.with(AddIdCardAndEditMessageActivity.this).load(frontUrl).into(iv_zheng);
                                    iv_zheng_qingguan.setVisibility(View.VISIBLE);
                                    IdCardFrontEntity.WordsResultBean word = entity.getWords_result();
                                    if (word != null) {

                                        // Each recognised value is written only when non-empty, so
                                        // a field the SDK misses keeps what the user typed.
                                        IdCardFrontEntity.WordsResultBean.u59d3u540dBean name = word.get姓名();
                                        if (name != null) {
                                            String nameString = name.getWords();
                                            if (!TextUtils.isEmpty(nameString)) {
                                                et_name.setText(nameString);
                                                AddIdCardAndEditMessageActivity.this.name = nameString;
                                            }
                                        }

                                        IdCardFrontEntity.WordsResultBean.u516cu6c11u8eabu4efdu53f7u7801Bean sfzh = word.get公民身份号码();
                                        if (sfzh != null && (!TextUtils.isEmpty(sfzh.getWords()))) {
                                            et_id_card.setText(sfzh.getWords());
                                            idCardNumber = sfzh.getWords();
                                        }
                                        // Address, birth date, gender and nation are only kept in
                                        // fields; none of them is put into the submitted map.
                                        IdCardFrontEntity.WordsResultBean.u4f4fu5740Bean address = word.get住址();
                                        if (address != null && (!TextUtils.isEmpty(address.getWords()))) {
                                            AddIdCardAndEditMessageActivity.this.address = address.getWords();
                                        }
                                        IdCardFrontEntity.WordsResultBean.u51fau751fBean chusheng = word.get出生();
                                        if (chusheng != null && (!TextUtils.isEmpty(chusheng.getWords()))) {
                                            AddIdCardAndEditMessageActivity.this.birthDate = chusheng.getWords();
                                        }
                                        IdCardFrontEntity.WordsResultBean.u6027u522bBean xingbie = word.get性别();
                                        if (xingbie != null && (!TextUtils.isEmpty(xingbie.getWords()))) {
                                            // Gender is coded as "1" for the first match, "0" for
                                            // the second and "2" for any other non-empty text.
                                            if (xingbie.getWords().equals("女")) {
                                                AddIdCardAndEditMessageActivity.this.gender = "1";
                                            } else if (xingbie.getWords().equals("男")) {
                                                AddIdCardAndEditMessageActivity.this.gender = "0";
                                            } else {
                                                AddIdCardAndEditMessageActivity.this.gender = "2";
                                            }

                                        }

                                        IdCardFrontEntity.WordsResultBean.u6c11u65cfBean minzu = word.get民族();
                                        if (minzu != null && (!TextUtils.isEmpty(minzu.getWords()))) {
                                            AddIdCardAndEditMessageActivity.this.nation = minzu.getWords();
                                        }
                                    }
                                } else if (entity.getImage_status().equals("reversed_side")) {
                                    showRecognizeError(param, "身份证正反面颠倒");
                                } else if (entity.getImage_status().equals("non_idcard")) {
                                    showRecognizeError(param, "上传的图片中不包含身份证");
                                } else if (entity.getImage_status().equals("blurred")) {
                                    showRecognizeError(param, "身份证模糊");
                                } else if (entity.getImage_status().equals("other_type_card")) {
                                    showRecognizeError(param, "其他类型证照");
                                } else if (entity.getImage_status().equals("over_exposure")) {
                                    showRecognizeError(param, "身份证关键字段反光或过曝");
                                } else if (entity.getImage_status().equals("over_dark")) {
                                    showRecognizeError(param, "身份证光线亮度较低");
                                } else if (entity.getImage_status().equals("unknown")) {
                                    showRecognizeError(param, "请重新识别");
                                }
                            }
                        }
                    }
                    else if (param.getIdCardSide().equals("back")) {

                        if (!TextUtils.isEmpty(result.getJsonRes())) {
                            Gson gson = new Gson();
                            IdCardBackEntity entity = gson.fromJson(result.getJsonRes(), IdCardBackEntity.class);
                            if (entity != null) {
                                // The back-side result fills the validity dates and the issuing
                                // authority text.
                                if (entity.getImage_status().equals("normal")) {

                                    IdCardBackEntity.WordsResultBean word = entity.getWords_result();
                                    if (word != null) {

                                        IdCardBackEntity.WordsResultBean.u7b7eu53d1u65e5u671fBean name = word.get签发日期();
                                        if (name != null) {
                                            String nameString = name.getWords();
                                            if (!TextUtils.isEmpty(nameString)) {
                                                issueDate = nameString;

                                            }
                                        }

                                        IdCardBackEntity.WordsResultBean.u5931u6548u65e5u671fBean riqi = word.get失效日期();
                                        if (riqi != null && (!TextUtils.isEmpty(riqi.getWords()))) {
                                            expiryDate = riqi.getWords();
                                        }

                                        // The date row is rewritten even if only one date was
                                        // recognised; the other keeps its earlier value.
                                        tv_riqi.setText(issueDate + "~" + expiryDate);
                                        IdCardBackEntity.WordsResultBean.u7b7eu53d1u673au5173Bean fazhengjiguan = word.get签发机关();
                                        if (fazhengjiguan != null && (!TextUtils.isEmpty(fazhengjiguan.getWords()))) {
                                            issuingAuthority = fazhengjiguan.getWords();
                                            tv_fazhengjiguan.setText(fazhengjiguan.getWords());
                                        }
                                    }
                                } else if (entity.getImage_status().equals("reversed_side")) {
                                    showRecognizeError(param, "身份证正反面颠倒");
                                } else if (entity.getImage_status().equals("non_idcard")) {
                                    showRecognizeError(param, "上传的图片中不包含身份证");
                                } else if (entity.getImage_status().equals("blurred")) {
                                    showRecognizeError(param, "身份证模糊");
                                } else if (entity.getImage_status().equals("other_type_card")) {
                                    showRecognizeError(param, "其他类型证照");
                                } else if (entity.getImage_status().equals("over_exposure")) {
                                    showRecognizeError(param, "身份证关键字段反光或过曝");
                                } else if (entity.getImage_status().equals("over_dark")) {
                                    showRecognizeError(param, "身份证光线亮度较低");
                                } else if (entity.getImage_status().equals("unknown")) {
                                    showRecognizeError(param, "请重新识别");
                                }
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(OCRError error) {
                // Any recognition error still shows the uploaded front image and asks the user to
                // retry, so the photo can still be submitted with typed fields.
                if(error.getErrorCode() == error.getErrorCode()){
                    // The photo stays, and the user types the card's fields.
                    Glide.with(AddIdCardAndEditMessageActivity.this).load(frontUrl).into(iv_zheng);
                    iv_zheng_qingguan.setVisibility(View.VISIBLE);
                    ToastUtils.showShortToast("请重新识别");
                }
            }
        });
    }


    /**
     * Falls back to the URI's own path when the resolver returns no cursor; otherwise it reads the
     * DATA column of the first row and closes the cursor.
     */
    private String getPathFromUri(Uri uri) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            path = uri.getPath();
        } else {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }


    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_address)
    TextView tv_address;

    AddressSelectPopup addressPopup;
    /**
     * 0 is the mainland, which is also the default before any choice; any other popup position is
     * the other region. Front recognition runs only for 0.
     */
    private int addressType;


    /**
     * Choosing the region already in use returns early, so nothing the user has entered is lost.
     */
    private void updateAddressType(int addressType) {
        if (this.addressType == addressType) {
            return;
        }
        this.addressType = addressType;
        if (this.addressType == 0) {
            tv_address.setText("中国大陆地区");

        } else {
            tv_address.setText("港澳台地区");
        }
        // A region change clears both URLs, name, number and both images, so photos taken under
        // one region's rules are never submitted under the other. Loading "" through Glide blanks
        // the views.
        backUrl="";
        frontUrl="";
        et_name.setText("");
        et_id_card.setText("");
        Glide.with(this).load("").into(iv_zheng);
        iv_zheng_qingguan.setVisibility(View.GONE);
        Glide.with(this).load("").into(iv_fan);
        iv_fan_qingguan.setVisibility(View.GONE);

    }


    @Override
    protected void onDestroy() {
        // The camera helper is released before the OCR instance, and an exception from the OCR
        // release is swallowed so that finishing the screen is not interrupted.
        CameraNativeHelper.release();
        super.onDestroy();
        try {
            OCR.getInstance(this).release();

        } catch (Exception e) {
        }
    }
    @Override
    public void showUploadResult(BaseResult entity) {
        LoadingDialogUtil.getInstance().dismiss();
        // A result code of 1 means success and closes the screen. Any other code shows the message
        // for 1000 ms and keeps the form open.
        if (entity.getResultCode() == 1) {
            ToastUtils.showShortToast(entity.getMsg());
            finish();
        } else {
            ToastUtils.showToast(entity.getMsg(), 1000);
        }
    }
    @Override
    public void showUploadAgainResult(BaseResult entity) {
        // The message is shown for every result, but the screen closes only for result code 1.
        ToastUtils.showShortToast(entity.getMsg());
        LoadingDialogUtil.getInstance().dismiss();
        if (entity.getResultCode() == 1) {
            finish();
        }
    }

    /**
     * Accepts one or more ASCII letters or digits and nothing else. For example, "AB123456"
     * passes, while "AB 12" and "" fail.
     */
    public boolean isIdCardNumberValid(String idCardNumber) {
        return idCardNumber.matches("^[A-Za-z0-9]+$");
    }



    private void showRecognizeError(IDCardParams param, String message) {
        // Any side other than "back" clears the front URL. The toast then explains the rejected
        // image status.
        if("back".equals(param.getIdCardSide())){
            backUrl="";
        }else {
            frontUrl="";
        }
        ToastUtils.showShortToast(message);
    }




}
