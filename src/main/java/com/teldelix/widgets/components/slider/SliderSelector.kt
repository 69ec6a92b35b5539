/*
 * A card-styled picker that steps through an ordered list of label pairs by dragging a seek bar or
 * tapping more and less buttons, and shows the second element of the selected pair.
 * setSliderValues must be called first, since it stores the list, sizes the bar and resets to
 * index 0. Every index change goes through the seek bar's progress, whose callback updates the
 * label, notifies the listener and syncs currentIndex.
 */
package com.teldelix.widgets.components.slider

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import com.teldelix.widgetsdemo.R

class SliderSelector(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CardView(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, androidx.cardview.R.attr.cardViewStyle)

    private var onSliderValueChanged: OnSliderValueChangedListener? = null
    private var sliderValues: List<Pair<String, String>> = listOf()
    /**
     * Tracks the seek bar's progress; the buttons step it and the progress callback then
     * overwrites it with the actual progress.
     */
    private var currentIndex = 0

    init {
        FrameLayout.inflate(context, R.layout.slider_selector, this)
        // Radius, padding and elevation are given in dp and converted to pixels for the screen
        // density, so 16 dp of padding is 32 px at density 2.
        radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            12f,
            resources.displayMetrics
        )
        setContentPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                resources.displayMetrics
            ).toInt()
        )
        cardElevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        )
        setListeners()
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.moreButton).setOnClickListener {
            increaseValue()
        }

        findViewById<ImageView>(R.id.lessButton).setOnClickListener {
            decreaseValue()
        }

        // fromUser is ignored, so a progress change set from code is handled exactly like a drag.
        findViewById<AppCompatSeekBar>(R.id.slider).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.currentOptionName).text = sliderValues[progress].second
                onSliderValueChanged?.onSliderValueChanged(sliderValues[progress])
                currentIndex = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    fun decreaseValue() {
        if (currentIndex > 0) {
            // Pre-decrement moves the field and the progress together; at index 0 the guard skips
            // the change.
            findViewById<AppCompatSeekBar>(R.id.slider).progress = --currentIndex
        }
    }

    fun increaseValue() {
        // max is values.size - 1, so with three values the index stops at 2.
        if (currentIndex < findViewById<AppCompatSeekBar>(R.id.slider).max) {
            findViewById<AppCompatSeekBar>(R.id.slider).progress = ++currentIndex
        }
    }

    fun setHeaderText(text: String) {
        findViewById<TextView>(R.id.tvHeader).text = text
    }

    fun setOnSliderValueChangedListener(listener: OnSliderValueChangedListener) {
        onSliderValueChanged = listener
    }

    fun setSliderValues(values: List<Pair<String, String>>) {
        // The list is stored before max and progress change because those setters can fire
        // onProgressChanged, which reads this list.
        this.sliderValues = values
        findViewById<AppCompatSeekBar>(R.id.slider).max = values.size - 1
        // If progress was already 0 no callback fires, so the label and index are also set
        // directly; the list needs at least one entry because values[0] is read.
        findViewById<AppCompatSeekBar>(R.id.slider).progress = 0
        currentIndex = 0
        findViewById<TextView>(R.id.currentOptionName).text = values[0].second
    }

    interface OnSliderValueChangedListener {
        fun onSliderValueChanged(value: Pair<String, String>)
    }
}
