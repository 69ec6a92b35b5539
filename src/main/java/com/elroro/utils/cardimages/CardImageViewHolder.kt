package com.elroro.utils.cardimages

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** The views a card's artwork is painted on; the optional ones are skipped when null. */
class CardImageViewHolder(
    val imageViewTarjeta: ImageView,
    val imageViewChip: ImageView? = null,
    val textViewNumero: TextView? = null,
    val backgroundView: View? = null
)
