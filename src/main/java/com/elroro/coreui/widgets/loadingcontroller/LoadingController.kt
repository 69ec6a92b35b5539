/*
 * Shows a loading dialog whose look is set once, at construction, from the loading type in
 * LoadingParams. The constructor turns that type into an animation asset, a background, view
 * visibilities and text colours. onCreate then passes these values to the views through
 * setLoading. changeText and changeTitle swap the strings later, using the same view ids.
 */
package com.elroro.coreui.widgets.loadingcontroller

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.airbnb.lottie.LottieAnimationView

/**
 * Dialog class reponsible of showing a Loading.
 * @property context Activity context
 * @param style Theme used
 * @param loadingParams Loading params
 */
class LoadingController(
    internal val context: Context,
    style: Int,
    private var loadingParams: LoadingParams,
) : Dialog(context, style) {
    // Loading types: 0 = provision gauge, 1 = mobile start gauge with title, 2 = progress bar over transparent background
    private var animation: String? = when (loadingParams.loadingType) {
        // Type 0 and type 1 each get their own Lottie asset. Any other value, including 2 or an
        // unknown number, yields null, which hides the animation view in setLoading.
        0 -> "gauge_provision.json"
        1 -> "gauge-mobile-start.json"
        else -> null
    }
    /**
     * Only type 2 gets a transparent background; every other type, unknown ones included, gets
     * white. This field holds a resource id that is turned into a drawable in setLoading.
     */
    private var backgroundColor: Int =
        if (loadingParams.loadingType != 2) android.R.color.white else android.R.color.transparent
    /**
     * The title shows only for type 1, for example with a type of 0 it stays GONE.
     */
    private var showTitle: Int = if (loadingParams.loadingType != 1) View.GONE else View.VISIBLE
    private var showText: Int = { View.VISIBLE }()
    /**
     * The progress bar shows only for type 2, which matches its transparent background and white
     * text.
     */
    private var showProgressBar: Int = if (loadingParams.loadingType != 2) View.GONE else View.VISIBLE
    /**
     * Both colour fields hold colour resource ids, resolved with ContextCompat.getColor in
     * setLoading.
     */
    private var titleTextColor: Int =
        if (loadingParams.loadingType != 2) ColorUtils.getBrarotoBlueRes(context) else android.R.color.white
    private var textTextColor: Int =
        if (loadingParams.loadingType != 2) ColorUtils.getBrarotoBlueRes(context) else android.R.color.white

    /**
     * Apply the loading params to the views
     */
    private fun setLoading() {
        findViewById<ConstraintLayout>(R.id.vBackground).background =
            ContextCompat.getDrawable(context, backgroundColor)

        // Title and text are string resource ids. When either is null, the view keeps the text
        // from its layout.
        loadingParams.title?.let {
            findViewById<TextView>(R.id.tvLoadingTitle).text = context.resources.getText(it)
        }
        loadingParams.text?.let {
            findViewById<TextView>(R.id.tvLoadingText).text = context.resources.getText(it)
        }
        // A local copy of the mutable property lets the null check smart-cast it to a non-null
        // String.
        val currentAnimation = animation
        if (currentAnimation != null) {
            // Clearing before setting and playing the asset makes the animation start again from
            // the beginning.
            findViewById<LottieAnimationView>(R.id.lavLoading).clearAnimation()
            findViewById<LottieAnimationView>(R.id.lavLoading).setAnimation(currentAnimation)
            findViewById<LottieAnimationView>(R.id.lavLoading).playAnimation()
            findViewById<LottieAnimationView>(R.id.lavLoading).visibility = View.VISIBLE
        } else {
            findViewById<LottieAnimationView>(R.id.lavLoading).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tvLoadingTitle).setTextColor(
            ContextCompat.getColor(
                context,
                titleTextColor
            )
        )
        findViewById<TextView>(R.id.tvLoadingTitle).visibility = showTitle

        findViewById<TextView>(R.id.tvLoadingText).setTextColor(
            ContextCompat.getColor(context, textTextColor)
        )
        findViewById<TextView>(R.id.tvLoadingText).visibility = showText

        // The safe call skips the tint when the layout has no pbLoading. SRC_IN tints the spinner
        // white.
        findViewById<ProgressBar>(R.id.pbLoading)?.let { pb ->
            pb.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    pb.context,
                    android.R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            pb.visibility = showProgressBar
        }
    }

    /**
     * Change the text of the loading.
     * @param newText String resource
     */
    fun changeText(newText: Int) {
        findViewById<TextView>(R.id.tvLoadingText).text = context.resources.getText(newText)
    }

    /**
     * Change the title of the loading.
     * @param newTitle String resource
     */
    fun changeTitle(newTitle: Int) {
        findViewById<TextView>(R.id.tvLoadingTitle).text = context.resources.getText(newTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are set up only after super.onCreate has run.
        setLoading()
    }
}
