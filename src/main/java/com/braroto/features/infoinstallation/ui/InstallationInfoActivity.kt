/*
 * Hosts a fixed four-page ViewPager of installation info with a skip label and a continue button.
 * Continue moves forward one page, or leaves the screen on the last page, while skip leaves at
 * once. Each page change restyles the bottom controls and starts the selected page's animation.
 * The views are bound lazily, so they can only be used after setContentView in onCreate.
 */
package com.braroto.features.infoinstallation.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.infoinstallation.adapter.InstallationFragmentAdapter
import com.elroro.coreui.base.BaseActivity

/**
 * An [BaseActivity] to show information about the installation.
 */
class InstallationInfoActivity : BaseActivity() {

    private val pager: ViewPager by lazy { findViewById<ViewPager>(R.id.pager) }
    private val skipLabel: TextView  by lazy { findViewById<TextView>(R.id.install_info_label_skip) }
    private val continueImage: ImageButton  by lazy { findViewById<ImageButton>(R.id.install_info_button_continue) }

    private fun changeBottomAppearance(currentPage: Int) {
        // The last index is PAGER_SIZE - 1 = 3. On page 3 the skip label hides and continue shows
        // the finish icon on the positive background. Pages 0 to 2 show the next icon on the
        // corporate background.
        skipLabel.visibility = if (currentPage != PAGER_SIZE - 1) View.VISIBLE else View.GONE
        continueImage.setImageResource(
                if (currentPage != PAGER_SIZE - 1) R.drawable.img_novedades_next
                else R.drawable.img_novedades_finish
        )
        continueImage.background = ContextCompat.getDrawable(
                this,
                if (currentPage != PAGER_SIZE - 1) R.drawable.boton_redondo_corporate
                else R.drawable.round_positive_background
        )
    }

    private fun checkCurrentStep() {
        if (pager.currentItem == PAGER_SIZE - 1) {
            navigateToOverView()
        } else {
            // The increment assigns currentItem + 1 through the setter, which moves the pager and
            // fires onPageSelected.
            pager.currentItem++
        }
    }

    private fun loadView() {
        supportActionBar?.hide()
        skipLabel.setOnClickListener {
            navigateToOverView()
        }
        continueImage.setOnClickListener {
            checkCurrentStep()
        }
        pager.adapter = InstallationFragmentAdapter(supportFragmentManager, PAGER_SIZE)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // ViewPager does not call onPageSelected for the first page when the adapter is set.
            // Page 0 therefore keeps the layout's initial controls, and its animation is not
            // started here.
            override fun onPageSelected(position: Int) {
                changeBottomAppearance(position)
                (pager.adapter as InstallationFragmentAdapter).getItem(position).startAnimation()
            }
        })
    }

    /**
     * Method in charge to navigate to the default activity given by [IntentHelper].
     */
    private fun navigateToOverView() {
        // Both skip and continue on the last page end up here.
        startActivity(IntentHelper.startActivityIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_installation_info)
        loadView()
    }

    companion object {
        /**
         * Four pages, indices 0 to 3.
         */
        const val PAGER_SIZE = 4
    }
}
