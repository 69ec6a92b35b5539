/*
 * Shows a list of year header rows, each followed by its month rows, built from a
 * DetalleSeguroOnOffVO taken from the intent or fetched by nuc. onCreate reads the NUC_SEGURO and
 * DETALLE_SEGURO extras and sets up the toolbar. onResume either builds the list at once or shows
 * the waiting state and runs SegurosOnOffDetalleModelAction. That action's listener stores the
 * result and builds the list on the UI thread. cargarDatos flattens calendarios into the single
 * list HistoricoSeguroOnOffAdapter expects.
 */
package com.lanvoto.segurosonoff.historico

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.base.BaseActivity
import com.lanvoto.R
import com.lanvoto.segurosonoff.detalle.modelaction.SegurosOnOffDetalleModelAction
import com.lanvoto.segurosonoff.historico.adapter.HistoricoSeguroOnOffAdapter
import com.lanvoto.vo.AnoCalendarioOnOffVO
import com.lanvoto.vo.DetalleSeguroOnOffVO
import java.util.ArrayList
import java.util.Hashtable

class SegurosOnOffHistoricoActivity : BaseActivity() {
    companion object {
        const val PARAM_DETALLE_SEGURO = "DETALLE_SEGURO"
        const val PARAM_NUC_SEGURO = "NUC_SEGURO"
    }

    lateinit var adapterH : HistoricoSeguroOnOffAdapter
    var nucSeguro : String? = null
    var detalleSeguro : DetalleSeguroOnOffVO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_historicosegurosonoff)
        nucSeguro = intent.extras?.getString(PARAM_NUC_SEGURO)
        // The extra may be absent, leaving detalleSeguro null so onResume fetches it instead.
        detalleSeguro = intent.extras?.getSerializable(PARAM_DETALLE_SEGURO) as DetalleSeguroOnOffVO?
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        configureCustomActionBar(getString(R.string.titulo_historico_seguro_onoff))
    }

    fun configureCustomActionBar(titulo: String) {
        supportActionBar?.apply {
            show()
            setDisplayShowTitleEnabled(true)
            this.title = titulo
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    fun cargarDatos() {
        val listaElementos = mutableListOf<AnoCalendarioOnOffVO>()
        // Requires detalleSeguro and its calendarios to be non-null; the !! throws otherwise.
        for ((anyo, listaMeses) in detalleSeguro?.calendarios!!) {
            // A header entry goes ahead of each year's months, so the list reads year, its months,
            // next year, its months.
            val anoCalendario = AnoCalendarioOnOffVO(anyo, 0)
            listaElementos.add(anoCalendario)
            for (mesCalendario in listaMeses) {
                // Month entries get the year copied in, because the adapter's calendar needs it to
                // build that month's dates.
                mesCalendario.ano = anyo
                listaElementos.add(mesCalendario)
            }
        }

        adapterH = HistoricoSeguroOnOffAdapter(this, listaElementos as ArrayList<AnoCalendarioOnOffVO>)
        findViewById<RecyclerView>(R.id.listado).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SegurosOnOffHistoricoActivity)
            adapter = adapterH
        }
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including returns from other screens.
        CoreUtils.registrarEvento("ScrOnOffConsumos")

        // Fetching repeats on each resume while no detail is held; once one is stored, resume only
        // rebuilds the list.
        if (detalleSeguro == null) {
            startWaiting()
            SegurosOnOffDetalleModelAction(nucSeguro, listener).execute()
        } else {
            cargarDatos()
        }
    }

    /**
     * A getter, so each access builds a new anonymous listener; all of them write to the same
     * activity fields.
     */
    val listener: ResultWithTitleAndObjectModelActionListener
        get() = object : ResultWithTitleAndObjectModelActionListener {
            override fun onSuccessProcessData(result: Any?) {
                // The callback may arrive off the main thread, so view work is posted with
                // runOnUiThread.
                detalleSeguro = result as DetalleSeguroOnOffVO?
                runOnUiThread {
                    stopWaiting()
                    cargarDatos()
                }
            }

            override fun onErrorProcessData(errorTitle: String?, errorMessage: String?, pantalla: Hashtable<*, *>?, t: ModelAction.Acciones?) {
                runOnUiThread {
                    // The screen closes only when checkTimeoutResult returns true; otherwise the
                    // waiting state is left unchanged.
                    if(CoreUtils.checkTimeoutResult(this@SegurosOnOffHistoricoActivity, t)) {
                        stopWaiting()
                        finish()
                    }
                }
            }
        }
}
