/*
 * Shows a full-screen dialog where the user picks a movement filter, either one of four preset
 * periods from a list or a custom from/to date pair, and hands the result to a registered listener
 * as a nullable MovementFilterPeriodDates plus a position. The caller seeds selectedPeriod and
 * rememberedMovementFilterDates through show(manager, tag, selectedPeriod, remembered) before the
 * dialog appears. onActivityCreated then sets default bounds, wires the click handlers and calls
 * initPeriodList, which applies the starting selection. filterDates is shared state: preset taps,
 * the date picker and the filter button all write it, and a picked date also clears the list
 * highlight. Preset ranges end at the current time and use a fixed day length.
 */
package com.elroro.coreui.widgets.movementfilter

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R
import com.elroro.coreutils.ColorUtils
import com.elroro.coreutils.CoreUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Date

class MovementFilterFragment : DialogFragment() {
    /**
     * Milliseconds per day, 86,400,000, which fits in Int before widening; the preset ranges
     * subtract whole multiples of it and ignore calendar and daylight-saving shifts.
     */
    val day = (86400 * 1000).toLong()
    val TAG = "FilterMovements"

    /**
     * Position of the preset period: -1 means custom or none, and 0 is the first list entry.
     * show() sets it, and the filter button reads it and may overwrite it.
     */
    var selectedPeriod = -1
    /**
     * Range passed in by the caller and restored by setPeriodDates(null) when no preset is applied
     * at start.
     */
    var rememberedMovementFilterDates: MovementFilterPeriodDates? = null
    /**
     * Range reported to the listener; null means no date range, as with the first preset.
     */
    var filterDates: MovementFilterPeriodDates? = null

    var dateTo: Date? = null
    var dateFrom: Date? = null
    /**
     * Turns true after any date-picker callback, even one whose date was rejected, so the filter
     * button then rebuilds filterDates from dateFrom and dateTo.
     */
    private var datesPicked = false

    private fun dateToday(): Long {
        return System.currentTimeMillis()
    }

    private fun dateYesterday(): Long {
        return dateToday() - day
    }

    private fun dateWeekAgo(): Long {
        return dateToday() - day * 7
    }

    private fun dateMonthAgo(): Long {
        // Thirty fixed days rather than a calendar month.
        return dateToday() - day * 30
    }

    private var listener: OnGetPeriodDatesListener? = null

