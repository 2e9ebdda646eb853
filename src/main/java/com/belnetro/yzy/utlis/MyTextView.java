/*
 * Replaces TextView's normal drawing with the text drawn once, centred, in a horizontal gradient
 * across the full view width.
 */
package com.belnetro.yzy.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 类名字：MyTextView
 */

public class MyTextView extends TextView {
    private LinearGradient gradient;
    private Paint paint;
    private int viewWidth = 0;
    private Rect textBounds = new Rect();

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //获取控件宽度
        viewWidth = getMeasuredWidth();

        paint = getPaint();
        String text = getText().toString();
        //获取文本的边界矩形
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // 创建线性渐变
        gradient = new LinearGradient(0, 0, viewWidth,0, new int[] {0xFFFD6175,0xFFFEA94E}, null, Shader.TileMode.REPEAT);
        // 将着色器设置到 Paint 上
        paint.setShader(gradient);
        //绘制渐变
        canvas.drawText(text, getMeasuredWidth() / 2 - textBounds.width() / 2, getMeasuredHeight() / 2 + textBounds.height() / 2, paint);

    }
}
