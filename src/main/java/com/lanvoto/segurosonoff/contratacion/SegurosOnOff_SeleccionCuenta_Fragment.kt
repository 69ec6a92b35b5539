/*
 * A fragment for choosing an account: it shows the chosen account's alias or type with its
 * initials, its formatted IBAN and its balance, and passes that account's IBAN to the host
 * activity. onAttach casts the host to SeleccionCuentaTarifaPlanaListener, and onCreateView binds
 * the views. onResume then copies the shared account cache and keeps only the visible
 * loan-destination accounts. It picks the host's preselected account or the first remaining one,
 * renders it, and wires the change and continue buttons. The lateinit listener and views must be
 * set before onResume runs, because it uses both.
 */
package com.lanvoto.segurosonoff.contratacion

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

class SegurosOnOff_SeleccionCuenta_Fragment : Fragment() {

    lateinit var inicialesOrigen: TextView
    lateinit var carpetaOrigen: ImageView
    lateinit var botonCambiar: TextView
    lateinit var nombreCuenta: TextView
    lateinit var traspasoOrigenTitle: TextView
    lateinit var traspasoOrigenSaldo: TextView
    lateinit var botonContinuar: TextView

    private var cuentaSeleccionada: CuentaVO? = null
    /**
     * Filtered list of accounts; the change dialog gets this same vector, so dialog positions
     * index into it.
     */
    internal var cuentas: Vector<CuentaVO> = Vector()

    lateinit var listener: SeleccionCuentaTarifaPlanaListener
    // Dialog seleccion de cuenta
    lateinit var dialogo: SeleccionCuentaTarifaPlanaDialog

    interface SeleccionCuentaTarifaPlanaListener {
        fun getCuentaSeleccionada(): String?
        fun OnSeleccionCuentaClickListener(iban: String)
    }

    /**
     * Fails at attach time if the host does not implement the listener, with a message naming the
     * host context.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        listener = try {
            // Instantiate the SeleccionCuentaTarifaPlanaListener so we can send events to the host
            activity as SeleccionCuentaTarifaPlanaListener
        } catch (e: ClassCastException) {
            // The activity doesn't implement the interface, throw exception
            throw ClassCastException(
                "$activity tiene que implementar SeleccionCuentaTarifaPlanaListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_tarifaplana_seleccion_cuenta, container, false)

        inicialesOrigen = rootView.findViewById<View>(R.id.tv_iniciales_origen) as TextView
        carpetaOrigen = rootView.findViewById<View>(R.id.iv_carpeta_origen) as ImageView
        botonCambiar = rootView.findViewById<View>(R.id.boton_cambiar) as TextView
        nombreCuenta = rootView.findViewById<View>(R.id.tv_nombre_cuenta) as TextView
        traspasoOrigenTitle = rootView.findViewById<View>(R.id.traspasoOrigenTitle) as TextView
        traspasoOrigenSaldo = rootView.findViewById<View>(R.id.traspasoOrigenSaldo) as TextView
        botonContinuar = rootView.findViewById<View>(R.id.boton_continuar) as TextView

        return rootView
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrOnOffContratarCuenta")

        // Cargamos las cuentas del singleton
        val integrationInstance = SegurosIntegrator.getSegurosIntegration()
        if (integrationInstance.cuentasCacheGlobal != null) {
            // Works on a shallow copy so that the clear and addAll in loadCuentas do not change
            // the global cache; if the cache is null, the previous list and selection are kept.
            cuentas = SegurosIntegrator.getSegurosIntegration().cuentasCacheGlobal.clone() as Vector<CuentaVO>
            loadCuentas()
            // If the host's value matches no filtered account, getCuenta returns null and no
            // account data is rendered.
            cuentaSeleccionada = if (listener.getCuentaSeleccionada() == null) {
                primeraCuentaValida()
            } else {
                getCuenta(listener.getCuentaSeleccionada()!!)
            }
        }
        val cuentaSel = cuentaSeleccionada
        if (cuentaSel != null) loadDatosCuenta(cuentaSel)

        // Listener para la seleccion de cuenta
        botonCambiar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The dialog's clicked position indexes into cuentas, so the dialog must show the
                // accounts in the same order.
                dialogo = SeleccionCuentaTarifaPlanaDialog(context, cuentas, object : SeleccionCuentaListener {
                    override fun onCuentaClickListener(position: Int) {
                        cuentaSeleccionada = cuentas.get(position)
                        loadDatosCuenta(cuentaSeleccionada!!)
                        // Cerramos el dialog al seleccionar la cuenta
                        dialogo.cerrar()
                    }
                }, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialogo.show()
            }
        })

        // Listener para el siguiente paso
        botonContinuar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Continue does nothing while no account is selected or its iban is null.
                cuentaSeleccionada?.iban?.let { listener.OnSeleccionCuentaClickListener(it) }
            }
        })
    }

    /**
     * Filters cuentas in place and keeps their order; for example, [A visible+destination, B
     * hidden+destination, C visible only] becomes [A].
     */
    private fun loadCuentas() {
        val cuentasAux = Vector<CuentaVO>()
        for (i in cuentas.indices) {
            if (cuentas.get(i).visible) {
                if (cuentas.get(i).isDestinoPrestamo) {
                    cuentasAux.add(cuentas.get(i))
                }
            }
        }
        cuentas.clear()
        cuentas.addAll(cuentasAux)
    }

