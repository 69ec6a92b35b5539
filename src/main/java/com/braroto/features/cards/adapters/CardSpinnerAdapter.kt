/*
 * Adapts a fixed list of CardModel to a Spinner. The selected item uses the detail layout, and
 * dropdown rows use item_card_spinner with a header shown only above the first row. Each view
 * stores its holder in its tag, so a recycled view gets its binding back instead of being inflated
 * again.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.braroto.R
import com.braroto.databinding.ItemCardSpinnerBinding
import com.braroto.databinding.ItemCardSpinnerDetailBinding
import com.braroto.features.cards.models.CardModel

class CardSpinnerAdapter(val context: Context, private val list: ArrayList<CardModel>) : BaseAdapter(), SpinnerAdapter {

    /*
    ViewHolder
     */
    inner class CardSpinnerViewHolder(val binding: ItemCardSpinnerBinding) {
        val view: View = binding.root
    }

    /*
    ViewHolder
     */
    inner class CardSpinnerDetailViewHolder(val binding: ItemCardSpinnerDetailBinding) {
        val view: View = binding.root
    }

    /**
     * Inflates the detail layout and tags the view with its holder, which getView later reads back
     * with a cast.
     */
    private fun createView(parent: ViewGroup?): CardSpinnerDetailViewHolder {
        val binding: ItemCardSpinnerDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.item_card_spinner_detail, parent, false)
        val viewHolder = CardSpinnerDetailViewHolder(binding)
        viewHolder.view.tag = viewHolder

        return viewHolder
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup?): View {
        val viewHolder: CardSpinnerViewHolder

        if (view == null) {
            val binding: ItemCardSpinnerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.item_card_spinner, parent, false)
            viewHolder = CardSpinnerViewHolder(binding)
            viewHolder.view.tag = viewHolder
        } else {
            viewHolder = view.tag as CardSpinnerViewHolder
        }

        viewHolder.binding.card = list[position]

        // The header is set on every bind, not only at inflation. A recycled view that once showed
        // position 0 must have its header hidden again.
        when(position){
            0 -> viewHolder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.VISIBLE
            else -> viewHolder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.GONE
        }

        return viewHolder.view
    }

    override fun getItem(position: Int): CardModel {
        return list[position]
    }

    /**
     * Ids come from the card's hashCode, so two cards with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }

    /**
     * Inflates only when no view is given to reuse. A reused view is expected to carry a
     * CardSpinnerDetailViewHolder tag.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val cardView = view ?: createView(parent).view
        (cardView.tag as CardSpinnerDetailViewHolder).binding.card = list[position]
        return cardView
    }
}
