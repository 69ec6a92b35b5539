package com.elroro.core.common

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object DataBindingAdapter {
    @BindingAdapter("imageResource")
    @JvmStatic
    fun setImageViewResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }
}
