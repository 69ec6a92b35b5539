/*
 * Shows a themed dialog for one account's favourites. The header shows the alias and account
 * number, list taps open a favourite's deep link, and the manage container opens FavoritesActivity
 * with the full list. Entry and exit are animated on mainContainer. loadAnimation dismisses only
 * when the dialog_out animation ends, so back presses and taps on the outer containers close the
 * dialog after the animation rather than at once.
 */
package com.eldeto.ui

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldeto.FavoritesActivity
import com.eldeto.adapter.FavouriteDialogAdapter
import com.eldeto.integration.FavouritesIntegrator
import com.eldeto.model.FavoritesData
import com.tormetro.R

class FavoritesDialog(
	val source: FragmentActivity,
	private val favoritesAccount: FavoritesData
) : Dialog(source, R.style.bottom_sheet_dialog_theme) {

	init {
		setContentView(R.layout.favorites_dialog)
		// loadView must follow setContentView, because every findViewById in it looks up views in
		// that layout.
		loadView()
		setCancelable(true)
		setCanceledOnTouchOutside(true)
	}

	private fun loadAnimation(@AnimRes animation: Int) {

		val anim = AnimationUtils.loadAnimation(context, animation)
		anim.setAnimationListener(object : Animation.AnimationListener {

			override fun onAnimationStart(animation: Animation?) {
			}

			override fun onAnimationEnd(endedAnimation: Animation?) {
				// animation is the resource id given to loadAnimation, not the ended Animation
				// object. So only dialog_out ends the dialog, and the end of dialog_in does
				// nothing.
				if (R.anim.dialog_out == animation) {
					this@FavoritesDialog.dismiss()
				}
			}

			override fun onAnimationRepeat(animation: Animation?) {
			}
		})
		findViewById<ConstraintLayout>(R.id.mainContainer).startAnimation(anim)
	}

	private fun loadView() {
		findViewById<TextView>(R.id.favouriteTitle)?.apply { text = favoritesAccount.alias }
		findViewById<TextView>(R.id.favouriteSubtitle)?.apply { text = favoritesAccount.accountNumber }
		findViewById<LinearLayout>(R.id.manageFavoritesContainer).setOnClickListener {
			navigateToFavoritesActivity()
		}
		findViewById<RecyclerView>(R.id.favoritesList).apply {
			layoutManager = LinearLayoutManager(this@FavoritesDialog.context)
		}
		findViewById<RecyclerView>(R.id.favoritesList).apply {
			// The adapter gets a mutable copy of the list. A tapped item with a null urlWithId is
			// ignored and the dialog stays open. Otherwise the deep link launches and the dialog
			// is dismissed at once, without the exit animation.
			adapter = FavouriteDialogAdapter(
				favoritesAccount.favoritesList.toMutableList(),
				f = { favouriteItem ->
					val urlWithId = favouriteItem.urlWithId
					urlWithId?.let { url ->
						FavouritesIntegrator.getFavouritesIntegration().launchDeeplink(
							this@FavoritesDialog.context,
							url
						)
						dismiss()
					}
				}
			)
		}
		findViewById<ConstraintLayout>(R.id.mainContainer).setOnClickListener {
			loadAnimation(R.anim.dialog_out)
		}
		findViewById<LinearLayout>(R.id.generalInfoContainer).setOnClickListener {
			loadAnimation(R.anim.dialog_out)
		}
	}

	private fun navigateToFavoritesActivity() {
		// The list is wrapped in an ArrayList so it fits an Intent.putExtra overload. The dialog
		// then dismisses without animation.
		context.startActivity(
			Intent(context, FavoritesActivity::class.java)
				.putExtra(
					FavoritesActivity.FAVORITES_LIST,
					ArrayList(favoritesAccount.favoritesList)
				)
		)
		dismiss()
	}

	override fun onBackPressed() {
		// Clearing any running animation first lets the exit animation start even while dialog_in
		// is still playing.
		findViewById<ConstraintLayout>(R.id.mainContainer).clearAnimation()
		loadAnimation(R.anim.dialog_out)
	}

	override fun show() {
		super.show()
		// mainContainer is made visible before the entry animation is started on it.
		findViewById<ConstraintLayout>(R.id.mainContainer).visibility = View.VISIBLE
		loadAnimation(R.anim.dialog_in)
	}
}
