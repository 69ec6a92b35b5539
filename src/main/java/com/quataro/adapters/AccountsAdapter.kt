/*
 * Shows accounts in a RecyclerView, binding each AccountModel and the shared AccountEventHandler
 * into item_overview_account. It then sets up to two operation buttons per row. Operations are
 * asked from AccountIntegrator.accountsProvider on every bind, so they are fetched again whenever
 * a row is rebound. A button click logs an analytics event, then calls runOperation for a single
 * operation or moreOperations when the second button stands for a longer list.
 */
package com.quataro.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.quataro.R
import com.quataro.databinding.ItemOverviewAccountBinding
import com.quataro.integration.AccountIntegrator
import com.quataro.models.AccountModel
import com.quataro.utilities.AccountAnalytics
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreutils.CoreUtils

import java.util.ArrayList
import java.util.Locale

/**
 * Adapter for list of accounts.
 *
 */
class AccountsAdapter(
    private var context: Context,
    private var accounts: List<AccountModel>,
    private val listener: AccountEventHandler
) : RecyclerView.Adapter<AccountsAdapter.ViewHolder>() {

    /**
     * Starts with an empty list; rows appear only after updateAccounts.
     */
    constructor(context: Context, listener: AccountEventHandler) : this(context, ArrayList(), listener)

    /**
     * Updates the list of accounts and invalidates the view.
     */
    fun updateAccounts(accounts: List<AccountModel>) {
        this.accounts = accounts
        // A full refresh with no diffing: every visible row is rebound even if only one account
        // changed.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemOverviewAccountBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_overview_account,
            parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = accounts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.account = accounts[position]
        holder.binding.listener = listener
        // Evaluates the bindings now so the row shows the new account at once, before the buttons
        // below are set up.
        holder.binding.executePendingBindings()

        val operations = AccountIntegrator.accountsProvider.getAccountOperations(context, accounts[position])
        holder.itemView.contentDescription = accounts[position].aliasCuenta.lowercase(Locale.getDefault())
        setupOperationButtons(holder, accounts[position], operations)
    }

    /**
     * Clears the text, description and click listener as well as hiding the button, so a reused
     * row cannot fire a previous account's operation.
     */
    private fun disableButton(buttonView: Button) {
        buttonView.visibility = View.GONE
        buttonView.text = ""
        buttonView.contentDescription = ""
        buttonView.setOnClickListener(null)
    }

    /**
     * operationCount defaults to 0, so the first button always shows its operation's name. For the
     * second button it carries the total count. Example: with 3 operations the second button reads
     * more_title and calls moreOperations. With 2 operations it shows operations[1]'s name and
     * runs that operation.
     */
    private fun enableButton(
        buttonView: Button, operation: OperationModel, account: AccountModel,
        operationCount: Int = 0
    ) {
        val buttonTitle = if (operationCount > 2) context.getString(R.string.more_title) else operation.operationName
        buttonView.visibility = View.VISIBLE
        buttonView.text = buttonTitle
        buttonView.contentDescription = buttonTitle.lowercase(Locale.getDefault())
        buttonView.setOnClickListener {
            // The logged action is the visible title, so a "more" click logs the more_title text,
            // not an operation name.
            CoreUtils.analytics().registerEvent(AccountAnalytics.ACC_ACCOUNTS_OVERVIEW_OPERATION, CoreAnalytics.getOnlyOneParam(CoreAnalytics.P_ACCION, buttonTitle))
            if (operationCount > 2) {
                listener.moreOperations(account)
            } else {
                listener.runOperation(operation)
            }
        }
    }

    /**
     * With 0 operations both buttons are hidden. With 1, the first is shown and the second hidden.
     * With 2 or more, both are filled and the size is passed so the second can become "more".
     */
    private fun setupOperationButtons(holder: ViewHolder, account: AccountModel, operations: List<OperationModel>) {
        if (operations.isNotEmpty()) {
            enableButton(holder.itemView.findViewById(R.id.btnFirstOperation), operations[0], account)

            if (operations.size >= 2) {
                enableButton(
                    holder.itemView.findViewById(R.id.btnSecondOperation),
                    operations[1], account, operations.size
                )
            } else {
                disableButton(holder.itemView.findViewById(R.id.btnSecondOperation))
            }
        } else {
            disableButton(holder.itemView.findViewById(R.id.btnFirstOperation))
            disableButton(holder.itemView.findViewById(R.id.btnSecondOperation))
        }
    }

    /**
     * Holds the view for a single account.
     */
    inner class ViewHolder(val binding: ItemOverviewAccountBinding) : RecyclerView.ViewHolder(binding.root)
}
