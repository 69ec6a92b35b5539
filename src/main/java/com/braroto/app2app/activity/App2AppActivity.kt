/*
 * Shows a consent screen for an app2app login and sends the user's allow or deny choice. onCreate
 * reads the App2AppInfoVO from the intent extras and wires the two buttons, and onStart then fills
 * the header, initial and scopes list from it. Either button runs
 * ConfirmarLoginApp2AppModelAction. A non-null string result is opened as a URL, while errors,
 * null results and the back button close the app through exit. Every path ends in exit, which
 * finishes the screen and resets the shared App2AppController state.
 */
package com.braroto.app2app.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.app2app.App2AppController
import com.braroto.app2app.R
import com.braroto.app2app.databinding.ActivityApp2appBinding
import com.braroto.app2app.modelaction.ConfirmarLoginApp2AppModelAction
import com.braroto.app2app.vo.App2AppInfoVO
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithObjectModelActionListener
import com.elroro.screen.activity.base.BaseActivity
import com.elroro.utils.GuiUtils
import java.util.Hashtable
import java.util.Locale

class App2AppActivity : BaseActivity() {
    private lateinit var binding: ActivityApp2appBinding

    /**
     * Set only in onCreate from the extras, and it must be set before onStart calls loadData,
     * since reading an unset lateinit property throws.
     */
    lateinit var app2appInfo: App2AppInfoVO

    companion object {
        const val PARAM_APP2APPINFOVO = "TOKENPSD2VO"
    }

    override fun onBackPressed() {
        exit(true)
    }

    /**
     * Sends the user's decision about the app2app login
     * @param allow: TRUE if user has allow APP to use his data. FALSE if user has denied.
     */
    private fun invokeCommand(allow: Boolean) {
        // The waiting indicator is stopped in both callbacks before the screen closes.
        startWaiting()
        ConfirmarLoginApp2AppModelAction(allow,
            app2appInfo,
            object : ResultWithObjectModelActionListener {
                override fun onErrorProcessData(
                    datos: Hashtable<*, *>?,
                    action: ModelAction.Acciones?
                ) {
                    stopWaiting()
                    exit(true)
                }

                override fun onSuccessProcessData(o: Any?) {
                    stopWaiting()
                    if (o != null) {
                        // The success result is expected to be a String URL, and the cast throws
                        // if it is any other type.
                        openUrl(o as String)
                        // Passing false finishes only this screen, so the opened URL is not
                        // followed by CoreUtils.exit.
                        exit(false)
                    } else {
                        exit(true)
                    }
                }
            }).execute()
    }

    /**
     * Exit the process and validates if we have to exit in app. Resets the internal state
     */
    private fun exit(exitCoreUtils: Boolean) {
        finish()

        // The reset happens on every exit, so the next app2app flow starts with no link, flags
        // cleared and the error counter at zero.
        App2AppController.instance.initState()
        if (exitCoreUtils) CoreUtils.exit(this)
    }

    /**
     * Loads the data and fill the screen with the information
     */
    private fun loadData() {

        binding.txtHeader.text = GuiUtils.fromHtml(
            getString(
                R.string.app2app_header_text,
                app2appInfo.appName
            )
        )

        // The initial is set only for names longer than one character, so "bank" shows "B" and a
        // one-letter name leaves txtInicial unchanged.
        if (app2appInfo.appName.length > 1) {
            binding.txtInicial.text = app2appInfo.appName.substring(0, 1).uppercase(Locale.getDefault())
        }

        binding.scopesRecycler.adapter = App2AppAdapter(app2appInfo.appScopes)
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSesionCheck(false)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        GuiUtils.setStatusBarColorAndFonts(this, Color.WHITE)

        // Obtiene los datos pasados en el Extra
        val extras = intent.extras
        if (extras != null) {
            app2appInfo = (extras.getSerializable(
                PARAM_APP2APPINFOVO
            )) as App2AppInfoVO
        }

        binding = ActivityApp2appBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Set listeners
        binding.btnAllow.setOnClickListener {
            CoreUtils.registrarEvento("AccApp2AppAutorizar")
            invokeCommand(true)
        }

        binding.btnDeny.setOnClickListener {
            CoreUtils.registrarEvento("AccApp2AppDenegar")
            invokeCommand(false)
        }
    }

    override fun onResume() {
        super.onResume()
        CoreUtils.registrarEvento("ScrApp2AppAutorizacion")
    }

    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so the screen is refilled each time it becomes visible again.
        loadData()
    }
}
