/*
 * Defines the fixed visual presets of an account selector. Each preset sets an icon, the color of
 * the third line, the top and bottom background drawables, the second-line placeholder text and
 * the third-line label. The constructor defaults give the empty look, and each preset overrides
 * only what differs. Being Serializable lets a preset be stored in a Bundle or an Intent extra.
 */
package com.teldelix.widgets.components.account

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.teldelix.widgetsdemo.R
import java.io.Serializable

/**
 * The defaults are the empty state: add-account icon, gray third line, plain borders, generic
 * placeholder and "Saldo:" label.
 */
abstract class AccountState(
        @DrawableRes val icon: Int = R.drawable.ic_add_account,
        @ColorRes val thirdLineTextColor: Int = R.color.braroto_gray,
        @DrawableRes val topBackgroundDrawable: Int = R.drawable.account_top_border_view,
        @DrawableRes val bottomBackgroundDrawable: Int = R.drawable.account_bottom_border_view,
        val secondLineText: String = "Seleccione una cuenta o tarjeta",
        val thirdLineLabel: String = "Saldo:"
) : Serializable {

    // Empty states
    object EMPTY_BANK: AccountState(secondLineText = "Selecciona una cuenta")
    /**
     * Differs from EMPTY_ALL only in the placeholder asking for a phone number.
     */
    object EMPTY_PHONE: AccountState(secondLineText = "Selecciona un número de móvil")
    /**
     * Uses every default; it is also AccountVO's default preset.
     */
    object EMPTY_ALL: AccountState()

    /**
     * Switches to the filled borders and bank icon, keeping the gray "Saldo:" third line.
     */
    object FILLED: AccountState(
            icon           = R.drawable.ic_bank_braroto,
            topBackgroundDrawable  = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )
    // Wrong cases
    object FILLED_INSUFFICIENT_WARNING: AccountState(
            icon           = R.drawable.ic_warning_circle,
            topBackgroundDrawable  = R.drawable.account_warning_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_warning_bottom_border_filled_view,
            thirdLineTextColor = R.color.braroto_red,
            thirdLineLabel = "Saldo insuficiente:"
    )

    /**
     * Puts the error message in the second line in place of the placeholder, and unlike the
     * insufficient-balance preset keeps the third line gray.
     */
    object FILLED_WRONG_ACCOUNT_WARNING: AccountState(
            icon                = R.drawable.ic_warning_circle,
            topBackgroundDrawable       = R.drawable.account_warning_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_warning_bottom_border_filled_view,
            secondLineText            = "El número de cuenta no es correcto"
    )

    // Card
    object FILLED_CARD: AccountState(
            icon           = R.drawable.ic_visa_oro,
            topBackgroundDrawable  = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view,
            thirdLineLabel="Dispuesto:"
    )

    /**
     * Like FILLED but with the default bank icon.
     */
    object FILLED_EXTERNAL_BANK: AccountState(
            icon           = R.drawable.ic_bank_default,
            topBackgroundDrawable  = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    /**
     * Like FILLED but with the country icon.
     */
    object FILLED_INTERNATIONAL_BANK: AccountState(
            icon           = R.drawable.ic_icon_country,
            topBackgroundDrawable  = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    /**
     * Like FILLED but with the account-circle icon.
     */
    object FILLED_UNSAVED_CONTACT: AccountState(
            icon           = R.drawable.ic_account_circle,
            topBackgroundDrawable  = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    /**
     * Like FILLED but with the color avatar icon.
     */
    object FILLED_SAVED_CONTACT: AccountState(
            icon           = R.drawable.avatar_color,
            topBackgroundDrawable  = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    /**
     * Holds the same values as FILLED.
     */
    object FILLED_FROM_SERVER: AccountState(
            icon           = R.drawable.ic_bank_braroto,
            topBackgroundDrawable  = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view
    )

    /**
     * A class, not an object, so each contact can pass its own icon; every call makes a new
     * instance, so check it with "is" rather than by identity. Its empty label leaves no
     * third-line label text.
     */
    class CONTACT_FROM_PHONE(@DrawableRes icon: Int) : AccountState(
            icon               = icon,
            topBackgroundDrawable      = R.drawable.account_top_border_filled_view,
            bottomBackgroundDrawable = R.drawable.account_bottom_border_filled_view,
            thirdLineLabel = ""
    )

}
