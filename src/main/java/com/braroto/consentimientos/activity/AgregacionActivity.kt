/*
 * Lists the third-party applications returned by a query and lets the user remove the access of
 * each one. On resume, paintData reuses the response cached in AgregacionIntegrator, or calls
 * getData to fetch it, cache it and then render it with loadData. The data list, empty state and
 * error containers are toggled so that only one is visible at a time. Removing access goes through
 * a confirmation dialog: quitarAcceso sends the request and the row is dropped from the adapter at
 * once. Model-action callbacks switch to the UI thread before touching views or the cached state.
 */
package com.braroto.consentimientos.activity

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.consentimientos.AgregacionIntegrator
import com.braroto.consentimientos.AgregacionIntegratorInterface
import com.braroto.consentimientos.R
import com.braroto.consentimientos.adapter.AgregacionAdapter
import com.braroto.consentimientos.adapter.QuitarAccesoListener
import com.braroto.consentimientos.dialog.AccesoDialog
import com.braroto.consentimientos.dialog.OnButtonsClickListener
import com.braroto.consentimientos.modelaction.AplicacionesDeTercerosConsultaModelAction
import com.braroto.consentimientos.modelaction.QuitarAccesoModelAction
import com.braroto.consentimientos.vo.AplicacionesDeTercerosBajaRequestVO
import com.braroto.consentimientos.vo.AplicacionesDeTercerosConsultaRequestVO
import com.braroto.consentimientos.vo.AplicacionesDeTercerosConsultaResponseVO
import com.elroro.CoreUtils
import com.elroro.coreutils.NotificationUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.elroro.screen.activity.base.BaseActivity
import com.elroro.utils.GuiUtils

import java.util.Hashtable

class AgregacionActivity : BaseActivity() {

    /**
     * Assigned only in loadData, and only when there is at least one application, so code that may
     * run before that must check isInitialized first.
     */
    lateinit var adapter: AgregacionAdapter
    /**
     * The response being shown; null means nothing is loaded yet, which makes paintData start a
     * query. onResume reloads it from the integrator, so a response cached by an earlier instance
     * is reused.
     */
    private var datosAplicaciones: AplicacionesDeTercerosConsultaResponseVO? = null


    /**
     * Shared by the back and Up paths: it clears the adapter's expanded-row state, when an adapter
     * exists, before finishing.
     */
    private fun resetAdapterWhenClose() {
        if (::adapter.isInitialized)
          adapter.resetEstadoDesplegado()

        finish()
    }

