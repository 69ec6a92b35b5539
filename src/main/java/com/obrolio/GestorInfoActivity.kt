/*
 * Hosts the first gestor information screen. It stores a GestorModel passed in the launching
 * intent in GestorInfoViewModel, shows GestorInfoFragment in the container and then subscribes to
 * two view model events. A more-info event replaces this screen with GestorMoreInfoActivity,
 * passing the event's payload along. A dismiss event behaves like pressing Back.
 */
package com.obrolio

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.braroto.modulegestor.R
import com.elroro.coreui.base.BaseViewModelActivity
import com.obrolio.fragments.GestorInfoFragment
import com.obrolio.models.GestorModel
import com.obrolio.viewmodels.GestorInfoViewModel

class GestorInfoActivity : BaseViewModelActivity<GestorInfoViewModel>() {

    companion object{
        /**
         * Intent extra key under which callers must put a Serializable GestorModel; onCreate reads
         * it.
         */
        const val PARAM_GESTOR_INFO = "GestorInfoActivity.PARAM_GESTOR_INFO"
    }

    override var hasActionBar = false
    override var TAG: String? = "GestorPresentacion"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gestor_mas_info)

        // mViewModel must be assigned here, before the extra is stored and before setObservables
        // runs, because both use it.
        mViewModel = ViewModelProviders.of(this).get(GestorInfoViewModel::class.java)

        //Si me han pasado el GestorModel lo guardo
        if (intent.hasExtra(PARAM_GESTOR_INFO)) {
            // The cast throws if the extra holds anything other than a GestorModel. Without the
            // extra, the view model is left unchanged.
            mViewModel.updateGestorModel(intent.getSerializableExtra(PARAM_GESTOR_INFO) as GestorModel)
        }

        // Assign toolbar to actionbar
        setSupportActionBar(findViewById(R.id.toolbar))
        // The toolbar gets a white background and no title. Its up arrow is handled in
        // onOptionsItemSelected.
        findViewById<View>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //Initial Screen
        supportFragmentManager.beginTransaction().add(
            R.id.flFragmentContainer,
            GestorInfoFragment()
        ).commit()

        setObservables()
    }

    /**
     * Configuramos los observadores: Redirección a "Más información" y cerrar actividad
     */
    private fun setObservables(){
        mViewModel.moreInfoEvent.observe(this, Observer {
            // The block runs only when getContentIfNotHandled returns a non-null payload. That
            // payload is forwarded under GestorMoreInfoActivity's own key, not under this class's
            // key.
            it?.getContentIfNotHandled()?.let {
                val intent = Intent(this, GestorMoreInfoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val bundle = Bundle()
                bundle.putSerializable(GestorMoreInfoActivity.PARAM_GESTOR_INFO, it)
                intent.putExtras(bundle)

                startActivity(intent)
                // Finishing right after starting the detail screen drops this screen, so Back from
                // the detail screen does not return here.
                finish()
            }
        })

        mViewModel.dismissEvent.observe(this, Observer {
            it.getContentIfNotHandled()?.let {
                // The dismiss event closes the screen through the normal Back handling.
                onBackPressed()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar up arrow (android.R.id.home) finishes the activity and returns true. Any
        // other item goes to the superclass.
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
