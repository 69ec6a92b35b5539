/*
 * RecyclerView adapter that shows each item's title and optional icon, with a check mark and
 * medium font on the row whose position equals itemSelected. Each bind stores the item and its
 * position in the holder, redraws the title, image and selection state, and installs the click
 * listener. A click sets itemSelected to that row's position, redraws every row so the previous
 * one loses its check, and then passes the position to onSelect.
 */
package com.teldelix.widgets.components.selectBottomSheet

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.selectBottomSheet.model.ItemSelectBottomSheetVo
import com.teldelix.widgetsdemo.R

class SelectBottonSheetAdapter(
    val mValues: List<ItemSelectBottomSheetVo>,
    val onSelect: ((Int) -> Unit)? = null,
    var itemSelected: Int? = null
) :
    RecyclerView.Adapter<SelectBottonSheetAdapter.ViewHolder>() {

    override fun getItemCount(): Int = mValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mValues[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_bottom_sheet, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: ItemSelectBottomSheetVo? = null
        var position: Int? = null

        private val title: TextView by lazy { view.findViewById(R.id.textItemSelectBS) }
        private val image: ImageView by lazy { view.findViewById(R.id.imageItemSelectBS) }
        private val imageCheck: ImageView by lazy {
            view.findViewById(R.id.imageCheckItemSelectBS)
        }

        private fun init() {
            setTitle()
            setImage()
            isSelected()
            setClickListener()
        }

        /**
         * For example, with itemSelected 2, only the row bound at position 2 shows imageCheck in
         * sans-serif-medium; the other rows use INVISIBLE, so the check keeps its space and titles
         * stay aligned.
         */
        private fun isSelected() {
            imageCheck.visibility = if (itemSelected == position) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            title.typeface = if (itemSelected == position) {
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                Typeface.create("sans-serif", Typeface.NORMAL)
            }
        }

        private fun setClickListener() {
            itemView.setOnClickListener {
                itemSelected = position
                // Updates this row at once; notifyDataSetChanged then rebinds the rest so the
                // previously checked row is drawn unchecked.
                isSelected()
                notifyDataSetChanged()
                position?.let {
                    onSelect?.invoke(it)
                }
            }
        }

        private fun setImage() {
            // image holds a drawable resource id; GONE removes the icon's space entirely when an
            // item has none.
            if (item?.image != null) {
                image.visibility = View.VISIBLE
                image.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, item!!.image!!)
                )
            } else {
                image.visibility = View.GONE
            }
        }

        private fun setTitle() {
            title.text = item?.title
        }

        fun bind(item: ItemSelectBottomSheetVo, position: Int) {
            this.item = item
            this.position = position
            init()
        }
    }
}
