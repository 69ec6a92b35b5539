/*
 * Backs a Spinner with a list of AccountModel using two data-bound layouts. The closed spinner
 * uses item_account_spinner_detail, and each row of the open drop-down uses item_account_spinner.
 * Both paths reuse views by storing their holder in the root view's tag. A convertView is
 * therefore expected to carry the holder of the matching kind. The list is kept by reference as
 * passed in.
 */
package com.quataro.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.quataro.R
import com.quataro.databinding.ItemAccountSpinnerBinding
import com.quataro.databinding.ItemAccountSpinnerDetailBinding
import com.quataro.models.AccountModel

import java.util.ArrayList

class AccountSpinnerAdapter(val context: Context, private val list: ArrayList<AccountModel>) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): AccountModel {
        return list[position]
    }

    /**
     * The id comes from the model's hashCode, so equal models share an id and the id does not
     * depend on position.
     */
    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A reused view here is expected to come from this method, because its tag is cast to the
        // detail holder.
        val holder = if (convertView == null) {
            createView(parent)
        } else convertView.tag as AccountSpinnerDetailViewHolder

        holder.binding.account = list[position]

        return holder.view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder = if (convertView == null) {
            // The !! on parent throws if the spinner supplies no parent.
            val binding: ItemAccountSpinnerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent!!.context),
                R.layout.item_account_spinner,
                parent, false
            )

            AccountSpinnerViewHolder(binding).also {
                it.view.tag = it
            }
        } else convertView.tag as AccountSpinnerViewHolder

        holder.binding.account = list[position]
        // Only the first drop-down row shows the tvHeader label, acting as one heading above the
        // list. Other rows set GONE explicitly because a reused row may have been the first one.
        if (position == 0)
            holder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.VISIBLE
        else holder.view.findViewById<TextView>(R.id.tvHeader).visibility = View.GONE

        return holder.view
    }

    private fun createView(parent: ViewGroup?): AccountSpinnerDetailViewHolder {
        val binding: ItemAccountSpinnerDetailBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent!!.context),
            R.layout.item_account_spinner_detail,
            parent, false
        )

        return AccountSpinnerDetailViewHolder(binding).also {
            it.view.tag = it
        }
    }

    /**
     * Pairs a binding with its root view; createView stores the instance in that view's tag for
     * reuse.
     */
    inner class AccountSpinnerDetailViewHolder(val binding: ItemAccountSpinnerDetailBinding) {
        val view: View = binding.root
    }

    inner class AccountSpinnerViewHolder(val binding: ItemAccountSpinnerBinding) {
        val view: View = binding.root
    }
}
