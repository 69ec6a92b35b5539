/*
 * Handles saving a favourite, either as a new one or as an update. On create it binds
 * SaveFavouriteViewModel and loads any GenericFavInfo from the intent. A non-empty id in that info
 * starts an update at once with no form shown; otherwise it lays out SaveFavouriteFragment for a
 * new entry. Results arrive as view-model events. Success or failure shows a toast worded by
 * whether it was an update, then navigates to the overview with FLAG_ACTIVITY_CLEAR_TOP. An exit
 * event goes back, and a frequent-operation event forwards its value to the favourites
 * integration.
 */
package com.eldeto

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreutils.CoreUtils
import com.eldeto.fragments.SaveFavouriteFragment
import com.eldeto.integration.FavouritesIntegrator
import com.eldeto.viewmodels.SaveFavouriteViewModel
import com.tormetro.R

class SaveFavouriteActivity: BaseViewModelActivity<SaveFavouriteViewModel>() {

  companion object{
    const val PARAM_GENERIC_FAV_INFO = "SaveFavouriteActivity.PARAM_GENERIC_FAV_INFO"
  }

  override var useWhiteThemes: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    //- Initialize the viewModel
    mViewModel = ViewModelProviders.of(this)[SaveFavouriteViewModel::class.java]
    //- Set Favourite data
    intent.apply {
      // Without this extra no info is set here, so the id check below normally falls through to
      // the create form.
      if (hasExtra(PARAM_GENERIC_FAV_INFO)) mViewModel.setGenericFavInfo(getSerializableExtra(PARAM_GENERIC_FAV_INFO) as GenericFavInfo)
    }
    //- Prepare view
    supportActionBar?.title = getString(R.string.title_new_favourite)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Zero elevation removes the action bar's shadow.
    supportActionBar?.elevation = 0.0f

    // Observers are registered before any update starts below.
    watchObservables()

    //- If update,
    mViewModel.genericFavInfo.value?.id?.let { favId->
      if(favId.isNotEmpty()){ mViewModel.updateFavorite() }
      // A non-empty id returns before the layout is set, so no form is shown. Only a non-empty id
      // starts the update; an empty id falls through to the form below.
      if(favId.isNotEmpty()) return
    }
    //- If create set fragment
    setContentView(R.layout.activity_save_favourite)
    // Create path only; the update path has already returned before reaching this point.
    supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, SaveFavouriteFragment()).commit()
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    if (item?.itemId == android.R.id.home){
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  private fun watchObservables(){
    mViewModel.okEvent.observe(this, Observer {
      it?.getContentIfNotHandled()?.let { isUpdate->
        val resource = if(isUpdate) R.string.toast_update_favourite else R.string.toast_save_favourite
        Toast.makeText(this, resource, Toast.LENGTH_SHORT).show()
        // Success and failure both leave this screen the same way; only the toast text differs.
        CoreUtils.navigation().overview(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP))
      }
    })
    mViewModel.failEvent.observe(this, Observer {
      it?.getContentIfNotHandled()?.let { isUpdate->
        val resource = if(isUpdate) R.string.toast_update_favourite_ko else R.string.toast_save_favourite_ko
        Toast.makeText(this, resource, Toast.LENGTH_SHORT).show()
        CoreUtils.navigation().overview(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP))
      }
    })
    mViewModel.exitEvent.observe(this, Observer {
      // Only a true value triggers the back navigation; false is ignored.
      it?.getContentIfNotHandled()?.let { if(it) onBackPressed() }
    })
    mViewModel.saveFrequentOperationEvent.observe(this, Observer {
        // The event's value is handed, with this activity, to addFrequentOperation.
        it.getContentIfNotHandled()?.let { ibanAmount -> FavouritesIntegrator.getFavouritesIntegration().addFrequentOperation(this, ibanAmount) }
    })
  }
}
