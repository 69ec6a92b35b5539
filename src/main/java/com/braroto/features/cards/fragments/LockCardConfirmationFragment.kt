/*
 * Confirmation screen for locking a card, backed by the activity-scoped LockCardViewModel.
 * onAttach keeps the host as baseActivity, and onDetach clears it. onCreateView tints the status
 * bar and installs the layout's toolbar as the action bar. The close and next buttons are wired in
 * onViewCreated. Close calls LockCardActivity.backstack, and next logs an analytics event and then
 * calls lockCard. The casts to BaseViewModelActivity and LockCardActivity throw ClassCastException
 * when the host is some other activity.
 */
package com.braroto.features.cards.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.braroto.R
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.databinding.FragmentLockCardConfirmBinding
import com.braroto.features.cards.LockCardActivity
import com.braroto.features.cards.viewmodels.LockCardViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.base.BaseViewModelFragment

class LockCardConfirmationFragment : BaseViewModelFragment<LockCardViewModel>() {

    override var TAG: String? = "BlockCardConfirmation"

    /**
     * Non-null only between onAttach and onDetach, and only when the host is a BaseActivity.
     */
    var baseActivity: BaseActivity? = null
    private lateinit var binding: FragmentLockCardConfirmBinding

    override fun onAttach(context: Context) {
        if (context is BaseActivity) {
            baseActivity = context
        }
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true)

        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_lock_card_confirm, container, false)

        mViewModel = ViewModelProviders.of(activity!!).get(LockCardViewModel::class.java)
        binding.viewModel = mViewModel
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        binding.lifecycleOwner = this

        // statusBarColor exists from API 21, and the window needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = (baseActivity as BaseViewModelActivity<*>).window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(baseActivity as Context, R.color.braroto_orange_notification_bar)
        }

        // Set the supportActionBar to the custom toolbar
        (baseActivity as LockCardActivity).supportActionBar?.hide()
        // The layout's own toolbar replaces the hidden action bar so the screen shows its custom
        // header.
        if (baseActivity is LockCardActivity) {
            (baseActivity as LockCardActivity).setSupportActionBar(binding.root.findViewById(R.id.toolbar_oranje) as Toolbar)
            // Zero elevation removes the shadow under the toolbar.
            baseActivity?.supportActionBar?.elevation = 0f
        }

        return binding.root
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Set up the view click listeners
        requireView().findViewById<ImageView>(R.id.btnToolbarClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (baseActivity!! as LockCardActivity).backstack()
            }
        })

        requireView().findViewById<ImageView>(R.id.btnToolbarNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Logged before lockCard, so the tap is recorded regardless of the lock outcome.
                AnalyticsUtil.registerEvent("AccItemTarjetaBlockCardConfirmar")
                mViewModel.lockCard()
            }
        })
    }
}
