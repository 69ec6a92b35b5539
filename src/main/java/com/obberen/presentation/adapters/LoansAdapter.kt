/*
 * Feeds a list of loans into a RecyclerView as data-bound rows. Each bind gives the row its loan,
 * the shared event handler and an accessibility label taken from the loan number. The list is
 * replaced as a whole through updateLoans.
 */
package com.obberen.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obberen.R
import com.obberen.databinding.ItemOverviewLoanBinding
import com.obberen.domain.common.models.LoanCreditModel

class LoansAdapter(private var loans: List<LoanCreditModel>, private val listener: LoanEventHandler) :
        RecyclerView.Adapter<LoansAdapter.ViewHolder>() {

    /**
     * Starts with no rows. Rows appear only after updateLoans is called.
     */
    constructor(listener: LoanEventHandler) : this(ArrayList(), listener)

    override fun getItemCount() = loans.size

    fun updateLoans(accounts: List<LoanCreditModel>) {
        this.loans = accounts
        // There is no diffing, so every visible row is rebound even if only one loan changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.loan = loans[position]
        holder.binding.handler = listener
        holder.itemView.contentDescription = loans[position].loanNumber

        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show its previous loan.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemOverviewLoanBinding>(LayoutInflater.from(parent.context),
                R.layout.item_overview_loan, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemOverviewLoanBinding) : RecyclerView.ViewHolder(binding.root)
}
