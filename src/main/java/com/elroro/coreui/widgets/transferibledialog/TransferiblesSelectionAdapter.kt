package com.elroro.coreui.widgets.transferibledialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroro.core.models.Transferible
import com.elroro.databinding.ItemTransferibleListSelectorBinding

/** The accounts and cards to choose from; a tap hands the choice to the listener. */
class TransferiblesSelectionAdapter(
    private val transferibles: List<Transferible>,
    private val listener: TransferiblesSelectionListener
) : RecyclerView.Adapter<TransferiblesSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTransferibleListSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transferible = transferibles[position]
        holder.binding.transferible = transferible
        holder.binding.root.setOnClickListener { listener.select(transferible) }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = transferibles.size

    class ViewHolder(val binding: ItemTransferibleListSelectorBinding) : RecyclerView.ViewHolder(binding.root)
}
