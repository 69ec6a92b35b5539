/*
 * A custom FrameLayout row inflates a fixed layout, binds its child views once, and then pushes
 * each public property into those views through its setter. The order in the constructor matters:
 * the layout is inflated and the views are bound before any XML attributes are applied, because
 * every setter writes straight into a lateinit view. The quantity setter also picks a text color
 * from the value. The category and settled setters choose which views to show from their values.
 */
package com.teldelix.widgets.components.row

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.teldelix.widgets.utils.ColorUtils
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import kotlin.jvm.JvmOverloads

class MovementRowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Property initializers don't run the custom setter, so this default value is not copied into
     * ivIcon; only later assignments update the views.
     */
    @DrawableRes
    var iconRow = R.drawable.ic_mov_generico
        set(value) {
            field = value
            ivIcon.setImageDrawable(ContextCompat.getDrawable(context, value))
        }

    /**
     * Nothing in the constructor assigns this, so the card background changes only when a caller
     * sets it.
     */
    @ColorInt
    var iconBackgroundColor = ColorUtils.getBrarotoGray(context)
        set(value) {
            field = value
            cvContainerIcon.setCardBackgroundColor(value)
        }

    var titleRow = ""
        set(value) {
            field = value
            tvTitle.text = value
        }

    var dateRow = ""
        set(value) {
            field = value
            tvDate.text = value
        }

    var quantityRow = ""
        set(value) {
            field = value
            tvQuantity.text = value
            // The color is recomputed on every assignment, so the color always matches the current
            // text.
            setQuantityTextColor(value)
        }

    /**
     * These are bound in setupViews; touching any of them earlier throws
     * UninitializedPropertyAccessException, which is why every setter above depends on init
     * running setupViews first.
     */
    lateinit var tvQuantity: TextView
    lateinit var cvContainerIcon: CardView
    lateinit var ivIcon: ImageView
    lateinit var tvTitle: TextView
    lateinit var tvDate: TextView
    lateinit var ivAttachment: ImageView
    lateinit var tvCategory1: TextView
    lateinit var tvCategory2: TextView
    lateinit var tvCategory3: TextView
    lateinit var tvCategoryMore: TextView
    lateinit var ivSettled: ImageView

    var categoriesRow = listOf<String>()
        set(value) {
            field = value
            setCategoryViews(value)
        }

    var settledRow: String? = null
        set(value) {
            field = value
            setSettledIcon(value)
        }

    private fun categoryEmpty() {
        tvCategory1.visibility = View.GONE
        tvCategory2.visibility = View.GONE
        tvCategory3.visibility = View.GONE
        tvCategoryMore.visibility = View.GONE
    }

    private fun categoryOneItem(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.visibility = View.VISIBLE
        tvCategory2.visibility = View.GONE
        tvCategory3.visibility = View.GONE
        tvCategoryMore.visibility = View.GONE
    }

    private fun categoryTwoItems(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.visibility = View.VISIBLE
        tvCategory2.text = value[1]
        tvCategory2.visibility = View.VISIBLE
        tvCategory3.visibility = View.GONE
        tvCategoryMore.visibility = View.GONE
    }

    private fun categoryThreeItems(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.visibility = View.VISIBLE
        tvCategory2.text = value[1]
        tvCategory2.visibility = View.VISIBLE
        tvCategory3.text = value[2]
        tvCategory3.visibility = View.VISIBLE
        tvCategoryMore.visibility = View.GONE
    }

    /**
     * Each visible chip gets the max_width_category dimension as its width, taken as whole pixels.
     * The fourth view appears only in this branch.
     */
    private fun categoryThreeOrMoreItems(value: List<String>) {
        tvCategory1.text = value[0]
        tvCategory1.width = resources.getDimensionPixelSize(R.dimen.max_width_category)
        tvCategory1.visibility = View.VISIBLE
        tvCategory2.text = value[1]
        tvCategory2.width = resources.getDimensionPixelSize(R.dimen.max_width_category)
        tvCategory2.visibility = View.VISIBLE
        tvCategory3.text = value[2]
        tvCategory3.width = resources.getDimensionPixelSize(R.dimen.max_width_category)
        tvCategory3.visibility = View.VISIBLE
        tvCategoryMore.visibility = View.VISIBLE
    }

    private fun setCategoryViews(value: List<String>) {
        // The list size picks the branch: listOf("a","b") shows two chips, and a list of five
        // shows the first three plus the more view. Extra items beyond the third are never
        // displayed.
        when (value.size) {
            0 -> categoryEmpty()
            1 -> categoryOneItem(value)
            2 -> categoryTwoItems(value)
            3 -> categoryThreeItems(value)
            else -> categoryThreeOrMoreItems(value)
        }
    }

    private fun setQuantityTextColor(value: String) {
        // The test is a plain prefix check: "-12.50" turns red, while "12.50", "" or " -3" stay
        // black.
        val quantityColor = if (value.startsWith(NEGATIVE))
            ColorUtils.getBrarotoRed(context)
        else
            ContextCompat.getColor(context, R.color.braroto_black)

        tvQuantity.setTextColor(quantityColor)
    }

    private fun setSettledIcon(value: String?) {
        when (value) {
            SETTLED -> {
                val typedValue = TypedValue()
                // With resolveRefs set to true, the theme attribute is followed to its drawable,
                // and resourceId carries the id that getDrawable needs.
                context.theme.resolveAttribute(R.attr.ic_check, typedValue, true)
                val attr = typedValue.resourceId
                ivSettled.setImageDrawable(ContextCompat.getDrawable(context, attr))
                ivSettled.visibility = View.VISIBLE
            }
            NOT_SETTLED -> {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_time, typedValue, true)
                val attr = typedValue.resourceId
                ivSettled.setImageDrawable(ContextCompat.getDrawable(context, attr))
                ivSettled.visibility = View.VISIBLE
            }
            else -> {
                // Any other string, and null, hides the icon and frees its space.
                ivSettled.visibility = View.GONE
            }
        }
    }

    var hasAttachmentRow = false
        set(value) {
            field = value
            ivAttachment.visibility = getVisibilityByBoolean(value)
        }

    /**
     * GONE rather than INVISIBLE, so a hidden attachment icon takes no layout space.
     */
    private fun getVisibilityByBoolean(isVisible: Boolean): Int {
        return if (isVisible)
            View.VISIBLE
        else
            View.GONE
    }

    private fun setupViews() {
        cvContainerIcon = findViewById(R.id.rowMovementContainerImageView)
        ivIcon = findViewById(R.id.rowMovementIconImageView)
        tvTitle = findViewById(R.id.rowMovementTextTextView)
        ivAttachment = findViewById(R.id.rowMovementAttachmentImageView)
        tvDate = findViewById(R.id.rowMovementDateTextView)
        tvQuantity = findViewById(R.id.rowMovementQuantityTextView)
        ivSettled = findViewById(R.id.rowMovementSettledImageView)
        tvCategory1 = findViewById(R.id.rowMovementCategory1View)
        tvCategory2 = findViewById(R.id.rowMovementCategory2View)
        tvCategory3 = findViewById(R.id.rowMovementCategory3View)
        tvCategoryMore = findViewById(R.id.rowMovementCategoryMoreView)
    }

    init {
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // which is what lets findViewById in setupViews find them.
        View.inflate(context, R.layout.view_row_movement, this)
        setupViews()
        attrs?.let {
            // Each assignment here goes through its property setter, so the views update
            // immediately. A missing icon attribute falls back to ic_copy_24px, not to the
            // initializer's drawable. Missing strings become "".
            styledAttrs(context, it, R.styleable.MovementRowView) {
                iconRow = getResourceId(R.styleable.MovementRowView_iconRow, R.drawable.ic_copy_24px)
                titleRow = getString(R.styleable.MovementRowView_titleRow) ?: ""
                dateRow = getString(R.styleable.MovementRowView_dateRow) ?: ""
                quantityRow = getString(R.styleable.MovementRowView_quantityRow) ?: ""
            }
        }
    }


    /**
     * SETTLED and NOT_SETTLED are the only settledRow values that show an icon. NEGATIVE is the
     * prefix that marks a quantity for red text.
     */
    companion object {
        const val NEGATIVE = "-"
        const val SETTLED = "settled"
        const val NOT_SETTLED = "not_settled"
        const val DEFAULT_STRING = ""
    }
}
