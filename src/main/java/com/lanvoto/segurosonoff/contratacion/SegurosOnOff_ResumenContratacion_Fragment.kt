/*
 * Shows the contract summary for the on/off insurance: it gets the amount and a simulation from
 * the host activity, lists the legal documents and enables the continue button only once the
 * required switches are on. onAttach must set the listener and onCreateView must bind the views
 * before onResume uses both. onResume sets hasTarifaPlana, which the switch handlers then read
 * through checkValuesToPlayAnimationLottie to decide whether one switch or two are required. The
 * Lottie animation plays forward when acceptance is complete and backward when it is withdrawn.
 */
package com.lanvoto.segurosonoff.contratacion

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.segurosonoff.contratacion.adapter.SegurosOnOffDocumentosAdapter
import com.lanvoto.vo.BannerSegurosOnOffVO
import com.lanvoto.vo.SegurosOnOffSimulacionVO
import com.airbnb.lottie.LottieAnimationView

class SegurosOnOff_ResumenContratacion_Fragment : Fragment() {

    /**
     * Contract the host activity must implement; onAttach casts the activity to it.
     */
    interface ResumenContratacionSeguroOnOffListener {
        fun getDatosSeguroOnOff() : BannerSegurosOnOffVO?
        abstract fun onPulsadoContratarSeguroOnOffClickListener()
        fun getDatosSimulacionSeguroOnOff() : SegurosOnOffSimulacionVO?

    }
    lateinit var listener : ResumenContratacionSeguroOnOffListener
    lateinit var cuota : TextView
    lateinit var cuotaDecimal : TextView
    lateinit var animacion : LottieAnimationView
    lateinit var switchTarifaPlana : SwitchCompat
    lateinit var switchSeguroOnOff : SwitchCompat
    lateinit var clDocumentosTarifaPlana : ConstraintLayout
    lateinit var rvDocumentosTarifaPlana : RecyclerView
    lateinit var rvDocumentosSeguro : RecyclerView
    lateinit var tvAclaracionLegal : TextView
    lateinit var botonContinuar : TextView
    /**
     * Starts true and is changed only in onResume when a simulation is available; without one,
     * both switches are still required.
     */
    var hasTarifaPlana : Boolean = true
    lateinit var simulacion : SegurosOnOffSimulacionVO

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        try {
            // Fails as soon as the fragment is attached, so a wrong host is caught before any view
            // code runs.
            listener = activity as ResumenContratacionSeguroOnOffListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " tiene que implementar ResumenContratacionSeguroOnOffListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_detallesegurosonoff_resumen_contratacion, container, false)

        cuota = view.findViewById(R.id.tv_cuota)
        cuotaDecimal = view.findViewById(R.id.tv_cuota_decimal)
        animacion = view.findViewById(R.id.animacion)
        switchTarifaPlana = view.findViewById(R.id.sw_informacion_legal_tarifaplana)
        switchSeguroOnOff = view.findViewById(R.id.sw_informacion_legal_seguro)
        clDocumentosTarifaPlana = view.findViewById(R.id.cl_condiciones_legales_tarifaplana)
        rvDocumentosTarifaPlana = view.findViewById(R.id.rvDocumentos_tarifaplana)
        rvDocumentosSeguro = view.findViewById(R.id.rvDocumentos_seguro)
        tvAclaracionLegal = view.findViewById(R.id.tv_aclaracion_informacion_legal)
        botonContinuar = view.findViewById(R.id.tv_boton_continuar)

        return view
    }

