/*
 * Shows a list of selectable items in a Material bottom sheet dialog and reports the tapped index
 * to a caller-supplied callback. newInstance packs the items, an optional title and an optional
 * selected index into the arguments bundle, and the lazy properties read them back. The view
 * lookups resolve and cache on their first read, so they must first be read once the view exists,
 * as onViewCreated does. onViewCreated hands the items, the preselected index and a callback to
 * SelectBottonSheetAdapter; that callback calls onItemSelect and then dismisses the sheet. When
 * the sheet reaches the expanded state, its background is swapped for a rounded-shape drawable
 * that keeps the old colors, elevation and stroke.
 */
package com.teldelix.widgets.components.selectBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldelix.widgets.components.selectBottomSheet.model.ItemSelectBottomSheetVo
import com.teldelix.widgetsdemo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class SelectBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Receives the tapped item's index. It is read at click time, so it may be assigned any time
     * before a tap; while it is null, taps still close the sheet but nothing is reported.
     */
    var onItemSelect: ((Int?) -> Unit)? = null
    /**
     * Null when there are no arguments or the key is missing; in that case onViewCreated sets no
     * adapter and the list stays empty.
     */
    val items: List<ItemSelectBottomSheetVo>? by lazy {
        arguments?.getParcelableArrayList<ItemSelectBottomSheetVo>(
            ARG_SELECT_BOTTOM_SHEET_ITEMS
        )
    }
    val itemSelected: Int? by lazy {
        // getInt would report 0 for a missing or null entry, which would mark the first item as selected
        arguments?.let {
            if (it.get(ARG_SELECT_BOTTOM_SHEET_ITEM_SELECTED) != null) {
                it.getInt(
                    ARG_SELECT_BOTTOM_SHEET_ITEM_SELECTED
                )
            } else {
                null
            }
        }
    }
    val title: String? by lazy {
        arguments?.getString(
            ARG_SELECT_BOTTOM_SHEET_TITLE
        )
    }
    /**
     * Looked up from the fragment view on its first read and then cached; a read before
     * onCreateView returns would cache null for good.
     */
    val textTitle: TextView? by lazy {
        view?.findViewById(
            R.id.textTitleSelectBottomSheet
        )
    }

    /**
     * Always true here, so every selection closes the sheet.
     */
    private val dismissOnSelect: Boolean = true
    private val recycler: RecyclerView? by lazy {
        view?.findViewById(R.id.recyclerSelectBottomSheet)
    }
    private val imageClose: ImageView? by lazy {
        view?.findViewById(R.id.imageCloseSelectBottomSheet)
    }

    /**
     * Requires the sheet's current background to be a MaterialShapeDrawable, otherwise the cast
     * below throws ClassCastException. Only the shape comes from the rounded style; fill, tint,
     * elevation and stroke are copied so the sheet looks the same apart from its corners.
     */
    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        // Defines the shape of the bottomsheet
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder(context, 0, R.style.ShapeAppearanceBottomSheetDialog_Rounded)
            .build()

        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        // Copies properties from old material shape drawable
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the dimming behind the sheet; the dialog window already exists by this point, so
        // its flag can be cleared here.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog, whose behavior
     * exposes the state callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) =
                    when (newState) {
                        // A new drawable is built and set each time the sheet reaches
                        // STATE_EXPANDED; every other state leaves the background unchanged.
                        BottomSheetBehavior.STATE_EXPANDED -> ViewCompat.setBackground(
                            bottomSheet,
                            createMaterialShapeDrawable(bottomSheet)
                        )
                        else -> Unit
                    }

                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_bottom_sheet_select,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler?.apply {
            this.layoutManager = LinearLayoutManager(context)
            items?.let {
                this.adapter = SelectBottonSheetAdapter(
                    it,
                    {
                        // Here it is the index passed in by the adapter, not the items list.
                        onItemSelect?.invoke(it)
                        // dismiss needs the fragment to still be attached to a fragment manager,
                        // so the call is skipped once the fragment has been removed.
                        if (isAdded && dismissOnSelect == true) {
                            dismiss()
                        }
                    },
                    itemSelected
                )
            }
        }
        // Without a title argument, the title view keeps whatever text the layout gives it.
        title?.let {
            textTitle?.text = it
        }
        imageClose?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ARG_SELECT_BOTTOM_SHEET_ITEMS = "ARG_SELECT_BOTTOM_SHEET_ITEMS"
        const val ARG_SELECT_BOTTOM_SHEET_TITLE = "ARG_SELECT_BOTTOM_SHEET_TITLE"
        const val ARG_SELECT_BOTTOM_SHEET_ITEM_SELECTED = "ARG_SELECT_BOTTOM_SHEET_ITEM_SELECTED"

        fun newInstance(
            items: List<ItemSelectBottomSheetVo>,
            title: String? = null,
            itemSelected: Int? = null
        ): SelectBottomSheetFragment =
            SelectBottomSheetFragment().apply {
                // bundleOf stores null entries when title or itemSelected are omitted; for
                // example, newInstance(items) puts a null selection under its key, and the
                // itemSelected reader turns that into null so no row is checked.
                arguments = bundleOf(
                    ARG_SELECT_BOTTOM_SHEET_TITLE to title,
                    ARG_SELECT_BOTTOM_SHEET_ITEM_SELECTED to itemSelected
                ).apply {
                    // Copied into an ArrayList because putParcelableArrayList only accepts that
                    // type.
                    putParcelableArrayList(ARG_SELECT_BOTTOM_SHEET_ITEMS, ArrayList(items))
                }
            }
    }
}
