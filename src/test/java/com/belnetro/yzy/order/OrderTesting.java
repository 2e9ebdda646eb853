package com.belnetro.yzy.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnetro.yzy.api.ApiService;
import com.belnetro.yzy.entity.CartEntity;
import com.belnetro.yzy.entity.MyOrderDetalisEntity;
import com.example.module_base.entity.UserEntity;
import com.example.module_base.util.SpUtils;
import com.example.module_base.util.SpUtils2;

import java.util.HashMap;

/**
 * What the order tests share: the seed user signed in as the login screen leaves it, the stand-in's
 * orders and cart read through the app's client, and finding a shown text in a view tree.
 */
final class OrderTesting {
    private OrderTesting() {
    }

    static void signIn() {
        UserEntity user = ApiService.getInstance().loginWithPhoneEmail(fields("account_no", "13800000001", "password", "abc12345"))
                .toBlocking().single();
        SpUtils.putObject("UserEntity", user);
        SpUtils2.INSTANCE.saveUserEntity(user);
    }

    static HashMap<String, Object> fields(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The order as the stand-in now has it, through the app's own client. */
    static MyOrderDetalisEntity order(String number) {
        return ApiService.getInstance().getOrderDetails(fields("order_num", number, "virtualuser_id", "10001")).toBlocking().single();
    }

    static CartEntity cart() {
        return ApiService.getInstance().getCartList(fields("virtualuser_id", "10001")).toBlocking().single();
    }

    /** The shown view whose text is the given one, or null. */
    static TextView text(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
