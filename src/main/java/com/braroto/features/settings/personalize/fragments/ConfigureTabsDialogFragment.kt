/*
 * Dialog that lists tabs vertically and lets the user reorder them by dragging. TabsAdapter
 * reports a drag start through OnDragStartListener, and onDragStarted passes it to the
 * ItemTouchHelper built around TabTouchHelper in onViewCreated. onResume stretches the dialog
 * window to full width. On dismiss, the host activity is told only if it implements
 * ConfigureTabsDialogInterface.
 */
package com.braroto.features.settings.personalize.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braroto.R
import com.braroto.core.firebase.analytics.AnalyticsUtil
import com.braroto.features.settings.personalize.adapters.TabsAdapter
import com.braroto.features.settings.personalize.helpers.TabTouchHelper
import com.braroto.features.settings.personalize.interfaces.ConfigureTabsDialogInterface

class ConfigureTabsDialogFragment : AppCompatDialogFragment(), TabsAdapter.OnDragStartListener {

    val TAG = "ConfigureMenus"
    /**
     * Stays null until onViewCreated runs, so a drag reported before then does nothing.
     */
    var helper: ItemTouchHelper? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personalize_configure_tabs, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The activity can be null if the fragment is no longer attached, and then no callback is
        // made.
        val activity = this@ConfigureTabsDialogFragment.getActivity()
        activity?.let {
            if (activity is ConfigureTabsDialogInterface) {
                (activity as ConfigureTabsDialogInterface).onConfigureTabsDialogDismiss(dialog)
            }
        }
    }

    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
        helper?.startDrag(viewHolder)
    }

    override fun onResume() {
        super.onResume()
        // The attributes are read, changed and written back on every resume, so the width is set
        // again after each return; the height keeps its existing value.
        val params = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen hit is recorded under TAG, "ConfigureMenus".
        AnalyticsUtil.registerScreenHit(TAG)

        val llm = LinearLayoutManager(view.context)
        llm.orientation = LinearLayoutManager.VERTICAL

        val tabsAdapter = TabsAdapter(view.context, this@ConfigureTabsDialogFragment)

        requireView().findViewById<RecyclerView>(R.id.rvTabs).layoutManager = llm
        requireView().findViewById<RecyclerView>(R.id.rvTabs).adapter = tabsAdapter
        // TabTouchHelper wraps the same adapter the RecyclerView shows, so moves made by touch act
        // on the displayed list.
        helper = ItemTouchHelper(TabTouchHelper(tabsAdapter))
        helper?.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvTabs))
        requireView().findViewById<RecyclerView>(R.id.rvTabs).setHasFixedSize(true)

        requireView().findViewById<Button>(R.id.btnDialogDismissButton).setOnClickListener {
            this@ConfigureTabsDialogFragment.dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
