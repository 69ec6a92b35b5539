package com.elroro.coreui.operationsuccess

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.elroro.R
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.coreui.operationsuccess.detaildialog.GenericDetailDialog
import com.elroro.coreutils.CurrencyUtils
import com.elroro.coreutils.extensions.fromHtml
import com.elroro.databinding.FragmentGenericSuccessBinding

/**
 * Builds the success screen from the rows in the shared view model; screen order follows list
 * order.
 */
class GenericSuccessFragment : BaseViewModelFragment<GenericSuccessViewModel>() {

    private lateinit var binding: FragmentGenericSuccessBinding

    /**
     * Null in, null out, so callers can fall back with ?:.
     */
    private fun getFromHtml(text: String?): Spanned? {
        text?.let {
            return text.fromHtml()
        }
        return null
    }

    //Ofset para animar el fade_in
    private var animationOffset = 0.toLong()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_generic_success,
            container, false
        )
        // Scoped to the activity, so it reads the instance the activity filled; activity!! throws
        // if detached.
        mViewModel = ViewModelProviders.of(activity!!).get(GenericSuccessViewModel::class.java)
        binding.viewModel = mViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cogemos las filas y los vamos añadiendo
        processRows()
    }

    private fun processRows() {
        // Rows that give no view, such as titles or unknown types, are skipped and take no
        // animation offset. Every AnyMoneySuccessRow must be a MoneySuccessRow or the cast throws.
        val viewRowList = mutableListOf<View>()
        // Vamos cogiendo las filas y vamos añadiendo los views a la lista,
        mViewModel.rows.value?.let { rows ->
            rows.forEach { row ->
                // Cogemos la función que debemos usar para tratar al fila actual,
                // esta función convierte esta información en una fila en pantalla lista
                // para añadir al linear layout
                val rowView: View? = when (row) {
                    is AnyTitleSuccessRow -> createTitleSuccessRow(row)
                    is AnyIconSuccessRow -> createIconSuccessRow(row)
                    is AnyTextSuccessRow -> createTextSuccessRow(row)
                    is AnyMoneySuccessRow -> createMoneySuccessRow(row as MoneySuccessRow)
                    is AnyDetailSuccessRow -> createDetailSuccessRow(row)
                    else -> null
                }
                // Si encontramos una función válida para este tipo de información creamos el View y lo añadimos
                // a la lista
                rowView?.let {
                    //Ponemos la animación al View, y lo añadimos a la lista
                    setAnimation(it)
                    viewRowList.add(it)
                }
            }
            // Una vez que tenemos todas las filas, las añadimos al Container en el orden en que estén
            // añadidas en la lista.
            viewRowList.forEach {
                // Views attach in list order, which matches their growing animation delays.
                requireView().findViewById<LinearLayout>(R.id.llSuccessContainer).addView(it)
            }
        }
    }

    private fun createIconSuccessRow(row: AnyIconSuccessRow): View {
        // Inflated against the container without attaching, so LinearLayout params apply;
        // processRows attaches it later.
        val rowView =
            layoutInflater.inflate(
                R.layout.success_row_item_icon,
                requireView().findViewById<LinearLayout>(R.id.llSuccessContainer),
                false
            )
        // Establecemos iconos y visibilidad de las lineas
        rowView.findViewById<ImageView>(R.id.ivSuccessIcon).setImageDrawable(
            ContextCompat.getDrawable(
                activity!!,
                row.iconResource
            )
        )
        // GONE rather than INVISIBLE, so hidden lines take no space.
        if (row.hasLines) {
            rowView.findViewById<View>(R.id.vLineLeft).visibility = View.VISIBLE
            rowView.findViewById<View>(R.id.vLineRight).visibility = View.VISIBLE
        } else {
            rowView.findViewById<View>(R.id.vLineLeft).visibility = View.GONE
            rowView.findViewById<View>(R.id.vLineRight).visibility = View.GONE
        }
        return rowView
    }

    private fun createTitleSuccessRow(row: AnyTitleSuccessRow): View? {
        // A null title falls back to the default finished title.
        requireView().findViewById<TextView>(R.id.tvSuccessTitle).text = row.title ?: getString(R.string.operation_finished_title)
        // Returning null means nothing is added to the container and no animation offset is used.
        return null // No necesitamos una nueva vista simplemente actualizamos la del fragment
    }

    private fun createTextSuccessRow(row: AnyTextSuccessRow): View {
        //Inflamos una nueva vista y actualizamos el texto en esta
        val rowView =
            layoutInflater.inflate(
                R.layout.success_row_item_text,
                requireView().findViewById<LinearLayout>(R.id.llSuccessContainer),
                false
            )
        // Text is parsed as HTML; a null text shows the default info string.
        rowView.findViewById<AppCompatTextView>(R.id.tvText).text =
            getFromHtml(row.text) ?: context?.getString(R.string.operation_finished_info_default)
        return rowView
    }

    private fun createMoneySuccessRow(row: MoneySuccessRow): View {
        // inflamos una nueva vista y rellenamos el texto con la información formateada
        val rowView =
            layoutInflater.inflate(
                R.layout.success_row_item_money,
                requireView().findViewById<LinearLayout>(R.id.llSuccessContainer),
                false
            )
        // Rellenamos los datos del row
        rowView.findViewById<TextView>(R.id.tvHeader).text = row.header
        rowView.findViewById<TextView>(R.id.tvQuantity).text =
            CurrencyUtils.formatCurrency(row.importeCentimos, row.monedaHost)
        // A null footer sets the text to null, leaving the footer empty.
        rowView.findViewById<TextView>(R.id.tvFooter).text = getFromHtml(row.footer)
        return rowView
    }

    private fun createDetailSuccessRow(row: AnyDetailSuccessRow): View {
        val rowView =
            layoutInflater.inflate(
                R.layout.success_row_item_detail,
                requireView().findViewById<LinearLayout>(R.id.llSuccessContainer),
                false
            )
        // Asociamos los datos a esta vista
        rowView.findViewById<AppCompatTextView>(R.id.tvDetailHeader).text = row.header
        // Asociamos los detalles a este botón
        val button = rowView.findViewById<Button>(R.id.btnDetails)
        //Aquí asociamos el botón de detalle para que salte el diálogo
        button.setOnClickListener {
            // The dialog opens only while the fragment has a context.
            context?.let {
                val detailDialog = GenericDetailDialog(it, row.details)
                detailDialog.show()
            }
        }
        return rowView
    }

    /**
     * Animacion de entrada jerarquica de los Views
     */
    private fun setAnimation(v: View) {
        // Animamos con el offset
        val animation = AnimationUtils.loadAnimation(activity, R.anim.show_from_bottom_500)
        // Each row starts 200 ms after the previous one: 0, 200, 400 for the first three.
        animation.startOffset = animationOffset
        // Only ever incremented, so another pass over the rows continues from the last delay.
        animationOffset += 200
        // Asociamos la animación
        v.animation = animation
    }
}
