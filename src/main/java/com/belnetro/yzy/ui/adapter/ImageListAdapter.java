/*
 * Fills a list or grid widget with images that Glide loads from a list of path or URL strings. One
 * cell layout is inflated per new row, and its image view is cached in a holder stored as the
 * view's tag.
 */
package com.belnetro.yzy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belnetro.yzy.R;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    private List<String> images;
    private Context context;

    public ImageListAdapter(List<String> images,Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the widget never asks getView for a position.
        return images==null?0:images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageViewHolder holder=null;

        // A new row is inflated and tagged only when no recycled view is offered; otherwise the
        // holder saved in the tag is reused, which avoids a repeated findViewById.
        if(convertView==null){
            holder=new ImageViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.zixun_gv_item,parent,false);
            holder.imageView= (ImageView) convertView.findViewById(R.id.zixun_gv_item_iv);
            convertView.setTag(holder);
        }else{
            holder= (ImageViewHolder) convertView.getTag();
        }
        Glide.with(context).load(images.get(position)).into(holder.imageView);
        return convertView;
    }

    private class ImageViewHolder{
        private ImageView imageView;
    }
}
