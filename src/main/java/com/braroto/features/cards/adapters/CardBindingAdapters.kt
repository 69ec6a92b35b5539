/*
 * Data-binding adapters for card screens. They turn a card's state, its per-card hidden-operation
 * list (`ocultas`) and the global hidden-operation list from the cached overview parameters into
 * view visibility. They also format card status, payment-modality text, movement and expiry dates,
 * and a pie graph of card amounts. The object keeps no state of its own, so every call reads only
 * its arguments and the caches, and the result does not depend on call order. `parseValue` and
 * `getPieSlice` feed `setGraphValues`, `InputFilterMinMax` is installed or removed by
 * `setCardModalitySource`, and `clearChildren` is run by `setGenericTextVisibility` when it hides
 * its layout.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.braroto.R
import com.braroto.core.application.GlobalCache
import com.braroto.core.ui.widgets.piegraph.PieGraph
import com.braroto.core.ui.widgets.piegraph.PieSlice
import com.braroto.features.cards.models.CardModalityModel
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.braroto.features.paymentmethod.adapters.PercentageSpinnerAdapter
import com.braroto.features.paymentmethod.viewmodels.PaymentModalityViewModel
import com.elroro.CoreIntegrator
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText
import com.elroro.coreui.widgets.customgauge.CustomGauge
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.DateUtils
import com.elroro.coreutils.extensions.fromHtml
import java.text.SimpleDateFormat

@Suppress("UNUSED")
object CardBindingAdapters {

    // STYLE

    @BindingAdapter("canActivate")
    @JvmStatic
    fun setCanActivate(v: View, card: CardModel) {
        // A blocked card hides the view straight away, before the cached overview is even looked
        // up.
        v.visibility = if (card.estado?.equals("BLOQUEADA") == true) {
            View.GONE
        } else {
            val overview = CoreUtils.cache().get("CACHE_OVERVIEW", OverviewModel::class.java)
            // The overview is read through CoreUtils.cache() under the "CACHE_OVERVIEW" key. When
            // it is missing, hiddenOperations is null and canActivate ends up false.
            val hiddenOperations = overview?.params

            // Both lists must be present and lack "ActivacionTarjeta". A null `ocultas` or a null
            // global list makes `?.contains(...) == false` evaluate to false, so activation stays
            // hidden unless both lists exist.
            val canActivate = hiddenOperations != null && card.ocultas?.contains("ActivacionTarjeta") == false &&
                    hiddenOperations.operacionesOcultas?.contains("ActivacionTarjeta") == false

            if (card.canBeActivated() && canActivate) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    @BindingAdapter("canBlockCard")
    @JvmStatic
    fun setCanBlockCard(view: View, card: CardModel?) {
        // The checks run in order: the card's own hidden list, then the global one from
        // GlobalCache, then a gray card. The first match hides the view, and a null card also
        // hides it.
        card?.also {
            view.visibility = when {
                it.ocultas?.contains("BloqueoTarjetas") == true -> View.GONE
                GlobalCache.instance.params.operacionesOcultas?.contains("BloqueoTarjetas") == true -> View.GONE
                it.cardGray() -> View.GONE
                else -> View.VISIBLE
            }
        } ?: run {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("canChangeLimits")
    @JvmStatic
    fun setCanChangeLimits(view: View, card: CardModel?) {
        // Same pattern as canBlockCard, except that a gray card does not hide the limits option.
        card?.also {
            view.visibility = when {
                it.ocultas?.contains("LimiteEnCajeros") == true -> View.GONE
                GlobalCache.instance.params.operacionesOcultas?.contains("LimiteEnCajeros") == true -> View.GONE
                else -> View.VISIBLE
            }
        } ?: run {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("canEnable")
    @JvmStatic
    fun setCanEnable(v: View, card: CardModel?) {
        // A null card leaves the view's visibility as it was, since there is no fallback branch.
        card?.let {
            v.visibility = if (it.apagable) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    @BindingAdapter("canOperate")
    @JvmStatic
    fun setCanOperate(v: View, card: CardModel) {
        // Visibility depends only on the card's own canOperate(), with no hidden-operation lists
        // consulted.
        if (card.canOperate()) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }

    @BindingAdapter("canRequestPin")
    @JvmStatic
    fun setCanRequestPin(view: View, card: CardModel?) {
        // Hidden when "PeticionPinTarjeta" is in either the card's or the global hidden list, or
        // when the card is gray. A null card also hides it.
        card?.also {
            view.visibility = when {
                it.ocultas?.contains("PeticionPinTarjeta") == true -> View.GONE
                GlobalCache.instance.params.operacionesOcultas?.contains("PeticionPinTarjeta") == true -> View.GONE
                it.cardGray() -> View.GONE
                else -> View.VISIBLE
            }
        } ?: run {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("cardModalitySource")
    @JvmStatic
    fun setCardModalitySource(et: ClearableEditText, cardModality: CardModalityModel?) {
        // A null modality only clears the hint; the filters the field already had are left in
        // place.
        cardModality?.let { model ->
            et.hint = model.frase.toString()

            // Units other than months drop the month range filter and keep any other filters the
            // field already had.
            if (model.unidad != null) {
                // The unit match ignores case, so "meses" and "MESES" also get the month range. A
                // null unit leaves the filters untouched.
                if ("Meses".equals(model.unidad, true)) {
                    val overview =
                        GlobalCache.instance.get("CACHE_OVERVIEW", OverviewModel::class.java)
                    // A missing or zero configured maximum falls back to six months
                    val maxAmount = overview?.params?.mesesMaxPagoTarjetas?.takeIf { it != 0 } ?: 6
                    // This replaces every existing filter with the single range filter. With
                    // mesesMaxPagoTarjetas = 12 the field accepts 1 to 12.
                    et.filters = arrayOf(InputFilterMinMax(1, maxAmount))
                } else {
                    et.filters = et.filters.filterNot { it is InputFilterMinMax }.toTypedArray()
                }
            }

        } ?: run {
            et.hint = ""
        }
    }

    @BindingAdapter("currentPaymentMethodText")
    @JvmStatic
    fun setCurrentPaymentMethodText(tv: TextView, modality: CardModel?) {
        // The text starts from the resource prefix plus the bold modality description. It is then
        // possibly replaced by a formatted version carrying a percentage or a fixed amount, and
        // finally parsed as HTML.
        modality?.let { card ->
            card.modalidadPago.descripcion?.let { default ->
                val txt = "${tv.context.resources.getString(R.string.current_payment_modality_description)} <b>$default</b>"
                var valueDescription = txt
                // The percentage form applies only to modality keys "3" and "13". The fixed-amount
                // form applies only to "15", "2" and "5", so at most one of them replaces the base
                // text.
                card.porcentajeAmortizacionPorDiezMil?.let {
                    if (card.modalidadPago.key == "3" ||
                            card.modalidadPago.key == "13") {
                        // The stored value is divided by 100 and a percent sign is appended.
                        val percentage = "${(card.porcentajeAmortizacionPorDiezMil!! / 100)}%"
                        val textPercentage = tv.context.resources.getString(R.string.text_percentage_payment_method_selected)
                        val spathPercentage = String.format(textPercentage, txt, percentage)
                        valueDescription = spathPercentage
                    }
                }
                card.importeFijoAmortizacion_centimos?.let { amount ->
                    if (card.modalidadPago.key == "15" ||
                            card.modalidadPago.key == "2" ||
                            card.modalidadPago.key == "5") {
                        // The amount is formatted in the card's host currency and passed into the
                        // resource template together with the base text.
                        val percentage = CurrencyUtils.formatCurrency(amount, card.moneda_host)
                        val textAmount = tv.context.resources.getString(R.string.text_amount_payment_method_selected)
                        val spathAmount = String.format(textAmount, txt, percentage)
                        valueDescription = spathAmount
                    }
                }
                // fromHtml is needed so the <b> tags around the description render as bold instead
                // of showing literally.
                tv.text = valueDescription.fromHtml()
            }

        } ?: run {
            tv.text = ""
        }
    }

    @BindingAdapter("estadoMovimientoTarjeta")
    @JvmStatic
    fun setEstadoMovimientoTarjeta(tv: TextView, value: Int?) {
        // Codes 2 and 4 share the same label. Null or any other code shows empty text.
        tv.text = when (value) {
            0 -> tv.context.getString(R.string.estado_pendiente)
            1 -> tv.context.getString(R.string.estado_liquidado)
            4, 2 ->
                tv.context.getString(
                    R.string.estado_cargado
                )
            3 -> tv.context.getString(R.string.estado_diferido)
            else -> ""
        }
    }

    @BindingAdapter("genericTextVisibility")
    @JvmStatic
    fun setGenericTextVisibility(cl: ConstraintLayout, cardModality: CardModalityModel?) {
        val visibility =
            cardModality?.let { model ->
                if (!model.valor.isNullOrEmpty() && model.valor != "NO" && model.unidad != "%") {
                    View.VISIBLE
                } else {
                    // Hiding the layout also empties any ClearableEditText inside it, so stale
                    // input does not persist while it is gone.
                    this.clearChildren(cl)
                    View.GONE
                }
            } ?: run {
                View.GONE
            }
        cl.visibility = visibility
    }

    @BindingAdapter("graphValues")
    @JvmStatic
    fun setGraphValues(pieGraph: PieGraph, tarjeta: CardModel) {
        // Existing slices are removed first so repeated bindings do not pile slices onto the
        // graph.
        pieGraph.removeSlices()
        // Density is truncated before multiplying, so a density of 2.75 gives 2 * 20 = 40 pixels.
        pieGraph.thickness =
            pieGraph.context.resources.displayMetrics.density.toInt() * 20
        pieGraph.slicePadding = 0f

        // A small white slice is always added first. "0,1" parses to 0.1, so the graph is never
        // without slices even when all amounts are zero.
        pieGraph.addSlice(getPieSlice(
                pieGraph.context, parseValue("0,1"), android.R.color.white))
        val pastDueAmount = parseValue(tarjeta.importeVencido)
        val drawnAmount = parseValue(tarjeta.importeDispuesto)
        val availableAmount = parseValue(tarjeta.importeDisponible)

        // Slices are added in the order past due, drawn, available. A zero or negative amount adds
        // no slice, so the remaining slices share the circle.
        if (pastDueAmount > 0f) {
            pieGraph.addSlice(
                    getPieSlice(
                            pieGraph.context,
                            pastDueAmount, R.color.color_grafico_vencido
                    )
            )
        }

        if (drawnAmount > 0f) {
            pieGraph.addSlice(
                    getPieSlice(
                            pieGraph.context,
                            drawnAmount, R.color.color_grafico_dispuesto
                    )
            )
        }

        if (availableAmount > 0f) {
            pieGraph.addSlice(
                    getPieSlice(
                            pieGraph.context,
                            availableAmount, R.color.braroto_gray_light
                    )
            )
        }

        // Requests a redraw after the slice list has changed.
        pieGraph.invalidate()
    }

    @BindingAdapter("iban")
    @JvmStatic
    fun setIban(tv: TextView, iban: String?) {
        // A null IBAN falls back to the mock_iban string resource.
        tv.text = iban ?: tv.context.resources.getString(R.string.mock_iban)
    }

    @BindingAdapter("importe")
    @JvmStatic
    fun setImporte(tv: TextView, importe: String) {
        tv.text = importe
        tv.setTextColor(
                if (importe.contains("-")) {
                    ContextCompat.getColor(tv.context, R.color.braroto_red)
                } else {
                    ContextCompat.getColor(tv.context, R.color.braroto_black)
                }
        )
    }

    @BindingAdapter("mesesIcon")
    @JvmStatic
    fun setMesesIcon(iv: ImageView, unit: String?) {
        // Case-insensitive match on "Meses" picks the calendar icon; any other or null unit gets
        // the amount icon.
        if (unit != null && "Meses".equals(unit, true)) {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.context, R.drawable.ic_baseline_date_range_24px))
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.context, R.drawable.ic_amount_focus))
        }
    }

    @BindingAdapter("modailtyIconVisibility")
    @JvmStatic
    fun setModailtyIconVisibility(iv: ImageView, cardModality: CardModalityModel?) {
        val visibility =
            cardModality?.let { model ->
                if (!model.valor.isNullOrEmpty() && model.valor != "NO") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: run {
                View.GONE
            }
        iv.visibility = visibility
    }

    @BindingAdapter("paymentMethodTitle")
    @JvmStatic
    fun setPaymentMethodTitle(tv: TextView, description: String?) {
        val text =
            if (description != null && description.isNotEmpty()) {
                if (description.contains("%")) {
                    tv.context.getString(R.string.title_porcentaje)
                } else {
                    tv.context.getString(R.string.title_valor)
                }
            } else {
                // A null or empty description returns early and leaves the current text unchanged.
                return
            }
        tv.text = text
    }

    @BindingAdapter("percentagePickerVisibility")
    @JvmStatic
    fun setPercentagePickerVisibility(cl: ConstraintLayout, cardModality: CardModalityModel?) {
        val visibility =
            cardModality?.let { model ->
                if (!model.valor.isNullOrEmpty() && model.valor != "NO" &&
                        model.unidad == "%") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } ?: run {
                View.GONE
            }
        cl.visibility = visibility
    }

    @BindingAdapter("showATM")
    @JvmStatic
    fun setShowATM(v: View, card: CardModel) {
        // Visible either for a card that cannot operate yet but can be activated, or for a card
        // that can be switched off and is blocked.
        if (!card.canOperate() && card.canBeActivated()) {
            v.visibility = View.VISIBLE
        } else if (card.apagable && card.isBlocked()) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }

    @BindingAdapter("showDispuesto")
    @JvmStatic
    fun setShowDispuesto(v: View, card: CardModel) {
        // Hidden for gray cards. Otherwise shown when the card can operate, or when it cannot be
        // activated.
        if (!card.cardGray() && (card.canOperate() || !card.canBeActivated())) {
            v.visibility = View.VISIBLE
        } else {
            v.visibility = View.GONE
        }
    }

    @BindingAdapter("spinnerAdapter")
    @JvmStatic
    fun setSpinnerAdapter(sp: Spinner, cardModality: CardModalityModel?) {
        val list = mutableListOf<String>().also {
            it.clear()
        }
        // The percentages come from the global params, and the select_percentage prompt is
        // inserted at index 0 so it is the first spinner entry. Any other unit removes the
        // adapter.
        if (cardModality != null && cardModality.unidad == "%") {
            list.addAll(GlobalCache.instance.params.porcentajesModalidadPagoTarjetas)
            list.add(0, sp.context.getString(R.string.select_percentage))
            sp.adapter = PercentageSpinnerAdapter(sp.context, list)
        } else {
            sp.adapter = null
        }
    }

    @BindingAdapter("statusBullet")
    @JvmStatic
    fun setStatusBullet(v: View, status: String?) {
        // Only the five known statuses set a tint. A null or unknown status leaves whatever tint
        // the view already had.
        status?.also { cardStatus ->
            when (cardStatus) {
                "ACTIVADA" -> ViewCompat.setBackgroundTintList(
                        v,
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        v.context,
                                        R.color.card_status_activated
                                )
                        )
                )
                "PENDIENTE" -> ViewCompat.setBackgroundTintList(
                        v,
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        v.context,
                                        R.color.card_status_activation_pending
                                )
                        )
                )
                "BLOQUEADA" -> ViewCompat.setBackgroundTintList(
                        v,
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        v.context,
                                        R.color.card_status_blocked
                                )
                        )
                )
                "APAGADA" -> ViewCompat.setBackgroundTintList(
                        v,
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        v.context,
                                        R.color.card_status_off
                                )
                        )
                )
                "CADUCAR" -> ViewCompat.setBackgroundTintList(
                        v,
                        ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        v.context,
                                        R.color.card_status_expiring
                                )
                        )
                )
            }
        }
    }

    @BindingAdapter("statusImage")
    @JvmStatic
    fun setStatusImage(iv: ImageView, status: String?) {
        // Visibility is reset first so a reused view does not stay invisible from a previous
        // "ACTIVADA" binding. An unknown status keeps the previous image but shows it.
        iv.visibility = View.VISIBLE
        status?.also { cardStatus ->
            when (cardStatus) {
                "ACTIVADA" -> iv.visibility = View.INVISIBLE
                "PENDIENTE" -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.tarjeta_mascara_pdte_activar)
                }
                "BLOQUEADA" -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.tarjeta_mascara_bloqueada)
                }
                "APAGADA" -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.tarjeta_mascara_apagada)
                }
                "CADUCAR" -> {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(R.drawable.tarjeta_mascara_caducar)
                }
            }
        }
    }

    @BindingAdapter("statusText")
    @JvmStatic
    fun setStatusText(tv: TextView, status: String?) {
        // Each known status sets both label and color. A null or unknown status leaves the
        // previous text and color.
        status?.also { cardStatus ->
            when (cardStatus) {
                "ACTIVADA" -> {
                    tv.text = tv.context.getString(R.string.card_status_activated)
                    tv.setTextColor(
                            ContextCompat.getColor(
                                    tv.context,
                                    R.color.card_status_activated
                            )
                    )
                }
                "PENDIENTE" -> {
                    tv.text = tv.context.getString(R.string.card_status_activation_pending)
                    tv.setTextColor(
                            ContextCompat.getColor(
                                    tv.context,
                                    R.color.card_status_activation_pending
                            )
                    )
                }
                "BLOQUEADA" -> {
                    tv.text = tv.context.getString(R.string.card_status_blocked)
                    tv.setTextColor(
                            ContextCompat.getColor(
                                    tv.context,
                                    R.color.card_status_blocked
                            )
                    )
                }
                "APAGADA" -> {
                    tv.text = tv.context.getString(R.string.card_status_off)
                    tv.setTextColor(
                            ContextCompat.getColor(
                                    tv.context,
                                    R.color.card_status_off
                            )
                    )
                }
                "CADUCAR" -> {
                    tv.text = tv.context.getString(R.string.card_status_expiring)
                    tv.setTextColor(
                            ContextCompat.getColor(
                                    tv.context,
                                    R.color.card_status_expiring
                            )
                    )
                }
            }
        }
    }

    @BindingAdapter("gaugeValue")
    @JvmStatic
    fun setValue(gauge: CustomGauge, value: Int?) {
        // A null value shows as 0 on the gauge.
        gauge.value = value ?: 0
    }

    @BindingAdapter("valueText")
    @JvmStatic
    fun setValueText(tv: TextView, viewModel: PaymentModalityViewModel?) {
        (viewModel?.changePaymentMethodRequest?.value)?.let { estadoModel ->
            if (estadoModel.valor?.isNotEmpty() == true) {
                // The entered value from the pending request is followed by a space and the unit
                // of the newly selected modality.
                tv.text = "${estadoModel.valor.toString()} ${viewModel?.selectedNewModality?.value?.unidad}"
            } else {
                tv.text = ""
            }
        } ?: run {
            tv.text = ""
        }
    }

    /**
     * Accepts an edit only if the whole resulting text parses to an Int inside the bounds, both
     * ends included.
     */
    class InputFilterMinMax : InputFilter {

        @JvmField
        var min: Int = 0
        @JvmField
        var max: Int = 0

        constructor(min: Int, max: Int) {
            this.min = min
            this.max = max
        }

        /**
         * Bounds given as strings are converted with toInt(), which throws NumberFormatException
         * for non-numeric text.
         */
        constructor(min: String, max: String) {
            this.min = min.toInt()
            this.max = max.toInt()
        }

        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            try {
                // The typed characters are placed into the existing text where they go and the
                // resulting number is checked, so with max 6 typing "1" then "2" tests 12 and
                // rejects the "2". Text
                // that does not parse as an Int, such as a lone "-", falls to the empty return and
                // is rejected.
                val input = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end) +
                        dest.subSequence(dend, dest.length)).toInt()
                // Returning null keeps the edit as typed.
                if (isInRange(min, max, input)) return null
            } catch (nfe: NumberFormatException) { }
            // Returning "" replaces the inserted characters with nothing. For a deletion the
            // source range is already empty, so the deletion still goes through even when the
            // remaining text does not parse, which lets the field be emptied.
            return ""
        }

        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // The bounds can be given in either order: (1, 6) and (6, 1) accept the same values.
            return if (b > a) c in a..b else c in b..a
        }
    }

    fun clearChildren(cl: ViewGroup) {
        // Only ClearableEditText children are cleared; other children are skipped by the safe
        // cast.
        for (i in 0..cl.childCount) {
            (cl.getChildAt(i) as? ClearableEditText)?.also {
                it.text?.clear()
            }
        }
    }

    @BindingAdapter("movementDate")
    @JvmStatic
    fun getMovementDate(tv: TextView, date: Long?) {
        // The long value is formatted with the pattern from format_movements_fecha_expanded. A
        // null date shows empty text.
        date?.also {
            val dateExpanded = tv.context.getString(R.string.format_movements_fecha_expanded)
            tv.text = DateUtils.formatDate(it, dateExpanded)
        } ?: run {
            tv.text = ""
        }
    }

    @BindingAdapter("movementGroupDate")
    @JvmStatic
    fun getMovementGroupDate(tv: TextView, date: Long?) {
        // Same as movementDate but with the header pattern, for group headers.
        date?.also {
            val headerDate = tv.context.getString(R.string.format_movements_header_date)
            tv.text = DateUtils.formatDate(it, headerDate)
        } ?: run {
            tv.text = ""
        }
    }

    @BindingAdapter("cardExpiryDate")
    @JvmStatic
    fun getMovementDate(tv: TextView, date: String?) {
        // The string is parsed with the expiry parse pattern in the configured locale and
        // re-formatted with the display pattern. Null or empty input shows empty text.
        date?.also {
            if (it.isNotEmpty()) {
                val formatterParse = SimpleDateFormat(
                        tv.context.getString(R.string.format_card_expiry_date_parse),
                        CoreIntegrator.configProvider.localeFormat)
                // SimpleDateFormat.parse throws ParseException for text that does not match the
                // pattern, and it is not caught here.
                val gmtDate = formatterParse.parse(it)
                val expiryDate = gmtDate.time
                val dateFormat = tv.context.getString(R.string.format_card_expiry_date_show)
                tv.text = DateUtils.formatDate(expiryDate, dateFormat)
            } else {
                tv.text = ""
            }
        } ?: run {
            tv.text = ""
        }
    }

    // Parses an amount written with '.' as thousands separator and ',' as decimal separator

    private fun parseValue(value: String?): Float {
        return if (value == null || "".equals(value, true)) {
            0.toFloat()
        } else {
            // "1.234,56" becomes "1234,56", then "1234.56", then 1234.56f. Text that still is not
            // a number makes toFloat() throw NumberFormatException.
            value.replace(".", "").replace(",", ".").toFloat()
        }
    }

    @BindingAdapter("estadoMovimientoTarjeta")
    @JvmStatic
    fun setEstadoMovimientoTarjeta(iv: ImageView, value: Int?) {
        // Shares the "estadoMovimientoTarjeta" attribute with the TextView adapter; the binding
        // picks this one for ImageViews. Only code 1 gets the settled icon, and null or any other
        // code gets the other icon.
        iv.setImageResource(
                if (value != null && value == 1) {
                    R.drawable.icon_liquidado
                } else {
                    R.drawable.icon_no_liquidado
                }
        )
    }

    private fun getPieSlice(context: Context, value: Float, color: Int): PieSlice {
        return PieSlice().apply {
            // The color resource is resolved to a color int against the given context before it is
            // set on the slice.
            setColor(ContextCompat.getColor(context, color))
            setValue(value)
        }
    }
}
