package com.elroro.coreui.widgets.operations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroro.databinding.ItemOperationBinding

/**
 * Grid of a product's operations; a tap hands the operation to the listener.
 */
class OperationsAdapter(
    private var operations: List<OperationModel>,
    private val listener: OperationListener?
) : RecyclerView.Adapter<OperationsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.operation = operations[position]
        holder.binding.handler = object : OperationClickHandler {
            override fun onClick(operation: OperationModel) {
                listener?.executeOperation(operation)
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = operations.size

    fun updateActions(actions: List<OperationModel>) {
        operations = actions
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemOperationBinding) : RecyclerView.ViewHolder(binding.root)
}
