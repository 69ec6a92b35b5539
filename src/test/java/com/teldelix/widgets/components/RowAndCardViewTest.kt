package com.teldelix.widgets.components

import android.view.ContextThemeWrapper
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
}
