/*
 * Pairs two date pickers on a card as a start and end range, held as Long millisecond times.
 * Changing the start, either through selectedStartDate or by a pick in the start child, raises the
 * end child's minimum to that time and moves the end forward when it would fall before the start.
 * End picks only report through onSelectedEndDate. setupViews wires the child callbacks and copies
 * the initial field values into the children, both of which default to the time of construction.
 */
package com.teldelix.widgets.components.selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewSelectorTwoDatesCalendarBinding

class SelectorTwoDatesCalendarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = androidx.cardview.R.attr.cardViewStyle,
    var onSelectedStartDate: (Long) -> Unit = {},
    var onSelectedEndDate: (Long) -> Unit = {}
) : CardView(context, attributeSet, defStyle) {

    private val binding: ViewSelectorTwoDatesCalendarBinding =
        ViewSelectorTwoDatesCalendarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    var selectedStartDate: Long = System.currentTimeMillis()
        set(value) {
            field = value
            binding.startSelectorDate.selectedDateCalendar = value
            // Compares against the end child's stored date rather than selectedEndDate. For
            // example, a start of 500 with an end of 300 moves the end to 500 through its setter,
            // keeping the field and the child in step, before the minimum is raised.
            if (value > binding.endSelectorDate.selectedDateCalendar) {
                selectedEndDate = value
            }
            binding.endSelectorDate.minDateCalendar = value
        }

    var selectedEndDate: Long = System.currentTimeMillis()
        set(value) {
            field = value
            binding.endSelectorDate.selectedDateCalendar = value
        }

    init {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.braroto_gray_xxlight))
        clipToPadding = true
        cardElevation = 0f
        setupViews()
    }

    private fun setupViews() = binding.apply {
        // A user pick updates only the children and the callback, not the selectedStartDate field.
        // For example, with an end minimum of 100 and an end of 150, picking 200 moves the end and
        // the minimum to 200, while picking 120 keeps the end at 150 and sets the minimum to 120.
        startSelectorDate.onSelectedDate = { time ->
            if (time > endSelectorDate.minDateCalendar &&
                time > endSelectorDate.selectedDateCalendar
            ) {
                endSelectorDate.selectedDateCalendar = time
            }
            endSelectorDate.minDateCalendar = time
            onSelectedStartDate.invoke(time)
        }
        // Property initializers do not run the setters, so the initial times are copied into the
        // children here, after the start listener is attached.
        startSelectorDate.selectedDateCalendar = selectedStartDate
        endSelectorDate.onSelectedDate = { time ->
            onSelectedEndDate.invoke(time)
        }
        endSelectorDate.selectedDateCalendar = selectedEndDate
    }
}
