/*
 * Lists the user's shipping addresses; each one can be edited or deleted, and in select mode
 * picked. onResume fetches the list through the presenter, and showAddress puts it in the adapter.
 * A delete confirmed in the dialog goes back through the presenter, and showAddressResult fetches
 * the list again on success. addressExtras and userParams are static helpers shared by the edit
 * path, the delete path, select mode and the fetches.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.ui.adapter.AddressAdapter;
import com.belnetro.yzy.ui.contract.AddressContract;
import com.belnetro.yzy.ui.presenter.AddressPresenter;
import com.belnetro.yzy.ui.remote.AddressImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.SignUtils;
import com.belnetro.yzy.utlis.UserUtils;
import com.example.module_base.entity.AddressEntity;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's shipping addresses, reloaded on every resume: edit and delete on each row, txt_go
 * adds one. Started with the "select" extra set to true (order confirmation), a tap on a row hands
 * that address back with RESULT_OK, in the extras of {@link #addressExtras}.
 */
@Route(path = "/main/AddressListActivity")
public class AddressListActivity extends BaseActivity<AddressPresenter, AddressImpl> implements AddressContract.View2 {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txt_go)
    TextView txtGo;
    private AddressAdapter adapter;
    /**
     * Read from the "select" extra in initData. It is false when the extra is missing, so a plain
     * start never hands an address back.
     */
    private boolean selectMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
        tvTitle.setText(R.string.address_list_title);
    }

    @Override
    public void initData() {
        selectMode = getIntent().getBooleanExtra("select", false);
        adapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field, so rows are read through this.adapter;
        // position indexes the adapter's current data.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressEntity.AddressDataBean bean = this.adapter.getData().get(position);
            if (view.getId() == R.id.iamge_update) {
                openActivity(NewAddressActivity.class, addressExtras(bean));
            } else if (view.getId() == R.id.iamge_del) {
                // The delete is sent only from onConfirmClick; cancel closes the dialog and sends
                // nothing.
                DialogHelper.showDualChoiceDialog(this, "提示", "确定删除此收货地址？", Gravity.CENTER, new DialogHelper.OnDualClickListener() {
                    @Override
                    public void onCancelClick(View view) {
                    }

                    @Override
                    public void onConfirmClick(View view) {
                        HashMap<String, Object> map = userParams();
                        // The id comes from the bean captured at tap time, so the address deleted
                        // is the one whose icon was tapped.
                        map.put("address_id", bean.getAddress_id());
                        presenter.deleteAddress(map);
                    }
                });
            }
        });
        // Outside select mode a row tap does nothing; only the edit and delete icons act.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectMode) {
                // The result carries the same extras the edit screen gets, for example address_id,
                // consignee and is_default, and the screen closes at once.
                setResult(RESULT_OK, new Intent().putExtras(addressExtras(this.adapter.getData().get(position))));
                finish();
            }
        });
    }

    /**
     * The address as extras under its JSON keys: what the edit screen reads and select mode hands
     * back.
     */
    static Bundle addressExtras(AddressEntity.AddressDataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putInt("address_id", bean.getAddress_id());
        bundle.putInt("area_id", bean.getArea_id());
        bundle.putString("consignee", bean.getConsignee());
        bundle.putString("phone", bean.getPhone());
        bundle.putString("city_name", bean.getCity_name());
        bundle.putString("detail_address", bean.getDetail_address());
        bundle.putInt("is_default", bean.getIs_default());
        return bundle;
    }

    /**
     * The signed-in user, as the address endpoints take it.
     */
    static HashMap<String, Object> userParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuser_id", UserUtils.getVirtualUserId());
        map.put("FKEY", SignUtils.getFkey());
        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData also refreshes the list when the edit or
        // new-address screen returns.
        presenter.fetchAddress(userParams());
    }

    @Override
    public void showAddress(AddressEntity addressEntity) {
        // A null address list becomes an empty one, so the adapter is cleared instead of keeping
        // stale rows.
        adapter.setNewData(addressEntity.getAddressData() == null ? new ArrayList<>() : addressEntity.getAddressData());
    }

    @Override
    public void showAddressResult(BaseResult baseResult) {
        ToastUtils.showShortToast(baseResult.getMsg());
        // A result code of 1 fetches again so the deleted row goes away; any other code only shows
        // the message.
        if (baseResult.getResultCode() == 1) {
            presenter.fetchAddress(userParams());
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

    @OnClick({R.id.image_close, R.id.txt_go})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_close) {
            finish();
        } else {
            openActivity(NewAddressActivity.class);
        }
    }
}
