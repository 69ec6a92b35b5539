package com.elroro.coreui.widgets.operationsuccess

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroro.databinding.ItemOperationDetailDialogBinding

class OperationDetailAdapter(private val details: List<OperationDetailModel>) :
    RecyclerView.Adapter<OperationDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemOperationDetailDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.operationDetail = details[position]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = details.size

    class ViewHolder(val binding: ItemOperationDetailDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
