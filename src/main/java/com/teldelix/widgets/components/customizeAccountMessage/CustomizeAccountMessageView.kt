/*
 * Builds a card from an inflated layout showing a title, description, status, benefits text and
 * icon, with a switch and a configure link that pass their events to caller-supplied lambdas. Each
 * public property stores its value and writes it into a child view that is looked up lazily. The
 * constructor inflates the layout first and then records the benefits container. From then on, the
 * addView override sends every new child, including rows from addBenefits, into that container.
 */
package com.teldelix.widgets.components.customizeAccountMessage

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.components.customizeAccountMessage.components.ItemCheckWithTextView
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlin.jvm.JvmOverloads

class CustomizeAccountMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lookups run on first access, so they only work after init has inflated the layout.
     */
    private val titleText: TextView by lazy { findViewById(R.id.customizeAccMessHeaderText) }
    private val descriptionText: TextView by lazy { findViewById(R.id.customizeAccDescText) }
    private val statusText: TextView by lazy { findViewById(R.id.customizeAccStatusText) }
    private val benefitsText: TextView by lazy { findViewById(R.id.customizeAccMessBenefitsText) }
    private val switch: SwitchMaterial by lazy { findViewById(R.id.customizeAccMessSwitch) }
    private val configureText: TextView by lazy { findViewById(R.id.customizeAccMessConfigureText) }
    private val iconImage: ImageView by lazy { findViewById(R.id.customizeAccMessStatusImage) }

    /**
     * Left uninitialized during inflation so that the inflated layout is added to this view itself
     * and not to the container.
     */
    private lateinit var benefitsContainer: LinearLayout

    var title : String = ""
        set(value) {
            field = value
            titleText.text = value
        }


    var description : String = ""
        set(value) {
            field = value
            descriptionText.text = value
        }

    var status : String = ""
    set(value) {
        field = value
        statusText.text = value
    }

    var icon : Drawable? = null
        set(value) {
            field = value
            // A null drawable only updates the field, and the image view keeps its previous image.
            value?.let { iconImage.setImageDrawable(it) }
        }

    var benefits : String = ""
        set(value) {
            field = value
            benefitsText.text = value
        }

    var onSwitchChangeAction: ((isChecked: Boolean) -> Unit)? = null
        set(value) {
            field = value
            // Installs the listener again; the listener reads onSwitchChangeAction when it fires,
            // so it always calls the latest value.
            initListenerSwitch()
        }

    var onConfigureClickedAction: (() -> Unit)? = null
        set(value) {
            field = value
            // The handler reads the property at click time, so a null action makes the click do
            // nothing.
            configureText.setOnClickListener { onConfigureClickedAction?.invoke() }
        }
    init {
        inflate(context, R.layout.customize_account_message_view, this)
        // This must run after inflate, because once benefitsContainer is set, addView stops adding
        // children to this layout.
        initBenefitsContainer()
        initListenerSwitch()
        attrs?.let {
            // A missing attribute returns null and leaves the property at its default, an empty
            // string or no icon.
            context.styledAttrs(it, R.styleable.CustomizeAccountMessageView) {
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_title)?.let { title = it }
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_description)?.let { description = it }
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_status)?.let { status = it }
                getString(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_benefits)?.let { benefits = it }
                getDrawable(R.styleable.CustomizeAccountMessageView_CustomizeAccountMessageView_icon)?.let { icon = it }
            }
        }
    }

    private fun initBenefitsContainer(){
       benefitsContainer = findViewById(R.id.customizeAccMessBenefitsContainer)
    }


    private fun initListenerSwitch(){
        switch.setOnCheckedChangeListener { _, isChecked ->
            switch.text = context.getString(if (isChecked) R.string.customizeAccMess_visibility_on else R.string.customizeAccMess_visibility_off)
            onSwitchChangeAction?.invoke(isChecked)
        }
    }

    /**
     * Appends one row per string, in argument order, with the string as its title; no arguments
     * adds nothing, and duplicate strings give duplicate rows.
     */
    fun addBenefits(vararg benefits: String){
        benefits.forEach {benefit->
            benefitsContainer.addView(ItemCheckWithTextView(context).also {
                    it.title = benefit
                })
        }
    }

    // Children added after inflation go into the benefits container
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
     // Children declared inside this view's XML tag are added by the inflater after construction,
     // so they go into the container.
     if (::benefitsContainer.isInitialized) {
         benefitsContainer.addView(child, index, params)
     } else {
         super.addView(child, index, params)
     }
    }

    fun cleanBenefits(){
        // Removes every child of the container, both benefit rows and children redirected by
        // addView.
        benefitsContainer.removeAllViews()
    }
}