    /**
     * Does nothing when no support action bar is set; onCreate installs the toolbar first, so the
     * bar exists here.
     */
    fun configureCustomActionBar(titulo: String) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.show()
            actionBar.setTitle(titulo)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    fun getData() {
        // Every callback below calls stopWaiting on the UI thread, so the waiting state ends on
        // both success and error.
        startWaiting()
        // The query request carries an empty parameter table.
        val request = AplicacionesDeTercerosConsultaRequestVO(Hashtable<String, Any>())
        val ma = AplicacionesDeTercerosConsultaModelAction(request, object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(
                title: String?,
                text: String?,
                pantalla: Hashtable<*, *>?,
                acciones: ModelAction.Acciones?
            ) {
                runOnUiThread {
                    stopWaiting()
                    // The error layout is shown only when checkTimeoutResult returns true;
                    // otherwise this callback only stops waiting.
                    if (CoreUtils.checkTimeoutResult(
                            this@AgregacionActivity,
                            acciones
                        )
                    ) {
                        showErrorConsulta()
                    }
                }
            }

            override fun onSuccessProcessData(o: Any?) {
                runOnUiThread {
                    stopWaiting()
                    // The result is cast unchecked and stored in the integrator, so later onResume
                    // calls render it without a new query.
                    datosAplicaciones = o as AplicacionesDeTercerosConsultaResponseVO
                    val integrator: AgregacionIntegratorInterface = AgregacionIntegrator.getAgregacionIntegrator()
                    integrator.aplicacionesDeTerceros = datosAplicaciones
                    loadData()
                }
            }
        })
        ma.execute()
    }

    fun infoNavigate() {
        // The URL comes from a string resource and is opened by whatever app handles ACTION_VIEW.
        val intentExterno = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_info_aplicaciones_de_terceros)))
        startActivity(intentExterno)
    }

    fun launchLocalNotification() {
        val intent = Intent(this, AgregacionActivity::class.java)
        // Tapping the notification starts this screen in a new task and clears the existing one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
        NotificationUtils.launchSimpleLocalNotfications(
            this,
            getString(R.string.titulo_gestion_apps_terceros),
            getString(R.string.toast_error_eliminando_acceso),
            pendingIntent
        )
    }

    fun loadData() {
        // Precondition: datosAplicaciones and its list must be non-null, or !! throws; paintData
        // and getData call this only after the response is set.
        val numAplicaciones = datosAplicaciones?.aplicaciones?.size!!
        if (numAplicaciones > 0) {
            val emptyLayout = findViewById<ScrollView>(R.id.cl_sin_datos)
            emptyLayout.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cl_error).visibility = View.GONE
            val listadoAplicaciones = findViewById<ConstraintLayout>(R.id.cl_datos)
            listadoAplicaciones.visibility = View.VISIBLE
            val recyclerView = findViewById<RecyclerView>(R.id.rv_listado)
            recyclerView.layoutManager = LinearLayoutManager(this)
            val aplicaciones =
                datosAplicaciones?.aplicaciones!!
            // Each row's remove button calls this listener with its adapter position, and the
            // action waits for the user to confirm in the dialog.
            val listForAdapter: QuitarAccesoListener = object : QuitarAccesoListener {
                override fun onQuitarAccesoClick(position: Int) {
                    val d = AccesoDialog(
                        this@AgregacionActivity,
                        object : OnButtonsClickListener {
                            override fun onOkClick() {
                                // Called before removeAt so that it reads the apiId at this
                                // position while the entry is still there; the request is
                                // asynchronous, and the row is removed without waiting for its
                                // result.
                                quitarAcceso(position)
                                // findViewByPosition returns null for rows that are off screen, so
                                // the progress bar and button are reset only for a visible row.
                                val v = findViewById<RecyclerView>(R.id.rv_listado).layoutManager?.findViewByPosition(position)
                                val pb = v?.findViewById<ProgressBar>(R.id.pb_acceso)
                                pb?.visibility = View.GONE
                                val btn = findViewById<RecyclerView>(R.id.rv_listado).layoutManager?.findViewByPosition(position)
                                val btnAcceso = btn?.findViewById<TextView>(R.id.btn_acceso)
                                btnAcceso?.visibility = View.VISIBLE
                                // With one application left, removing it leaves size 0 and
                                // switches the screen to the empty state.
                                adapter.aplicaciones.removeAt(position)
                                adapter.notifyDataSetChanged()
                                if (adapter.aplicaciones.size == 0) showEmptyList()
                            }

                            override fun onCancelClick() {}
                        },
                        null,
                        R.layout.confirmacion_acceso_dialog
                    )
                    d.showDialog(
                        (getString(R.string.titulo_dialogo_acceso, adapter.aplicaciones[position].nombre)),
                        getString(R.string.texto_dialogo_acceso)
                    )
                }
            }
            // A new adapter is built on every loadData call, so each onResume rebuilds the list
            // from datosAplicaciones.
            adapter = AgregacionAdapter(this, aplicaciones, listForAdapter)
            recyclerView.adapter = adapter
            adapter.notifyDataSetChanged()
        } else {
            showEmptyList()
        }
    }

    override fun onBackPressed() {
        // After the default back handling, resetAdapterWhenClose also calls finish.
        super.onBackPressed()
        resetAdapterWhenClose()
    }

    /**
     * onCreate only sets up the layout and action bar; the data is loaded in onResume.
     */
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agregacion)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        configureCustomActionBar(getString(R.string.titulo_gestion_apps_terceros))
        GuiUtils.setStatusBarColorAndFonts(this, Color.WHITE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes the screen; every item returns true, so every menu selection is consumed here.
        if (item.itemId == android.R.id.home) resetAdapterWhenClose()
        return true
    }

    override fun onResume() {
        super.onResume()
        // The screen event is recorded on every resume, not only on the first display.
        CoreUtils.registrarEvento("ScrConsultaAplicaciones")
        val integrator: AgregacionIntegratorInterface = AgregacionIntegrator.getAgregacionIntegrator()
        // This may be null after a failed removal invalidated the cache, which makes paintData
        // query again.
        datosAplicaciones = integrator.aplicacionesDeTerceros
        paintData()
        val tv_infoSinApps = findViewById<TextView>(R.id.tv_info_sin_apps)
        tv_infoSinApps.setOnClickListener {
            infoNavigate()
        }
    }

    /**
     * Chooses between a network fetch and rendering the cached response.
     */
    fun paintData() {
        if (datosAplicaciones == null) {
            getData()
        } else {
            loadData()
        }
    }

    fun quitarAcceso(selectedPosition: Int) {
        val parametros = Hashtable<String, Any?>()
        // !! throws if there is no entry or apiId at the given position.
        parametros["API_ID"] = datosAplicaciones?.aplicaciones?.get(selectedPosition)?.apiId!!
        val request = AplicacionesDeTercerosBajaRequestVO(parametros)
        val ma = QuitarAccesoModelAction(request, object : ResultWithTitleAndObjectModelActionListener {
            override fun onErrorProcessData(
                title: String?,
                text: String?,
                pantalla: Hashtable<*, *>?,
                acciones: ModelAction.Acciones?
            ) {
                runOnUiThread {
                    if (CoreUtils.checkTimeoutResult(
                            this@AgregacionActivity,
                            acciones
                        )
                    ) {
                        // On a removal error that checkTimeoutResult lets through, the local copy
                        // and the shared cache are both dropped, so the next paint queries the
                        // server again and restores the real list. If the screen is finishing, a
                        // local notification reports the error instead.
                        datosAplicaciones = null
                        AgregacionIntegrator.getAgregacionIntegrator().invalidateAplicacionesDeTerceros()
                        if (!isFinishing) paintData() else launchLocalNotification()
                    }
                }
            }

            override fun onSuccessProcessData(result: Any?) {
                // On success only a toast is shown, because onOkClick has already removed the row.
                runOnUiThread { Toast.makeText(this@AgregacionActivity, getString(R.string.toast_exito_eliminando_acceso), Toast.LENGTH_SHORT).show() }
            }
        })
        ma.execute()
    }


    /**
     * Shows the empty-state container and hides the other two.
     */
    fun showEmptyList() {
        findViewById<ScrollView>(R.id.cl_sin_datos).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cl_datos).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_error).visibility = View.GONE
    }

    /**
     * The bottom button bar runs the same back handling as the system back key.
     */
    fun showErrorConsulta() {
        findViewById<ConstraintLayout>(R.id.cl_datos).visibility = View.GONE
        findViewById<ScrollView>(R.id.cl_sin_datos).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_error).visibility = View.VISIBLE
        val botonera = findViewById<ConstraintLayout>(R.id.botoneraBottom)
        botonera.setOnClickListener {
            this.onBackPressed()
        }
    }

}
