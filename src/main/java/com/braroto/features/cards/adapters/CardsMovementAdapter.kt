/*
 * Displays a card's movements as a day-grouped list in which at most one row is expanded at a
 * time, tracked by selectedIndex as a list position. Each bind compares the movement with its
 * neighbours to hide the repeated date header and draw the line joining rows of the same day, then
 * getIcon picks the type colour and image. The handler given to every binding toggles
 * selectedIndex and redraws the old and new rows. For multipocket cards the row shows pocket data
 * and a manage button whose dialog opens the pocket, term or amortization dialogs. context is
 * captured in onCreateViewHolder, so binding, icons and dialogs all need a view holder to have
 * been created first.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.databinding.ItemCardMovementBinding
import com.braroto.features.cards.MovementsUpdaterListener
import com.braroto.features.cards.models.CardModel
import com.braroto.features.cards.models.CardMovementsModel
import com.braroto.features.multipocket.dialogs.CambioPlazosBolsilloDialog
import com.braroto.features.multipocket.dialogs.ChangeMultipocketDialog
import com.braroto.features.multipocket.dialogs.DialogoAmortizarMultibolsillo
import com.elroro.coreutils.DateUtils

/**
 * Adapter whose rows read their neighbours in movements, so any change to the list must redraw
 * whole runs of rows, not single items.
 */
