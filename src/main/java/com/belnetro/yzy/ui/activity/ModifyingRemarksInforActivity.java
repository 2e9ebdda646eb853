/*
 * Lets the user edit an order item's addition fields and send them back with the order and shop
 * identifiers. initView reads the addition list as JSON from the intent, along with order_num and
 * shopcommon_id, and loads the list into the adapter. A save click checks adapter.getValid(),
 * builds a parameter map whose submitData entry comes from buildSubmitJson, and passes it to
 * presenter.performAction. The outcome comes back through the ActionContract.View callbacks
 * showResult and showError.
 */
package com.belnetro.yzy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.belnetro.yzy.entity.XinDingJinWeiKuanEntity;
import com.belnetro.yzy.ui.adapter.ModifyingRemarksInfoAdapter;
import com.belnetro.yzy.ui.contract.ActionContract;
import com.belnetro.yzy.ui.presenter.ComplaintPresenter;
import com.belnetro.yzy.ui.remote.FeedbackServiceImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifyingRemarksInforActivity extends BaseActivity<ComplaintPresenter, FeedbackServiceImpl> implements ActionContract.View {

    @BindView(R.id.activity_modifying_remarks_infor_recyclerview)
    RecyclerView recyclerView;
    /**
     * Stays null when the intent carries no addition JSON or it parses to an empty list, and the
     * save branch then does nothing.
     */
    private ModifyingRemarksInfoAdapter adapter;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.include_head_title_right_save)
    TextView right_txt;

    private String shopCommonId = "";
    /**
     * Both identifiers are read from intent extras in initView and sent with every save request.
     */
    private String orderNum = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_modifying_remarks_infor;
    }

    @Override
    public void initView() {
        // The presenter must be attached before any save click can reach performAction.
        presenter.attach(this, model);
        tvTitle.setText("修改信息");

        right_txt.setText("保存");
        right_txt.setVisibility(View.VISIBLE);

        String addition_json = getIntent().getStringExtra("addition_json");
        orderNum = getIntent().getStringExtra("order_num");
        shopCommonId = getIntent().getStringExtra("shopcommon_id");

        // A missing or empty extra skips the list setup, so the RecyclerView gets no layout
        // manager or adapter.
        if (!TextUtils.isEmpty(addition_json)) {
            List<MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean> additionJson = JsonUtils.fromJson(addition_json, new TypeToken<List<MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean>>() {
            }.getType());
            // A parse result of null or an empty list is handled the same way as a missing extra.
            if (additionJson != null && additionJson.size() > 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter = new ModifyingRemarksInfoAdapter();
                recyclerView.setAdapter(adapter);
                adapter.setNewData(additionJson);
            }
        }
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.include_head_title_right_save, R.id.image_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_head_title_right_save:
                // Covers the case where initView found no additions to show, so there is nothing
                // to validate or submit.
                if (adapter == null) {
                    break;
                }
                // Validation rests entirely on the adapter; if it fails, the request is not sent
                // and a short toast reports that required fields are incomplete.
                if (adapter.getValid()) {
                    HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                    objectObjectHashMap.put("FKEY", SignUtils.getFkey());
                    objectObjectHashMap.put("virtualuser_id", UserUtils.getVirtualUserId());
                    objectObjectHashMap.put("shopcommon_id", shopCommonId);
                    objectObjectHashMap.put("order_num", orderNum);
                    // submitData is sent as one JSON string, not as nested map entries.
                    objectObjectHashMap.put("submitData", buildSubmitJson());
                    presenter.performAction(objectObjectHashMap);
                } else {
                    showShortToast("必填信息填写不完整");
                }
                break;
            case R.id.image_close:
                finish();
                break;
        }
    }

    /**
     * Serializes the edited addition fields into the JSON sent as submitData.
     **/
    private String buildSubmitJson() {
        // Uses whatever list the adapter holds when save is pressed.
        List<MyOrderDetalisEntity.DatasBean.OrderItemsBean.AdditionBean> data = adapter.getData();

        XinDingJinWeiKuanEntity xinDingJinWeiKuanEntity = new XinDingJinWeiKuanEntity();
        List<XinDingJinWeiKuanEntity.AdditionDataBean> additionDataBeanList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                XinDingJinWeiKuanEntity.AdditionDataBean additionDataBean1 = new XinDingJinWeiKuanEntity.AdditionDataBean();

                // A null or empty value becomes "", so every entry carries a value string; a blank
                // field is sent as an empty addition_value rather than dropped, which Gson would
                // otherwise do with a null.
                if (!TextUtils.isEmpty(data.get(i).getAddition_value())) {
                    additionDataBean1.setAddition_value(data.get(i).getAddition_value());
                } else {
                    additionDataBean1.setAddition_value("");
                }

                // The remaining properties are copied unchanged from the adapter entry.
                additionDataBean1.setAddition_key(data.get(i).getAddition_key());
                additionDataBean1.setAddition_is(data.get(i).getAddition_is());
                additionDataBean1.setAddition_isalter(data.get(i).getAddition_isalter());
                additionDataBean1.setField(data.get(i).getField());
                additionDataBeanList.add(additionDataBean1);
            }
        }
        // When data is null or empty, an empty list is still set, so the JSON always contains the
        // addition list.
        xinDingJinWeiKuanEntity.setAdditionData(additionDataBeanList);
        return new Gson().toJson(xinDingJinWeiKuanEntity);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {
        // Errors are shown only as a short toast, and the screen stays open so the user can try
        // again.
        showShortToast(errorMsg);
    }

    @Override
    public void showResult(BaseResult baseResult) {
        // A result code of 1 counts as success: a long toast is shown and the screen closes. Any
        // other code leaves the screen open and shows the message from the result.
        if (baseResult.getResultCode() == 1) {
            showLongToast("保存成功");
            finish();
        } else {
            showLongToast(baseResult.getMsg());
        }
    }
}
