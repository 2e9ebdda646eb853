/*
 * Comment holder for image items: it inflates the image-body layout into the stub and keeps its
 * MultiImageView.
 */
package com.belnetro.yzy.ui.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.belnetro.yzy.R;
import com.belnetro.yzy.utlis.MultiImageView;

public class ImageCommentViewHolder extends BaseCommentViewHolder {

    public MultiImageView images;

    public ImageCommentViewHolder(View itemView) {
        super(itemView,TYPE_IMAGE);
    }

    @Override
   public void inflateExtraLayout(int viewType,ViewStub viewStub) {
        // Throws IllegalArgumentException when the item layout lacks the stub; images stays null
        // if the inflated layout has no multiImagView.
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(R.layout.viewstub_imgbody);
        View v = viewStub.inflate();
        MultiImageView view = (MultiImageView) v.findViewById(R.id.multiImagView);
        if (view != null) {
            images = view;
        }
    }

}
