/*
 * Shows one card's detail screen: a tabbed ViewPager fed by CardsPageAdapter, themed from the
 * card's colors and driven by a CardsViewModel shared at activity scope. The host activity must
 * implement FabVisibilityListener, which onAttach checks, and on each page change it is told
 * whether the first page is selected. onCreateView binds the layout and reads the start page from
 * the arguments. onViewCreated then builds the pager before it registers the observers, so the
 * selectedCard observer works on an adapter that already exists. The observers recolor the card
 * and app bar, drop or restore the operations tab, and show toasts for toggle results and
 * failures.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.braroto.R
import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.core.ui.widgets.AspectRatioImageView
import com.braroto.databinding.FragmentCardDetailBinding
import com.braroto.features.cards.adapters.CardsPageAdapter
import com.braroto.features.cards.viewmodels.CardsViewModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelFragment
import com.elroro.utils.GuiUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso

class CardDetailFragment : BaseViewModelFragment<CardsViewModel>() {

    companion object {
        const val TAG = "CardDetailFragment"
        /**
         * Stores the start page under PARAM_INDEX, and onCreateView reads it back. A fragment
         * created without arguments keeps vpInitialIndex at 0.
         */
        fun newInstance(vpIndex: Int) =
            CardDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_INDEX, vpIndex)
                }
            }

        /**
         * Prefixed with the companion TAG, so the key is "CardDetailFragment.PARAM_INDEX".
         */
        const val PARAM_INDEX = "${TAG}.PARAM_INDEX"
    }

    lateinit var binding: FragmentCardDetailBinding
    var pagerAdapter: CardsPageAdapter? = null
    /**
     * The page to select once the pager is built. It is 0 unless the arguments carry PARAM_INDEX.
     */
    private var vpInitialIndex: Int = 0
    private var listener: FabVisibilityListener? = null

    /**
     * Overrides the base class property with a value distinct from the companion's TAG constant.
     */
    override var TAG: String? = "CardDetail"

    /**
     * Fails fast with a RuntimeException if the host does not implement FabVisibilityListener, so
     * later FAB updates have a target.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FabVisibilityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement FabVisibilityListener")
        }

    }

    /**
     * Dropping the host reference means pager callbacks after detach skip the FAB call through the
     * safe call.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_card_detail, container, false)
        // Scoped to the activity, so every fragment in it shares one CardsViewModel. activity!!
        // throws if the fragment is not attached.
        mViewModel = ViewModelProviders.of(activity!!).get(CardsViewModel::class.java)
        binding.viewModel = mViewModel
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        arguments?.let {
            vpInitialIndex = it.getInt(PARAM_INDEX)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the PIN request option container on this screen.
        requireView().findViewById<LinearLayout>(R.id.llRequestPinOptionContainer).visibility =
            View.GONE
        setViewPager()
        setupObservables()


    }

    private fun setViewPager() {
        pagerAdapter =
            CardsPageAdapter(requireActivity(), childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.vpCards)?.adapter =
            pagerAdapter

        // Builds the tabs from the adapter's pages and keeps tab and page selection in sync both
        // ways.
        requireView().findViewById<TabLayout>(R.id.tlCardsTabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpCards))
        requireView().findViewById<ViewPager>(R.id.vpCards)
            ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Only the first page shows the FAB. Selecting page 1, for example, passes
                    // false.
                    listener?.changeFabVisibility(position == 0)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        // Runs after the page-change listener is added, so a move to the start page goes through
        // onPageSelected.
        requireView().findViewById<ViewPager>(R.id.vpCards).setCurrentItem(vpInitialIndex)
    }

    private fun setupObservables() {

        mViewModel.cardImage.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Color.parseColor throws IllegalArgumentException on an unparseable string. The
                // same backgroundColor paints the status bar, the app bar and the action bar.
                GuiUtils.setStatusBarColorAndFonts(activity!!, Color.parseColor(it.backgroundColor))

                val imageView = requireView().findViewById<AspectRatioImageView>(R.id.ivCard)

                // Shows the tarjeta_defecto drawable if the big front image fails to load.
                Picasso.get().load(it.frontImageBig).error(R.drawable.tarjeta_defecto).into(imageView)
                val toolBar = requireView().findViewById<AppBarLayout>(R.id.appbar)
                toolBar.setBackgroundColor(Color.parseColor(it.backgroundColor))
                (requireActivity() as BaseActivity).supportActionBar?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.parseColor(it.backgroundColor)
                    )
                )
                // frontTextColor tints the NFC icon, the arrow, and the number and expiration
                // texts.
                requireView().findViewById<ImageView>(R.id.iv_nfc)
                    .setColorFilter(Color.parseColor(it.frontTextColor))
                requireView().findViewById<TextView>(R.id.cardNumberValue)
                    .setTextColor(Color.parseColor(it.frontTextColor))
                requireView().findViewById<TextView>(R.id.cardExpirationTitle)
                    .setTextColor(Color.parseColor(it.frontTextColor))
                requireView().findViewById<ImageView>(R.id.iv_flecha)
                    .setColorFilter(Color.parseColor(it.frontTextColor))
                requireView().findViewById<TextView>(R.id.cardExpirationValue)
                    .setTextColor(Color.parseColor(it.frontTextColor))
            }
        })

        mViewModel.selectedCard.observe(viewLifecycleOwner, Observer {
            it?.let {
                (requireActivity() as BaseActivity).supportActionBar?.title = it.alias
                // Operations are computed from the overview cached under "CACHE_OVERVIEW". The
                // result decides whether the operations tab exists.
                val cardOperations =
                    OperationHelper(
                        requireContext(),
                        GlobalCache.instance.get("CACHE_OVERVIEW", OverviewModel::class.java)
                    )
                        .getCardOperations(it)
                // For a null or empty list, the pager jumps to page 0 before the operations tab is
                // removed, so the selection does not sit on the page that goes away, and the tabs
                // become scrollable. Otherwise the tab is restored and the tabs are fixed.
                if (cardOperations.isNullOrEmpty()) {
                    requireView().findViewById<ViewPager>(R.id.vpCards).setCurrentItem(0)
                    pagerAdapter?.removeOperationsTab()
                    requireView().findViewById<ViewPager>(R.id.vpCards).invalidate()
                    requireView().findViewById<TabLayout>(R.id.tlCardsTabLayout).tabMode =
                        TabLayout.MODE_SCROLLABLE
                } else {
                    pagerAdapter?.restoreOperationsTab()
                    requireView().findViewById<TabLayout>(R.id.tlCardsTabLayout).tabMode =
                        TabLayout.MODE_FIXED
                }
            }
        })
        mViewModel.errorUpdatingCard.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Shows a toast only when getContentIfNotHandled returns content. true picks
                // it_cant_turn_off_card and false picks it_cant_turn_on_card.
                it.getContentIfNotHandled()?.let { turnedOn ->
                    Toast.makeText(
                        activity,
                        getString(
                            if (turnedOn) {
                                R.string.it_cant_turn_off_card
                            } else R.string.it_cant_turn_on_card
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        mViewModel.toggleCardStateEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // true shows card_on and false shows card_off, again only for content returned by
                // getContentIfNotHandled.
                it.getContentIfNotHandled()?.let { turnedOn ->
                    Toast.makeText(
                        activity,
                        getString(
                            if (turnedOn) {
                                R.string.card_on
                            } else R.string.card_off
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }

    /**
     * Implemented by the host activity, as onAttach enforces.
     */
    interface FabVisibilityListener {
        fun changeFabVisibility(visible: Boolean)
    }
}
