/*
 * Open supertype that every other holder here extends; it adds nothing to RecyclerView.ViewHolder.
 */
package com.lanvoto.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class SegurosYTarifaPlanaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}
