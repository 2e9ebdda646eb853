/*
 * Shows a full-width bottom dialog of share targets for a UmShareEntity and carries out the choice
 * with the Umeng share SDK. showShareDialog inflates the layout, wires five rows to
 * shareToPlatform with a fixed SHARE_MEDIA value and wires one row to copy the link, then
 * setupBottomDialog positions and shows the window. Every share goes through the single static
 * shareListener, which toasts the outcome and, on success, reports daily task 5 to
 * ShareTaskManager. The copy row and shareToPlatform build the link by the same rules.
 */
package com.belnetro.yzy.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belnetro.yzy.R;
import com.belnetro.yzy.entity.UmShareEntity;
import com.example.module_base.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Random;

public class ShareDialogUtils {

    /**
     * One listener object is shared by all share calls, so its result handling applies whatever
     * platform and entity were used.
     */
    static private UMShareListener shareListener = new UMShareListener() {
        /**
         * @desc 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享成功");
            // Only a successful share reports the task; error and cancel just toast and log.
            ShareTaskManager.getInstance().reportDailyTask(5);
        }

        /**
         * @desc 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast("分享失败");
            Log.e("AAAAAA", "onResult: 分享失败" + t.getMessage() + t.toString());
        }

        /**
         * @desc 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("取消分享");
            Log.e("AAAA", "onResult: 取消分享");
        }
    };

    public static void showShareDialog(Context context, UmShareEntity entity) {
        // R.style.BottomDialog supplies the dialog theme; the animation style is set later in
        // setupBottomDialog.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View diaView= LayoutInflater.from(context).inflate(R.layout.dialog_um_share,null);
        dialog.setContentView(diaView);
        LinearLayout llQzone=diaView.findViewById(R.id.dialog_um_share_ll_qzone);
        LinearLayout llWx=diaView.findViewById(R.id.dialog_um_share_ll_wechat);
        LinearLayout llQq=diaView.findViewById(R.id.dialog_um_share_ll_qq);
        LinearLayout llWxCriiic=diaView.findViewById(R.id.dialog_um_share_ll_wx_cricle);
        LinearLayout llWb=diaView.findViewById(R.id.dialog_um_share_ll_sina);
        LinearLayout llCopy=diaView.findViewById(R.id.dialog_um_share_ll_copy);

        llQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share row dismisses the dialog before sharing, so the sheet is already gone
                // when the platform screen opens.
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.QZONE);
            }
        });
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.WEIXIN);
            }
        });
        llQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.QQ);
            }
        });
        llWxCriiic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        llWb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.SINA);
            }
        });
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null entity the copy row does nothing and the dialog stays open.
                if (null != entity) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The URL is a format string whose placeholders must match these arguments.
                    // With shop_type it takes id, shop_type and a random 0-9999, or only id and the
                    // random number for "release". Type 1 copies the
                    // URL unchanged. Otherwise it takes id, image and a random number.
                    if (!TextUtils.isEmpty(entity.getShop_type())) {
                        if (entity.getShop_type().equals("release")) {
                            cmb.setText(String.format(entity.getUrl(), entity.getShopcommon_id(), new Random().nextInt(10000)));
                        } else {
                            cmb.setText(String.format(entity.getUrl(), entity.getShopcommon_id(), entity.getShop_type(), new Random().nextInt(10000)));
                        }
                    } else if (entity.getType() == 1) {
                        cmb.setText(entity.getUrl());
                    } else {
                        cmb.setText(String.format(entity.getUrl(), entity.getShopcommon_id(), entity.getIamge(), new Random().nextInt(10000)));
                    }
                    com.example.module_base.util.ToastUtils.showShortToast("复制成功");
                    dialog.dismiss();
                }
            }
        });

        // Called after setContentView, because the layout params read there exist only once the
        // inflated view has been added to the dialog.
        ShareDialogUtils.setupBottomDialog(context, dialog, diaView, Gravity.BOTTOM);

    }
    /**
     * Stretches the content view to the screen width, pins the window to the given gravity with a
     * slide animation style, and then shows it. Both dp offsets are 0, so the width is exactly the
     * screen width in pixels and the bottom margin is 0.
     */
    private static void setupBottomDialog(Context mContext, Dialog dialog, View layout, int gravity) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels
                - dpToPx(mContext, 0);
        lp.bottomMargin = dpToPx(mContext, 0);
        layout.setLayoutParams(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }


    /**
     * Converts dp to pixels by display density, truncating toward zero; for example, 10 dp at
     * density 3.0 gives 30.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }


    /**
     * Builds a UMWeb link card and shares it to the platform through shareListener. The context is
     * cast to Activity for ShareAction, so a non-Activity context throws inside the try, and the
     * share is skipped with a printed stack trace. A null entity is skipped silently.
     */
    private static void shareToPlatform(UmShareEntity entity, Context context, SHARE_MEDIA platform) {
        if (null != entity) {
            UMWeb web = null;
            UMImage image;
            // A UMImage is made either way, from the entity's image or from the app logo, but it
            // is attached as the thumbnail only when the entity has an image.
            if (!TextUtils.isEmpty(entity.getIamge())) {
                image = new UMImage(context, entity.getIamge());
            } else {
                image = new UMImage(context, R.mipmap.logo);
            }
            try {
                // Built by the same rules as the copy row's link. If the URL needs more arguments,
                // or differently typed ones, String.format throws and the catch below drops the
                // share.
                if (!TextUtils.isEmpty(entity.getShop_type())) {
                    if (entity.getShop_type().equals("release")) {
                        web = new UMWeb(String.format(entity.getUrl(), entity.getShopcommon_id(), new Random().nextInt(10000)));
                    } else {
                        web = new UMWeb(String.format(entity.getUrl(), entity.getShopcommon_id(), entity.getShop_type(), new Random().nextInt(10000)));
                    }
                } else if (entity.getType() == 1) {
                    web = new UMWeb(entity.getUrl());
                } else {
                    web = new UMWeb(String.format(entity.getUrl(), entity.getShopcommon_id(), entity.getIamge(), new Random().nextInt(10000)));
                }

                if (!TextUtils.isEmpty(entity.getIamge())) {
                    web.setThumb(image);
                }
                // The description is always the app name; the title falls back to a fixed app
                // title when the entity has none.
                web.setDescription(context.getResources().getString(R.string.app_name));
                web.setTitle(entity.getTitle() == null ? "一直娱" : entity.getTitle());
                new ShareAction((Activity) context).setCallback(shareListener)
                        .setPlatform(platform)
                        .withMedia(web)
                        .share();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
