/*
 * Either opens a screen to create a new favourite or updates an existing one in place, depending
 * on whether the favourite info already carries an id. New favourites go to SaveFavouriteActivity
 * with the info passed as an intent extra. Existing ones go to SaveFavouriteModelAction, whose
 * listener shows a result toast on the main thread and then navigates to the overview screen on
 * both success and failure.
 */
package com.eldeto.actions

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.elroro.actions.ActivityAction
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreutils.CoreUtils
import com.eldeto.SaveFavouriteActivity
import com.eldeto.modelactions.SaveFavouriteModelAction
import com.tormetro.R

class SaveFavouriteActivityAction(context: Context,
                                  val gfi: GenericFavInfo) : ActivityAction(context) {

    override fun execute() {
        // A null or empty id takes the create path; any non-empty id takes the update path.
        if (gfi.id.isNullOrEmpty()) {
            saveNewFavourite()
        } else {
            updateExistingFavourite()
        }
    }

    private fun saveNewFavourite() {
        val i = Intent(context, SaveFavouriteActivity::class.java)
        // With CLEAR_TOP, if SaveFavouriteActivity is already in the task, the activities above it
        // are closed instead of stacking another copy on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.putExtra(SaveFavouriteActivity.PARAM_GENERIC_FAV_INFO, gfi)
        context.startActivity(i)
    }

    private fun updateExistingFavourite() {

        // Toasts go through this main-looper handler so they are shown on the main thread,
        // whatever thread the model action calls back on.
        val mainHandler = Handler(Looper.getMainLooper())

        SaveFavouriteModelAction(gfi, null, object : ErrorModelListener<BaseModel?> {
            override fun onSuccessProcessData(result: BaseModel?) {
                mainHandler.post {
                    Toast.makeText(context, R.string.toast_update_favourite, Toast.LENGTH_SHORT)
                            .show()
                }
                // Navigation is not posted, so it runs on the callback's own thread; the toast
                // shows once the main looper handles the posted block.
                CoreUtils.navigation().overview(context)
            }

            override fun onErrorProcessData(error: BaseError) {
                mainHandler.post {
                    Toast.makeText(context, R.string.toast_update_favourite_ko, Toast.LENGTH_SHORT)
                            .show()
                }
                CoreUtils.navigation().overview(context)
            }

        }).execute()
    }
}
