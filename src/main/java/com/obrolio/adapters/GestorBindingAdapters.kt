/*
 * Data-binding adapters that turn optional GestorModel and OfficeModel data into view visibility
 * and text. Most adapters show a view for present input and set it to GONE for null or empty
 * input. The text adapters build names, aliases and addresses with a StringBuilder and skip empty
 * parts. The avatar image and initials adapters split on sexo: "V" or "H" shows a drawable and
 * hides the initials, while any other value hides the image and shows initials from
 * obtainInitials.
 */
package com.obrolio.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.braroto.modulegestor.R
import com.obrolio.models.GestorModel
import com.obrolio.models.OfficeModel

object GestorBindingAdapters {

    @BindingAdapter("showData")
    @JvmStatic
    fun getShowData(tv: View, data: String?) {
        // Null and "" both hide the view; the string is only tested, never displayed.
        tv.visibility = if (!data.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    @BindingAdapter("fullName")
    @JvmStatic
    fun getFullName(tv: TextView, model: GestorModel?) {
        if (model == null) {
            tv.text = ""
        } else {
            val builder = StringBuilder()
            builder.append(model.nombre.orEmpty())
            if (!model.primerApellido.isNullOrEmpty()) {
                // A space is added only when something precedes the surname, so with nombre null
                // and primerApellido "B" the text is "B" with no leading space.
                builder.append(if (builder.isEmpty()) "" else " ").append(model.primerApellido)
            }
            if (!model.segundoApellido.isNullOrEmpty()) {
                builder.append(if (builder.isEmpty()) "" else " ").append(model.segundoApellido)
            }

            tv.text = builder.toString()
        }
    }

    @BindingAdapter("gestorAlias")
    @JvmStatic
    fun getGestorAlias(tv: TextView, model: GestorModel?) {
        tv.text = getSafeAlias(model)
    }

    @BindingAdapter("gestorHidableAlias")
    @JvmStatic
    fun getGestorHidableAlias(tv: TextView, model: GestorModel?) {
        if (model == null) {
            tv.visibility = View.GONE
        } else {
            if (!model.alias.isNullOrEmpty()) {
                tv.visibility = View.VISIBLE
                tv.text = model.alias
            } else {
                tv.visibility = View.GONE
            }
        }
    }

    @BindingAdapter("email")
    @JvmStatic
    fun getEmail(tv: View, email: String?) {
        tv.visibility = if (email.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @BindingAdapter("hasGestor")
    @JvmStatic
    fun getHasGestor(tv: View, gestor: GestorModel?) {
        // Only the exact value "S" shows the view; null, "N" or any other string hides it.
        tv.visibility = if (gestor != null && gestor.tieneGestor == "S") View.VISIBLE else View.GONE
    }

    @BindingAdapter("hasOffice")
    @JvmStatic
    fun getHasOffice(tv: View, office: OfficeModel?) {
        tv.visibility = if (office == null) View.GONE else View.VISIBLE
    }

    @BindingAdapter("gestorAvatarImage")
    @JvmStatic
    fun getGestorAvatarImage(iv: ImageView, sexo: String?) {
        // Visibility is set inside each branch as a side effect before the drawable is returned,
        // so an unknown or null sexo both clears the image and hides the view.
        iv.setImageDrawable(when (sexo) {
            "V" -> {
                iv.visibility = View.VISIBLE
                ContextCompat.getDrawable(iv.context, R.drawable.ic_avatar_hombre_24px)
            }
            "H" -> {
                iv.visibility = View.VISIBLE
                ContextCompat.getDrawable(iv.context, R.drawable.ic_avatar_mujer_24px)
            }
            else -> {
                iv.visibility = View.GONE
                null
            }
        })
    }

    @BindingAdapter("gestorAvatarInitials")
    @JvmStatic
    fun getGestorAvatarInitials(tv: TextView, gestor: GestorModel?) {
        // A null gestor leaves the view untouched, unlike the other adapters, which hide or blank
        // it.
        gestor?.let {
            if (!it.sexo.isNullOrEmpty() && (it.sexo == "V" || it.sexo == "H")) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE
                // For example, nombre "ana" and primerApellido "gil" give "AG".
                tv.text = obtainInitials(it)
            }
        }
    }

    @BindingAdapter("fullAddress")
    @JvmStatic
    fun getFullAddress(tv: TextView, model: OfficeModel?) {
        val builder = StringBuilder()

        // Parts are joined as address + ", " + postCode + " " + provincia. With address "C1",
        // postCode "28001" and no provincia, the result is "C1, 28001 ", keeping the trailing
        // separator.
        model?.let {
            if (!it.address.isNullOrEmpty()) {
                builder.append(model.address).append(", ")
            }

            if (!it.postCode.isNullOrEmpty()) {
                builder.append(model.postCode).append(" ")
            }

            if (!it.provincia.isNullOrEmpty()) {
                builder.append(model.provincia)
            }

            tv.text = builder.toString()
        } ?: run {
            tv.text = ""
        }
    }

    @BindingAdapter("showLoading")
    @JvmStatic
    fun setShowLoading(tv: View, b: Boolean?) {
        // A null Boolean counts as false and hides the view.
        tv.visibility = if (b == true) View.VISIBLE else View.GONE
    }

    /**
     * The alias is preferred and nombre is the fallback; a null model or empty fields yield "".
     */
    private fun getSafeAlias(model: GestorModel?) : String? {
        var alias: String? = ""

        model?.let {
            if (!it.alias.isNullOrEmpty()) {
                alias = it.alias
            } else if (!it.nombre.isNullOrEmpty()) {
                alias = it.nombre
            }
        }

        return alias
    }

    /**
     * Takes the first character of nombre and of primerApellido, skipping empty ones, and
     * uppercases the result; the value is "" when both are empty and is never null.
     */
    fun obtainInitials(gestor: GestorModel) : String? {
        val builder = StringBuilder()

        if (!gestor.nombre.isNullOrEmpty()) {
            builder.append(gestor.nombre?.get(0))
        }

        if (!gestor.primerApellido.isNullOrEmpty()) {
            builder.append(gestor.primerApellido?.get(0))
        }

        return builder.toString().uppercase()
    }
}
