/*
 * A RecyclerView adapter for the main favourites list that inflates favoritos_row through data
 * binding. Each row binding receives its favourite and the shared FavouriteHandler, and the row
 * layout's binding expressions do the rest. updateItems replaces the whole list and redraws every
 * row.
 */
package com.eldeto.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.eldeto.model.FavouriteModel
import com.tormetro.R
import com.tormetro.databinding.FavoritosRowBinding

class FavouritesAdapter : RecyclerView.Adapter<FavouritesAdapter.FavouritesViewHolder> {
    private var favourites: List<FavouriteModel>
    private val favouritesListener: FavouriteHandler
    lateinit var context: Context

    /**
     * Starts with an empty list, which stays empty until updateItems is called.
     */
    constructor(listener: FavouriteHandler) : this(ArrayList(), listener)

    constructor(favourites: List<FavouriteModel>,
                favouritesListener: FavouriteHandler) : super() {
        this.favourites = favourites
        this.favouritesListener = favouritesListener
    }

    override fun getItemCount(): Int {
        return favourites.size
    }

    /**
     * The given list is stored as-is, and notifyDataSetChanged rebinds every visible row.
     */
    fun updateItems(accounts: List<FavouriteModel>) {
        this.favourites = accounts
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FavouritesViewHolder, position: Int) {
        val model = favourites[position]
        holder.binding.favourite = model
        holder.binding
        holder.binding.setHandler(favouritesListener)
        // Applies the bindings at once, so the row is already correct when RecyclerView measures
        // it rather than one frame later.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouritesViewHolder {
        // Set only when a holder is first created; reading it earlier throws
        // UninitializedPropertyAccessException.
        context = parent.context
        return FavouritesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.favoritos_row, parent, false))
    }

    /**
     * Returning the position makes each position its own view type, so holders are never reused
     * across different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class FavouritesViewHolder(val binding: FavoritosRowBinding) : RecyclerView.ViewHolder(binding.root)
}
