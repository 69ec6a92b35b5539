/*
 * Feeds a RecyclerView of beneficiaries. The adapter keeps the full list and rebuilds the visible,
 * filtered list from it and _filter on every count, bind and click, so all positions refer to the
 * filtered list. Ticking a row's checkbox changes the checked flag on the shared BeneficiaryVO
 * object, and the listener then receives the full list. Setting delete mode or changing the filter
 * clears every checked flag. deleteItems removes entries from the full list and animates each
 * removal at its filtered position.
 */
package com.rentazo.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rentazo.databinding.ItemListBeneficiariesBinding
import com.rentazo.presentation.model.BeneficiaryVO

class BeneficiariesAdapter :
    RecyclerView.Adapter<BeneficiariesAdapter.BeneficiaryViewHolder>() {

    private var listener: OnBeneficiaryCheckedChangeListener? = null
    private val beneficiaries: MutableList<BeneficiaryVO> = mutableListOf()
    private var _filter: String = ""

    interface OnBeneficiaryCheckedChangeListener {

        fun onBeneficiaryCheckedChangeListener(beneficiaries: MutableList<BeneficiaryVO>)

    }

    // Entries without a name or IBAN are always shown; the rest must match the filter by IBAN or name
    private fun filteredList(): MutableList<BeneficiaryVO> {

        return beneficiaries.filter {
            // For example, with filter "es", a row named "Ana" with IBAN "ES12…" matches on the
            // IBAN, because the case is ignored.
            if(it.name.isNullOrBlank()) true else it.iban.isNullOrBlank() || it.iban.contains(_filter, true) || it.name.contains(_filter, true)
        }.toMutableList()

    }

    inner class BeneficiaryViewHolder(val binding: ItemListBeneficiariesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(beneficiary: BeneficiaryVO) {
            binding.setBeneficiary(beneficiary)
            binding.executePendingBindings()
        }

        fun bindCheckedListener(position: Int) {
            binding.checkListBeneficiariesItem.setOnClickListener {
                val filteredList = filteredList()
                // The position is read at click time and indexes the filtered list.
                val currentPosition = adapterPosition
                // NO_POSITION means the holder is no longer bound, for instance while it is being
                // removed.
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The filtered list holds the same objects as beneficiaries, so setting checked
                // here also changes the entry that the listener receives.
                val beneficiary = filteredList[currentPosition]
                if (binding.checkListBeneficiariesItem.isChecked) {
                    beneficiary.checked = true
                    filteredList[currentPosition] = beneficiary
                } else {
                    beneficiary.checked = false
                    filteredList[currentPosition] = beneficiary
                }
                updateBeneficiaries()
            }

            binding.executePendingBindings()
        }

    }

    /**
     * The list is recomputed on every call, so this count always matches the list that
     * onBindViewHolder indexes.
     */
    override fun getItemCount(): Int = filteredList().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        return BeneficiaryViewHolder(
            ItemListBeneficiariesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {
        holder.bind(filteredList()[position])
        holder.bindCheckedListener(position)
    }

    private fun updateBeneficiaries() {

        // The full list is passed, not the filtered one. Items hidden by the filter are unchecked,
        // because updateFilter clears all flags.
        listener?.onBeneficiaryCheckedChangeListener(beneficiaries)

    }

    fun setBeneficiaryCheckedListener(listener: OnBeneficiaryCheckedChangeListener) {
        this.listener = listener
    }

    fun addBeneficiaries(beneficiariesList: List<BeneficiaryVO>) {
        beneficiaries.clear()
        beneficiaries.addAll(beneficiariesList)
        notifyDataSetChanged()
    }

    fun setIsDeleteMode(isDeleteMode: Boolean) {
        // map is used only for its side effects. Every item, including those hidden by the filter,
        // takes the mode and is unchecked.
        beneficiaries.map {
            it.editMode = isDeleteMode
            it.checked = false
        }
        notifyDataSetChanged()
    }

    fun updateFilter(filter: String) {
        _filter = filter
        // Checks are cleared before the new filter shows, so no hidden item stays selected. The
        // listener is then told about the cleared list.
        beneficiaries.map { it.checked = false }
        updateBeneficiaries()
        notifyDataSetChanged()
    }

    fun getBeneficiariesForDeletion() = beneficiaries.filter { it.checked }

    fun deleteItems(beneficiaresToDelete: List<BeneficiaryVO>) {
        for (i in beneficiaresToDelete) {
            // The index is taken before removal, using the element's equals. For example, with
            // visible items [A, B, C] and deletion of [A, C], A is removed at 0, and then C is
            // removed at 1 in the new list [B, C]. An item not visible gives -1, so no removal is
            // notified for it.
            val index = filteredList().indexOf(i)
            beneficiaries.remove(i)
            if (index >= 0) notifyItemRemoved(index)
        }
    }
}
