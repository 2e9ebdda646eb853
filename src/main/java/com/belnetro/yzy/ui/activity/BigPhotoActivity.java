/*
 * Shows a swipeable, full-screen gallery of the images listed in a BigPhotoEntity passed under the
 * "big_picture" extra. onCreate finds the views, registers the click and page listeners, copies
 * the entity's URL list, then builds one PhotoView page per non-empty URL. Because empty URLs get
 * no page, the starting position is shifted down by the number of empty URLs before the requested
 * index, and the "n/total" label counts pages rather than URLs. Long-pressing a page opens a popup
 * that asks whether to save that page's image with ImageDownloader.
 */
package com.belnetro.yzy.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.module_base.entity.BigPhotoEntity;
import com.belnetro.yzy.R;
import com.belnetro.yzy.ui.adapter.ImagePagerAdapter;
import com.belnetro.yzy.ui.adapter.PhotoViewPager;
import com.belnetro.yzy.view.popwindow.AlertPopupDialog;
import com.belnetro.yzy.view.popwindow.PopupBuilder;
import com.belnetro.yzy.view.popwindow.PopupTitle;
import com.jakewharton.rxbinding.view.RxView;
import com.obbedex.common.utils.ImageDownloader;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Registers this screen with ARouter under this path, so other modules can open it by path instead
 * of by class.
 */
@Route(path = "/main/BigPhotoActivity")
public class BigPhotoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private PhotoViewPager viewPager;
    private RelativeLayout backLayout;
    private TextView posText;
    private BigPhotoEntity photoEntity;
    /**
     * Filled only by readIntent. It stays empty when the extra is missing or its list is null or
     * empty, and then initPager builds nothing.
     */
    private List<String> imgUrls = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_photo);

        // The order matters: views must exist before listeners are set and before readIntent
        // writes the label, and readIntent must fill imgUrls before initPager reads it.
        initViews();
        initListeners();
        readIntent();
        initPager();
    }

    private void initViews() {
        viewPager = (PhotoViewPager) findViewById(R.id.big_photo_viewpager);
        backLayout = (RelativeLayout) findViewById(R.id.big_photo_rl_back);
        posText = (TextView) findViewById(R.id.big_photo_tv_pos);
    }

    private void initListeners() {
        backLayout.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    private void readIntent() {
        photoEntity = getIntent().getParcelableExtra("big_picture");
        if (photoEntity != null && photoEntity.imgUrlList != null && photoEntity.imgUrlList.size() > 0) {
            // This first label uses the raw index and the full URL count, empty entries included.
            // initPager overwrites it with page-based values whenever it runs, because a non-empty
            // list implies photoEntity is non-null.
            posText.setText((photoEntity.index + 1) + "/" + photoEntity.imgUrlList.size());
            imgUrls.addAll(photoEntity.imgUrlList);
        }
    }

    private void initPager() {
        if(imgUrls != null && imgUrls.size() >0){
            List<PhotoView> photoViews = new ArrayList<>();

            for (final String url : imgUrls) {
                // Skipping empty URLs means page positions can be lower than URL indices, which
                // the start correction below compensates for.
                if(!TextUtils.isEmpty(url)) {
                    PhotoView photoView = new PhotoView(this);
                    photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    Glide.with(this).load(url).into(photoView);
                    photoViews.add(photoView);

                    photoView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // The URL is captured per view.
                            showSaveDialog(url);
                            return true;
                        }
                    });
                }
            }

            // The adapter is set only after the loop, so it receives the complete list of pages.
            viewPager.setAdapter(new ImagePagerAdapter(photoViews));

            if(photoEntity != null) {
                // The index counts URLs but the pager counts pages. For example, with index 3 and
                // URLs [a, "", b, c], there is one empty entry before index 3, so start becomes 2,
                // which is c's page among the pages [a, b, c].
                int start = photoEntity.index;
                for (int i = 0; i < photoEntity.index && i < imgUrls.size(); i++) {
                    if (TextUtils.isEmpty(imgUrls.get(i))) {
                        start--;
                    }
                }
                // Passing false jumps straight to the start page without a scroll animation.
                viewPager.setCurrentItem(start, false);
                posText.setText((start + 1) + "/" + photoViews.size());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back layout is registered with this listener, so every other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.big_photo_rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The adapter is set only when imgUrls was filled from a non-null photoEntity, so this
        // check also keeps getAdapter() from being read before any adapter exists.
        if(photoEntity != null) {
            // This is the same one-based "n/total" label as readIntent, with the total taken from
            // the pager's page count.
            posText.setText((position + 1) + "/" + viewPager.getAdapter().getCount());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds an alert-style popup around a reused layout, rewrites its texts into a save prompt,
     * and wires its two buttons. Cancel only closes the popup, while confirm tries the download
     * for the URL captured when the page was built.
     */
    private void showSaveDialog(final String imgUrl) {
        View view = View.inflate(this, R.layout.pop_eamli, null);
        //构造弹窗
        final PopupBuilder.Builder builder = new PopupBuilder.Builder(this);

        // The top margin is a third of the screen height taken from
        // AlertPopupDialog.getScreenHeight.
        builder.setStyle(PopupBuilder.PopStyle.PopAlert)
                .setMargins(100, AlertPopupDialog.getScreenHeight(this) / 3, 100, 50)
                .setTitle(new PopupTitle("选项"))
                .setContentView(view)
                .getPopup()
                .show();

        // The text views are looked up in the same inflated view that was passed as the popup
        // content, so changes made after show() still appear in the visible popup.
        TextView txtEmail = (TextView) view.findViewById(R.id.txt_email);
        TextView txtDismiss = (TextView) view.findViewById(R.id.txt_dismiss);
        TextView txtCopy = (TextView) view.findViewById(R.id.txt_copy);
        TextView popEmaliTvWho = (TextView) view.findViewById(R.id.pop_emali_tv_who);

        txtEmail.setText("是否保存图片至手机？");
        popEmaliTvWho.setText("提示");
        txtCopy.setText("确定");

        // Each subscription reacts to clicks on one view of this popup only. A new popup, and new
        // subscriptions, are created on every long press.
        RxView.clicks(txtDismiss)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        builder.getPopup().dismiss();
                    }
                });
        RxView.clicks(txtCopy)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        try {
                            // The popup closes and the success toast shows only if downloadImage
                            // returns without throwing. On an exception the popup closes and a
                            // failure toast is shown.
                            ImageDownloader.downloadImage(imgUrl);
                            builder.getPopup().dismiss();
                            Toast.makeText(BigPhotoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            builder.getPopup().dismiss();
                            Toast.makeText(BigPhotoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }
}