    /**
     * The listener is called from the filter button and also as soon as a preset row is tapped.
     */
    fun setOnGetPeriodDatesListener(listener: OnGetPeriodDatesListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_movement_search, container, false)
    }

    override fun onStart() {
        super.onStart()
        CoreUtils.analytics().registerScreenHit(TAG)
        val dialog = dialog
        if (dialog != null) {
            // The dialog is null when the fragment is not shown as a dialog, so resizing is
            // skipped then.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Default custom bounds: hour 0 with minutes cleared (seconds and millis stay), plus 13
        // hours gives 13:00 today for dateTo, and 7 days earlier gives dateFrom; the picker's
        // order checks compare against these.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.clear(Calendar.MINUTE)
        calendar.add(Calendar.HOUR_OF_DAY,13)
        dateTo = calendar.time
        calendar.add(Calendar.DAY_OF_MONTH,-7)
        dateFrom = calendar.time

        requireView().findViewById<Button>(R.id.btnFilterMovements).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // With position -1 or 0 and no range yet, both bounds are cleared, so the check
                // below fails and the listener receives null instead of the default week.
                if (selectedPeriod == -1 || selectedPeriod == 0) {
                    if (filterDates == null) {
                        dateFrom = null
                        dateTo = null
                    }
                }
                // A from/to pair picked by the user counts as a custom range, so the period
                // position is reported as -1.
                if (datesPicked && dateFrom != null && dateTo != null) {
                    selectedPeriod = -1
                    filterDates = MovementFilterPeriodDates(dateFrom!!.time, dateTo!!.time)
                }
                // The dialog stays open here; closing is left to the caller or the close icon.
                listener?.onGetPeriodDates(filterDates, selectedPeriod)
            }
        })

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })

        // Both the placeholder text and the shown day text open the picker for the same bound.
        requireView().findViewById<TextView>(R.id.tvFromSelection).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                showDatePicker(DATE_FROM)
            }
        })

        requireView().findViewById<TextView>(R.id.tvToSelection).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                showDatePicker(DATE_TO)
            }
        })

        requireView().findViewById<TextView>(R.id.tvFromDay).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                showDatePicker(DATE_FROM)
            }
        })

        requireView().findViewById<TextView>(R.id.tvToDay).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                showDatePicker(DATE_TO)
            }
        })

        initPeriodList()

    }

    /**
     * Opens a date picker for one bound. A chosen from-date is kept only if it falls strictly
     * before dateTo, and a to-date only if it falls strictly after dateFrom. The other steps run
     * either way.
     */
    private fun showDatePicker(dateScope: Int) {
        val calendar = Calendar.getInstance()

        val dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePickerDialog?, year: Int, month: Int, day: Int) {
                val calSelected = Calendar.getInstance()
                // Calendar.set leaves the current time of day in place, so a picked date carries
                // the clock time of the moment it was picked; the month is 0-based, as the picker
                // passes it.
                calSelected.set(year, month, day)
                when (dateScope) {
                    DATE_FROM -> {
                        if (calSelected.time.before(dateTo)) {
                            dateFrom = Date(calSelected.timeInMillis)
                            requireView().findViewById<TextView>(R.id.tvFromDay).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvFromDay).text =
                                DateFormat.format(context?.getString(R.string.format_day), dateFrom)
                            requireView().findViewById<TextView>(R.id.tvFromSelection).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvFromMontYear).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvFromMontYear).text =
                                DateFormat.format(context?.getString(R.string.format_date_month_year), dateFrom)
                        }
                    }
                    DATE_TO -> {
                        if (calSelected.time.after(dateFrom)) {
                            dateTo = Date(calSelected.timeInMillis)
                            requireView().findViewById<TextView>(R.id.tvToDay).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvToDay).text =
                                DateFormat.format(context?.getString(R.string.format_day), dateTo)
                            requireView().findViewById<TextView>(R.id.tvToSelection).visibility =
                                View.GONE
                            requireView().findViewById<TextView>(R.id.tvToMonthYear).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvToMonthYear).text =
                                DateFormat.format(context?.getString(R.string.format_date_month_year), dateTo)
                        }
                    }
                }
                // A custom pair replaces any preset range, so choosing one bound still yields a
                // full range together with the other bound.
                if (dateFrom != null && dateTo != null) {
                    filterDates = MovementFilterPeriodDates(dateFrom!!.time, dateTo!!.time)
                }
                datesPicked = true
                // A custom date cancels the highlighted preset row.
                resetPeriodSelection()
            }
        }

        // The picker opens on today for the to-bound and on a week ago for the from-bound,
        // matching the default range.
        if (dateScope == DATE_FROM) calendar.add(Calendar.DAY_OF_YEAR, -7)

        val datePicker = DatePickerDialog.newInstance(
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        view?.context?.let {
            datePicker.setAccentColor(ColorUtils.getBrarotoBlue(it))
        }
        datePicker.vibrate(false)
        // Needs a host activity, because the picker is shown through its support fragment manager.
        datePicker.show(activity!!.supportFragmentManager, null)
    }

    private lateinit var movementFilterPeriodAdapter: MovementFilterPeriodAdapter

    /**
     * Builds the presets in a fixed order, so positions 0 to 3 are 50 last movements, 24 hours, 7
     * days and 30 days; each row's value is the constant that setPeriodDates switches on.
     */
    private fun initPeriodList() {
        val listOfPeriods = mutableListOf<MovementFilterPeriod>()
        listOfPeriods.add(
            MovementFilterPeriod(
                R.drawable.ic_50_ultimos_movimientos,
                R.string.movement_search_period_50,
                PERIOD_50_LAST_MOVEMENTS
            )
        )
        listOfPeriods.add(
            MovementFilterPeriod(
                R.drawable.ic_hoy,
                R.string.movement_search_period_24,
                PERIOD_LAST_24_HOURS
            )
        )
        listOfPeriods.add(
            MovementFilterPeriod(
                R.drawable.ic_ultimos_7_dias,
                R.string.movement_search_period_7,
                PERIOD_LAST_7_DAYS
            )
        )
        listOfPeriods.add(
            MovementFilterPeriod(
                R.drawable.ic_ultimos_30_dias,
                R.string.movement_search_period_30,
                PERIOD_LAST_30_DAYS
            )
        )

        // selectedPeriod is used only when it is 1 to 3, and anything else falls back to 0; for
        // example 2 selects the 7-day row, and -1 or 7 selects row 0.
        val position =
            if (selectedPeriod > 0 && selectedPeriod < listOfPeriods.size) selectedPeriod else 0

        // The first three branches apply the preset at position and highlight it: -1 or 0 with no
        // remembered range, or any position of 0 or more with a remembered range, which is then
        // ignored. Otherwise no row is highlighted and the remembered range is restored, for
        // example -1 with remembered dates, or 3 with none, which leaves filterDates null.
        val positionSelected = if (this.selectedPeriod == -1 && this.rememberedMovementFilterDates == null) {
            setPeriodDates(listOfPeriods[position].value)
            position
        } else if (this.selectedPeriod == 0 && this.rememberedMovementFilterDates == null) {
            setPeriodDates(listOfPeriods[position].value)
            position
        } else if (this.selectedPeriod >= 0 && this.rememberedMovementFilterDates != null) {
            setPeriodDates(listOfPeriods[position].value)
            position
        } else {
            setPeriodDates(null)
            -1
        }

        // The adapter is created only while the view has a context; a tap applies that preset and
        // reports it at once with the tapped position.
        view?.context?.let {
            movementFilterPeriodAdapter = MovementFilterPeriodAdapter(listOfPeriods,
                it, object : MovementFilterPeriodInterface {
                override fun selectedPeriod(period: Int, position: Int) {
                    setPeriodDates(period)
                    listener?.onGetPeriodDates(filterDates, position)
                }
            }, positionSelected)
            requireView().findViewById<RecyclerView>(R.id.rvPeriods).adapter = movementFilterPeriodAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.rvPeriods).layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Shows both bounds in the day and month-year formats from string resources and hides the
     * placeholders; resetDates does the reverse.
     */
    private fun setDates(from: Date, to: Date) {
        requireView().findViewById<TextView>(R.id.tvFromSelection).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvToSelection).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvFromDay).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFromMontYear).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.tvToDay).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvToMonthYear).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.tvFromDay).text =
            DateFormat.format(context?.getString(R.string.format_day), from)
        requireView().findViewById<TextView>(R.id.tvFromMontYear).text =
            DateFormat.format(context?.getString(R.string.format_date_month_year), from)
                .toString()

        requireView().findViewById<TextView>(R.id.tvToDay).text =
            DateFormat.format(context?.getString(R.string.format_day), to)
        requireView().findViewById<TextView>(R.id.tvToMonthYear).text =
            DateFormat.format(context?.getString(R.string.format_date_month_year), to)
                .toString()
    }

    private fun resetDates() {
        requireView().findViewById<TextView>(R.id.tvFromSelection).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvToSelection).visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.tvFromDay).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvFromMontYear).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.tvToDay).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvToMonthYear).visibility = View.GONE
    }

    private fun resetPeriodSelection() {
        // The adapter may never have been created, and the date picker can call this at any time,
        // so both calls are guarded.
        if (::movementFilterPeriodAdapter.isInitialized)
            movementFilterPeriodAdapter.resetSelection()
        if (::movementFilterPeriodAdapter.isInitialized)
            movementFilterPeriodAdapter.notifyDataSetChanged()
    }

    /**
     * Maps a preset value to a range that ends now. filterDates and the shown dates each read the
     * clock separately, so they can differ by a few milliseconds. An unknown value leaves
     * everything unchanged, and null restores the remembered range.
     */
    private fun setPeriodDates(period: Int?) {
        if (period != null) {
            when (period) {
                PERIOD_50_LAST_MOVEMENTS -> {
                    filterDates = null
                    resetDates()
                }
                PERIOD_LAST_24_HOURS -> {
                    filterDates = MovementFilterPeriodDates(dateYesterday(), dateToday())
                    setDates(Date(dateYesterday()),Date(dateToday()))
                }
                PERIOD_LAST_7_DAYS -> {
                    filterDates = MovementFilterPeriodDates(dateWeekAgo(), dateToday())
                    setDates(Date(dateWeekAgo()),Date(dateToday()))
                }
                PERIOD_LAST_30_DAYS -> {
                    filterDates = MovementFilterPeriodDates(dateMonthAgo(), dateToday())
                    setDates(Date(dateMonthAgo()),Date(dateToday()))
                }
                else -> {}
            }
        } else {
            filterDates = rememberedMovementFilterDates
            rememberedMovementFilterDates?.let {
                setDates(Date(it.dateInit), Date(it.dateEnd))
            }
        }
    }

    /**
     * Receives the range (null for no range) and the list position, or -1 for a custom pair.
     */
    interface OnGetPeriodDatesListener {
        fun onGetPeriodDates(filterPeriodDates: MovementFilterPeriodDates?, selectedPeriod: Int)
    }

    /**
     * Must be used instead of the plain show, because initPeriodList reads these values once the
     * view exists.
     */
    fun show(
            manager: FragmentManager, tag: String, selectedPeriod: Int,
            rememberedMovementFilterDates: MovementFilterPeriodDates? = null
    ) {
        this.selectedPeriod = selectedPeriod
        this.rememberedMovementFilterDates = rememberedMovementFilterDates
        show(manager, tag)

    }

    companion object {
        /**
         * Selects which bound showDatePicker edits.
         */
        const val DATE_FROM = 1
        const val DATE_TO = 2
        /**
         * Values setPeriodDates switches on; the actual spans come from day, not from these
         * numbers.
         */
        const val PERIOD_50_LAST_MOVEMENTS = 50
        const val PERIOD_LAST_24_HOURS = 24
        const val PERIOD_LAST_7_DAYS = 7
        const val PERIOD_LAST_30_DAYS = 30
    }
}
