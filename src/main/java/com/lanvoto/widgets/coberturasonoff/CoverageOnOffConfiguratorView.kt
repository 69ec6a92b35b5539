/*
 * Shows coverage items in a RecyclerView in one of two modes, fixed at inflation by the
 * configurable XML attribute. In configurable mode, row switch changes go to the listener set by
 * setSwitchEstadoCoberturaListener, and single rows can be updated or reset. In read-only mode,
 * the whole list acts as one tap target. Each setter checks the mode and silently ignores calls
 * meant for the other mode. CoverageOnOffView is the Parcelable row data.
 */
package com.lanvoto.widgets.coberturasonoff

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvoto.R

class CoverageOnOffConfiguratorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    private val coverageListView: RecyclerView
    /**
     * Set only in init from the XML attribute, defaulting to false, and never changed afterwards.
     * Every public setter and the touch listener depend on it.
     */
    private var configurable = false
    private lateinit var coverageAdapter: CoverageOnOffItemAdapter
    private var onChangeCoverageItem: ((String, Boolean) -> Unit)? = null
    private var onListClickListener: (() -> Unit)? = null

    init {
        configurable = context.obtainStyledAttributes(attrs, R.styleable.CoverageOnOffConfiguratorView)
                .getBoolean(R.styleable.CoverageOnOffConfiguratorView_configurable, false)
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_coverage_on_off_configurator, this, true)
        coverageListView = rootView.findViewById(R.id.covergaList)
        coverageListView.layoutManager = LinearLayoutManager(context)

        // Switch changes reach the caller only in configurable mode and only after a listener has
        // been set. Until then they are dropped.
        coverageAdapter = CoverageOnOffItemAdapter(configurable, mutableListOf()) { coverageCode, state ->
            if (configurable)
                onChangeCoverageItem?.invoke(coverageCode, state)
        }
        coverageListView.adapter = coverageAdapter

        // In read-only mode the touch listener below replaces per-row interaction, so taps
        // anywhere in the list go to onListClickListener.
        if (!configurable) {
            coverageListView.addOnItemTouchListener(getOnListTouchListener())
        }
    }

    fun setCoverageList(coverageList: List<CoverageOnOffView>) {
        coverageAdapter.updateCoverageList(coverageList)
        // Every row is rebound because the whole list may have changed.
        coverageAdapter.notifyDataSetChanged()
    }

    fun setOnListClickListener(listener: (() -> Unit)) {
        if (!configurable) {
            onListClickListener = listener
        }
    }

    /**
     * The adapter returns the position of the updated item, and only that row is redrawn.
     */
    fun updateCoverageItemState(newCoverageItemState: CoverageOnOffView) {
        if (configurable) {
            val idx = coverageAdapter.updateCoverageItemState(newCoverageItemState)
            coverageAdapter.notifyItemChanged(idx)
        }
    }

    fun resetCoverageItemChecked(coverageCode: String) {
        if (configurable) {
            coverageAdapter.resetCoverageItemChecked(coverageCode)
        }
    }

    fun setSwitchEstadoCoberturaListener(listener: ((String, Boolean) -> Unit)) {
        if (configurable) {
            onChangeCoverageItem = listener
        }
    }

    private fun getOnListTouchListener(): RecyclerView.OnItemTouchListener {
        return object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only the finger-up event is intercepted, firing the list callback once per
                // gesture. Returning true routes the rest of the gesture to this listener, so rows
                // do not complete their own clicks. Other events pass through.
                if (e.action == MotionEvent.ACTION_UP) {
                    onListClickListener?.invoke()
                    return true
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { /*nothing*/ }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { /*nothing*/ }
        }
    }

    /**
     * As a data class, its equality and copy cover only the five constructor properties, not the
     * four body properties below.
     */
    data class CoverageOnOffView(
            var coverageCode: String,
            var title: String,
            var subtitle: String,
            var state: String,
            var monthlyCost: String
    ) : Parcelable {
        var protectedDateUntil: String? = null
        var lastActivationDate: String? = null
        var lasDesactivationDate: String? = null
        var reset: Boolean = false

        /**
         * Leaves title and monthlyCost as empty strings.
         */
        constructor(coverageCode: String, subtitle: String, state: String) : this(
                coverageCode,
                "",
                subtitle,
                state,
                ""
        )

        /**
         * Reads the nine strings in writeToParcel's order. The nullable dates can round-trip as
         * null, and reset is parsed back from its "true" or "false" text.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        ) {
            protectedDateUntil = parcel.readString()
            lastActivationDate = parcel.readString()
            lasDesactivationDate = parcel.readString()
            reset = parcel.readString()!!.toBoolean()
        }

        // Same order as read by the Parcel constructor
        override fun writeToParcel(parcel: Parcel, style: Int) {
            parcel.writeString(this.coverageCode)
            parcel.writeString(this.title)
            parcel.writeString(this.subtitle)
            parcel.writeString(this.state)
            parcel.writeString(this.monthlyCost)
            parcel.writeString(this.protectedDateUntil)
            parcel.writeString(this.lastActivationDate)
            parcel.writeString(this.lasDesactivationDate)
            parcel.writeString(this.reset.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CoverageOnOffView> {
            override fun createFromParcel(parcel: Parcel): CoverageOnOffView {
                return CoverageOnOffView(parcel)
            }

            override fun newArray(size: Int): Array<CoverageOnOffView?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class StateCoverageOnOff {
        ENCENDIDO,
        APAGADO,
        PROTEGIDO
    }
}
