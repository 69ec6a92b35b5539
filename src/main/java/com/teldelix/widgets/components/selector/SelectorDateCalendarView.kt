/*
 * Shows a title and a date kept as epoch milliseconds, which the user moves a day at a time with
 * two arrows or picks from a date dialog. Each change is written through selectedDateCalendar,
 * whose setter refreshes the subtitle, and is then passed to onSelectedDate. Both arrows and the
 * dialog clamp the new date against minDateCalendar and maxDateCalendar, which default to
 * construction time and ten years after it. The title comes from XML and then from the title
 * argument, and the click listeners are set last in init.
 */
package com.teldelix.widgets.components.selector

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewSelectorDayCalendarBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

class SelectorDateCalendarView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    title: String? = null,
    onSelectedDate: (Long) -> Unit = {},
) : FrameLayout(context, attributeSet) {
    var title: String? = null
        set(value) {
            // A null title is ignored, so the previous title and its text stay as they were.
            value?.let { title ->
                field = title
                with(binding) {
                    tvTitle.text = title
                }
            }
        }

    var onSelectedDate: (Long) -> Unit = onSelectedDate

    private val DEFAULT_DATE_FORMAT = "dd MMM yyyy"

    // Created and attached during construction before init runs, which is the first place the
    // title and date setters touch it.
    private val binding = ViewSelectorDayCalendarBinding.inflate(LayoutInflater.from(context), this, true)

    var selectedDateCalendar: Long = System.currentTimeMillis()
        set(value) {
            field = value
            binding.tvSubtitle.text = formatDateToString(value)
        }

    // Read only by formatDateToString, so a change shows at the next subtitle update, not on the
    // current text.
    var dateFormat: String = DEFAULT_DATE_FORMAT

    var minDateCalendar: Long = Calendar.getInstance().timeInMillis

    var maxDateCalendar: Long = getDate10yearsFromNow()

    private fun formatDateToString(date: Long): String {
        val currentDate = GregorianCalendar()
        currentDate.timeInMillis = date

        val currentDateCal = GregorianCalendar()
        currentDateCal.timeInMillis = System.currentTimeMillis()

        // Compares year and day of year rather than milliseconds, so any time today counts as
        // today; a value of 0 is also shown as today.
        return if ((currentDate.get(Calendar.YEAR) == currentDateCal.get(Calendar.YEAR) &&
                currentDate.get(Calendar.DAY_OF_YEAR) == currentDateCal.get(Calendar.DAY_OF_YEAR)) ||
            date == 0L
        ) {
            context.getString(R.string.date_today)
        } else {
            // Formatted in the default locale; the default pattern gives a two-digit day, a short
            // month name and a four-digit year.
            SimpleDateFormat(dateFormat).format(currentDate.timeInMillis)
        }
    }

    private fun getDate10yearsFromNow(): Long {
        val calendar = Calendar.getInstance()
        // Adds ten to the year field only, so month, day and time of day match the current moment.
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR] + 10
        return calendar.timeInMillis
    }

    init {
        attributeSet?.let { attrs ->
            context.styledAttrs(attrs, R.styleable.SelectorDateCalendarView) {
                this@SelectorDateCalendarView.title =
                    getString(R.styleable.SelectorDateCalendarView_sdcvTitle) ?: ""
                dateFormat = getString(R.styleable.SelectorDateCalendarView_sdcvDateFormat)
                    ?: DEFAULT_DATE_FORMAT
            }
        }
        title?.let {
            this.title = it
        }
        setupViews()
    }

    // The dialog answers through callback after the user picks, so the value returned here is just
    // the incoming selectedDate.
    private fun openDatePicker(minDate: Long, maxDate: Long, selectedDate: Long, callback: (Long) -> Unit): Long {
        val calendar = GregorianCalendar()
        calendar.timeInMillis = selectedDate
        val activityContext = context
        activityContext?.let {
            DatePickerDialog(
                it,
                R.style.DatePickerTheme,
                { _, year, month, dayOfMonth ->
                    calendar.set(year, month, dayOfMonth)
                    // Keeps the picked date within the allowed range
                    val date = when {
                        // The dialog keeps the time of day of selectedDate, so picking the last
                        // allowed day can still land past maxDate in milliseconds; the clamp pulls
                        // it back.
                        calendar.timeInMillis < minDate -> minDate
                        calendar.timeInMillis > maxDate -> maxDate
                        else -> calendar.timeInMillis
                    }
                    callback(date)
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            ).apply {
                datePicker.minDate = minDate
                datePicker.maxDate = maxDate
                show()
            }
        }
        return calendar.timeInMillis
    }

    private fun setupViews() {
        binding.apply {
            imgLeft.setOnClickListener {
                // At or below the minimum the click does nothing and the listener is not called;
                // otherwise it steps back 24 hours but not past the minimum, so min plus 6 hours
                // becomes min.
                if (selectedDateCalendar > minDateCalendar) {
                    selectedDateCalendar = maxOf(selectedDateCalendar - TimeUnit.DAYS.toMillis(1), minDateCalendar)
                    onSelectedDate.invoke(selectedDateCalendar)
                }
            }
            imgRight.setOnClickListener {
                // Mirrors the left arrow: forward 24 hours, capped at maxDateCalendar.
                if (selectedDateCalendar < maxDateCalendar) {
                    selectedDateCalendar = minOf(selectedDateCalendar + TimeUnit.DAYS.toMillis(1), maxDateCalendar)
                    onSelectedDate.invoke(selectedDateCalendar)
                }
            }
            viewClick.setOnClickListener {
                openDatePicker(minDateCalendar, maxDateCalendar, selectedDateCalendar) { newDate ->
                    selectedDateCalendar = newDate
                    onSelectedDate.invoke(selectedDateCalendar)
                }
            }
        }
    }
}
