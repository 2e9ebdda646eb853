/*
 * Whether the screen adds or edits an address depends only on whether an "address_id" extra is
 * present. In edit mode, initData fills the form from the extras, and save sends the same id back
 * so the server updates that record. The region popup sets areaId and the city label, and save
 * checks the fields in a fixed order before building the request on
 * AddressListActivity.userParams(). The presenter's reply arrives in showAddressResult, where code
 * 1 closes the screen.
 */
package com.belnetro.yzy.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.contract.AddressContract;
import com.belnetro.yzy.ui.presenter.AddressPresenter;
import com.belnetro.yzy.ui.remote.AddressImpl;
import com.belnetro.yzy.view.popwindow.AddressSelectPopup;
import com.example.module_base.entity.AddressEntity;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.HashMap;

/**
 * Adds a shipping address, or edits the one whose extras (AddressListActivity.addressExtras) it
 * is started with. The region comes from AddressSelectPopup (0 mainland, 1 Hong Kong, Macao or
 * Taiwan) and is sent as area_id; an open switch makes the address the default (is_default 0).
 * A saved address closes the screen with RESULT_OK.
 */
@Route(path = "/main/NewAddressActivity")
public class NewAddressActivity extends BaseActivity<AddressPresenter, AddressImpl> implements AddressContract.View2 {
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.liner_top)
    LinearLayout linerTop;
    @BindView(R.id.left_txt)
    TextView leftTxt;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.ed_detailedaddrss)
    EditText edDetailedaddrss;
    @BindView(R.id.switch_button)
    SwitchView switchButton;
    @BindView(R.id.liner_address)
    LinearLayout linerAddress;
    @BindView(R.id.txt_go)
    TextView txtGo;
    @BindView(R.id.include_head_title_right_save)
    TextView tv_save;
    @BindView(R.id.activity_add_address_tv_tip)
    TextView tv_tip;
    /**
     * The popup is kept in a field so its callback can close it. A new popup is made on each tap.
     */
    private AddressSelectPopup addressPopup;
    /**
     * The region picked, -1 until one is.
     */
    private int areaId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tv_save.setText(R.string.address_save);
        tv_save.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Without an address_id the form stays empty, areaId stays -1 and the add title is shown.
        if (!getIntent().hasExtra("address_id")) {
            tvTitle.setText(R.string.address_add);
            return;
        }
        tvTitle.setText(R.string.address_edit_title);
        // In edit mode, the region from the extras counts as already picked, so save passes
        // without opening the popup again.
        areaId = getIntent().getIntExtra("area_id", -1);
        edName.setText(getIntent().getStringExtra("consignee"));
        edPhone.setText(getIntent().getStringExtra("phone"));
        // Stored names join province, city and district with "YZY", which the list leaves out too.
        txtCity.setText(getIntent().getStringExtra("city_name").replaceAll("YZY", ""));
        edDetailedaddrss.setText(getIntent().getStringExtra("detail_address"));
        // A missing is_default reads as 1, so the switch starts closed.
        switchButton.setOpened(getIntent().getIntExtra("is_default", 1) == 0);
    }

    @OnClick({R.id.image_close, R.id.txt_city, R.id.switch_button, R.id.txt_go, R.id.include_head_title_right_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finish();
                break;
            case R.id.txt_city:
                addressPopup = new AddressSelectPopup(this, index -> {
                    areaId = index;
                    // Index 0 shows the mainland label and any other index shows the label for the
                    // other regions. That label text is what save later sends as city_name.
                    txtCity.setText(index == 0 ? R.string.address_chain : R.string.address_other);
                    addressPopup.dismiss();
                });
                addressPopup.showAtAnchor(txtCity);
                break;
            // The bottom button and the header save button run the same save.
            case R.id.txt_go:
            case R.id.include_head_title_right_save:
                save();
                break;
        }
    }

    private void save() {
        String consignee = edName.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        String detail = edDetailedaddrss.getText().toString().trim();
        // The fields are checked in order: name, phone, region, detail. Only the first missing one
        // is toasted, so for example an empty name with no region reports only the name.
        if (TextUtils.isEmpty(consignee)) {
            ToastUtils.showShortToast("请填写收货人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请填写手机号码");
        } else if (areaId < 0) {
            ToastUtils.showShortToast("请选择所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.showShortToast("请填写详细地址");
        } else {
            HashMap<String, Object> map = AddressListActivity.userParams();
            // The id is sent only in edit mode. Without it, the request creates a new address.
            if (getIntent().hasExtra("address_id")) {
                map.put("address_id", getIntent().getIntExtra("address_id", 0));
            }
            map.put("consignee", consignee);
            map.put("phone", phone);
            map.put("area_id", areaId);
            // In edit mode with no new pick, this is the stored name without "YZY". After a pick,
            // it is the label of the picked region.
            map.put("city_name", txtCity.getText().toString());
            map.put("detail_address", detail);
            // An open switch sends 0 and a closed one sends 1.
            map.put("is_default", switchButton.isOpened() ? 0 : 1);
            presenter.saveAddress(map);
        }
    }

    @Override
    public void showAddress(AddressEntity addressEntity) {
    }

    @Override
    public void showAddressResult(BaseResult baseResult) {
        // The server's message is shown either way. Only code 1 returns RESULT_OK and closes, so a
        // rejected save keeps the form for another try.
        ToastUtils.showShortToast(baseResult.getMsg());
        if (baseResult.getResultCode() == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void initLoadMoreView() {
    }
}
