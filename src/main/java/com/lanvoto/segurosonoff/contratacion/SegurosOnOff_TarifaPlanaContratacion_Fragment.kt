/*
 * Shows the flat-rate contracting step, where the host activity both supplies the texts and
 * handles the continue action through the listener interface. onAttach binds the listener and
 * onCreateView looks up the views. onResume then fills them from the host's server texts each time
 * the fragment resumes, so both earlier callbacks must already have run. The benefits list is
 * handed to SegurosOnOffBeneficiosAdapter with the tarifa plana type.
 */
package com.lanvoto.segurosonoff.contratacion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.segurosonoff.contratacion.adapter.SegurosOnOffBeneficiosAdapter
import com.lanvoto.vo.InicioContratacionSeguroOnOffTextosTarifaPlanaVO
import com.lanvoto.vo.InicioContratacionSeguroOnOffVO

class SegurosOnOff_TarifaPlanaContratacion_Fragment : Fragment() {

    lateinit var subTitulo : TextView
    lateinit var listadoBeneficios : RecyclerView
    lateinit var botonContinuar : TextView
    /**
     * Set in onAttach from the host context; onResume asks it for texts, and the continue button
     * calls pulsadoNext on it.
     */
    lateinit var listener : ContratacionTarifaPlanaSeguroOnOffListener
    /**
     * Tarifa plana section of the host's server texts, reloaded on every onResume; it is null when
     * the host returns nothing or that section is absent.
     */
    var textos : InicioContratacionSeguroOnOffTextosTarifaPlanaVO? = null
    lateinit var textoSaberMas : TextView

    interface ContratacionTarifaPlanaSeguroOnOffListener {
        fun pulsadoNext()
        fun getTextosFromServer() : InicioContratacionSeguroOnOffVO?
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // The host context must implement the listener; otherwise the failed cast is rethrown
            // with a message naming the interface.
            listener = activity as ContratacionTarifaPlanaSeguroOnOffListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar ContratacionTarifaPlanaSeguroOnOffListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate (R.layout.fragment_detallesegurosonoff_tarifaplana_contratacion, container, false)

        subTitulo = view.findViewById(R.id.tv_subtitulo)
        textoSaberMas = view.findViewById(R.id.tv_saber_mas)
        listadoBeneficios = view.findViewById(R.id.rv_listadoBeneficios)
        botonContinuar = view.findViewById(R.id.tv_boton_continuar)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on the first display.
        CoreUtils.registrarEvento("ScrOnOffContratarTarifaPlana")

        val textosFromServer = listener.getTextosFromServer()
        textos = textosFromServer?.textosTarifaPlana
        // Without texts, the subtitle, link and list keep their previous contents; only the button
        // label below is still assigned.
        if (textos != null) {
            subTitulo.text = textos?.subTitulo
            textoSaberMas.text = textos?.txtMasInfo
            // Opens urlMasInfo with whichever app handles ACTION_VIEW for that Uri.
            textoSaberMas.setOnClickListener { view ->
                var uri = Uri.parse(textos?.urlMasInfo)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            }
            listadoBeneficios.setHasFixedSize(true)
            listadoBeneficios.layoutManager = LinearLayoutManager(activity)
            // With nested scrolling off, the list moves with its scrolling parent rather than
            // scrolling on its own.
            listadoBeneficios.isNestedScrollingEnabled = false

            // Both the fragment's context and listadoBeneficios must be non-null here or the !!
            // throws; the type string selects the tarifa plana row layout in the adapter.
            var adapter = SegurosOnOffBeneficiosAdapter(context!!, "BENEFICIOS_TARIFA_PLANA", textos?.listadoBeneficios!!)
            listadoBeneficios.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // This runs even when textos is null, in which case the label is set to null.
        botonContinuar.text = textos?.txtBoton?.uppercase()
        botonContinuar.setOnClickListener {
            listener.pulsadoNext()
        }
    }
}
