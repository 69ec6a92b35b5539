/*
 * Loads a card's brand icon into an ImageView from the cardRoundImage data-binding attribute. The
 * binding adapter passes the card's icono string to getCardIcon, which picks a drawable resource.
 * Picasso then applies CircleTransformation and shows a generic card drawable if loading fails.
 */
package com.braroto.features.paymentmethod.adapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.braroto.R
import com.braroto.core.ui.CircleTransformation
import com.braroto.features.cards.models.CardModel
import com.squareup.picasso.Picasso

object PaymentMethodBindingAdapters {

    @JvmStatic
    @BindingAdapter("cardRoundImage")
    fun setCardRoundImage(imageView: ImageView, card: CardModel?){
        // A null card or a null icono leaves the ImageView untouched, so whatever image it already
        // shows stays.
        card?.icono?.let {
            Picasso.get().load(getCardIcon(it))
                .transform(CircleTransformation())
                .error(R.drawable.icon_context_card)
                .into(imageView)

        }
    }

    fun getCardIcon(tipo: String) : Int{
        // Matching ignores case, so "VISA" and "visa" pick the same drawable. Any string that
        // matches none of the four constants falls through to the app logo.
        return if (tipo.equals(CardModel.ICONO_MAESTRO, true)) {
            R.drawable.icono_card_maestro
        } else if (tipo.equals(CardModel.ICONO_MASTER_CARD, true)) {
            R.drawable.icono_card_mastercard
        } else if (tipo.equals(CardModel.ICONO_VISA, true)) {
            R.drawable.icono_card_visa
        } else if (tipo.equals(CardModel.ICONO_OBE, true)) {
            R.drawable.icono_card_obe
        } else {
            R.drawable.braroto_card_logo
        }
    }
}
