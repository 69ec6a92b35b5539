/*
 * A dialog for picking a pocket (BolsilloVO) and, for instalment pockets, a number of instalments,
 * reported through OnPocketButtonsClickListener. The init block binds the views, sets the source
 * or destination title and then calls initialize. initialize wires the buttons, preselects the
 * first FORMA_PAGO_SIN_APLAZAMIENTOS pocket and fills the pocket spinner. Picking a pocket resets
 * the instalment and calls prepararPlazos, which shows the instalment spinner only for
 * FORMA_PAGO_PLAZOS pockets and defaults to the first option. Cambiar reports the current
 * selection, while cancel and back report the initial pocket.
 */
package com.belvara.presentation.dialog

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import com.elroro.screen.dialogs.DialogoOperacionesBase
import com.elroro.vo.BolsilloVO
import com.belvara.R

class SelectPocketDialog(
    context: Context?,
    bolsillos: List<BolsilloVO>?,
    private val mListener: OnPocketButtonsClickListener?,
    esOrigen: Boolean
) : DialogoOperacionesBase(context, null, false, R.layout.dialog_pocket_selection) {

    var isEsOrigen = false
    var bolsillos: List<BolsilloVO> = emptyList()


    /**
     * The pocket preselected on open; cancel and back both report it.
     */
    private var bolsilloInicial: BolsilloVO? = null
    private var bolsilloSeleccionado: BolsilloVO? = null

    /**
     * Null until an instalment pocket is chosen, and reset to null on every pocket change.
     */
    private var plazosSeleccionado: Int? = null


    /**
     * Nullable because findViewById returns null when the layout lacks the id; every use goes
     * through a safe call.
     */
    private val spinnerBolsillos: AppCompatSpinner?
    private val spinnerPlazos: AppCompatSpinner?
    private val layoutPlazos: View?
    private val btnCambiar: View?
    private val btnCancelar: View?




    /**
     * Busca el bolsillo que vamos a usar de inicial
     *
     * @param formaPago La forma de pago que estamos buscando
     * @return El bolsillo encontrado, o null si no existe un bolsillo con esa formaPago
     */
    private fun buscarBolsilloInicial(formaPago: Int): BolsilloVO? {
        var bolsillo: BolsilloVO? = null
        val iterator = bolsillos.iterator()
        // The loop stops at the first match, so the earliest list entry with that formaPago wins.
        while (iterator.hasNext() && bolsillo == null) {
            val unBolsillo = iterator.next()
            if (unBolsillo.formaPago == formaPago) {
                bolsillo = unBolsillo
            }
        }
        return bolsillo
    }

    private fun initialize() {
        // Boton cancelar
        btnCancelar?.setOnClickListener {
            dismiss()
            mListener?.let {
                // Si el bolsillo inicial no admite plazos,
                // forzamos el plazo seleccionado a null
                if (bolsilloInicial != null && bolsilloInicial?.formaPago != BolsilloVO.FORMA_PAGO_PLAZOS) {
                    plazosSeleccionado = null
                }
                it.onCancelClick(bolsilloInicial, plazosSeleccionado)
            }
        }
        // Boton Cambiar
        btnCambiar?.setOnClickListener {
            dismiss()
            // Reports the current pocket and instalments. Both can be null when no pocket matched
            // at open and none was picked.
            mListener?.onOkClick(bolsilloSeleccionado, plazosSeleccionado)
        }
        // Layout plazos
        layoutPlazos?.visibility = View.GONE
        // Bolsillo inicial
        bolsilloInicial = buscarBolsilloInicial(BolsilloVO.FORMA_PAGO_SIN_APLAZAMIENTOS)
        bolsilloSeleccionado = bolsilloInicial
        // Plazos valor inicial
        plazosSeleccionado = null
        // Spinner de bolsillos
        val adaptadorSpinner = ArrayAdapter(context, R.layout.multipocket_spinner_item, bolsillos.toTypedArray())
        adaptadorSpinner.setDropDownViewResource(
            R.layout.special_purchases_spinner_dropdown_item
        )
        spinnerBolsillos?.adapter = adaptadorSpinner
        // indexOf gives -1 when no initial pocket was found.
        val indice = bolsillos.indexOf(bolsilloInicial)
        spinnerBolsillos?.setSelection(indice)
        spinnerBolsillos?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Choosing a pocket drops any instalment picked for the previous one, and
                // prepararPlazos then sets a new default.
                bolsilloSeleccionado = parent.selectedItem as BolsilloVO
                // Reiniciamos el plazo seleccionado
                plazosSeleccionado = null
                prepararPlazos(bolsilloSeleccionado)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {


            }
        }
    }

    /**
     * Prepara el estado inicial del dialogo
     */
    private fun prepararEstadoInicial() {
        // Escondemos la pantalla de plazos
        layoutPlazos?.visibility = View.GONE
    }

    private fun prepararPlazos(bolsillo: BolsilloVO?) {
        if (bolsillo != null && bolsillo.getFormaPago() == BolsilloVO.FORMA_PAGO_PLAZOS) {
            // Mostramos el spinner de plazos
            layoutPlazos?.visibility = View.VISIBLE
            val plazos = ArrayList<Int>()
            // Each entry of getPlazosReintegro is cast to Int; a non-Int element throws
            // ClassCastException.
            plazos.addAll(bolsillo.getPlazosReintegro().map { it as Int })
            // Cargamos el spinner de plazos
            val adaptadorPlazos = ArrayAdapter(context, R.layout.multipocket_spinner_item, plazos.toTypedArray())
            adaptadorPlazos.setDropDownViewResource(
                R.layout.special_purchases_spinner_dropdown_item
            )
            spinnerPlazos?.adapter = adaptadorPlazos
            // Replaced on every pocket change, so it writes the value chosen from the current
            // instalment list.
            spinnerPlazos?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    plazosSeleccionado = parent.selectedItem as Int
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // Defaults to the first instalment option. The list must hold at least one entry, or
            // this index throws.
            plazosSeleccionado = plazos[0]
        } else {
            // Escondemos la pantalla de plazos
            layoutPlazos?.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        dismiss()
        // Unlike the cancel button, this passes plazosSeleccionado unchanged, even when the
        // initial pocket is not an instalment one.
        mListener?.onCancelClick(bolsilloInicial, plazosSeleccionado)
    }

    // Constructor: carga las vistas y configura el dialogo

    init {
        // Turns off the default back and outside-touch dismissal. The buttons and onBackPressed
        // are then the exits, and each calls the listener when one is present.
        setCancelable(false)
        // A null pocket list becomes empty, which leaves the spinner blank and bolsilloInicial
        // null.
        this.bolsillos = bolsillos ?: emptyList()
        spinnerBolsillos = findViewById(R.id.spinnerTipo)
        spinnerPlazos = findViewById(R.id.spinnerPlazos)
        layoutPlazos = findViewById(R.id.layoutPlazos)
        btnCambiar = findViewById(R.id.btnCambiar)
        btnCancelar = findViewById(R.id.btnCancelar)
        isEsOrigen = esOrigen
        findViewById<TextView>(R.id.tituloDialogo)?.let{
            it.text = getContext().getString(if (isEsOrigen) R.string.select_pocket_source else R.string.select_pocket_destiny)
        }
        // Must follow the findViewById calls, because initialize wires and fills those views.
        initialize()

    }
}
