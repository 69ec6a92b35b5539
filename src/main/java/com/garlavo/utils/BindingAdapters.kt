/*
 * Lets layouts bind a FrequentOperationsAdapter to a RecyclerView through the
 * frequentOperationsAdapter attribute, giving the list a fresh vertical LinearLayoutManager each
 * time the binding applies.
 */
package com.garlavo.utils

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlavo.presentation.adapter.FrequentOperationsAdapter

@BindingAdapter("frequentOperationsAdapter")
fun RecyclerView.setFrequentOperationAdapter(adapter: FrequentOperationsAdapter?) {
    layoutManager = LinearLayoutManager(context)
    setAdapter(adapter)
}