class CardsMovementAdapter
    /**
     * selectedCard supplies the multipocket flag and the pockets looked up by numRefExt;
     * updaterListener is passed on to the change dialogs and may be null.
     */
    constructor(private var movements: List<CardMovementsModel>, val selectedCard: CardModel, val updaterListener: MovementsUpdaterListener? = null) : RecyclerView.Adapter<CardsMovementAdapter.ViewHolder>() {

    // Position of the expanded row, or null when all rows are collapsed; it is a position, so it
    // goes stale if the list changes under it.
    private var selectedIndex: Int? = null
    // Set from the parent in onCreateViewHolder; getIcon and the dialogs read it, so calling them
    // before any holder exists throws UninitializedPropertyAccessException.
    lateinit var context: Context

    // Starts with an empty list, so the adapter shows nothing until updateMovements is called.
    constructor(selectedCard: CardModel, updaterListener: MovementsUpdaterListener? = null) : this(mutableListOf(), selectedCard, updaterListener)

    // region - adapter Methods

    override fun getItemCount(): Int {
        return this.movements.size
    }


    inner class ViewHolder(val binding: ItemCardMovementBinding) : RecyclerView.ViewHolder(binding.root)

    // image is a var so getIcon can swap in the collapse icon for the selected row while keeping
    // the type colour.
    data class MovementBackground(val color: Int, var image: Drawable?)

    fun updateMovements(movementList: List<CardMovementsModel>){
        /**
         * selectedIndex is a position, so it is cleared and the new list starts collapsed.
         */
        this.selectedIndex = null
        this.movements = movementList
        /**
         * A full refresh is used because each row's header and joining line depend on the rows
         * around it.
         */
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // The generic inflate result is cast, so R.layout.item_card_movement must generate
        // ItemCardMovementBinding or this throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_card_movement, parent, false) as ItemCardMovementBinding
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item: CardMovementsModel = movements[position]
        holder.binding.mMovement = item
        // Runs the layout's binding expressions now, so the view changes made by hand below are
        // applied after them.
        holder.binding.executePendingBindings()

        val headerParams: LinearLayout.LayoutParams = (holder.binding.llDateHeader.layoutParams) as  LinearLayout.LayoutParams
        // The header collapses to movement_header_gone only when the previous movement is on the
        // same day; e.g. if positions 3 and 4 share a day, row 4 has no header, and row 0 always
        // shows one.
        headerParams.height = if (getPreviousMovement(position) != null && DateUtils.isSameDay((getPreviousMovement(position) as  CardMovementsModel).opTimeStamp, item.opTimeStamp)) {
            context.resources.getDimension(R.dimen.movement_header_gone).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        holder.binding.llDateHeader.layoutParams = headerParams

        // The joining line is shown when the next movement is on the same day, so the last row
        // never shows it.
        if(getNextMovement(position) != null && DateUtils.isSameDay((getNextMovement(position) as  CardMovementsModel).opTimeStamp, item.opTimeStamp)) {
            holder.binding.vContinueLine.visibility = View.VISIBLE
        } else {
            holder.binding.vContinueLine.visibility = View.GONE
        }

        val visibility: Int
        val icon: MovementBackground?


        if (this.selectedIndex == null || position != this.selectedIndex) {
            visibility = View.GONE
            icon = this.getIcon(item.tipoFac, false)

            holder.binding.llExpandedInfoContainer.visibility = visibility
            holder.binding.llButtonManageContainer.visibility = visibility
            holder.binding.ivStateContracted.visibility = View.VISIBLE

            if (true == selectedCard?.isMultibolsillo()) {
                holder.binding.tipoMultiBolsillo.visibility = View.VISIBLE
                // Debits get a fixed label; other movements show the pocket description keyed by
                // numRefExt, or an empty text if no pocket matches.
                holder.binding.tipoMultiBolsillo.text = if(item.debitoBool) context.getString(R.string.tipo_movimiento_debito) else selectedCard?.bolsillos?.get(item.numRefExt)?.descripcion.orEmpty()
            } else {
                holder.binding.tipoMultiBolsillo.visibility = View.GONE
            }

            // Both branches set the background, because recycled holders keep the colour of their
            // previous row.
            holder.binding.llItemContent.setBackgroundResource(R.color.braroto_activity_default_background)
        } else {
            visibility = View.VISIBLE
            icon = this.getIcon(item.tipoFac, true)

            holder.binding.llExpandedInfoContainer.visibility = visibility

            // In the expanded branch the manage area appears only when urlDocumento is present;
            // the multipocket block below may override this.
            holder.binding.llButtonManageContainer.visibility = if (item.urlDocumento == null) {
                View.GONE
        }else View.VISIBLE
            holder.binding.tipoMultiBolsillo.visibility = View.GONE
            holder.binding.ivStateContracted.visibility = View.INVISIBLE

            holder.binding.llItemContent.setBackgroundResource(R.color.braroto_faded_yellow)

        }

        if (icon != null) {
            val drawable = icon.image
            if (drawable != null) {
                // The tint uses SRC_IN on the view's existing background, so the shape takes
                // icon.color; if getDrawable returned null, the recycled image and tint are left
                // as they were.
                holder.binding.ivMovementType.background.colorFilter = PorterDuffColorFilter(icon.color, PorterDuff.Mode.SRC_IN)
                holder.binding.ivMovementType.setImageDrawable(drawable)
            }
        }

        // Runs for collapsed and expanded rows alike, and needs a matching pocket for numRefExt;
        // when it runs it overrides the manage area visibility set above.
        if ((selectedCard?.isMultibolsillo() == true) && (selectedCard?.bolsillos?.isNotEmpty() == true) && (selectedCard?.bolsillos?.get(item.numRefExt) !=null)) {
            val bolsilloVO = selectedCard.bolsillos.get(item.numRefExt)
            holder.binding.llExpandedInfoContainerMultipocket.visibility = View.VISIBLE
            holder.binding.tvTimeLimitValue.text = "${item?.plazosOpe} meses"
            holder.binding.tvMethodOfPaymentValue.text = bolsilloVO?.descripcion ?: ""

            // Any one of the three flags equal to "S" is enough; the listener is reattached on
            // every bind because holders are reused for other movements.
            if (item.indCambBols == "S" || item.indCambPlaz == "S" || item.indMovAmort == "S") {
                holder.binding.llButtonManageContainer.visibility = View.VISIBLE

                holder.binding.btnManage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showManageDialog(item)
                    }

                })
            } else {
                holder.binding.llButtonManageContainer.visibility = View.GONE
            }

            // formaPago 9 shows the term and pending amount, 15 shows the instalment, and any
            // other value hides all three.
            holder.binding.layoutTimeLimit.visibility = if (bolsilloVO?.formaPago == 9) View.VISIBLE else View.GONE
            holder.binding.layoutPendingAmount.visibility = if (bolsilloVO?.formaPago == 9) View.VISIBLE else View.GONE
            holder.binding.layoutInstalment.visibility = if (bolsilloVO?.formaPago == 15) View.VISIBLE else View.GONE

        } else {
            holder.binding.llExpandedInfoContainerMultipocket.visibility = View.GONE
        }
        // A fresh handler is bound each time; the second executePendingBindings pushes it to the
        // views at once.
        holder.binding.expandListener = this.expandListener()
        holder.binding.executePendingBindings()
    }

    // endregion

    // region - private methods

    private fun expandListener(): MovementExpandHandler {
        // Example: row 2 expanded and row 5 tapped gives previousIndex 2 and selectedIndex 5, and
        // both rows are redrawn; tapping row 5 again sets selectedIndex to null and only row 5 is
        // redrawn, through previousIndex.
        return object : MovementExpandHandler {
            override fun toggleExpand(item: CardMovementsModel) {
                val previousIndex: Int? = selectedIndex
                // indexOf matches by equality, so among equal movements the first one is the row
                // that expands.
                setSelectedIndex(movements.indexOf(item))
                if (previousIndex != null) {
                    notifyItemChanged(previousIndex)
                }
                if (selectedIndex != null) {
                    notifyItemChanged((selectedIndex as Int))
                }
            }
        }

    }

    // Maps tipoFac to a colour and a type image; null or any unlisted value falls through to the
    // generic entry, so the result is never null.
    private fun getIcon(tipoFac: Int?, selected: Boolean): MovementBackground? {
        val actualItem : MovementBackground = if ( tipoFac == 5) {
            MovementBackground(Color.parseColor("#FF9933"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_5))
        } else if ( tipoFac == 6 ) {
            MovementBackground(Color.parseColor("#F0C103"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_6))
        } else if ( tipoFac == 7 ) {
            MovementBackground(Color.parseColor("#99CC66"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_7))
        } else if ( tipoFac == 10 ) {
            MovementBackground(Color.parseColor("#5A85D7"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_10))
        } else if ( tipoFac == 15 ) {
            MovementBackground(Color.parseColor("#990099"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_15))
        } else if ( tipoFac == 16 ) {
            MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_16))
        } else if ( tipoFac == 17 ) {
            MovementBackground(Color.parseColor("#CC6633"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_17))
        } else if ( tipoFac == 20 ) {
            MovementBackground(Color.parseColor("#FF9966"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_20))
        } else if ( tipoFac == 21 ) {
            MovementBackground(Color.parseColor("#669933"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_21))
        } else if ( tipoFac == 22 ) {
            MovementBackground(Color.parseColor("#9999FF"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_22))
        } else if ( tipoFac == 25 ) {
            MovementBackground(Color.parseColor("#993366"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_25))
        } else if ( tipoFac == 26 ) {
            MovementBackground(Color.parseColor("#FF9999"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_26))
        } else if ( tipoFac == 27 ) {
            MovementBackground(Color.parseColor("#CC6699"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_27))
        } else if ( tipoFac == 30 ) {
            MovementBackground(Color.parseColor("#DEC3A9"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_30))
        } else if ( tipoFac == 31 ) {
            MovementBackground(Color.parseColor("#AAAA55"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_31))
        } else if ( tipoFac == 32 ) {
            MovementBackground(Color.parseColor("#99CCCC"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_32))
        } else if ( tipoFac == 33 ) {
            MovementBackground(Color.parseColor("#996699"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_33))
        } else {
            MovementBackground(Color.parseColor("#cc3300"), ContextCompat.getDrawable(context,R.drawable.card_mov_kind_generic))
        }

        // A selected row keeps its type colour but shows the collapse icon in place of the type
        // image.
        if (selected) {
            actualItem.image = ContextCompat.getDrawable(context, R.drawable.icon_collapse_movimientos)
        }

        return actualItem
    }

    private fun showManageDialog(item: CardMovementsModel) {
        // Rechecks the same three flags as onBindViewHolder, so the dialog only opens when at
        // least one option will be visible.
        if (item.indCambBols == "S" || item.indCambPlaz == "S" || item.indMovAmort == "S") {
            val inflater: LayoutInflater = LayoutInflater.from(context)

            var rect: Rect

            // Inflated with no parent, since the AlertDialog supplies the window the view is
            // placed in.
            val view: View = inflater.inflate(R.layout.dialog_manage_multipocket, null)
            val layoutChangePayment: View = view.findViewById(R.id.layoutChangePayment)
            val layoutChangeInstalments: View = view.findViewById(R.id.layoutChangeInstalments)
            val layoutAmortize: View = view.findViewById(R.id.layoutAmortize)

            layoutChangePayment.visibility = if (item.indCambBols == "S") View.VISIBLE else View.GONE
            layoutChangeInstalments.visibility = if (item.indCambPlaz == "S") View.VISIBLE else View.GONE
            layoutAmortize.visibility = if (item.indMovAmort == "S") View.VISIBLE else View.GONE


            var builder = AlertDialog.Builder(context)
            builder.setView(view)
            builder.setCancelable(true)
            // Built before the listeners so each click handler can dismiss this dialog after
            // starting its action.
            val c : AlertDialog = builder.create()


            layoutChangePayment.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cambiarFormaPago(item)
                    c.dismiss()
                }
            })


            layoutChangeInstalments.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cambiarPlazosPago(item)
                    c.dismiss()
                }
            })

            layoutAmortize.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    amortizarPagos(item)
                    c.dismiss()
                }
            })

            // The dialog width is 83% of the visible frame of its window, e.g. 1080 px gives
            // (1080*0.83).toInt() = 896; it is applied to both the window and the view before
            // show.
            rect = Rect()
            c.window?.decorView?.getWindowVisibleDisplayFrame(rect)
            val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(c.window?.attributes)
            layoutParams.width = (rect.width()*0.83f).toInt()
            c.window?.attributes = layoutParams
            view.setMinimumWidth((rect.width()*0.83f).toInt())
            c.show()
        }
    }

    // Returns null past the last position, which the bind reads as no same-day follower.
    private fun getNextMovement(position: Int): CardMovementsModel? {
        val nextPosition = position + 1
        return if (nextPosition >= this.movements.size) null else this.movements.get(nextPosition)
    }

    // Returns null at position 0, which the bind reads as a new day, so the header shows.
    private fun getPreviousMovement(position: Int): CardMovementsModel? {
        val nextPosition = position - 1
        return if (nextPosition < 0) null else this.movements.get(nextPosition)
    }

    // Selecting the already selected index collapses it
    private fun setSelectedIndex(value: Int?) {
        selectedIndex = if (value == selectedIndex) null else value
    }

    private fun cambiarFormaPago(item: CardMovementsModel) {
        // Built with null as the fourth argument and with updaterListener, which may be null.
        val dialog = ChangeMultipocketDialog(context, item, selectedCard, null, updaterListener)
        // Passing null always leaves no row selected, whatever was selected before. The row that
        // was selected is notified so it is redrawn collapsed.
        val previousIndex: Int? = selectedIndex
        setSelectedIndex(null)
        previousIndex?.let { notifyItemChanged(it) }
        dialog.show()
    }

    // Works like cambiarFormaPago: the expanded row is collapsed and redrawn before the term
    // dialog opens.
    private fun cambiarPlazosPago(item: CardMovementsModel) {
        val dialog = CambioPlazosBolsilloDialog(context, item, selectedCard, null, updaterListener)
        val previousIndex: Int? = selectedIndex
        setSelectedIndex(null)
        previousIndex?.let { notifyItemChanged(it) }
        dialog.show()
    }



    // Unlike the two change actions, this neither collapses the selected row nor passes
    // updaterListener to the dialog.
    private fun amortizarPagos(item: CardMovementsModel) {
        val dialog = DialogoAmortizarMultibolsillo(context, item, selectedCard, null)
        dialog.show()
    }

    // endregion
}
