/*
 * Shows the detailed gestor screen, reusing the same layout as GestorInfoActivity. A GestorModel
 * from the intent goes to GestorMoreInfoViewModel, and GestorMoreInfoFragment is shown in the
 * container. The email, call and directions events from the view model are each turned into an
 * external intent. Only the email launch is wrapped in a try/catch, and only the directions launch
 * is first checked with resolveActivity.
 */
package com.obrolio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.modulegestor.R
import com.elroro.coreui.base.BaseViewModelActivity
import com.obrolio.fragments.GestorMoreInfoFragment
import com.obrolio.models.GestorModel
import com.obrolio.viewmodels.GestorMoreInfoViewModel

class GestorMoreInfoActivity : BaseViewModelActivity<GestorMoreInfoViewModel>() {

    companion object{
        /**
         * Key that GestorInfoActivity and GestorReminderActivity use when passing the model here.
         * It differs from GestorInfoActivity's key.
         */
        const val PARAM_GESTOR_INFO = "GestorMoreInfoActivity.PARAM_GESTOR_INFO"
    }

    override var hasActionBar = false
    override var TAG: String? = "GestorDetalle"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gestor_mas_info)

        // The view model is assigned before the extra is stored and before the observers are
        // attached, since both use mViewModel.
        mViewModel = ViewModelProviders.of(this).get(GestorMoreInfoViewModel::class.java)

        //Si me han pasado el GestorModel lo guardo
        if (intent.hasExtra(PARAM_GESTOR_INFO)) {
            mViewModel.updateGestorModel(intent.getSerializableExtra(PARAM_GESTOR_INFO) as GestorModel)
        }

        //Assign toolbar to actionbar
        setSupportActionBar(findViewById(R.id.toolbar))
        // Unlike the first screen, this toolbar shows its title, in black.
        findViewById<Toolbar>(R.id.toolbar).setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //Initial Screen
        supportFragmentManager.beginTransaction().add(
            R.id.flFragmentContainer,
            GestorMoreInfoFragment()
        ).commit()

        setObservables()
    }

    /**
     * Configuramos los observadores: email, llamada y cómo llegar
     */
    fun setObservables(){
        // Redirect to email/write new email
        mViewModel.emailEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                try {
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(it))
                    startActivity(intent)
                } catch (e: Exception) {
                    // Ignored: the email intent could not be started
                }
            }
        })

        // Redirect to dialer
        mViewModel.callEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                // The number is percent-encoded and prefixed with "tel:". For example, "+34 600"
                // becomes "tel:%2B34%20600". ACTION_DIAL only opens the dialer; it does not place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(it)))
                startActivity(intent)
            }
        })

        // Redirect to geolocation for directions
        mViewModel.directionsEvent.observe(this, Observer {
            it?.getContentIfNotHandled()?.let {
                val query = "http://maps.google.com/maps?q=loc:${it.latitud}," + "${it.longitud} (BRAROTO)"
                val uri: Uri = Uri.parse(query)

                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Limits the intent to the Google Maps app package.
                intent.setPackage("com.google.android.apps.maps")

                // resolveActivity returns null when no installed activity in that package handles
                // the intent; in that case the event is silently dropped.
                if(intent.resolveActivity(packageManager) != null){
                    startActivity(intent)
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow finishes this screen. Other items fall through to the superclass.
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else ->
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
        }
    }
}
