/*
 * Shows the current user's saved ID cards in a list, lets the user add, edit or delete one, and in
 * select mode hands a tapped card back to the caller. The list is requested through the presenter
 * on every onResume, using the virtual user id, and arrives in showIdCardList, which either fills
 * the adapter or shows the add panel. A confirmed delete goes through the presenter and returns in
 * showResult, which fetches the list again on success. Adding and editing both open
 * AddIdCardAndEditMessageActivity, and editing also passes the card's fields in a Bundle.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetro.yzy.entity.BaseResult;
import com.belnetro.yzy.entity.IdCardListDataEntity;
import com.belnetro.yzy.ui.adapter.IdCardMessageItemAdapter;
import com.belnetro.yzy.ui.contract.IdCardContract;
import com.belnetro.yzy.ui.presenter.IdCardPresenter;
import com.belnetro.yzy.ui.remote.IdCardImpl;
import com.belnetro.yzy.utlis.DialogHelper;
import com.belnetro.yzy.utlis.UserUtils;
import com.obbedex.common.R;
import com.obbedex.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IdCardMessageActivity extends BaseActivity<IdCardPresenter, IdCardImpl> implements IdCardContract.IdCardView {
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(com.example.module_base.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.belnetro.yzy.R.id.include_head_title_right_save)
    TextView tv_save;
    @BindView(com.belnetro.yzy.R.id.activity_add_id_card_msg_recyclerview)
    RecyclerView recyclerView;
    @BindView(com.belnetro.yzy.R.id.activity_add_id_card_msg_rl)
    RelativeLayout rl_add_msg;
    private IdCardMessageItemAdapter adapter;
    /**
     * Holds the rows last received from the server. Each reply replaces the whole contents, so the
     * list never keeps cards from an earlier load.
     */
    private List<IdCardListDataEntity.DatasBean> cardList = new ArrayList<>();
    /**
     * Read from the "select" intent extra in initData and false when the extra is absent. While
     * false, tapping a row does nothing.
     */
    private boolean selectMode=false;
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIdCardList(IdCardListDataEntity entity) {
        // A null list and an empty list take the same branch, which clears the rows and shows the
        // add panel. Any non-empty list hides that panel.
        if (entity.getDatas() != null && entity.getDatas().size() > 0) {
            rl_add_msg.setVisibility(View.GONE);
            cardList.clear();
            cardList.addAll(entity.getDatas());
            adapter.setNewData(cardList);
            adapter.notifyDataSetChanged();
        } else {
            cardList.clear();
            adapter.notifyDataSetChanged();
            //显示添加按钮
            rl_add_msg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showResult(BaseResult baseResult) {
        // The list is reloaded only when the result code is 1. Any other code leaves the current
        // rows on screen.
        if (baseResult.getResultCode() == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("virtualuserId", UserUtils.getVirtualUserId());
            presenter.loadIdCardList(map);
        }
    }

    @Override
    public int getLayoutId() {
        return com.belnetro.yzy.R.layout.activity_id_card_message;
    }

    @Override
    public void initView() {
        // The presenter is attached here because every later request, including the one in
        // onResume, goes through it.
        presenter.attach(this, model);
        tvTitle.setText("身份证信息");
        tv_save.setText("添加");
        tv_save.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        selectMode =getIntent().getBooleanExtra("select",false);
        adapter = new IdCardMessageItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up when the click happens. The delete callback below keeps
                // this same bean, so it acts on the card that was tapped even if the list reloads
                // while the dialog is open.
                IdCardListDataEntity.DatasBean bean = IdCardMessageActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case com.belnetro.yzy.R.id.item_id_card_message_tv_delete:
                        // Nothing is sent until the user confirms. Dismissing the dialog leaves
                        // the card in place.
                        DialogHelper.showCustomSureDialog(IdCardMessageActivity.this, "提示", "确定删除此身份证信息？", Gravity.CENTER, new DialogHelper.OnSureClickListener() {
                            @Override
                            public void onSureClick(View view) {
                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("id", bean.getId());
                                // The delete request takes the owner id stored on the card itself,
                                // not the id of the current user.
                                hashMap.put("virtualuserId", bean.getVirtualuserId());
                                presenter.deleteIdCard(hashMap);
                            }
                        });

                        break;
                    case com.belnetro.yzy.R.id.item_id_card_message_tv_edit:
                        // These keys are what the edit screen receives. The image fields are sent
                        // under "backIdcardFile" and "frontIdcardFile", although they come from
                        // the card's image getters.
                        Bundle bundle = new Bundle();
                        bundle.putString("address", bean.getAddress());
                        bundle.putString("expiryDate", bean.getExpiryDate());
                        bundle.putString("gender", bean.getGender());
                        bundle.putString("idcards", bean.getIdcards());
                        bundle.putString("isDefault", bean.getIsDefault());
                        bundle.putString("issuingAuthority", bean.getIssuingAuthority() );
                        bundle.putString("birthDate",bean.getBirthDate());
                        bundle.putString("name",bean.getName());
                        bundle.putString("national",bean.getNational());
                        // Unlike the delete request, the edit bundle carries the current user's id
                        // from UserUtils.
                        bundle.putString("virtualuserId", UserUtils.getVirtualUserId());
                        bundle.putString("backIdcardFile",bean.getBackIdcardImg());
                        bundle.putString("frontIdcardFile",bean.getFrontIdcardImg());
                        bundle.putString("issueDate",bean.getIssueDate());
                        bundle.putString("id",bean.getId());
                        bundle.putString("countriesRegions",bean.getCountriesRegions());
                        // This flag separates editing from adding. The add buttons open the same
                        // screen with no bundle.
                        bundle.putBoolean("isEdit", true);
                        openActivity(AddIdCardAndEditMessageActivity.class, bundle);

                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                IdCardListDataEntity.DatasBean data = (IdCardListDataEntity.DatasBean) adapter.getData().get(i);
                // In select mode the caller receives the number, name and both image values with
                // RESULT_OK, and this screen closes.
                if(data!=null&&selectMode){
                    Intent intent = new Intent();
                    intent.putExtra("idcard_num",data.getIdcards());
                    intent.putExtra("idcard_name",data.getName());
                    intent.putExtra("front_img",data.getFrontIdcardImg());
                    intent.putExtra("back_img",data.getBackIdcardImg());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }


    /**
     * The header add button and the empty-list panel do the same thing. Both open the add screen
     * with no extras.
     */
    @OnClick({R.id.image_close,
            com.belnetro.yzy.R.id.include_head_title_right_save, com.belnetro.yzy.R.id.activity_add_id_card_msg_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                //关闭界面
                finish();
                break;
            case com.belnetro.yzy.R.id.include_head_title_right_save:
                //跳转界面
                openActivity(AddIdCardAndEditMessageActivity.class);

                break;
            case com.belnetro.yzy.R.id.activity_add_id_card_msg_rl:
                openActivity(AddIdCardAndEditMessageActivity.class);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the load runs on every resume, the list is fresh after returning from the add or
        // edit screen.
        HashMap<String, Object> map = new HashMap<>();
        map.put("virtualuserId", UserUtils.getVirtualUserId());
        presenter.loadIdCardList(map);
    }
}
