/*
 * Shows SearchableVO items as rows in a RecyclerView, each row showing an optional icon, a name
 * and a value. The adapter creates its own inner view holder and binds a row only when the holder
 * is of that type. checkedPosition records the row last tapped. Each bind marks a row selected
 * only when it matches preSelectedItem.
 */
package com.teldelix.widgets.components.dialog.searchablelist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldelix.widgets.components.dialog.searchablelist.model.SearchableVO
import com.teldelix.widgetsdemo.databinding.ViewSearchableItemBinding

/**
 * Custom adapter to handle the interaction with the user filters
 *
 * @param dataList                  List of user filters
 * @param preSelectedItem           Pre selected filtered item
 * @param onSelectedItem            Callback for item selection
 */
open class SearchableAdapter<T : SearchableVO, VH : RecyclerView.ViewHolder>(
    dataList: List<T>,
    var preSelectedItem: T?,
    var onSelectedItem: (item: T) -> Unit
) : RecyclerView.Adapter<VH>() {

    companion object {
        /**
         * Means no row is checked. indexOf returns the same -1 for an item that is not in the
         * list.
         */
        const val DEFAULT_CHECKED_POSITION = -1
    }

    private var dataList = dataList

    fun setDataList(dataList: List<T>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    /**
     * Variable used to keep a record of the current filter in view
     */
    var checkedPosition = preSelectedItem?.let { dataList.indexOf(it) } ?: DEFAULT_CHECKED_POSITION

    open inner class SearchableViewHolder<VH>(val binding: ViewSearchableItemBinding) : RecyclerView.ViewHolder(binding.root) {

        open fun bind(item: T) {
            with(binding) {
                item.iconResource?.let {
                    sivIcon.setImageResource(it)
                }

                sivName.text = item.name
                sivValue.text = item.value

                with(container) {
                    setOnClickListener {
                        // Rebinds the previously checked row first. Tapping a new row selects it
                        // and moves checkedPosition there, for example from 2 to 5. Tapping the
                        // checked row again clears it and sets checkedPosition to -1.
                        notifyItemChanged(checkedPosition)
                        val isCheckNew = checkedPosition != adapterPosition
                        isSelected = if (isSelected || !isCheckNew) {
                            false
                        } else {
                            true
                        }
                        checkedPosition = if (isCheckNew) adapterPosition else DEFAULT_CHECKED_POSITION
                        onSelectedItem(item)
                    }

                    // This runs on every bind, so selection follows the index of preSelectedItem,
                    // not checkedPosition.
                    isSelected = getPreSelectedIndex(preSelectedItem) == adapterPosition
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Matching goes through SearchableVO.equals, which compares only name and value. A null or
     * absent value gives -1.
     */
    fun getPreSelectedIndex(value: T?): Int = value?.let { dataList.indexOf(value) } ?: -1

    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder as? SearchableViewHolder<*>)?.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ViewSearchableItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder is cast to VH without a check. onBindViewHolder binds only holders that are a
        // SearchableViewHolder.
        return SearchableViewHolder<VH>(binding) as VH
    }
}