    fun getCuenta(numeroCuenta: String): CuentaVO? {
        for (cuenta in cuentas) {
            // Accepts either the account number or the IBAN, ignoring case; the first match in
            // list order wins.
            if (cuenta.numeroCuenta.equals(numeroCuenta, ignoreCase = true) || cuenta.iban.equals(numeroCuenta, ignoreCase = true)) {
                return cuenta
            }
        }
        return null
    }

    /**
     * Strips dashes before parsing, so "1234-5678" becomes "12345678" and counts as numeric, while
     * "Nomina" does not.
     */
    fun isNumeric(str: String): Boolean {
        // Los guiones no cuentan al comprobar si el alias es un numero
        val sinGuiones = str.replace("-", "")
        return try {
            sinGuiones.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * A blank alias hides the name, keeps the initials slot reserved but invisible, and shows the
     * folder icon instead. A numeric alias is replaced by tipo for both the name and the initials.
     */
    private fun loadDatosCuenta(cuentaSeleccionada: CuentaVO) {
        if (cuentaSeleccionada.alias.isNullOrBlank()) {
            nombreCuenta.visibility = View.GONE
            inicialesOrigen.visibility = View.INVISIBLE
            carpetaOrigen.visibility = View.VISIBLE

        } else {
            nombreCuenta.visibility = View.VISIBLE
            inicialesOrigen.visibility = View.VISIBLE
            if (isNumeric(cuentaSeleccionada.alias)) {
                inicialesOrigen.text = getAliasInitials(cuentaSeleccionada.tipo)
                nombreCuenta.text = cuentaSeleccionada.tipo
            } else {
                inicialesOrigen.text = getAliasInitials(cuentaSeleccionada.alias)
                nombreCuenta.text = cuentaSeleccionada.alias
            }
            carpetaOrigen.visibility = View.GONE
        }

        traspasoOrigenTitle.text = IbanUtils.formatAccount(cuentaSeleccionada.iban)
        // Appends the currency with no separator, so a balance of 120.5 with moneda "EUR" shows as
        // "120.5EUR".
        traspasoOrigenSaldo.text = cuentaSeleccionada.saldoDisponible.toString() + cuentaSeleccionada.moneda
    }

    /**
     * After loadCuentas runs, every remaining account already passes this check, so this returns
     * the first entry or null when the list is empty.
     */
    private fun primeraCuentaValida(): CuentaVO? {
        for (cuenta in cuentas) {
            if (cuenta.isDestinoPrestamo)
                return cuenta
        }
        return null
    }

    /**
     * Takes the first letter of each of the first two words and ignores any further words: "Cuenta
     * Nomina" gives "CN", "  Ahorro " gives "A", and null or an all-blank alias gives "".
     */
    fun getAliasInitials(alias: String?): String {
        var initials = ""
        if (alias != null) {
            val aliasSplit = alias.trim().split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            when (aliasSplit.size) {
                0 -> {
                }
                1 -> {
                    if (aliasSplit[0].isNotEmpty()) initials = aliasSplit[0].substring(0, 1)
                }
                else -> initials = aliasSplit[0].substring(0, 1) + aliasSplit[1].substring(0, 1)
            }
        }

        return initials
    }

}
