/*
 * Backs a Spinner with a list of loans using two data-bound layouts: one for the item shown in the
 * closed spinner (getView) and another for each drop-down row (getDropDownView). Both paths reuse
 * an offered convertView by reading the holder stored in its tag, and inflate only when no view is
 * offered. The loan at the requested position is then set on that holder's binding.
 */
package com.obberen.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import androidx.databinding.DataBindingUtil
import com.obberen.R
import com.obberen.databinding.ItemLoansSpinnerBinding
import com.obberen.databinding.ItemLoansSpinnerDetailBinding
import com.obberen.domain.common.models.LoanCreditModel

class LoansSpinnerAdapter(val context: Context, private val list: ArrayList<LoanCreditModel>) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return list.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val model = list[position]

        // A new row stores its holder in the view tag so that later recycles can skip inflation.
        return if (convertView == null) {
            // parent must not be null, because the !! throws otherwise.
            val binding: ItemLoansSpinnerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context),
                    R.layout.item_loans_spinner, parent, false)
            val holder = LoansSpinnerViewHolder(binding)
            holder.view.tag = holder
            holder.binding.loan = model

            holder.view
        } else {
            // convertView must have been created by this method, since the cast expects the
            // drop-down holder type.
            val holder = convertView.tag as LoansSpinnerViewHolder
            holder.binding.loan = model

            holder.view
        }
    }

    override fun getItem(position: Int): LoanCreditModel {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are the model's hashCode widened to Long, so they are only as distinct as those hash
        // codes.
        return list[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val model = list[position]
        val holder: LoansSpinnerDetailViewHolder
        val view: View
        // This mirrors the drop-down path, but the cast expects the detail holder, so convertView
        // must come from createView.
        if (convertView != null) {
            view = convertView
            holder = view.tag as LoansSpinnerDetailViewHolder
        } else {
            holder = createView(parent)
            view = holder.view
        }

        // The loan is set after both branches, so fresh and recycled views are bound the same way.
        holder.binding.loan = model
        return view
    }

    private fun createView(parent: ViewGroup?): LoansSpinnerDetailViewHolder {
        val binding: ItemLoansSpinnerDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context),
                R.layout.item_loans_spinner_detail, parent, false)
        val holder = LoansSpinnerDetailViewHolder(binding)
        holder.view.tag = holder

        return holder
    }

    /**
     * Each holder keeps its binding and that binding's root view, which is the view returned and
     * tagged.
     */
    inner class LoansSpinnerViewHolder(val binding: ItemLoansSpinnerBinding) {
        val view: View = binding.root
    }

    inner class LoansSpinnerDetailViewHolder(val binding: ItemLoansSpinnerDetailBinding) {
        val view: View = binding.root
    }
}
