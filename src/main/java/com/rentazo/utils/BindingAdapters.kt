package com.rentazo.utils

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentazo.presentation.adapter.BeneficiariesAdapter

/** function to link the RecyclerView to adapter using binding adapters ([BeneficiariesAdapter]) */
@BindingAdapter("beneficiariesAdapter")
fun RecyclerView.setBeneficiaryAdapter(adapter: BeneficiariesAdapter?) {
    // Replaces any layout manager set in XML each time the binding runs. A null adapter empties
    // the list.
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}
