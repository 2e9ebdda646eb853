/*
 * Shows a bottom dialog of share targets, then either hands a link built from the entity to the
 * Umeng share SDK or copies that link to the clipboard. showShareDialog inflates the layout, wires
 * one click listener per row and calls showBottomDialog to size and show it. Each platform row
 * dismisses the dialog before calling shareToPlatform. The copy and share paths build the link the
 * same way, choosing format arguments by shop type and then by type. Every share reports its
 * outcome through the one static shareListener.
 */
package com.example.module_base.util;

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

import com.example.module_base.R;
import com.example.module_base.entity.UmShareEntity;
import com.belnetro.yzy.utlis.ShareTaskManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Random;

public class ShareUtils {

    public static void showShareDialog(final Context context, final UmShareEntity entity) {

        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        // getLayoutParams in showBottomDialog only returns params once setContentView has attached
        // this view, so that call must come first.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_um_share, null);
        dialog.setContentView(contentView);
        LinearLayout Ll_Qzone = (LinearLayout) contentView.findViewById(R.id.dialog_um_share_ll_qzone);
        LinearLayout Ll_Wechat = (LinearLayout) contentView.findViewById(R.id.dialog_um_share_ll_wechat);
        LinearLayout Ll_Qq = (LinearLayout) contentView.findViewById(R.id.dialog_um_share_ll_qq);
        LinearLayout Ll_WxCricle = (LinearLayout) contentView.findViewById(R.id.dialog_um_share_ll_wx_cricle);
        LinearLayout Ll_Sina = (LinearLayout) contentView.findViewById(R.id.dialog_um_share_ll_sina);
        LinearLayout Ll_Copy = (LinearLayout) contentView.findViewById(R.id.dialog_um_share_ll_copy);
        //点击事件
        Ll_Qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the share starts; every platform row keeps this
                // same order.
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.QZONE);
            }
        });
        Ll_Wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.WEIXIN);
            }
        });
        Ll_Qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.QQ);
            }
        });
        Ll_WxCricle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        Ll_Sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareToPlatform(entity, context, SHARE_MEDIA.SINA);
            }
        });
        Ll_Copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null entity the click does nothing and the dialog stays open.
                if (entity != null) {

                    // Each branch below sets the clipboard text to the same link that
                    // shareToPlatform would build, except that the random part differs on each
                    // call.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。

                    if (!TextUtils.isEmpty(entity.getShop_type())) {
                        // The URL is a format template filled with id, shop type and a random 0 to
                        // 9999. For example, "…?id=%s&t=%s&r=%d" could become
                        // "…?id=12&t=goods&r=4821". A "release" template takes only the id and the
                        // random number, as in shareToPlatform.
                        if (entity.getShop_type().equals("release")) {
                            cm.setText(String.format(entity.getUrl(), entity.getShopcommon_id(), new Random().nextInt(10000)));
                        } else {
                            cm.setText(String.format(entity.getUrl(), entity.getShopcommon_id(), entity.getShop_type(), new Random().nextInt(10000)));
                        }
                    } else {
                        // With no shop type, type 1 copies the URL unchanged; any other type fills
                        // the template with id, image URL and a random number.
                        if (entity.getType() == 1) {
                            cm.setText(entity.getUrl());
                        } else {
                            cm.setText(String.format(entity.getUrl(), entity.getShopcommon_id(), entity.getIamge(), new Random().nextInt(10000)));
                        }
                    }
                    ToastUtils.showShortToast("复制成功");
                    dialog.dismiss();
                }

            }
        });
        // Gravity.BOTTOM pins the dialog window to the bottom edge of the screen.
        showBottomDialog(context, dialog, contentView, Gravity.BOTTOM);
    }

    private static void showBottomDialog(Context context, Dialog dialog, View view, int gravity) {
        // The cast needs params that support margins, as set when setContentView attached the
        // view.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // dpToPx(context, 0) is 0, so the width equals the screen width, for example 1080 px on a
        // 1080 px display, and the bottom margin is 0.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - dpToPx(context, 0);
        layoutParams.bottomMargin = dpToPx(context, 0);
        view.setLayoutParams(layoutParams);
        // A tap outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        // Gravity and animation are set before show() so the first display already uses them.
        dialog.getWindow().setGravity(gravity);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }

    /**
     * applyDimension multiplies dp by the display density and the cast truncates: 10 dp at density
     * 2.75 gives 27.5, returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }


    /**
     * A null entity shares nothing. The context must be an Activity for ShareAction; any other
     * context throws ClassCastException, which the catch below prints and swallows.
     */
    private static void shareToPlatform(UmShareEntity umShareEntity, Context context, SHARE_MEDIA share_media) {
        if (umShareEntity != null) {
            UMImage image;
            if (!TextUtils.isEmpty(umShareEntity.getIamge())) {
                image = new UMImage(context, umShareEntity.getIamge());
            } else {
                image = new UMImage(context, R.mipmap.logo);
            }
            UMWeb web = null;
            try {
                // Arguments by case: release passes the id and a random 0 to 9999; other shop
                // types put the shop type between those two; no shop type with type 1 uses the URL
                // as is; otherwise the id, image URL and random number. A placeholder whose type
                // doesn't match its argument throws, and the catch below handles it.
                if (!TextUtils.isEmpty(umShareEntity.getShop_type())) {
                    if (umShareEntity.getShop_type().equals("release")) {
                        web = new UMWeb(String.format(umShareEntity.getUrl(), umShareEntity.getShopcommon_id(), new Random().nextInt(10000)));
                    } else {
                        web = new UMWeb(String.format(umShareEntity.getUrl(), umShareEntity.getShopcommon_id(), umShareEntity.getShop_type(), new Random().nextInt(10000)));
                    }
                } else {
                    if (umShareEntity.getType() == 1) {
                        web = new UMWeb(umShareEntity.getUrl());
                    } else {
                        web = new UMWeb(String.format(umShareEntity.getUrl(), umShareEntity.getShopcommon_id(), umShareEntity.getIamge(), new Random().nextInt(10000)));
                    }
                }
                // A thumbnail is attached only when the entity has a non-empty image URL.
                if (!TextUtils.isEmpty(umShareEntity.getIamge())) {
                    web.setThumb(image);
                }
                // The description is always the app name from resources, and the title falls back
                // to a fixed default when the entity has none.
                web.setDescription(context.getResources().getString(R.string.app_name));
                web.setTitle(umShareEntity.getTitle() == null ? "趣享" : umShareEntity.getTitle());//标题
                // The outcome comes back through shareListener's callbacks rather than through
                // this call.
                new ShareAction((Activity) context).setCallback(shareListener).setPlatform(share_media).withMedia(web).share();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * One static listener serves all shares. A successful share also reports to ShareTaskManager.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("分享成功");
            ShareTaskManager.getInstance().reportDailyTask(5);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShortToast("分享失败");
            Log.e("AAAAAA", "onResult: 分享失败" + t.getMessage() + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShortToast("取消分享");
            Log.e("AAAA", "onResult: 取消分享");
        }
    };
}
