package com.teldelix.widgets.components.success

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldelix.widgets.components.success.adapter.SuccessAdapter
import com.teldelix.widgetsdemo.databinding.SuccessViewBinding

/**
 * Result screen body: the rows given to addItemsToShow, one per SuccessOption, and a button at the
 * bottom that runs the action given to addAction.
 */
class SuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SuccessViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.successRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun addItemsToShow(items: List<SuccessOption>) {
        binding.successRecyclerView.adapter = SuccessAdapter(items)
    }

    fun addAction(action: () -> Unit) {
        binding.successButton.setOnClickListener { action() }
    }

    /**
     * Lets the background image run under a transparent status bar.
     */
    fun setNotificationBarTransparent() {
        (context as? Activity)?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }
    }
}
