/*
 * Shows the beneficiary list held by the host activity, lets the user delete entries, and passes
 * the add, finish and back taps to that activity. The ArrayList returned by getBeneficiarios is
 * the one the adapter, the delete callback and checkEstadoListado all work on, so a removal here
 * shows at once in the list and in the panel choice. onAttach must bind the listener before
 * onStart wires the buttons and builds the adapter. checkEstadoListado switches between an
 * empty-state panel and the list panel, and hides the add button once three names are stored.
 */
package com.lanvoto.segurosonoff.beneficiarios

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.segurosonoff.beneficiarios.adapter.BorrarBeneficiarioCallback
import com.lanvoto.segurosonoff.beneficiarios.adapter.ListaBeneficiariosAdapter

import java.util.ArrayList

class BeneficiariosDetalleFragment : Fragment(), BorrarBeneficiarioCallback {

    /**
     * The adapter calls this with a row index. The entry is removed from the activity's list and
     * the whole list is redrawn. Because marcarEdicion runs first, comprobarEdicion is read after
     * that call when the panels are re-evaluated. Passing false means the deletion logs no screen
     * event.
     */
    override fun borrarBeneficiario(position: Int) {
        listener.marcarEdicion()

        listener.getBeneficiarios().removeAt(position)
        listaSegurosAdapter.notifyDataSetChanged()

        checkEstadoListado(false)
    }


    /**
     * Set in onAttach. Reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var listener: BeneficiariosDetalleListener
    /**
     * Rebuilt on every onStart. borrarBeneficiario depends on it being set, which only happens
     * after the fragment has started.
     */
    lateinit var listaSegurosAdapter: ListaBeneficiariosAdapter

    interface BeneficiariosDetalleListener {
        fun getBeneficiarios() : ArrayList<String>
        fun hideActionBar()
        fun showActionBar()
        fun pulsadoNext()
        fun pulsadoPrevious()
        fun marcarEdicion()
        fun comprobarEdicion(): Boolean
        fun grabarBeneficiarios()
    }

    /**
     * The host is cast to the listener interface. A host that does not implement it fails here
     * with a message naming the host.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)

        try {
            listener = activity as BeneficiariosDetalleListener
        } catch (e: ClassCastException) {
            // El activity no implementa la interfaz, lanza excepción
            throw ClassCastException(
                "$activity tiene que implementar BeneficiariosDetalleListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beneficiarios_detalle, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        requireView().findViewById<TextView>(R.id.botonFinalizar).setOnClickListener {
            listener.grabarBeneficiarios()
        }

        // Both add controls mark the data as edited before moving to the next step, so the
        // activity sees the edit flag when it changes screen.
        requireView().findViewById<TextView>(R.id.botonAnhadir).setOnClickListener {
            listener.marcarEdicion()
            listener.pulsadoNext()
        }

        requireView().findViewById<ConstraintLayout>(R.id.botonMasBeneficiario).setOnClickListener {
            listener.marcarEdicion()
            listener.pulsadoNext()
        }

        requireView().findViewById<ImageView>(R.id.botonAtras).setOnClickListener {
            listener.pulsadoPrevious()
        }

        // Para el listado
        checkEstadoListado(true)

        // The fixed-size flag and the layout manager are set before the adapter is attached.
        // Nested scrolling is disabled on the list.
        requireView().findViewById<RecyclerView>(R.id.listaBenef).setHasFixedSize(true)
        // definición del layout
        requireView().findViewById<RecyclerView>(R.id.listaBenef).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.listaBenef).isNestedScrollingEnabled = false

        //adapter
        listaSegurosAdapter = ListaBeneficiariosAdapter(context!!, listener.getBeneficiarios(), this)
        // The adapter gets the same list instance plus this fragment as its delete callback, which
        // is how row deletions reach borrarBeneficiario.
        requireView().findViewById<RecyclerView>(R.id.listaBenef).adapter = listaSegurosAdapter
    }

    /**
     * The empty panel shows only when the list is empty and comprobarEdicion is false. In every
     * other case the list panel shows. registrarEvento is true from onStart and false after a
     * deletion, so only screen starts log an event.
     */
    fun checkEstadoListado(registrarEvento: Boolean) {
        // Gestiona los elementos visibles según no haya beneficiarios o ya haya un listado
        if (listener.getBeneficiarios().isEmpty() && !listener.comprobarEdicion()) {
            // No hay elementos en el listado, mostramos contenedorSinBeneficiarios como default
            requireView().findViewById<RelativeLayout>(R.id.contenedorSinBeneficiarios).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.contenedorConBeneficiarios).visibility = View.GONE
            // The action bar is hidden only in the empty state and shown again in the list state.
            listener.hideActionBar()

            if (registrarEvento) {
                CoreUtils.registrarEvento("ScrOnOffBeneficiariosPreAnadir")
            }
        }
        else {
            listener.showActionBar()

            requireView().findViewById<ConstraintLayout>(R.id.contenedorConBeneficiarios).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.contenedorSinBeneficiarios).visibility = View.GONE

            // For example, with 2 names the add button stays visible. With 3 or more it is hidden
            // and the "complete" notice is shown instead.
            if (listener.getBeneficiarios().size < 3) {
                requireView().findViewById<ConstraintLayout>(R.id.botonMasBeneficiario).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.infoBeneficiariosCompletos).visibility = View.GONE
            }
            else {
                // No permitimos añadir otro beneficiario
                requireView().findViewById<ConstraintLayout>(R.id.botonMasBeneficiario).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.infoBeneficiariosCompletos).visibility = View.VISIBLE
            }

            if (registrarEvento) {
                CoreUtils.registrarEvento("ScrOnOffBeneficiariosAnadir")
            }
        }
    }
}
