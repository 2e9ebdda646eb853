/*
 * Pages through a caller-supplied list of image views. The pager attaches the view for a position
 * when it instantiates that page and detaches it when the page is destroyed, and the view itself
 * serves as the page key.
 */
package com.belnetro.yzy.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private List<? extends ImageView> photoViews;

    public ImagePagerAdapter(List<? extends ImageView> photoViews) {
        this.photoViews = photoViews;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(photoViews.get(position));
        return photoViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        if(photoViews==null||photoViews.size()<=0)
            return 0;
        else
            return photoViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as the key, so comparing identity matches a page to its
        // view.
        return view==object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and re-create every page on
        // notifyDataSetChanged, so a changed list is picked up.
        return POSITION_NONE;
    }

}
