/*
 * Shows one account for a flat-rate contract step and lets the user switch it or continue with it.
 * On each resume the fragment copies the global account cache, keeps only visible accounts marked
 * as loan destinations, and picks the first one if nothing is selected yet. It then paints that
 * account's initials or folder icon, name, formatted IBAN and available balance. The change button
 * opens a full-screen dialog over the filtered list, and the continue button hands the selected
 * IBAN to the host activity. Views are bound in onCreateView, so onResume and the click handlers
 * rely on that having run first.
 */
package com.lanvoto.detalletarifaplana

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elroro.CoreUtils
import com.elroro.coreui.widgets.iban.IbanUtils
import com.elroro.vo.CuentaVO
import com.lanvoto.R
import com.lanvoto.SegurosIntegrator
import com.lanvoto.dialogs.SeleccionCuentaTarifaPlanaDialog
import com.lanvoto.tarifaplana.adapterEdicion.listener.SeleccionCuentaListener

import java.util.Vector

class TarifaPlana_Seleccion_Cuenta_Fragment : Fragment() {
    lateinit var listener: SeleccionCuentaTarifaPlanaListener
    internal lateinit var cuentas: Vector<CuentaVO>
    /**
     * Survives across resumes and is only defaulted when null, so a user's pick from the dialog is
     * not overwritten by the next onResume.
     */
    @JvmField
    var cuentaSeleccionada: CuentaVO? = null

    lateinit var inicialesOrigen: TextView
    lateinit var carpetaOrigen: ImageView
    lateinit var botonCambiar: TextView
    lateinit var nombreCuenta: TextView
    lateinit var traspasoOrigenTitle: TextView
    lateinit var traspasoOrigenSaldo: TextView
    lateinit var botonContinuar: TextView
    lateinit var dialogo: SeleccionCuentaTarifaPlanaDialog

    interface SeleccionCuentaTarifaPlanaListener {
        fun OnSeleccionCuentaClickListener(iban: String)
    }

    /**
     * Filters cuentas in place, so it must be set beforehand; in onResume it holds a clone, so
     * clearing it leaves the global cache's vector untouched.
     */
    private fun loadCuentas() {
        val cuentasValidas: Vector<CuentaVO> = Vector<CuentaVO> ()
        for (i in 0 until cuentas.size) {
            if (cuentas.get(i).getVisible() && cuentas.get(i).isDestinoPrestamo()) cuentasValidas.add(cuentas.get(i))
        }

        cuentas.clear()
        cuentas.addAll(cuentasValidas)
    }

    /**
     * A blank alias shows the folder icon instead of initials, and INVISIBLE keeps the initials'
     * space in the layout. A numeric alias such as "1234-5678" falls back to tipo for both the
     * name and the initials.
     */
    private fun loadDatosCuenta(cuenta: CuentaVO) {
        //Pintamos las iniciales de origen
        if (cuenta.alias.isNullOrBlank()) {
            nombreCuenta.visibility = View.GONE
            inicialesOrigen.visibility = View.INVISIBLE
            carpetaOrigen.visibility = View.VISIBLE
        } else {
            nombreCuenta.visibility = View.VISIBLE
            inicialesOrigen.visibility = View.VISIBLE
            if (isNumeric(cuenta.alias)) {
                inicialesOrigen.text = getAliasInitials(cuenta.tipo)
                nombreCuenta.text = cuenta.tipo
            } else {
                inicialesOrigen.text = getAliasInitials(cuenta.alias)
                nombreCuenta.text = cuenta.alias
            }
            carpetaOrigen.visibility = View.GONE
        }

        //Pintamos cuenta destino
        traspasoOrigenTitle.text = IbanUtils.formatAccount(cuenta.iban)
        traspasoOrigenSaldo.text = "${cuenta.saldoDisponible}${cuenta.moneda}"

    }

    /**
     * Runs after loadCuentas, so it returns the first filtered entry; it returns null on an empty
     * list, and the account views then stay unpainted.
     */
    private fun primeraCuentaValida(): CuentaVO? {
        for (cuenta in cuentas) {
            if (cuenta.isDestinoPrestamo()) return cuenta
        }
        return null
    }

    /**
     * Example: "  Cuenta Nomina Plus " trims and splits into three words, giving "CN"; "Ahorro"
     * gives "A". An empty or all-space alias splits into [""], which dropLastWhile empties, so the
     * result is "".
     */
    fun getAliasInitials(alias: String?): String {
        if (alias != null) {
            val palabras = alias.trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var iniciales = ""
            when (palabras.size) {
                0 -> {}
                1 -> {
                    if (palabras[0].length > 0) {
                        iniciales = palabras[0].substring(0, 1)
                    }
                }
                else -> {
                    iniciales = palabras[0].substring(0, 1) + palabras[1].substring(0, 1)
                }
            }
            return iniciales
        } else return ""
    }

    fun isNumeric(str: String): Boolean {
        return try {
            str.replace("-", "").toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // The host activity must implement the listener, and a failed cast is rethrown with a
            // message.
            listener = activity as SeleccionCuentaTarifaPlanaListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity tiene que implementar OnAyudaEliminarTarifaPlanaListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tarifaplana_seleccion_cuenta, container, false)

        inicialesOrigen = view.findViewById(R.id.tv_iniciales_origen)
        carpetaOrigen = view.findViewById(R.id.iv_carpeta_origen)
        botonCambiar = view.findViewById(R.id.boton_cambiar)
        nombreCuenta = view.findViewById(R.id.tv_nombre_cuenta)
        traspasoOrigenTitle = view.findViewById(R.id.traspasoOrigenTitle)
        traspasoOrigenSaldo = view.findViewById(R.id.traspasoOrigenSaldo)
        botonContinuar = view.findViewById(R.id.boton_continuar)

        return view
    }

    override fun onResume() {
        super.onResume()

        CoreUtils.registrarEvento("ScrContratarTarifaPlanaCuenta")

        // When the cache is null on the first resume, cuentas stays uninitialized, and the check
        // in the change button's handler covers that case.
        if (SegurosIntegrator.getSegurosIntegration().getCuentasCacheGlobal() != null) {
            cuentas = SegurosIntegrator.getSegurosIntegration().getCuentasCacheGlobal().clone() as Vector<CuentaVO>
            loadCuentas()
            if (cuentaSeleccionada == null) cuentaSeleccionada = primeraCuentaValida()
        }

        if (cuentaSeleccionada != null) loadDatosCuenta(cuentaSeleccionada!!)
        botonCambiar.setOnClickListener {
            if (!::cuentas.isInitialized) return@setOnClickListener
            dialogo = SeleccionCuentaTarifaPlanaDialog(
                context,
                cuentas,
                object : SeleccionCuentaListener {
                    override fun onCuentaClickListener(position: Int) {
                        // position indexes the same filtered cuentas that was passed to the
                        // dialog.
                        cuentaSeleccionada = cuentas[position]
                        loadDatosCuenta(cuentaSeleccionada!!)
                        dialogo.cerrar()
                    }
                },
                android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialogo.show()
        }
        botonContinuar.setOnClickListener {
            // Does nothing when no account is selected or its IBAN is null.
            cuentaSeleccionada?.iban?.let { listener.OnSeleccionCuentaClickListener(it) }
        }
    }
}
