/*
 * Shows a rounded bottom sheet in which each listed coverage can be switched on or off. The title
 * and the parcelable coverage list go into the arguments in newInstance and are read lazily when
 * the view is built. A toggle in CoverageOnOffConfiguratorView sends a coverage code and the
 * requested flag to the listener set with setOnCoverageChangeListener. The caller then reports the
 * outcome through processStateChangeOk or processStateChangeError, which update or revert that
 * item in the same view. When the sheet reaches the expanded state, its background is replaced by
 * a rounded copy.
 */
package com.lanvoto.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.elroro.CoreUtils
import com.lanvoto.R
import com.lanvoto.widgets.coberturasonoff.CoverageOnOffConfiguratorView
import com.lanvoto.widgets.coberturasonoff.CoverageOnOffConfiguratorView.CoverageOnOffView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class CoverageOnOffDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on first access. It is null when there are no arguments or no title
     * key, and then onViewCreated leaves the title text as the layout sets it.
     */
    val title: String? by lazy {
        arguments?.getString(ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_TITLE)
    }

    /**
     * Null leaves the configurator untouched, so it keeps whatever visibility the layout gives it.
     */
    val coverageList: List<CoverageOnOffView>? by lazy {
        arguments?.getParcelableArrayList<CoverageOnOffView>(
            ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_ITEMS
        )
    }

    /**
     * Must be assigned before the user toggles any switch, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var onCoverageChangeListener: (String, Boolean) -> Unit

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog_Rounded
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast exposes behavior, the BottomSheetBehavior that the state callback is attached
        // to.
        val dialog = (super.onCreateDialog(savedInstanceState)) as BottomSheetDialog

        dialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Once fully expanded, swap in the rounded background
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet))
                }
            }
        })
        return dialog
    }

    /**
     * Copies fill, tint, elevation and stroke from the sheet's current background so that only the
     * corner shape changes. The current background must already be a MaterialShapeDrawable,
     * otherwise the cast throws ClassCastException.
     */
    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context, 0,
            R.style.ShapeAppearanceBottomSheetDialog_Rounded
        )
            .build()
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // Sets up the elevation overlay from the context theme, so the elevation copied below is
        // drawn with it.
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_coverage_on_off_list_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Inside with(), this is the title string, and it is applied only when it is not null.
        with(title) {
            if (this != null) {
                requireView().findViewById<TextView>(R.id.textTitleOnOffCoverageBottomSheet)
                    ?.let { textTitleOnOffCoverage ->
                        textTitleOnOffCoverage.text = this
                    }
            }
        }

        // The close icon only dismisses the sheet and does not notify the listener.
        requireView().findViewById<ImageView>(R.id.imageCloseOnOffCoverageBottomSheet)
            ?.setOnClickListener {
                dismiss()
            }

        // The list is set first, then the switch listener, and only then is the view made visible.
        // Each !! throws NullPointerException if the layout has no onOffCoverageConfigurator.
        coverageList?.let { items ->
            requireView().findViewById<CoverageOnOffConfiguratorView>(R.id.onOffCoverageConfigurator)!!
                .setCoverageList(items)
            // The dialog keeps no pending state. The caller must answer every toggle with
            // processStateChangeOk or processStateChangeError.
            requireView().findViewById<CoverageOnOffConfiguratorView>(R.id.onOffCoverageConfigurator)!!
                .setSwitchEstadoCoberturaListener { coverageCode, isActiva ->
                    this.onCoverageChangeListener?.invoke(coverageCode, isActiva)
                }
            requireView().findViewById<CoverageOnOffConfiguratorView>(R.id.onOffCoverageConfigurator)!!.visibility =
                View.VISIBLE
        }
    }

    /**
     * Reverts the checked state of the item with this code. requireView throws
     * IllegalStateException when called while no view exists.
     */
    fun processStateChangeError(coverageCode: String) {
        requireView().findViewById<CoverageOnOffConfiguratorView>(R.id.onOffCoverageConfigurator)!!
            .resetCoverageItemChecked(coverageCode)
    }

    /**
     * Replaces the stored state of the matching item with the confirmed result.
     */
    fun processStateChangeOk(result: CoverageOnOffView) {
        requireView().findViewById<CoverageOnOffConfiguratorView>(R.id.onOffCoverageConfigurator)!!
            .updateCoverageItemState(newCoverageItemState = result)

    }

    fun setOnCoverageChangeListener(listener: (String, Boolean) -> Unit) {
        this@CoverageOnOffDialogFragment.onCoverageChangeListener = listener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The event is recorded before super.show commits the fragment transaction.
        CoreUtils.registrarEvento("ScrCardCoberturasOnOff")
        super.show(manager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_TITLE =
            "ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_TITLE"
        const val ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_ITEMS =
            "ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_ITEMS"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList needs one. For
         * example, a read-only listOf(a, b) becomes ArrayList [a, b].
         */
        fun newInstance(title: String, coverageList: List<CoverageOnOffView>) =
            CoverageOnOffDialogFragment().apply {
                arguments = bundleOf(
                    ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_TITLE to title
                ).apply {
                    putParcelableArrayList(ARG_BOTTOM_SHEET_COBERTURAS_ONOFF_ITEMS, ArrayList(coverageList))
                }
            }
    }
}
