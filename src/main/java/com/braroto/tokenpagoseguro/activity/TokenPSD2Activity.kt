/*
 * Shows a pending secure-payment authorization, read from a serialized TokenPSD2VO in the
 * launching intent, and lets the user accept or reject it before a countdown runs out. onCreate
 * reads the intent extras, applies the requested locale before inflating the layout, starts the
 * countdown and wires the buttons. onStart then fills in the payment details. Accepting or
 * rejecting builds a signature from the stored token and the request's challenge, sends it with
 * the operation id through ConfirmarPagoSeguroModelAction, and leaves through exitPSD2. The
 * countdown shares contador and expirado with the rest of the class, and its finish callback
 * switches the screen to the expired state.
 */
package com.braroto.tokenpagoseguro.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate

import com.braroto.tokenpagoseguro.R
import com.braroto.tokenpagoseguro.TokenPagoSeguroController
import com.braroto.tokenpagoseguro.modelaction.ConfirmarPagoSeguroModelAction
import com.braroto.tokenpagoseguro.vo.TokenPSD2VO
import com.elroro.CoreUtils
import com.elroro.screen.activity.base.BaseActivity
import com.elroro.utils.GalicianAwareSimpleDateFormat
import com.elroro.utils.GuiUtils
import com.elroro.utils.MonedaUtils
import com.selrenia.models.TokenVO
import com.teldelix.widgets.components.charts.ProgressCircleChartView

import java.util.Date
import java.util.Locale

class TokenPSD2Activity : BaseActivity() {

    lateinit var tokenPSD2: TokenPSD2VO
    /**
     * Total length of the countdown in milliseconds, used as the denominator for the progress
     * ring. It is saved and restored with the instance state.
     */
    var contador: Long = 0
    /**
     * When true, leaving the screen exits the app. When false, it goes to the home screen. It
     * stays true when the intent does not carry PARAM_TOKENPSD2CLOSE_APP.
     */
    var closeApp: Boolean = true
    /**
     * Set once the countdown finishes. onStart checks it so that the expired title is not
     * overwritten by the request title.
     */
    var expirado: Boolean = false
    private var timer: CountDownTimer? = null

    val secondsInMilli = (1000).toLong()
    val minutesInMilli = secondsInMilli * 60

