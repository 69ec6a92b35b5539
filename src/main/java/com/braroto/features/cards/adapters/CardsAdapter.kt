/*
 * Shows overview card rows in a RecyclerView. Each bind sets the card and listener on the binding
 * and loads the card image asynchronously. It also sets up at most two operation buttons from
 * OperationHelper, which uses the overview stored in GlobalCache. When a card has more than two
 * operations, the second button becomes a "more" button that calls moreOperations. updateCards
 * swaps in a new list and rebinds every row.
 */
package com.braroto.features.cards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.braroto.R
import com.braroto.common.operations.OperationHelper
import com.braroto.core.application.GlobalCache
import com.braroto.core.firebase.analytics.AnalyticsEvents
import com.braroto.databinding.ItemOverviewCardBinding
import com.braroto.features.cards.cardimages.CardImageHelper
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.widgets.operations.OperationModel
import com.elroro.coreutils.CoreUtils
import com.android.volley.Response
import com.squareup.picasso.Picasso

class CardsAdapter(private var context: Context, private var cards: List<CardModel>, val listener: CardEventHandler) : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {

    /**
     * Starts with an empty list, which updateCards fills later.
     */
    constructor(context: Context, listener: CardEventHandler) : this(context, ArrayList(), listener)

    /*
    ViewHolder
     */
    class ViewHolder(val binding: ItemOverviewCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return cards.size
    }

    /**
     * Also clears the text, description and click listener, so a recycled row keeps no action from
     * its previous card.
     */
    private fun disableButton(buttonView: Button) {
        buttonView.visibility = View.GONE
        buttonView.text = ""
        buttonView.contentDescription = ""
        buttonView.setOnClickListener(null)
    }

    /**
     * moreButton is the total operation count, and the first button always gets 0. With 3
     * operations the second button shows more_title and calls moreOperations(card). With 2 it
     * shows operations[1]'s name and runs that operation.
     */
    private fun enableButton(buttonView: Button, operation: OperationModel, card: CardModel, moreButton: Int = 0) {
        val title = if (moreButton > 2) {
            context.getString(R.string.more_title)
        } else {
            operation.operationName
        }
        buttonView.visibility = View.VISIBLE
        buttonView.text = title
        buttonView.contentDescription = title.lowercase()

        buttonView.setOnClickListener {
            CoreUtils.analytics().registerEvent(AnalyticsEvents.ACC_CARD_OVERVIEW_OPERATION, CoreAnalytics.getOnlyOneParam(CoreAnalytics.P_ACCION, title))
            // if more than two operations
            if (moreButton > 2) {
                listener.moreOperations(card)
            }
            else {
                listener.runOperation(operation)
            }
        }
    }

    /**
     * With 0 operations both buttons are hidden, and with 1 only the first is shown. With 2 or
     * more, the list size is passed so the second button can become "more".
     */
    private fun setupOperationButtons(holder: ViewHolder, card: CardModel, operations: List<OperationModel>) {
        if (operations.isNotEmpty()) {
            val btnOne = holder.itemView.findViewById<Button>(R.id.btnFirstOperation)
            enableButton(btnOne, operations[0], card)

            if (operations.size >= 2) {
                val btnTwo = holder.itemView.findViewById<Button>(R.id.btnSecondOperation)
                enableButton(btnTwo, operations[1], card, operations.size)
            }
            else {
                val btnTwo = holder.itemView.findViewById<Button>(R.id.btnSecondOperation)
                disableButton(btnTwo)
            }
        }
        else {
            val btnOne = holder.itemView.findViewById<Button>(R.id.btnFirstOperation)
            disableButton(btnOne)
            val btnTwo = holder.itemView.findViewById<Button>(R.id.btnSecondOperation)
            disableButton(btnTwo)
        }
    }

    /**
     * Keeps the given list itself and redraws all rows, because the change is not reported row by
     * row.
     */
    fun updateCards(accounts: List<CardModel>) {
        this.cards = accounts
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.card = cards[position]
        holder.binding.listener = listener
        // Applies the bindings right away, so the row is up to date before the image and button
        // setup below.
        holder.binding.executePendingBindings()

        holder.binding.card?.let {
            val cardImageHelper = CardImageHelper(context)

            cardImageHelper.searchCardImage(it, Response.Listener { card ->
                if (holder.binding.card !== it) return@Listener
                // The big front image is only fetched into Picasso's cache, while the small one is
                // shown. Both fall back to tarjeta_defecto on error.
                Picasso.get().load(card.frontImageBig).error(R.drawable.tarjeta_defecto).fetch()
                Picasso.get().load(card.frontImageSmall).error(R.drawable.tarjeta_defecto).into(holder.binding.ivCard)
            }, Response.ErrorListener { error ->
                if (holder.binding.card !== it) return@ErrorListener
                Picasso.get().load(R.drawable.tarjeta_defecto).into(holder.binding.ivCard)
            })
        }

        holder.itemView.contentDescription = cards[position].alias

        // A new OperationHelper is built on each bind from the overview cached under
        // "CACHE_OVERVIEW".
        val operationHelper = OperationHelper(context, GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java))
        setupOperationButtons(holder, cards[position], operationHelper.getCardOperations(cards[position]))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemOverviewCardBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_overview_card, parent, false)
        return ViewHolder(binding)
    }
}
