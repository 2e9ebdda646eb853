package com.example.module_base.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads list and header images with Glide.
 */
class ImageLoadProvider private constructor() {

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** Crops the image to a circle, as for avatars. */
    fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    companion object {
        private val instance = ImageLoadProvider()

        fun getInstance(): ImageLoadProvider = instance
    }
}
