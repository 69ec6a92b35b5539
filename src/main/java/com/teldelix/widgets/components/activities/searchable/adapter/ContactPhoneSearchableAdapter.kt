/*
 * Lists contacts as single-choice rows, each showing a photo or the name's initial, the name, and
 * the first entry of the contact's data. setDataList replaces the whole list. On each bind, the
 * highlighted row is found by looking up preSelectedItem in the current data. A row tap calls
 * onSelectedItem, records the item, and rebinds the old and new checked positions so the highlight
 * moves.
 */
package com.teldelix.widgets.components.activities.searchable.adapter

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.utils.ContactUtils
import com.teldelix.widgets.utils.getContactBitmapFromURI
import com.teldelix.widgetsdemo.databinding.ViewSearchableContactBinding

internal class ContactPhoneSearchableAdapter(
    var data: List<ContactVO>,
    var preSelectedItem: ContactVO? = null,
    var onSelectedItem: (ContactVO) -> Unit = {}
) : RecyclerView.Adapter<ContactPhoneSearchableAdapter.ContactPhoneSearchableVH>() {
    // Index of the preselected contact in the data given at construction. It is -1 when there is
    // no preselected contact or it is not in the list, since indexOf also returns -1.
    var checkedPosition = preSelectedItem?.let {
        data.indexOf(it)
    } ?: DEFAULT_CHECKED_POSITION

    // Looked up against the current data on every bind, so the highlight follows the item after
    // filtering. If the item sat at index 2 and the new list has it first, row 0 is selected; if
    // it is absent, no row is.
    fun getPreSelectedIndex(value: ContactVO?): Int = value?.let {
        data.indexOf(it)
    } ?: DEFAULT_CHECKED_POSITION

    fun setDataList(data: List<ContactVO>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ContactPhoneSearchableVH, position: Int) {
        holder.bind(item = data[position])
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactPhoneSearchableVH {
        val binding = ViewSearchableContactBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContactPhoneSearchableVH(binding = binding)
    }

    inner class ContactPhoneSearchableVH(val binding: ViewSearchableContactBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContactVO) {
            binding.apply {
                val context = root.context
                val imgBitmap: Bitmap? =
                    getContactBitmapFromURI(context = context, Uri.parse(item.profileImage))
                imgBitmap?.let{
                    sivUserProfile.setImageBitmap(imgBitmap)
                    tvUserProfile.visibility = View.GONE
                }?: run{
                    // No contact photo: show the name's initial on a coloured background
                    (tvUserProfile.apply {
                        // The background depends only on the name's hash code, so the same name
                        // gets the same background every time.
                        background = ContactUtils.getRoundedBackground(item.name.hashCode())
                        this.text =  item.name.first().toString()
                        visibility = View.VISIBLE
                    })
                }
                tvUserName.text = item.name
                tvUserPhone.text = item.data[0]
                container.setOnClickListener {
                    onSelectedItem(item)
                    preSelectedItem = item
                    // Rebinding the old checked row first clears its highlight, then the tapped
                    // row is rebound as selected.
                    notifyItemChanged(checkedPosition)
                    checkedPosition = adapterPosition
                    notifyItemChanged(checkedPosition)
                }
                container.isSelected = getPreSelectedIndex(preSelectedItem) == adapterPosition
            }
        }
    }

    companion object {
        const val DEFAULT_CHECKED_POSITION = -1
    }
}
