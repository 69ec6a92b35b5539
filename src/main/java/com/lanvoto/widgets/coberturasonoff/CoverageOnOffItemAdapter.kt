package com.lanvoto.widgets.coberturasonoff

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvoto.R
import com.airbnb.lottie.LottieAnimationView

/**
 * Lists coverages in one of two layouts, picked once per adapter by configurable; configurable
 * items get a switch and an animated state icon, the others a static state icon.
 */
class CoverageOnOffItemAdapter(
    private val configurable: Boolean,
    private var coverageList: MutableList<CoverageOnOffConfiguratorView.CoverageOnOffView>,
    val switchListener: (String, Boolean) -> Unit,
) : RecyclerView.Adapter<CoverageOnOffItemAdapter.CoverageViewHolder>() {

    override fun getItemCount() = coverageList.size

    /**
     * The code must already be in the list: indexOfFirst gives -1 otherwise and the lookup throws.
     * Setting reset makes the rebind jump the animation to its last frame instead of playing it.
     */
    fun resetCoverageItemChecked(coverageCode: String) {
        val position = coverageList.indexOfFirst { it.coverageCode == coverageCode }
        coverageList[position].reset = true
        notifyItemChanged(position)
    }

    /**
     * Copies only subtitle and state and clears reset, so the next bind plays the animation. It
     * does not notify; the caller uses the returned position to refresh. The code must already be
     * in the list.
     */
    fun updateCoverageItemState(newCoverageItemState: CoverageOnOffConfiguratorView.CoverageOnOffView): Int {
        val position = coverageList.indexOfFirst { it.coverageCode == newCoverageItemState.coverageCode }
        coverageList[position].apply {
            subtitle = newCoverageItemState.subtitle
            state = newCoverageItemState.state

            reset = false
        }
        return position
    }

    /**
     * The adapter keeps its own copy of newCoverageList. It does not notify, so the caller must
     * refresh.
     */
    fun updateCoverageList(newCoverageList: List<CoverageOnOffConfiguratorView.CoverageOnOffView>) {
        coverageList.clear()
        coverageList =
            newCoverageList.toMutableList()
    }

    override fun onBindViewHolder(holder: CoverageViewHolder, position: Int) {
        val coverage = coverageList[position]
        holder.bind(coverage, configurable)
        holder.itemView.run {
            if (configurable) {
                // Returning true consumes every touch, so the Switch never toggles itself. The
                // flip happens here, once per ACTION_UP, and the new value is reported with this
                // item's code.
                findViewById<Switch>(R.id.coverageStateSwitch).setOnTouchListener { view, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        val switched = view as Switch
                        switched.isChecked = !switched.isChecked
                        switchListener(coverage.coverageCode, switched.isChecked)
                    }
                    true
                }
                // The last row hides its divider; the divider is only touched for configurable
                // items.
                if (position == itemCount - 1)
                    findViewById<View>(R.id.coverageItemDivider).visibility = View.GONE
                else findViewById<View>(R.id.coverageItemDivider).visibility = View.VISIBLE
            }
        }
    }

    /**
     * All rows share one layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverageViewHolder {
        return CoverageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    if (configurable)
                        R.layout.item_coverage_configurable_on_off
                    else R.layout.item_coverage_on_off, parent, false
                )
        )
    }

    class CoverageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private fun processConfigurableCoverage(
            view: View,
            itemCoverage: CoverageOnOffConfiguratorView.CoverageOnOffView
        ) {
            view.findViewById<TextView>(R.id.coverageConfigurableTitle).text = itemCoverage.title
            view.findViewById<TextView>(R.id.coverageConfigurableSubtitle).text = itemCoverage.subtitle
            // Only ENCENDIDO checks the switch; every other state leaves it off.
            view.findViewById<Switch>(R.id.coverageStateSwitch).isChecked =
                itemCoverage.state == CoverageOnOffConfiguratorView.StateCoverageOnOff.ENCENDIDO.name
            // An unrecognised state falls back to the disabled animation.
            view.findViewById<LottieAnimationView>(R.id.imgCoverageStateConfigurable)
                .setAnimation(
                    when (itemCoverage.state) {
                        CoverageOnOffConfiguratorView.StateCoverageOnOff.ENCENDIDO.name -> "onoff-mini-status-enabled.json"
                        CoverageOnOffConfiguratorView.StateCoverageOnOff.APAGADO.name -> "onoff-mini-status-disabled.json"
                        CoverageOnOffConfiguratorView.StateCoverageOnOff.PROTEGIDO.name -> "onoff-mini-status-disabled-time.json"
                        else -> "onoff-mini-status-disabled.json"
                    }
                )

            // After a reset the icon shows its final frame (progress 1f) without animating.
            if (!itemCoverage.reset) {
                view.findViewById<LottieAnimationView>(R.id.imgCoverageStateConfigurable).playAnimation()
            } else view.findViewById<LottieAnimationView>(R.id.imgCoverageStateConfigurable).progress = 1f
            view.findViewById<TextView>(R.id.coverageConfigurableActiveText).apply {
                text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        Html.fromHtml(
                            this.resources.getString(
                                R.string.cobertura_on_off_activar,
                                itemCoverage.monthlyCost
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                    else Html.fromHtml(
                        this.resources.getString(
                            R.string.cobertura_on_off_activar,
                            itemCoverage.monthlyCost
                        )
                    )

                // The activation text with the monthly cost shows only while the coverage is
                // APAGADO.
                view.findViewById<TextView>(R.id.coverageConfigurableActiveText).visibility =
                    if (itemCoverage.state != CoverageOnOffConfiguratorView.StateCoverageOnOff.APAGADO.name)
                        View.GONE else View.VISIBLE
            }
        }

        private fun processCoverage(
            view: View,
            itemCoverage: CoverageOnOffConfiguratorView.CoverageOnOffView
        ) {
            view.findViewById<TextView>(R.id.coverageTitle).text = itemCoverage.title
            // An unrecognised state falls back to the power-off icon.
            view.findViewById<ImageView>(R.id.imgCoverageState)
                .setBackgroundResource(
                    when (itemCoverage.state) {
                        CoverageOnOffConfiguratorView.StateCoverageOnOff.ENCENDIDO.name -> R.drawable.ic_check_cobertura_on_off
                        CoverageOnOffConfiguratorView.StateCoverageOnOff.APAGADO.name-> R.drawable.ic_poweroff_cobertura_on_off
                        CoverageOnOffConfiguratorView.StateCoverageOnOff.PROTEGIDO.name -> R.drawable.ic_time_cobertura_on_off
                        else -> R.drawable.ic_poweroff_cobertura_on_off
                    }
                )
        }

        /**
         * configurable must match the flag used to inflate itemView, or the view lookups find
         * nothing.
         */
        fun bind(
            coverageItem: CoverageOnOffConfiguratorView.CoverageOnOffView,
            configurable: Boolean
        ) {
            if (configurable)
                processConfigurableCoverage(itemView, coverageItem)
            else processCoverage(itemView, coverageItem)
        }
    }
}
