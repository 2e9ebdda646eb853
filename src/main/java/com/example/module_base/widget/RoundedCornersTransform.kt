/*
 * Glide bitmap transformation that center-crops the loaded bitmap to the aspect ratio of the
 * requested size and draws it with rounded corners. init must be called before transform, because
 * transform takes its output bitmap from the pool stored there and passes that pool to the
 * returned resource; init also sets the radius. setNeedCorner chooses which corners stay rounded.
 * transform draws a fully rounded rectangle and then paints square patches over each corner whose
 * flag is false, so with all flags at their default of false no corner ends up rounded.
 */
package com.example.module_base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * @describe             ======= 矩形图片按比例缩放并切圆角 ======
 */
class RoundedCornersTransform : Transformation<Bitmap> {
    private var mBitmapPool: BitmapPool? = null
    /**
     * Corner radius in target pixels; transform rescales it to the cropped bitmap's pixel size.
     */
    private var radius = 0f
    /**
     * Corner flags: true keeps that corner rounded, false squares it off again.
     */
    private var isLeftTop = false
    private var isRightTop = false
    private var isLeftBottom = false
    private var isRightBottom = false

    /**
     * 设置需要切的角
     */
    fun setNeedCorner(
        leftTop: Boolean,
        rightTop: Boolean,
        leftBottom: Boolean,
        rightBottom: Boolean
    ) {
        isLeftTop = leftTop
        isRightTop = rightTop
        isLeftBottom = leftBottom
        isRightBottom = rightBottom
    }


    /**
     * 获取位图池并设置圆角半径
     */
    fun init(context: Context, radius: Float) {
        val glide = Glide.get(context)
        mBitmapPool = glide.bitmapPool
        this.radius = radius
    }

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        width: Int,
        height: Int
    ): Resource<Bitmap> {
        val source: Bitmap = resource.get()
        var finalWidth: Int
        var finalHeight: Int
        // Finds the largest source region with the target's aspect ratio, measured in source
        // pixels. Example: a 200x100 target on a 400x300 source gives width 400 and height
        // 100/200*400 = 200, which fits, so the crop is 400x200.
        if (width > height) {
            finalWidth = source.width
            finalHeight = (height.toFloat() / width * source.width).toInt()
            if (finalHeight > source.height) {
                finalHeight = source.height
                finalWidth = (width.toFloat() / height * source.height).toInt()
            }
        } else if (width < height) {
            finalHeight = source.height
            finalWidth = (width.toFloat() / height * source.height).toInt()
            if (finalWidth > source.width) {
                finalWidth = source.width
                finalHeight = (height.toFloat() / width * source.width).toInt()
            }
        } else {
            // For a square target the shorter source side is used, so a 400x300 source gives a
            // 300x300 crop.
            finalWidth = minOf(source.width, source.height)
            finalHeight = finalWidth
        }
        // The output stays at source resolution, so the radius is scaled by finalHeight/height. In
        // the 200x100 example, a radius of 10 becomes 20.
        val radius = this.radius * finalHeight.toFloat() / height
        var output: Bitmap? = if (mBitmapPool != null) mBitmapPool!!.get(
            finalWidth,
            finalHeight,
            Bitmap.Config.ARGB_8888
        ) else null
        if (output == null) {
            output = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(output!!)
        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // 关键绘制
        val left = (source.width - finalWidth) / 2 // 图像左边的X点
        val top = (source.height - finalHeight) / 2 // 图像上边的Y点
        // These offsets center the crop. For 400x300 cropped to 400x200, left is 0 and top is 50,
        // so the shader is shifted up 50 pixels.
        if (left != 0 || top != 0) {
            val matrix = Matrix()
            matrix.setTranslate(-left.toFloat(), -top.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        // Each patch is drawn with the same shader paint, so it fills the rounded-off corner with
        // image pixels and makes that corner square again.
        if (!isLeftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!isRightTop) {
            canvas.drawRect(
                canvas.width - radius,
                0f,
                canvas.width.toFloat(),
                radius,
                paint
            )
        }
        if (!isLeftBottom) {
            canvas.drawRect(
                0f,
                canvas.height - radius,
                radius,
                canvas.height.toFloat(),
                paint
            )
        }
        if (!isRightBottom) {
            canvas.drawRect(
                canvas.width - radius,
                canvas.height - radius,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                paint
            )
        }
        return BitmapResource.obtain(output, mBitmapPool!!)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
