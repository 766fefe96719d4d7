package com.zaltavia.utils.picture

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideEngine private constructor() {

    /**
     * Loads the picture cropped to fill the view.
     */
    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    /**
     * Loads the picture whole, fitted inside the view.
     */
    fun loadImage1(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).fitCenter().into(imageView)
    }

    companion object {
        private val instance = GlideEngine()

        @JvmStatic
        fun createGlideEngine() = instance
    }
}
