/*
 * Builds a two-part styled string, str1 + " " + str2, where str1 gets a RoundBackgroundSpan and
 * its own text size, and the rest gets the normal size.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;

import com.belnetro.yzy.R;

public class SpanUtils {
    public static SpannableStringBuilder createStyledText(Context context, String str1, String str2, float backgroundTextSize, int normalTextSize, int backgroundPadding, int backgroundCorner) {
        String fullText = str1 + " " + str2;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        // backgroundCorner is passed to getColor, so it must be a color resource id; the second
        // color is always white.
        RoundBackgroundSpan roundBackgroundSpan = new RoundBackgroundSpan(
                context.getResources().getColor(backgroundCorner),
                context.getResources().getColor(R.color.white),
                backgroundPadding,
                (int) spToPx(context, normalTextSize) // 将 sp 转换为像素
        );
        spannableStringBuilder.setSpan(roundBackgroundSpan, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置背景文本的字体大小
        AbsoluteSizeSpan backgroundTextSizeSpan = new AbsoluteSizeSpan((int) spToPx(context, backgroundTextSize));
        spannableStringBuilder.setSpan(backgroundTextSizeSpan, 0, str1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置普通文本的字体大小
        AbsoluteSizeSpan normalTextSizeSpan = new AbsoluteSizeSpan((int) spToPx(context, normalTextSize));
        // Starts at str1.length(), so the separating space takes the normal size; for "VIP" and
        // "Tom", characters 0–3 are styled and 3–7 are normal.
        spannableStringBuilder.setSpan(normalTextSizeSpan, str1.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }
    /**
     * Scales by scaledDensity, which includes the user's font scale; for example, 14 sp at 3.0
     * gives 42 px.
     */
    public static float spToPx(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
