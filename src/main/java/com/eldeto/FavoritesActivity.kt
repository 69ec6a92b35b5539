/*
 * Shows the user's saved favourites. On create it binds a FavouriteViewModel and seeds it with any
 * list passed in the launching intent. It then places FavouritesFragment in the container and
 * observes two view-model events. A delete request opens a yes/no dialog whose acceptance calls
 * deleteFavourite, and a click passes a deeplink to the favourites integration. mViewModel must be
 * assigned before loadView and watchObservables run, because both read it.
 */
package com.eldeto

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.utils.DialogUtils
import com.eldeto.adapter.FavouriteDialogAdapter
import com.eldeto.fragments.FavouritesFragment
import com.eldeto.integration.FavouritesIntegrator
import com.eldeto.model.FavouriteModel
import com.eldeto.viewmodels.FavouriteViewModel
import com.tormetro.R

class FavoritesActivity: BaseViewModelActivity<FavouriteViewModel>() {

    var adapter: FavouriteDialogAdapter? = null

    companion object{
        const val FAVORITES_LIST = "FavoritesList"
    }

    private fun loadToolbar() {
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.title = getString(R.string.favorites)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun loadView() {
        loadToolbar()
        intent.extras?.apply {
            // A missing extra gives null here, so the view model is only updated when a list was
            // actually passed in.
            val favoritesList = getSerializable(FAVORITES_LIST) as ArrayList<FavouriteModel>?
            if(favoritesList!=null){
                mViewModel.updateFavourites(favoritesList)
            }
        }
        // The list itself is shown by the fragment; this activity only supplies data to the shared
        // view model.
        supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer,
            FavouritesFragment()).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)
        // ViewModelProviders scopes the instance to this activity, so the same view model is
        // returned across configuration changes.
        mViewModel = ViewModelProviders.of(this)[FavouriteViewModel::class.java]
        loadView()
        watchObservables()
    }

    private fun showConfirmationDialog(favourite: FavouriteModel) {
        val title = getString(R.string.delete_favourite)
        // The favourite's description is inserted into the localized question text.
        val message = String.format(getString(R.string.really_delete_favourite), favourite.description)

        DialogUtils.showSimpleAskActionDialog(this@FavoritesActivity,title,message,getString(R.string.messages_si),getString(R.string.messages_no),
            object : DialogUtils.DialogOkCancelAcceptor {
                override fun onDialogPress(accepted: Boolean) {
                    if (accepted){
                        // A favourite without an id cannot be deleted, so accepting the dialog
                        // then does nothing.
                        favourite.id?.let {
                            mViewModel.deleteFavourite(it)
                        }
                    }
                }
            })
    }

    private fun watchObservables(){
      mViewModel.confirmDeleteEvent.observe(this, Observer { event ->
        (event?.getContentIfNotHandled())?.let { favouriteModel->
          showConfirmationDialog(favouriteModel)
        }
      })
      mViewModel.onFavouriteClickEvent.observe(this, Observer {event ->
        event?.getContentIfNotHandled()?.let {deeplink->
          FavouritesIntegrator.getFavouritesIntegration().launchDeeplink(this, deeplink)
        }
      })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow is handled as a normal back press.
        if (item != null && android.R.id.home == item.itemId) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
