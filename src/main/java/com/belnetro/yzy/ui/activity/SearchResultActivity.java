/*
 * Shows the results of one keyword search. The keyword from the "search_name" extra is shown
 * read-only in the search box and sent once in initData for the first page of up to 20 products.
 * The result list is a RecyclerView built in code and handed to the ViewPager through an inline
 * PagerAdapter, and the TabLayout takes its one tab title from that adapter. The response arrives
 * as JSON text, is parsed into CommodityEntity and fills the adapter, and a tapped product opens
 * CommodityDetailsActivity.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnetro.yzy.R;
import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.CommodityEntity;
import com.belnetro.yzy.ui.adapter.EntertainmentlAdapter;
import com.belnetro.yzy.utlis.SignUtils;
import com.example.module_base.rx.BaseObserver;
import com.example.module_base.util.ToastUtils;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.utils.JsonUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索结果：“商品”页列出名称含关键字（extra "search_name"）的商品，点按打开商品详情。
 * 点搜索框回到搜索页改词，右侧“取消”关闭。
 */
public class SearchResultActivity extends BaseActivity {

    ImageView imageView;
    EditText txtSearch;
    ImageView cleartxtIamge;
    LinearLayout linerHomesearch;
    TextView rightTxt;
    ImageView rightIamge;
    LinearLayout linerSearch;
    TabLayout tabLayout;
    ViewPager viewPage;

    private EntertainmentlAdapter productAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        txtSearch.setText(getIntent().getStringExtra("search_name"));
        // Not focusable, so the keyboard never opens on it and the box keeps showing the keyword
        // the results belong to.
        txtSearch.setFocusable(false);
        rightTxt.setText("取消");
        cleartxtIamge.setVisibility(View.GONE);
        rightIamge.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        productAdapter = new EntertainmentlAdapter();
        RecyclerView products = new RecyclerView(this);
        products.setLayoutManager(new GridLayoutManager(this, 2));
        products.setAdapter(productAdapter);
        productAdapter.setEmptyView(R.layout.empty_base, products);
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail screen gets shop_type, and shopcommon_id converted to a string with
            // String.valueOf.
            CommodityEntity.DatasBean item = productAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("shop_type", item.getShop_type());
            bundle.putString("shopcommon_id", String.valueOf(item.getShopcommon_id()));
            openActivity(CommodityDetailsActivity.class, bundle);
        });
        // pages and titles are parallel arrays. getCount, instantiateItem and getPageTitle all
        // index them by the same position, so a new tab needs an entry in both.
        View[] pages = {products};
        String[] titles = {"商品"};
        viewPage.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the view itself, so comparing identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view is created once in initData and only added or removed here. A view can
                // have only one parent, so destroyItem must remove it before it can be added
                // again.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPage);

        HashMap<String, Object> map = new HashMap<>();
        // The query is read back from the box rather than from the intent. Since the box can't be
        // edited, both hold the same text. Page 1 is the only page requested.
        map.put("search_name", txtSearch.getText().toString());
        map.put("pageNo", 1);
        map.put("pageSize", "20");
        map.put("FKEY", SignUtils.getFkey());
        // The endpoint answers as text; it is read as the commodity list it holds.
        ApiService.getInstance().searchProductsByName(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this, false) {
                    @Override
                    protected void _onNext(String json) {
                        CommodityEntity entity = (CommodityEntity) JsonUtils.fromJson(json, CommodityEntity.class);
                        // Both a null parse result and a result code other than 1 end in a toast.
                        // For null the toast text is empty.
                        if (entity != null && entity.getResultCode() == 1) {
                            productAdapter.setNewData(entity.getDatas());
                        } else {
                            ToastUtils.showToast(entity == null ? "" : entity.getMsg(), 1000);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showToast(message, 1000);
                    }
                });
    }

    /**
     * txt_search goes back to the search page to change the word; right_txt (取消) closes.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
