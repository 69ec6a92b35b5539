package com.teldelix.widgets.components.activities.searchable.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewSearchableCountryBinding

class CountrySearchableAdapter(
    var data: List<CountryPrefixVO>,
    var preSelectedItem: CountryPrefixVO? = null,
    var onSelectedItem: (CountryPrefixVO) -> Unit = {}
) : RecyclerView.Adapter<CountrySearchableAdapter.CountrySearchableVH>() {

    // Index of the preselected item, or -1 when none is given or it is absent from data. It is
    // computed once and is not updated by setDataList.
    var checkedPosition = preSelectedItem?.let {
        data.indexOf(it)
    } ?: DEFAULT_CHECKED_POSITION

    fun getPreSelectedIndex(value: CountryPrefixVO?): Int = value?.let {
        data.indexOf(it)
    } ?: DEFAULT_CHECKED_POSITION

    // Replaces the whole list and redraws every row. preSelectedItem is kept, so the highlight
    // reappears whenever that item is in the new list.
    fun setDataList(data: List<CountryPrefixVO>){
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method
     * should update the contents of the [ViewHolder.itemView] to reflect the item at
     * the given position.
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this
     * method again if the position of the item changes in the data set unless the item itself
     * is invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside this method and
     * should not keep a copy of it. If you need the position of an item later on (e.g. in a click
     * listener), use [ViewHolder.getBindingAdapterPosition] which will have the updated
     * adapter position.
     *
     * @param holder  The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: CountrySearchableVH, position: Int) {
        holder.bind(item = data[position])
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountrySearchableVH {
        val binding = ViewSearchableCountryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CountrySearchableVH(binding = binding)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int = data.size

    inner class CountrySearchableVH(val binding: ViewSearchableCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CountryPrefixVO) {
            with(binding) {
                item.iconResource?.let{
                    ivIcon.setImageResource(it)
                }
                // Row text combines name and value through the country_placeholer format.
                val data = root.context.getString(
                    R.string.country_placeholer,
                    item.name,
                    item.value
                )
                tvName.text = data

                container.setOnClickListener {
                    onSelectedItem(item)
                    preSelectedItem = item
                    // Redraws the old checked row and then the new one, so the check mark moves
                    // even if onSelectedItem leaves the list on screen.
                    notifyItemChanged(checkedPosition)
                    checkedPosition = adapterPosition
                    notifyItemChanged(checkedPosition)
                }
                // Selection is found by looking up preSelectedItem in the current data rather than
                // by checkedPosition, so it survives filtering. With equal duplicates only the
                // first one matches.
                container.isSelected =
                    getPreSelectedIndex(preSelectedItem) == adapterPosition
                // The check mark and the selected state are set together on every bind, so a
                // reused row never keeps an earlier row's check.
                ivChecked.visibility = if (container.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * -1 means no row is checked; it equals the not-found result of indexOf.
         */
        const val DEFAULT_CHECKED_POSITION = -1
    }
}
