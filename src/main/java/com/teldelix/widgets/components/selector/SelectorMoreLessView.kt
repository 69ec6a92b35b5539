/*
 * Shows one entry of a list of strings on a card, with more and less buttons and an optional seek
 * bar that step an index through sliderValues. Setting sliderValues resets currentIndex to the
 * first entry, or to the last when starFromEnd is true, and syncs the label and the bar. The
 * buttons, bar drags, updateCurrentValue and updateViewLambda all move that index, refresh the
 * label and the progress, and report the new index through onChangeCurrentIndex. currentIndex is
 * the shared state, and sliderValues should be filled before getCurrentValue is called.
 */
package com.teldelix.widgets.components.selector

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.teldelix.widgetsdemo.databinding.ViewSelectorMoreLessBinding

class SelectorMoreLessView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = androidx.cardview.R.attr.cardViewStyle,
    var onChangeCurrentIndex: (Int) -> Unit = {}
) : CardView(context, attributeSet, defStyle) {

    // Inflated with attachToParent true, so the layout's views become children of this card, and
    // every setter below writes through this binding.
    private val binding: ViewSelectorMoreLessBinding = ViewSelectorMoreLessBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Index into sliderValues. It can be -1 when starFromEnd is set while the list is empty, since
    // size - 1 is then -1.
    var currentIndex: Int = 0
        private set

    // Moves the current index to the last slider value whenever it is set
    var starFromEnd: Boolean = false
        set(value) {
            field = value
            currentIndex = sliderValues.size - 1
        }

    var isSeekBarEnabled: Boolean = false
        set(value) {
            field = value
            binding.sbOptions.visibility = if (value) View.VISIBLE else View.GONE
        }

    var sliderValues: List<String> = emptyList()
        set(value) {
            field = value
            // Uses the list just assigned. For example, ["S","M","L"] with starFromEnd gives index
            // 2, label "L", max 2 and progress 2. No callback is fired here.
            currentIndex = if (starFromEnd) sliderValues.size - 1 else 0
            // Skipped for an empty list, because index 0 or -1 is out of range, so the previous
            // label and bar stay as they were.
            if (currentIndex >= 0 && currentIndex < value.size) {
                binding.tvCurrentOptionName.text = value[currentIndex]
                binding.sbOptions.max = value.size - 1
                binding.sbOptions.progress = currentIndex
            }
        }

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitleSelector.text = value
            binding.tvTitleSelector.visibility =
                if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
        }

    init {
        attributeSet?.let {
            context.styledAttrs(it, R.styleable.SelectorMoreLessView) {
                // A missing attribute gives null, which becomes an empty title, so the title view
                // is hidden.
                title = getString(R.styleable.SelectorMoreLessView_smlvTitle).orEmpty()
                isSeekBarEnabled =
                    getBoolean(R.styleable.SelectorMoreLessView_smlvSeekBarEnable, false)
            }
        }
        radius = resources.getDimensionPixelSize(R.dimen.size_8).toFloat()
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.braroto_gray_xxlight))
        useCompatPadding = false
        clipToPadding = true
        cardElevation = 0f
        // Runs after the XML attributes are applied but while sliderValues is still empty, so the
        // bar starts at max 0 and progress 0.
        setupViews()
    }

    private fun decreaseValue() {
        // Together with the upper bound in increaseValue, this keeps the index inside the list.
        // With an empty list both buttons do nothing.
        if (currentIndex > 0) {
            currentIndex--
            binding.tvCurrentOptionName.text = sliderValues[currentIndex]
            binding.sbOptions.progress = currentIndex
            onChangeCurrentIndex.invoke(currentIndex)
        }
    }

    private fun increaseValue() {
        if (currentIndex < sliderValues.size - 1) {
            currentIndex++
            binding.tvCurrentOptionName.text = sliderValues[currentIndex]
            binding.sbOptions.progress = currentIndex
            onChangeCurrentIndex.invoke(currentIndex)
        }
    }

    private fun setupViews() = binding.apply {
        btnMore.setOnClickListener { increaseValue() }
        btnLess.setOnClickListener { decreaseValue() }
        sbOptions.max = if (sliderValues.isNotEmpty()) {
            sliderValues.size
        } else {
            0
        }
        sbOptions.progress =
            if (currentIndex in 0..(sliderValues.size - 1)) {
                currentIndex
            } else {
                0
            }
        // Only user changes go through updateViewLambda; progress set in code, such as by the
        // buttons, is handled by its caller.
        sbOptions.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) updateViewLambda(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    // Setting progress here raises onProgressChanged with fromUser false, so the listener does not
    // loop back into updateViewLambda. value must already be a valid index, and both callers check
    // that first.
    private fun updateView(value: Int) = binding.apply {
        currentIndex = value
        tvCurrentOptionName.text = sliderValues[currentIndex]
        sbOptions.progress = value
    }

    // Reads the list directly, so it throws when sliderValues is empty or currentIndex is -1.
    fun getCurrentValue(): String {
        return sliderValues[currentIndex]
    }

    fun updateCurrentValue(value: String) {
        // indexOf takes the first match when the list has duplicates. A string that is not in the
        // list is ignored and fires no callback.
        if (value in sliderValues) {
            updateView(sliderValues.indexOf(value))
            onChangeCurrentIndex.invoke(sliderValues.indexOf(value))
        }
    }

    fun updateViewLambda(value: Int) {
        // For an empty list lastIndex is -1, so the range is empty and every value is rejected.
        // With three values, 3 is ignored and 2 is applied.
        if (value in 0..sliderValues.lastIndex) {
            updateView(value)
            onChangeCurrentIndex.invoke(currentIndex)
        }
    }
}
