/*
 * Binds a list of account movements to RecyclerView rows and lets at most one row at a time be
 * expanded. onCreateViewHolder inflates a data-binding layout and stores the parent's context,
 * which onBindViewHolder and getIcon later use for colors and drawables, so at least one holder
 * must be created before any binding. Each bind decides, by comparing the row with its neighbours,
 * whether to show a date header and a connecting line, colors the amount by sign, and applies the
 * collapsed or expanded look. The expand listener put on every binding flips selectedIndex and
 * asks for the old and new positions to be rebound. updateMovements swaps the whole list and
 * clears the selection.
 */
package com.quataro.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.quataro.R
import com.quataro.databinding.ItemAccountMovementBinding
import com.quataro.models.AccountMovementModel
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.DateUtils

/**
 * The adapter keeps the list reference it is given, and later rows are read from whatever list
 * updateMovements last assigned.
 */
class AccountsMovementAdapter(private var movements: MutableList<AccountMovementModel>,
                              val movementListener: MovementPDFHandler) : RecyclerView.Adapter<AccountsMovementAdapter.ViewHolder>() {
    /**
     * Starts with an empty list, so getItemCount is zero and nothing is drawn until
     * updateMovements supplies data.
     */
    constructor(movementListener: MovementPDFHandler) : this(mutableListOf(), movementListener)

    /**
     * Position in movements of the one expanded row, or null when every row is collapsed. It
     * stores a position rather than a model, so it only stays meaningful while the list is
     * unchanged.
     */
    private var selectedIndex: Int? = null
    /**
     * Assigned in onCreateViewHolder; getIcon and the amount coloring read it, and reading it
     * before any holder has been created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Returns a new handler on each call. toggleExpand finds the row's position with indexOf,
     * which matches the first element equal to m. For example, with row 2 expanded, toggling row 5
     * sets selectedIndex to 5 and rebinds rows 2 and 5, while toggling row 5 again sets it to null
     * and rebinds only row 5.
     */
    private fun expandListener(): MovementExpandHandler = object : MovementExpandHandler {
        override fun toggleExpand(m: AccountMovementModel) {
            val oldPos = selectedIndex
            val newPos = movements.indexOf(m)
            setSelectedIndex(newPos)

            // The previously expanded row has to be rebound so that it draws itself collapsed;
            // without this notification it would stay open on screen.
            oldPos?.let { notifyItemChanged(oldPos) }
            selectedIndex?.let { notifyItemChanged(selectedIndex!!) }
        }
    }

    /**
     * Holds the tint for the type icon's background and the drawable to show. image is a var so
     * that getIcon can swap in the collapse icon for the expanded row.
     */
    data class MovementBackground(val color: Int, var image: Drawable?)

    override fun getItemCount(): Int = movements.count()

    /**
     * The id comes from the model's hashCode, so two movements with equal hash codes get the same
     * id.
     */
    override fun getItemId(pos: Int): Long = movements[pos].hashCode().toLong()

    /**
     * Returns null for the first row. For example, position 0 gives previousPos -1 and so null,
     * while position 3 returns movements[2].
     */
    private fun getPreviousMovement(position: Int) : AccountMovementModel? {
        val previousPos = position - 1
        return if (previousPos < 0) null else movements[previousPos]
    }

    /**
     * Returns null for the last row. With 3 movements, position 2 gives nextPos 3, which is not
     * below size, and so null.
     */
    private fun getNextMovement(position: Int) : AccountMovementModel? {
        val nextPos = position + 1
        return if (nextPos >= movements.size) null else movements[nextPos]
    }

    /** Caso(s) para dejar ampliado un movimiento */
    private fun setSelectedIndex(value: Int?) {
        // Acts as a toggle: passing the index that is already selected clears it. With
        // selectedIndex 3, a value of 3 gives null and a value of 4 gives 4.
        selectedIndex = if (value == selectedIndex) null else value
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val movement = movements[position]

        // The model is set and flushed right away, so the data-bound fields are applied before the
        // explicit view changes below.
        holder.binding.mMovement = movement
        holder.binding.executePendingBindings()

        /** Si el día de un movimiento es distinto al del otro, mostramos el header, si es igual no */
        holder.binding.llDateHeader.visibility = if (getPreviousMovement(position) != null &&
                DateUtils.isSameDay(getPreviousMovement(position)!!.opTimeStamp, movement.opTimeStamp)) {
            // Reached only when a previous row exists and falls on the same day as this one. Row 0
            // has no previous row, so the first row always shows its date header.
            View.GONE
        } else {
            View.VISIBLE
        }

        /** Si el día de el movimiento de debajo es igual, dibujamos una linea hacia abajo */
        if (getNextMovement(position) != null &&
                DateUtils.isSameDay(getNextMovement(position)!!.opTimeStamp, movement.opTimeStamp)) {
            // The line joins this row to a following row on the same day. The last row has no next
            // row, so it never shows the line.
            holder.binding.vContinueLine.visibility = View.VISIBLE
        } else {
            holder.binding.vContinueLine.visibility = View.GONE
        }

        /** Coloreamos el texto */
        val centimos = movement.importe_centimos
        // When the amount is null the text color is not set here, so the view keeps whichever
        // color it was last given.
        if(centimos != null) {
            // Zero counts as non-negative and is drawn in black. For example, -1500 cents is drawn
            // in the red from ColorUtils, and 0 or 1500 in black.
            val textColor: Int = if (centimos >= 0) ContextCompat.getColor(context,
                    R.color.braroto_black) else ColorUtils.getBrarotoRed(context)
            holder.binding.tvMovementAmount.setTextColor(textColor)
        }

        /** Si la posición es igual al índice no colapsamos el movimiento */
        val icon: MovementBackground
        // Every row other than the selected one takes the collapsed look, and so does every row
        // when nothing is selected. Each branch sets every view it touches, because holders are
        // recycled and would otherwise keep the other state.
        if(selectedIndex == null || position != selectedIndex) {
            holder.binding.llExpandedInfoContainer.visibility = View.GONE
            holder.binding.llButtonContainer.visibility = View.GONE

            // A collapsed row marks an attached PDF only with this small icon. The expanded branch
            // hides the icon and shows the button container instead.
            holder.binding.ivAttachedDoc.visibility = if(movement.hasAttachedPDF()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The background and concept line count are reset on each bind, so a holder recycled
            // from an expanded row does not stay highlighted or keep two lines.
            holder.binding.llItemContent.setBackgroundResource(R.color.braroto_activity_default_background)
            holder.binding.tvConcept.maxLines = 1

            // Gets the type's normal drawable and tint.
            icon = getIcon(movement.tipoNum, false)
        } else {
            holder.binding.llExpandedInfoContainer.visibility = View.VISIBLE
            // Buttons are shown only when the movement has a PDF, so an expanded row without one
            // shows only the extra info.
            holder.binding.llButtonContainer.visibility = if(movement.hasAttachedPDF()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            holder.binding.ivAttachedDoc.visibility = View.GONE

            holder.binding.llItemContent.setBackgroundResource(R.color.braroto_orange_xxlight)
            // The expanded row allows the concept two lines instead of one.
            holder.binding.tvConcept.maxLines = 2

            // Passing true makes getIcon replace the type drawable with the collapse icon while
            // keeping the type's tint.
            icon = getIcon(movement.tipoNum, true)
        }

        // ContextCompat.getDrawable returns a nullable value. When it yields null, neither the
        // tint nor the image is changed here.
        if(icon.image != null) {
            // SRC_IN keeps the background's own alpha shape and fills it with the type color, so
            // the shape outline stays the same across types.
            holder.binding.ivMovementType.background.colorFilter =
                    PorterDuffColorFilter(icon.color, PorterDuff.Mode.SRC_IN)
            holder.binding.ivMovementType.setImageDrawable(icon.image)
        }

        // A new handler is attached on every bind. The second executePendingBindings applies it at
        // once instead of on the next frame.
        holder.binding.expandListener = expandListener()
        holder.binding.executePendingBindings()

    }

    /**
     * Replaces the list wholesale and rebinds every row through notifyDataSetChanged.
     */
    fun updateMovements(movementList: MutableList<AccountMovementModel>) {
        // selectedIndex is a position, so it is cleared here and the new list starts with every
        // movement collapsed.
        selectedIndex = null
        movements = movementList
        notifyDataSetChanged()
    }

    /**
     * Holds the generated binding, so onBindViewHolder can reach the row's views through typed
     * fields.
     */
    inner class ViewHolder(val binding: ItemAccountMovementBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Picks a tint and drawable by comparing tipo against fixed code lists in order, and the first
     * branch that matches wins. A null tipo or any code not listed falls through to the generic
     * drawable. For example, tipo 12 matches the 11/12/13 branch and gets the intereses drawable.
     */
    private fun getIcon(tipo: Int?, selected: Boolean) : MovementBackground {
        val movement: MovementBackground =
                if (tipo == 0 || tipo == 1 || tipo == 2 || tipo == 97) {
                    // Codes 0, 1, 2 and 97 all share this color and drawable; within a branch,
                    // matching any one of the listed codes is enough.
                    MovementBackground(
                            Color.parseColor("#FF9933"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_ingresos
                            )
                    )
                } else if (tipo == 4) {
                    // Code 4 gets the same color as codes 32, 93 and 94 but a different drawable,
                    // so color alone does not identify a branch.
                    MovementBackground(
                            Color.parseColor("#F0C103"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_pensiones
                            )
                    )
                } else if (tipo == 7) {
                    MovementBackground(
                            Color.parseColor("#99CC66"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_dividendos
                            )
                    )
                } else if (tipo == 8) {
                    MovementBackground(
                            Color.parseColor("#5A85D7"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_leasing
                            )
                    )
                } else if (tipo == 10) {
                    MovementBackground(
                            Color.parseColor("#990099"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_abonos
                            )
                    )
                } else if (tipo == 11 || tipo == 12 || tipo == 13) {
                    MovementBackground(
                            Color.parseColor("#FF9999"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_intereses
                            )
                    )
                } else if (tipo == 14 || tipo == 15) {
                    MovementBackground(
                            Color.parseColor("#CC6633"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_intereses_pagados
                            )
                    )
                } else if (tipo == 20) {
                    MovementBackground(
                            Color.parseColor("#FF9966"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_reintegros_efectivo
                            )
                    )
                } else if (tipo == 22 || tipo == 18 || tipo == 19 || tipo == 51 || tipo == 80) {
                    // Five codes, listed out of numeric order, map to the same transferencias
                    // drawable.
                    MovementBackground(
                            Color.parseColor("#669933"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_transferencias
                            )
                    )
                } else if (tipo == 23 || tipo == 100 || tipo == 101 || tipo == 102) {
                    MovementBackground(
                            Color.parseColor("#9999FF"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_comisiones
                            )
                    )
                } else if (tipo == 24 || tipo == 92) {
                    MovementBackground(
                            Color.parseColor("#993366"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_electricidad
                            )
                    )
                } else if (tipo == 25) {
                    MovementBackground(
                            Color.parseColor("#FF9999"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_telefono
                            )
                    )
                } else if (tipo == 26) {
                    MovementBackground(
                            Color.parseColor("#CC6699"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_recibos
                            )
                    )
                } else if (tipo == 91) {
                    MovementBackground(
                            Color.parseColor("#DEC3A9"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_recibo_agua
                            )
                    )
                } else if (tipo == 27) {
                    MovementBackground(
                            Color.parseColor("#AAAA55"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_contribuciones_impuestos
                            )
                    )
                } else if (tipo == 30) {
                    MovementBackground(
                            Color.parseColor("#99CCCC"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_cargos_varios
                            )
                    )
                } else if (tipo == 31) {
                    // Code 31 uses the same comision drawable as code 64, but with a different
                    // tint.
                    MovementBackground(
                            Color.parseColor("#996699"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_comision
                            )
                    )
                } else if (tipo == 32 || tipo == 93) {
                    MovementBackground(
                            Color.parseColor("#F0C103"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_cheques_gasolina
                            )
                    )
                } else if (tipo == 37) {
                    MovementBackground(
                            Color.parseColor("#99CC66"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_abono_recibos
                            )
                    )
                } else if (tipo == 40) {
                    MovementBackground(
                            Color.parseColor("#5A85D7"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_compraventa_valores
                            )
                    )
                } else if (tipo == 41) {
                    MovementBackground(
                            Color.parseColor("#990099"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_operaciones_prestamos
                            )
                    )
                } else if (tipo == 45) {
                    // Code 45 gets the same color and drawable as codes 69 to 72, even though it
                    // sits in a separate branch.
                    MovementBackground(
                            Color.parseColor("#FF9999"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_traspaso
                            )
                    )
                } else if (tipo == 47) {
                    MovementBackground(
                            Color.parseColor("#CC6633"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_anulacion_operacion
                            )
                    )
                } else if (tipo == 49 || tipo == 57 || tipo == 90) {
                    MovementBackground(
                            Color.parseColor("#FF9966"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_cajero_automatico
                            )
                    )
                } else if (tipo == 62 || tipo == 85 || tipo == 86 || tipo == 87) {
                    MovementBackground(
                            Color.parseColor("#669933"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_tarjeta
                            )
                    )
                } else if (tipo == 64) {
                    // Code 64 shares the comision drawable with code 31 and the color of codes 23,
                    // 100 to 102 and 65.
                    MovementBackground(
                            Color.parseColor("#9999FF"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_comision
                            )
                    )
                } else if (tipo == 65) {
                    MovementBackground(
                            Color.parseColor("#9999FF"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_inem
                            )
                    )
                } else if (tipo == 66) {
                    MovementBackground(
                            Color.parseColor("#993366"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_impuesto
                            )
                    )
                } else if (tipo == 69 || tipo == 70 || tipo == 71 || tipo == 72) {
                    MovementBackground(
                            Color.parseColor("#FF9999"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_traspaso
                            )
                    )
                } else if (tipo == 73 || tipo == 81 || tipo == 89) {
                    MovementBackground(
                            Color.parseColor("#CC6699"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_tpv
                            )
                    )
                } else if (tipo == 76) {
                    MovementBackground(
                            Color.parseColor("#DEC3A9"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_penalizacion_reintegro
                            )
                    )
                } else if (tipo == 78) {
                    MovementBackground(
                            Color.parseColor("#AAAA55"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_cancelacion
                            )
                    )
                } else if (tipo == 83) {
                    MovementBackground(
                            Color.parseColor("#99CCCC"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_credito_instantaneo
                            )
                    )
                } else if (tipo == 88) {
                    MovementBackground(
                            Color.parseColor("#996699"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_seguros
                            )
                    )
                } else if (tipo == 94) {
                    MovementBackground(
                            Color.parseColor("#F0C103"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_verificaciones
                            )
                    )
                } else {
                    // Also reached when tipo is null, since every comparison above is false for
                    // null.
                    MovementBackground(
                            Color.parseColor("#cc3300"),
                            ContextCompat.getDrawable(
                                    context,
                                    R.drawable.card_mov_kind_generic
                            )
                    )
                }

        /**
         * For the expanded row only the drawable is replaced; the color chosen above stays, so the
         * collapse icon keeps the type's tint.
         */
        if(selected) {
            movement.image = ContextCompat.getDrawable(context, R.drawable.icon_collapse_movimientos)
        }

        return movement
    }


    /**
     * The context is stored on every call, and later bindings and getIcon read it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding: ItemAccountMovementBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_account_movement, parent, false)
        return ViewHolder(binding)
    }

}
