/*
 * Shows a list of frequent operations through data binding and tracks which ones the user has
 * ticked for deletion. The adapter keeps its own list, but it holds the same FrequentOperationVO
 * instances it was given, and it changes their checked and editMode flags in place. Each checkbox
 * click updates the item's flag and then passes the whole list to the registered listener. The
 * host turns delete mode on, reads the checked items with getFrequentOperationsForDeletion, and
 * hands those same instances back to deleteItems.
 */
package com.garlavo.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garlavo.databinding.ItemListFrequentOperationBinding
import com.garlavo.presentation.model.FrequentOperationVO

class FrequentOperationsAdapter : RecyclerView.Adapter<FrequentOperationsAdapter.FrequentOperationViewHolder>() {

    /**
     * The rows being shown, in display order. addFrequentOperations fills it, and checkbox clicks
     * and setIsDeleteMode change its entries in place.
     */
    private val frequentOperations: MutableList<FrequentOperationVO> = mutableListOf()
    private var listener: OnFrequentOperationCheckedChangeListener? = null

    /**
     * Sends the full list, checked or not, so the listener does its own counting; does nothing
     * while no listener is set.
     */
    internal fun updateBeneficiaries() {
        listener?.onFrequentOperationCheckedChangeListener(frequentOperations)
    }

    /**
     * Replaces the contents instead of merging, so the incoming list becomes the whole dataset.
     */
    fun addFrequentOperations(frequentOperationsList: List<FrequentOperationVO>) {
        frequentOperations.clear()
        frequentOperations.addAll(frequentOperationsList)
        notifyDataSetChanged()
    }

    /**
     * Each index is looked up just before its removal, so earlier removals are allowed for.
     * Removing the items at 1 and 3 from five rows first removes index 1; the second item is then
     * found at 2, and notifyItemRemoved gets that shifted position.
     */
    fun deleteItems(frequentOperationsToDelete: List<FrequentOperationVO>) {
        frequentOperationsToDelete.forEach { frequentOperationVO ->
            val indexToDelete = this.frequentOperations.indexOf(frequentOperationVO)
            this.frequentOperations.removeAt(indexToDelete)
            notifyItemRemoved(indexToDelete)
        }
    }

    /**
     * Keeps list order and returns the same instances, which deleteItems can find again with
     * indexOf.
     */
    fun getFrequentOperationsForDeletion(): List<FrequentOperationVO> {
        val frequentOperationsForDeletion: MutableList<FrequentOperationVO> = mutableListOf()
        frequentOperations.forEach {
            if (it.checked) {
                frequentOperationsForDeletion.add(it)
            }
        }
        return frequentOperationsForDeletion
    }

    override fun getItemCount(): Int =
            frequentOperations.size

    override fun onBindViewHolder(holder: FrequentOperationViewHolder, position: Int) {
        holder.bind(frequentOperations[position])
        holder.bindCheckedListener(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrequentOperationViewHolder {
        val binding: ItemListFrequentOperationBinding =
                ItemListFrequentOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FrequentOperationViewHolder(binding)
    }

    fun setFrequentOperationCheckedListener(listener: OnFrequentOperationCheckedChangeListener) {
        this.listener = listener
    }

    /**
     * Clearing checked means every entry into or exit from delete mode starts with nothing
     * selected.
     */
    fun setIsDeleteMode(isDeleteMode: Boolean) {
        frequentOperations.forEach {
            it.editMode = isDeleteMode
            it.checked = false
        }
        notifyDataSetChanged()
    }

    inner class FrequentOperationViewHolder(private val binding: ItemListFrequentOperationBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(frequentOperation: FrequentOperationVO) {
            binding.frequentOperation = frequentOperation
            binding.executePendingBindings()
        }

        /**
         * The click handler reads adapterPosition when the click happens, so it still finds the
         * right item after rows above it are removed.
         */
        fun bindCheckedListener(position: Int) {
            binding.checkListFrequentOperationsItem.setOnClickListener {
                val checkBoxAmount = binding.checkListFrequentOperationsItem
                val currentPosition = adapterPosition
                // NO_POSITION means the holder no longer maps to an item, so the click is ignored.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val frequentOperation: FrequentOperationVO = frequentOperations[currentPosition]
                // The item's checked flag follows the checkbox state right after the click.
                if (checkBoxAmount.isChecked) {
                    frequentOperation.checked = true
                    frequentOperations[currentPosition] = frequentOperation
                } else {
                    frequentOperation.checked = false
                    frequentOperations[currentPosition] = frequentOperation
                }
                updateBeneficiaries()
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Called after every checkbox toggle with the adapter's full current list.
     */
    interface OnFrequentOperationCheckedChangeListener {
        fun onFrequentOperationCheckedChangeListener(frequentOperations: List<FrequentOperationVO>)
    }

}
