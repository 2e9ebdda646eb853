/*
 * Shows tracking for one shipment: carrier name, waybill number with a copy button, a description,
 * an optional title, and then a list of tracking entries. The shipment, the description and the
 * title mode go through the arguments bundle. initData restores them and requests tracking from
 * the presenter. It fills both the views bound from the fragment layout and the views with the
 * same ids inside an inflated list header. showLogistics swaps the placeholder layout for the
 * content once a successful, non-empty list arrives.
 */
package com.belnetro.yzy.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.LogisticsEntity;
import com.belnetro.yzy.entity.WuLiuDetailEntity;
import com.belnetro.yzy.ui.adapter.WuLiuDetailAdapter;
import com.belnetro.yzy.ui.contract.LogisticsContract2;
import com.belnetro.yzy.ui.presenter.LogisticsPresenter2;
import com.belnetro.yzy.ui.remote.LogisticsImpl;
import com.belnetro.yzy.utlis.SignUtils;
import com.obbedex.common.base.BaseFragment;
import com.example.module_base.util.ToastUtils;

import java.util.HashMap;

public class WuLiuDetailFragment extends BaseFragment<LogisticsPresenter2, LogisticsImpl> implements LogisticsContract2.View2 {
    @BindView(R.id.wuliu_detail_fargment_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.wuliu_recyclerview_item_tv_kuandi)
    TextView mTvkuaidi;
    @BindView(R.id.wuliu_recyclerview_item_tv_danhao)
    TextView mDanhao;
    @BindView(R.id.wuliu_recyclerview_item_tv_copy)
    TextView mTvCopy;
    @BindView(R.id.wuliu_recyclerview_item_tv_miaoshu)
    TextView mTvMiaoShu;
    @BindView(R.id.wuliu_recyclerview_item_tv_big_title)
    TextView mTvTitle;
    @BindView(R.id.wuliu_detail_layout)
    LinearLayout ll;
    @BindView(R.id.wuliu_detail_ll_content)
    LinearLayout ll_content;
    /**
     * Restored from the arguments in initData; when it is null, nothing is requested and no
     * adapter is created.
     */
    private LogisticsEntity.WuliuListBean logisticsItem;
    private String description;
    /**
     * A value of 1 shows the title view; any other value hides it.
     */
    private int titleMode;
    private WuLiuDetailAdapter adapter;
    /**
     * Views inside the list header, found by the same ids as the bound fields but distinct from
     * them, and filled in bindHeaderViews.
     */
    private TextView shipperNameView;
    private TextView waybillNoView;
    private TextView copyView;
    private TextView descriptionView;
    private TextView titleView;

    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder4;


    /**
     * All three values are stored both on the fields and in the arguments bundle, so initData can
     * restore them after recreation.
     */
    public  static WuLiuDetailFragment newInstance(LogisticsEntity.WuliuListBean logisticsItem, String description, int titleMode){
        WuLiuDetailFragment fragment = new   WuLiuDetailFragment();
        fragment.logisticsItem = logisticsItem;
        fragment.description = description;
        fragment.titleMode = titleMode;
        Bundle args = new Bundle();
        args.putSerializable("logisticsItem", logisticsItem);
        args.putString("description", description);
        args.putInt("titleMode", titleMode);
        fragment.setArguments(args);
        return  fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wuliu_detail;
    }

    @Override
    public void initView() {
        presenter.attach(this, model);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            logisticsItem = (LogisticsEntity.WuliuListBean) getArguments().getSerializable("logisticsItem");
            description = getArguments().getString("description");
            titleMode = getArguments().getInt("titleMode");
        }
        if(logisticsItem != null){
            HashMap<String,Object> map = new HashMap<>();
            // The tracking query is sent with the waybill number, carrier name and carrier code
            // from the selected shipment.
            map.put("express_no",logisticsItem.getWaybill_no());
            map.put("FKEY", SignUtils.getFkey());
            map.put("shipperName",logisticsItem.getShipperName());
            map.put("kdCode",logisticsItem.getKdCode());
            presenter.fetchLogistics(map);
            if(logisticsItem != null){
                mTvkuaidi.setText(logisticsItem.getShipperName());
                mDanhao.setText(logisticsItem.getWaybill_no());
                mTvMiaoShu.setText(description);
                mTvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cmb = (ClipboardManager)getActivity(). getSystemService(Context.CLIPBOARD_SERVICE); //得到一个剪贴板管理器
                        // String.valueOf means a null waybill number is copied as the text "null"
                        // instead of failing.
                        cmb.setText(String.valueOf(logisticsItem.getWaybill_no()));//设置剪贴板内容
                        ToastUtils.showShortToast("复制成功");
                    }
                });
                if(titleMode == 1){
                    mTvTitle.setVisibility(View.VISIBLE);
                }else {
                    mTvTitle.setVisibility(View.GONE);
                }
            }

            // android.R.id.content is looked up inside rootView and used only as the parent for
            // layout params. If it is not found, inflate gets a null parent and the header's root
            // layout params are not applied.
            ViewGroup content = (ViewGroup) rootView.findViewById(android.R.id.content);
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.wuliu_recyclerview_head, content, false);
            adapter = new WuLiuDetailAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            recyclerView.setAdapter(adapter);
            // The empty view is shown until showLogistics sets non-empty data.
            adapter.setEmptyView(R.layout.empty_base,recyclerView);
            adapter.addHeaderView(headView);
            // Must run after the header is inflated, because it looks up the header's child views.
            bindHeaderViews(headView);
        }
    }


    /**
     * Repeats the same filling and copy handling as initData, but on the header's own copies of
     * the views.
     */
    private void bindHeaderViews(View view){
        shipperNameView = view.findViewById(R.id.wuliu_recyclerview_item_tv_kuandi);
        waybillNoView = view.findViewById(R.id.wuliu_recyclerview_item_tv_danhao);
        copyView = view.findViewById(R.id.wuliu_recyclerview_item_tv_copy);
        descriptionView = view.findViewById(R.id.wuliu_recyclerview_item_tv_miaoshu);
        titleView = view.findViewById(R.id.wuliu_recyclerview_item_tv_big_title);

        if(logisticsItem != null){
            shipperNameView.setText(logisticsItem.getShipperName());
            waybillNoView.setText(logisticsItem.getWaybill_no());
            descriptionView.setText(description);
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager)getActivity(). getSystemService(Context.CLIPBOARD_SERVICE); //得到一个剪贴板管理器
                    cmb.setText(String.valueOf(logisticsItem.getWaybill_no()));//设置剪贴板内容
                    ToastUtils.showShortToast("复制成功");
                }
            });
            if(titleMode == 1){
                titleView.setVisibility(View.VISIBLE);
            }else {
                titleView.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void showLogistics(WuLiuDetailEntity entity) {
        // Only a result code of 1 with a non-empty list hides ll, shows ll_content and fills the
        // adapter. Any other reply leaves the views as they are.
        if(entity.getResultCode()==1) {
            if(entity.getDatas()!=null && entity.getDatas().size()>0){
                ll.setVisibility(View.GONE);
                ll_content.setVisibility(View.VISIBLE);
                adapter.setNewData(entity.getDatas());
            }
        }

    }

    /**
     * Messages, load-more setup and errors are ignored here.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initLoadMoreView() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder4 = ButterKnife.bind(this,rootView);
        return  rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView sets the bound view fields to null. A second unbind
        // on the same Unbinder throws.
        unbinder4.unbind();
    }
}
