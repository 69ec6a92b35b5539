package com.elroro.coreui.widgets.movementfilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elroro.databinding.ItemMovementsFilterPeriodBinding

/**
 * The list of periods; the selected one shows its check. positionSelected -1: none.
 */
class MovementFilterPeriodAdapter(
    private val periods: List<MovementFilterPeriod>,
    private val context: Context,
    private val listener: MovementFilterPeriodInterface,
    private var positionSelected: Int
) : RecyclerView.Adapter<MovementFilterPeriodAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMovementsFilterPeriodBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val period = periods[position]
        holder.binding.period = period
        holder.binding.ivPeriodCheck.visibility = if (position == positionSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.rlPeriod.setOnClickListener {
            positionSelected = holder.adapterPosition
            notifyDataSetChanged()
            listener.selectedPeriod(period.value, positionSelected)
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = periods.size

    fun resetSelection() {
        positionSelected = -1
    }

    class ViewHolder(val binding: ItemMovementsFilterPeriodBinding) : RecyclerView.ViewHolder(binding.root)
}
