/*
 * Binds the userAvatar attribute by loading the Uri into the ImageView as a round image, passing
 * R.drawable.icono_usuario along.
 */
package com.braroto.features.overview.adapters

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.braroto.R
import com.elroro.utils.GuiUtils
import kotlin.jvm.JvmStatic

object OverviewBindingAdapters {
    @BindingAdapter("userAvatar")
    @JvmStatic
    fun getUserAvatar(iv: ImageView, uri: Uri?) {
        GuiUtils.loadRoundImage(iv.context, uri, iv, R.drawable.icono_usuario)
    }
}
