/*
 * Holds the delivery address and, for overseas direct-mail goods, the consignee's ID card on the
 * order confirmation screen. The constructor makes the address rows and the add-ID-card row open
 * pickers for a result; the host activity passes their results to onResult and the default address
 * reply to show. addressId and the ID card fields are the state that fill reads later, after
 * showCustoms has set whether an ID card is required. total and place are static formatting
 * helpers.
 */
package com.belnetro.yzy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.TipsEntity;
import com.example.module_base.entity.AddressDefaultEntity;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.utils.PriceFormatUtils;

import java.util.HashMap;

/**
 * 确认订单页的收货地址与海外直邮身份证信息（选择、显示，并随订单提交）、合计与订单提示
 */
class OrderAddressBlock {

    /**
     * Request codes the host activity must route to onResult; REQUEST_ADDRESS is also how onResult
     * tells that the address picker was left.
     */
    static final int REQUEST_ADDRESS = 1;
    static final int REQUEST_ID_CARD = 2;
    static final String CUSTOMS_LABEL = "海外直邮";

    private final Activity activity;
    /**
     * Chosen address id, -1 while none; fill refuses to submit while it is below 0.
     */
    private int addressId = -1;
    private String idCardName;
    private String idCardNum;

    OrderAddressBlock(Activity activity) {
        this.activity = activity;
        View.OnClickListener pickAddress = v -> activity.startActivityForResult(new Intent(activity, AddressListActivity.class)
                .putExtra("select", true), REQUEST_ADDRESS);
        activity.findViewById(R.id.liner_address).setOnClickListener(pickAddress);
        activity.findViewById(R.id.relalayout_add_address).setOnClickListener(pickAddress);
        activity.findViewById(R.id.submit_shenfenzheng_tip_rl_add).setOnClickListener(v -> activity.startActivityForResult(
                new Intent(activity, IdCardMessageActivity.class).putExtra("select", true), REQUEST_ID_CARD));
    }

    void showCustoms(boolean customs) {
        activity.findViewById(R.id.submit_shenfenzheng_tip_rl).setVisibility(customs ? View.VISIBLE : View.GONE);
    }

    void show(AddressDefaultEntity entity) {
        // A resultCode other than 1 counts as having no default address, the same as a null datas.
        AddressDefaultEntity.DatasBean address = entity.getResultCode() == 1 ? entity.getDatas() : null;
        if (address == null) {
            // Id -1 hides the address row and shows the add-address row instead.
            show(-1, null, null, null);
        } else {
            show(address.getAddress_id(), address.getConsignee(), address.getPhone(), place(address.getCity_name(), address.getDetail_address()));
        }
    }

    /**
     * The order total with its freight.
     */
    static String total(double goods, double freight) {
        // Goods 100 and freight 12 give the total as format(112.0) and the freight as
        // format(12.0), both from PriceFormatUtils.
        return "合计：￥" + PriceFormatUtils.format(goods + freight) + "（含运费￥" + PriceFormatUtils.format(freight) + "）";
    }

    void showTips(TipsEntity tips) {
        text(R.id.order_confirm_tv_tips).setText(tips.getOrderTips());
    }

    /**
     * The region as the address list shows it (its parts are stored joined by "YZY"), then the
     * street.
     */
    static String place(String cityName, String detailAddress) {
        // Region "广东YZY深圳" with street "科技路1号" gives "广东深圳科技路1号".
        return String.valueOf(cityName).replaceAll("YZY", "") + detailAddress;
    }

    private void show(int id, String consignee, String phone, String address) {
        addressId = id;
        // Visibility follows the id alone: an id of 0 or more shows the address, a negative id
        // shows the add-address row.
        activity.findViewById(R.id.liner_address).setVisibility(id >= 0 ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.relalayout_add_address).setVisibility(id >= 0 ? View.GONE : View.VISIBLE);
        text(R.id.txt_addressname).setText(consignee);
        text(R.id.txt_addressphone).setText(phone);
        text(R.id.txt_address).setText(address);
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /**
     * Takes the chosen address or ID card; true when the address list was left without a choice,
     * so the default address is to be loaded again.
     */
    boolean onResult(int requestCode, int resultCode, Intent data) {
        // A chosen address replaces the shown one and its id; a picker that returned nothing falls
        // through to the last line.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            show(data.getIntExtra("address_id", -1), data.getStringExtra("consignee"), data.getStringExtra("phone"),
                    place(data.getStringExtra("city_name"), data.getStringExtra("detail_address")));
            return false;
        }
        if (requestCode == REQUEST_ID_CARD && resultCode == Activity.RESULT_OK && data != null) {
            idCardName = data.getStringExtra("idcard_name");
            idCardNum = data.getStringExtra("idcard_num");
            text(R.id.submit_shenfenzheng_tip_tv_name).setText(idCardName);
            text(R.id.submit_shenfenzheng_tip_tv_id_card).setText(idCardNum);
            activity.findViewById(R.id.submit_shenfenzheng_tip_ll_msg).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.submit_shenfenzheng_tip_rl_add).setVisibility(View.GONE);
        }
        // True only for the address picker left without a choice; ID card results and other
        // request codes give false.
        return requestCode == REQUEST_ADDRESS;
    }

    /**
     * Adds the address and, where customs goods ask for it, the ID card to the order; null, with
     * a toast, while one is missing.
     */
    HashMap<String, Object> fill(HashMap<String, Object> map) {
        if (addressId < 0) {
            ToastUtils.showShortToast("请添加收货地址");
            return null;
        }
        // The ID card check follows the visibility set by showCustoms, so showCustoms must have
        // run before fill.
        if (activity.findViewById(R.id.submit_shenfenzheng_tip_rl).getVisibility() == View.VISIBLE && idCardNum == null) {
            ToastUtils.showShortToast("请添加收货人身份证信息");
            return null;
        }
        map.put("address_id", addressId);
        // Consignee, phone and address are read back from the views, so they are whatever show
        // displayed last.
        map.put("consignee", text(R.id.txt_addressname).getText().toString());
        map.put("phone", text(R.id.txt_addressphone).getText().toString());
        map.put("address", text(R.id.txt_address).getText().toString());
        // ID card fields are sent whenever one was chosen, even while the customs row is hidden.
        if (idCardNum != null) {
            map.put("idcard_name", idCardName);
            map.put("idcard_num", idCardNum);
        }
        return map;
    }
}
