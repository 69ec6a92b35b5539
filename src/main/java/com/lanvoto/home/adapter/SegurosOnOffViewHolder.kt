/*
 * Holds the nested RecyclerView this row uses as its container, found once at construction.
 */
package com.lanvoto.home.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R

class SegurosOnOffViewHolder(view: View) : SegurosYTarifaPlanaViewHolder(view){

    var container: RecyclerView = view.findViewById(R.id.container)

}