    override fun onResume() {
        super.onResume()

        CoreUtils.registrarEvento("ScrOnOffContratarConfirmar")

        // Each resume starts the animation at its first, paused frame, so it only moves in
        // response to the switches.
        animacion.frame = 0
        animacion.pauseAnimation()

        // The whole part is always "0" and the decimals come from importeCentimos; if the banner
        // or its amount is null, the text is set to null.
        cuota.text="0"
        cuotaDecimal.text = listener.getDatosSeguroOnOff()?.importe?.importeCentimos

        // The lateinit field keeps any simulation from an earlier resume, so a null result here
        // leaves that previous simulation in use.
        listener.getDatosSimulacionSeguroOnOff()?.let { simulacion = listener.getDatosSimulacionSeguroOnOff()!! }
        if (::simulacion.isInitialized) {

            // A non-empty flat-rate list shows that block and requires its switch; an empty list
            // hides the block, and then the insurance switch alone enables the button.
            if (simulacion.getListadoDocumentosTarifaPlana().size > 0) {
                clDocumentosTarifaPlana.visibility = View.VISIBLE
                rvDocumentosTarifaPlana.setHasFixedSize(true)
                rvDocumentosTarifaPlana.layoutManager = LinearLayoutManager(activity)
                rvDocumentosTarifaPlana.isNestedScrollingEnabled = false
                val adaptador = SegurosOnOffDocumentosAdapter(context!!, simulacion.getListadoDocumentosTarifaPlana())
                rvDocumentosTarifaPlana.adapter = adaptador
                adaptador.notifyDataSetChanged()
                this.hasTarifaPlana = true
            }
            else {
                clDocumentosTarifaPlana.visibility = View.GONE
                this.hasTarifaPlana = false
            }

            rvDocumentosSeguro.setHasFixedSize(true)
            rvDocumentosSeguro.layoutManager = LinearLayoutManager(activity)
            rvDocumentosSeguro.isNestedScrollingEnabled = false
            val adaptador = SegurosOnOffDocumentosAdapter(context!!, simulacion.getListadoDocumentosSeguroOnOff())
            rvDocumentosSeguro.adapter = adaptador
            adaptador.notifyDataSetChanged()

        }

        // Checking a switch hides its document list, and unchecking shows it again.
        switchTarifaPlana.setOnCheckedChangeListener { _, isChecked ->
                rvDocumentosTarifaPlana.visibility = if (isChecked) View.GONE else View.VISIBLE
                checkValuesToPlayAnimationLottie()
            }
        switchSeguroOnOff.setOnCheckedChangeListener { _, isChecked ->
                rvDocumentosSeguro.visibility = if (isChecked) View.GONE else View.VISIBLE
                // The legal clarification is visible only while the insurance switch is off.
                tvAclaracionLegal.visibility = if (!isChecked) View.VISIBLE else View.GONE
                checkValuesToPlayAnimationLottie()
            }

        // Boton Contratar
        if (hasTarifaPlana) {
            // Sets the button's initial state with the same rule as
            // checkValuesToPlayAnimationLottie; for example, with the flat rate present and only
            // the insurance switch on, the button stays disabled.
            botonContinuar.isEnabled = (switchSeguroOnOff.isChecked && switchTarifaPlana.isChecked)
        }
        else {
            botonContinuar.isEnabled = switchSeguroOnOff.isChecked
        }
        // setOnClickListener replaces the previous listener, so repeated resumes never stack
        // several click handlers.
        botonContinuar.setOnClickListener {
            listener.onPulsadoContratarSeguroOnOffClickListener()
        }

    }

    /**
     * Recomputes whether every required switch is on, updates the button and drives the animation
     * in the matching direction.
     */
    fun checkValuesToPlayAnimationLottie() {

        val isChecked = if (hasTarifaPlana) {
            switchSeguroOnOff.isChecked && switchTarifaPlana.isChecked
        } else {
            switchSeguroOnOff.isChecked
        }

        if (isChecked) {
            botonContinuar.isEnabled = true
            // Speed 1 plays forward from the current frame.
            animacion.speed = 1f
            animacion.playAnimation()

        } else {
            botonContinuar.isEnabled = false
            // A negative speed reverses playback; if the animation is not at its last frame, only
            // the speed changes here.
            animacion.speed = -1F
            // Play backwards only when the animation has reached its last frame
            if (animacion.frame.toFloat() == animacion.maxFrame) {

                animacion.playAnimation()
                // At the end it resets to frame 0 and removes all animator listeners, this one
                // included, so repeated toggling does not pile up listeners.
                animacion.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animacion.frame = 0
                        animacion.removeAllAnimatorListeners()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
            }
        }
    }
}
