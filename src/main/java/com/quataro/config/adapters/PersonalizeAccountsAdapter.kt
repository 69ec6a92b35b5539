/*
 * A RecyclerView adapter that shows each AccountAliasModel in the list passed to its constructor.
 * It uses one data-bound item layout per row. The adapter reads that list on every bind and never
 * copies it.
 */
package com.quataro.config.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quataro.R
import com.quataro.config.models.AccountAliasModel
import com.quataro.databinding.ItemPersonalizeAccountBinding
import com.quataro.integration.AccountIntegrator

import java.util.ArrayList

class PersonalizeAccountsAdapter(val accounts: ArrayList<AccountAliasModel>) : RecyclerView.Adapter<PersonalizeAccountsAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Setting the binding's account variable lets the item layout's own expressions fill the
        // row from the model.
        holder.binding.account = accounts[position]

        // Screen readers announce the alias for each row.
        holder.itemView.contentDescription = accounts[position].alias

        // The label is chosen again on every bind. When the provider reports usesSwiftABA() as
        // true the row shows the ABA string, otherwise it shows the IBAN string.
        holder.binding.tvAccountInfo.text = if (AccountIntegrator.accountsProvider.usesSwiftABA())
            holder.binding.tvAccountInfo.context.getString(R.string.personalize_accounts_account_number_aba)
        else
            holder.binding.tvAccountInfo.context.getString(R.string.personalize_accounts_account_number_iban)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding: ItemPersonalizeAccountBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context)
                , R.layout.item_personalize_account, parent, false) as ItemPersonalizeAccountBinding

        return ViewHolder(binding)
    }

    /**
     * The holder keeps the binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    inner class ViewHolder(val binding: ItemPersonalizeAccountBinding) : RecyclerView.ViewHolder(binding.root)
}
