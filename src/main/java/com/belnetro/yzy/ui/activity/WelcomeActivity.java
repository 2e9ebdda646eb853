/*
 * Shows a four-page swipeable guide, and tapping the last page records that the guide was seen and
 * opens the main screen. initView clears five stored flags to false. initData inflates the pages
 * into pageViews and gives them to GuidePagerAdapter, which adds and removes those same View
 * objects instead of creating new ones. initData reads viewPage, and the only code here that sets
 * it is ButterKnife.bind in onCreate.
 */
package com.belnetro.yzy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_base.util.SpUtils;
import com.belnetro.yzy.MainActivity;
import com.belnetro.yzy.R;
import com.obbedex.common.base.BaseActivity;
import com.obbedex.common.widget.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {


    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Holds the inflated guide pages in display order, shared between initData and the adapter.
     */
    private List<View> pageViews = new ArrayList<>();
    GuidePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        // These five stored flags are reset to false each time this screen is set up.
        SpUtils.putBoolean("yuGuide", false);
        SpUtils.putBoolean("meGuide", false);
        SpUtils.putBoolean("starGuide", false);
        SpUtils.putBoolean("recomGuide", false);
        SpUtils.putBoolean("CommodityGuide", false);
    }

    @Override
    public void initData() {
        StatusBarUtil.setTransparent(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Each page is inflated once with no parent and kept for the adapter's whole life, so its
        // position in this list is its page position.
        pageViews.add(inflater.inflate(R.layout.w1, null));
        pageViews.add(inflater.inflate(R.layout.w2, null));
        pageViews.add(inflater.inflate(R.layout.w3, null));
        pageViews.add(inflater.inflate(R.layout.w4, null));
        // Only the last page, index size() - 1 (here 3), gets a click listener, so earlier pages
        // can only be swiped.
        pageViews.get(pageViews.size() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "WelcomeActivity" flag is stored before leaving, and finish() removes the
                // guide so Back from MainActivity does not return to it.
                SpUtils.putBoolean("WelcomeActivity", true);
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        pagerAdapter = new GuidePagerAdapter();
        viewPage.setAdapter(pagerAdapter);
        // The limit equals the page count (4), so ViewPager keeps every page attached instead of
        // destroying off-screen ones.
        viewPage.setOffscreenPageLimit(pageViews.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself as its key, so an identity comparison
            // is enough here.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the container and stays in pageViews, so a later
            // instantiateItem can add the same object again.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

    }
}
