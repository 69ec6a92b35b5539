package com.teldelix.widgets.components

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.TextView
import com.teldelix.widgets.components.cards.CardItemType
import com.teldelix.widgets.components.cards.PositionCardView
import com.teldelix.widgets.components.row.MovementRowView
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RowAndCardViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun aMovementRowTakesTheIconItsLayoutNames() {
        val row = MovementRowView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.iconRow, "@drawable/ic_mov_generico").build())
        assertEquals(R.drawable.ic_mov_generico, row.iconRow)
    }

    @Test
    fun eachItemAddedToAPositionCardShowsItsOwnTexts() {
        val card = PositionCardView(context)
        listOf("A", "B").forEach { card.addItemsToShow(CardItemType.Info(info = it)) }
        listOf(1.0, 2.0).forEach { card.addItemsToShow(CardItemType.Progress(availableAmount = it, currency = "€")) }
        val items = card.findViewById<ViewGroup>(R.id.cardCustomViewContainer)
        val texts = (0..3).map { items.getChildAt(it).findViewById<TextView>(if (it < 2) R.id.cardInfoOptionTitleTextView else R.id.cardProgressAmountAvailable).text.toString() }
        assertEquals(listOf("A", "B", "1€", "2€"), texts)
    }
}