    companion object {
        const val PARAM_TOKENPSD2VO: String = "TOKENPSD2VO"
        const val PARAM_TOKENPSD2CLOSE_APP: String = "TOKENPSD2CLOSE_APP"
        const val CONTADOR_PAGO: String = "CONTADOR_PAGO"
        /**
         * Values for the aceptar flag that ejecutarComando passes on to
         * ConfirmarPagoSeguroModelAction.
         */
        const val RECHAZAR: Boolean = false
        const val ACEPTAR: Boolean = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        super.setSesionCheck(false)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        GuiUtils.setStatusBarColorAndFonts(this, Color.WHITE)
        // tokenPSD2 is assigned only here, so the intent must carry PARAM_TOKENPSD2VO or the later
        // read in initContador fails.
        intent.extras?.let {
            tokenPSD2 = it.getSerializable(PARAM_TOKENPSD2VO) as TokenPSD2VO
            closeApp = it.getBoolean(PARAM_TOKENPSD2CLOSE_APP, true)
            // Runs before setContentView so that the inflated layout and later getString calls use
            // the requested locale.
            setAppLocale(tokenPSD2.idioma)
        }
        this.setContentView(R.layout.token_psd2)
        initContador(tokenPSD2.fecha_expiracion)
        setListener()
    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            exitPSD2()
        }
        findViewById<View>(R.id.tv_boton_cerrar).setOnClickListener {
            exitPSD2()
        }
        findViewById<View>(R.id.tv_boton_aceptar).setOnClickListener {
            ejecutarComando(ACEPTAR)
        }
        findViewById<View>(R.id.tv_boton_cancelar).setOnClickListener {
            ejecutarComando(RECHAZAR)
        }
    }

    /**
     * Signs the request, sends the decision with the request's operation id, then closes the
     * screen straight after calling execute.
     */
    private fun ejecutarComando(aceptar: Boolean) {
        val firma = generarFirma()
        val id_operacion = tokenPSD2.id_operacion
        ConfirmarPagoSeguroModelAction(firma, aceptar, id_operacion).execute()
        exitPSD2()
    }

    /**
     * Finishes this activity first, then either exits the app or goes to the home screen,
     * depending on closeApp.
     */
    private fun exitPSD2() {
        this@TokenPSD2Activity.finish()
        if (closeApp) {
            CoreUtils.exit(this)
        } else {
            CoreUtils.home(this, true, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrTokenSeguroAutorizarPago")
    }

    override fun onStart() {
        super.onStart()

        // The recurrence rows become visible only when the request carries an end date or a day
        // interval.
        if(tokenPSD2.fecha_expiracion_pago_recurrente.isNotEmpty()){
            findViewById<ImageView>(R.id.iv_icono_fecha_periodo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_fecha_periodo).visibility = View.VISIBLE
            // If the end date cannot be parsed, the let yields null and the text is set to null.
            findViewById<TextView>(R.id.tv_fecha_periodo).text = TokenPagoSeguroController.instance.parseDate(tokenPSD2.fecha_expiracion_pago_recurrente)?.let {
                generarFechaFormateadaPagoRecurrente( it )
            }
        }
        if(tokenPSD2.dias_entre_pagos_recurrentes.isNotEmpty()){
            findViewById<ImageView>(R.id.iv_icono_periodo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_periodo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_periodo).text = GuiUtils.fromHtml(getString(R.string.token_psd2_texto_periodo_pago_periodico, tokenPSD2.dias_entre_pagos_recurrentes))
        }

        findViewById<TextView>(R.id.tv_operacion).text = tokenPSD2.operacion
        findViewById<TextView>(R.id.tv_comercio).text = tokenPSD2.comercio
        findViewById<TextView>(R.id.tv_tarjeta).text = tokenPSD2.tarjeta
        // Skipped once expired, so a restart of the activity keeps the expired title set in
        // onFinish.
        if (tokenPSD2.titulo.isNotEmpty() && !expirado) {
            findViewById<TextView>(R.id.tv_titulo_pago).text = tokenPSD2.titulo
        }
        findViewById<TextView>(R.id.tv_fecha).text = TokenPagoSeguroController.instance.parseDate(tokenPSD2.fecha_operacion)?.let {
            generarFechaFormateada(it) } ?: ""
        // Splits the amount at the first comma. "12,50" shows "12" in the large view and ",50"
        // plus the currency symbol in the small one. "12" shows "12" and ",00" plus the symbol. A
        // blank amount hides the whole payment block.
        tokenPSD2.importe.importe.let {
            if (it.isNotBlank()) {
                    findViewById<View>(R.id.cl_pago).visibility = View.VISIBLE
                val index = it.indexOf(",")
                if (index > -1) {
                    findViewById<TextView>(R.id.tv_pago).text = it.substring(0, index)
                    findViewById<TextView>(R.id.tv_pago_decimal).text =
                        it.substring(index) + " " + MonedaUtils.codigoMonedaToSimbol(tokenPSD2.importe.codigoMoneda)
                } else {
                    findViewById<TextView>(R.id.tv_pago).text = it
                    findViewById<TextView>(R.id.tv_pago_decimal).text =
                        ",00 " + MonedaUtils.codigoMonedaToSimbol(tokenPSD2.importe.codigoMoneda)
                }
            } else {
                findViewById<View>(R.id.cl_pago).visibility = View.GONE
            }
        }

        // Replaces the listener set in setListener. After onStart, the close button only finishes
        // this activity and neither exits the app nor goes home.
        findViewById<View>(R.id.tv_boton_cerrar).setOnClickListener {
            finish()
        }
    }

    /**
     * Builds the signature from the persisted licence number and the request's challenge. Returns
     * an empty string when no token is stored.
     */
    private fun generarFirma(): String {
        val pin = CoreUtils.getPersistenceManager().getForm("PIN_TOKEN")
        val nlicencia = CoreUtils.getPersistenceManager().getForm("NLICENCIA")
        val tokenvo = TokenVO.getNewInstance(com.elroro.CoreIntegrator.getPreferenceProvider(), tokenPSD2.desafio, nlicencia)
        return if (tokenvo.hasToken()) tokenvo.authHash(TokenVO.AUTH_TIMES) else ""
    }

    /**
     * Accepts "lang" or "lang_COUNTRY". "es_ES" gives Locale("es", "es") and "gl" gives
     * Locale("gl"). An empty code leaves the configuration unchanged.
     */
    private fun setAppLocale(localeCode: String) {
        if (localeCode.isNotEmpty()) {
            val resources = resources
            val dm = resources.displayMetrics
            val conf = resources.configuration
            val local = localeCode.split("_")
            if (local.size > 1) {
                val lenguaje = local[0].lowercase(Locale.getDefault())
                val pais = local[1].lowercase(Locale.getDefault())
                conf.setLocale(Locale(lenguaje, pais))
            } else {
                val lenguaje = localeCode.lowercase(Locale.getDefault())
                conf.setLocale(Locale(lenguaje))
            }
            resources.updateConfiguration(conf, dm)
        }
    }

    /**
     * Counts down from now until the parsed expiry date, ticking once per second.
     */
    fun initContador(fecha: String) {
        var millisInFuture: Long = 0
        var countDownInterval: Long = 1000

        // If the date cannot be parsed, millisInFuture stays 0. A zero or negative duration makes
        // CountDownTimer call onFinish immediately on start, so the expired state shows at once.
        TokenPagoSeguroController.instance.parseDate(fecha)?.let {
            millisInFuture = it.time - (Date().time)
        }

        // contador starts at 0 on creation, so this sets it to the full duration.
        contador += millisInFuture
        findViewById<ProgressCircleChartView>(R.id.pb_tiempo).progress = 0.0F
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                // With contador = 120000 and 90000 ms left, percentage is 0.75 and the ring shows
                // 0.25. minutes is 1 and seconds is 30, giving "1m 30s". Below one minute only the
                // seconds are shown.
                val percentage: Float = millisUntilFinished.toFloat() / contador
                findViewById<ProgressCircleChartView>(R.id.pb_tiempo).progress = 1 - percentage
                val minutes: Long = millisUntilFinished / minutesInMilli
                val seconds: Long = millisUntilFinished % minutesInMilli / secondsInMilli
                if (minutes > 0) {
                    findViewById<TextView>(R.id.tv_contador).text = GuiUtils.fromHtml(getString(R.string.token_psd2_tiempo_pago, minutes.toString() + "m " + seconds.toString() + "s"))
                } else {
                    findViewById<TextView>(R.id.tv_contador).text = GuiUtils.fromHtml(getString(R.string.token_psd2_tiempo_pago, seconds.toString() + "s"))
                }
            }

            // Hides accept and reject and leaves only close. Replaces the ring and countdown text
            // with the expired icon and messages.
            override fun onFinish() {
                CoreUtils.registrarEvento("AccTokenSeguroExpirado")
                expirado = true
                // Reset so that a saved instance state no longer carries the old duration.
                contador = 0
                findViewById<View>(R.id.tv_boton_cancelar).visibility = View.GONE
                findViewById<View>(R.id.tv_boton_aceptar).visibility = View.GONE
                findViewById<View>(R.id.tv_boton_cerrar).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.app_choice_top_reference).setImageResource(R.drawable.ic_crono_expirado)
                findViewById<TextView>(R.id.tv_titulo_pago).text = getString(R.string.token_psd2_titulo_pago_expirado)
                findViewById<TextView>(R.id.tv_titulo_pago).setTextColor(resources.getColor(R.color.braroto_red_dark))
                findViewById<TextView>(R.id.tv_contador).text = getString(R.string.token_psd2_tiempo_pago_expirado)
                findViewById<ProgressCircleChartView>(R.id.pb_tiempo).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_icono_tiempo).visibility = View.VISIBLE
            }
        }.start()
    }

    fun generarFechaFormateada(fecha: Date): String {
        // Formats as day, abbreviated month, year and 24-hour time, followed by a literal "h".
        val simpleDateFormat = GalicianAwareSimpleDateFormat.newInstance("dd MMM yyyy, HH:mm 'h'")
        return simpleDateFormat.format(fecha)
    }
    fun generarFechaFormateadaPagoRecurrente(fecha: Date): String {
        // Prefixes the date with the literal text "Hasta el" and omits the time.
        val simpleDateFormat = GalicianAwareSimpleDateFormat.newInstance("'Hasta el' dd MMM yyyy")
        return simpleDateFormat.format(fecha)
    }

    /**
     * Back behaves like the close icon: it runs exitPSD2 instead of only finishing.
     */
    override fun onBackPressed() {
        exitPSD2()
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only contador is saved. The countdown itself restarts from the expiry date when the
        // activity is recreated.
        outState.putLong(CONTADOR_PAGO, contador)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // onRestoreInstanceState runs after onStart, so this value replaces the duration set
            // by initContador in onCreate.
            contador = savedInstanceState.getLong(CONTADOR_PAGO, 0)
        }
    }
}
