/*
 * Shows the tab list as a reorderable RecyclerView. The rows come straight from the `tabs` list of
 * an adapter-owned TabsManager, so removals and swaps change that list before the matching notify
 * call. Pressing a row's drag mark passes the holder to OnDragStartListener, which starts the
 * drag. The holders lift and lower their elevation while a row is dragged.
 */
package com.braroto.features.settings.personalize.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.features.overview.TabsManager
import com.braroto.features.overview.models.TabModel
import com.braroto.features.settings.personalize.helpers.TabTouchHelperViewHolder

import java.util.Collections

class TabsAdapter
(private val mContext: Context,
 private val mDragStartListener: OnDragStartListener) : RecyclerView.Adapter<TabsAdapter.ViewHolder>() {
    // Each adapter builds its own TabsManager from the context, so the count, binding, remove and
    // swap all read and change that one instance's `tabs` list.
    private val tabsManager = TabsManager(mContext)

    override fun getItemCount(): Int {
        return tabsManager.tabs.size
    }

    // The list entry is removed before notifyItemRemoved, so the RecyclerView sees a count that is
    // already one lower. Unlike swap, this does not call saveOrder.
    fun remove(position: Int) {
        tabsManager.tabs.removeAt(position)
        notifyItemRemoved(position)
    }

    // The list is swapped first, then the move is signalled, then saveOrder runs. A drag across
    // several rows arrives as a series of adjacent swaps, and each one calls saveOrder.
    fun swap(firstPosition: Int, secondPosition: Int) {
        Collections.swap(tabsManager.tabs, firstPosition, secondPosition)
        notifyItemMoved(firstPosition, secondPosition)
        tabsManager.saveOrder()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTab(tabsManager.tabs[position])
        // The listener is set again on every bind, so a recycled holder always reports itself
        // rather than the holder it was first bound to.
        holder.ivDragMark.setOnTouchListener(object: View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent): Boolean {
                // Only the first touch of a gesture starts the drag, so later MOVE and UP events
                // do not restart it.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) mDragStartListener.onDragStarted(holder)
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_configure_tabs_dialog_tab, parent, false)
        return ViewHolder(view)
    }

    // Implemented by the screen that owns the drag helper, which starts dragging the given holder.
    interface OnDragStartListener {
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }

    /**
     * Holds the View for each tab of tabs list
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), TabTouchHelperViewHolder {
        val tvTabName: TextView = itemView.findViewById(R.id.tvTabName)

        val ivDragMark: ImageView = itemView.findViewById(R.id.ivDragMark)

        fun bindTab(tab: TabModel) {
            tvTabName.text = tab.name
        }

        /**
         * Elevation only exists from API 21, so on older devices the dragged row shows no lift.
         */
        override fun onItemSelected() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                itemView.elevation = 8f
            }
        }

        /**
         * Sets elevation back to 0 so the dropped row sits flush with the others again.
         */
        override fun onItemClear() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                itemView.elevation = 0f
            }
        }
    }
}
