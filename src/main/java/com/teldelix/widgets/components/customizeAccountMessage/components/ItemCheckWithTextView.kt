/*
 * A compound row view that inflates a layout holding a text and an image, then copies the optional
 * title and image attributes from XML into them. Setting either property afterwards updates the
 * matching child view at once, so code and XML use the same path.
 */
package com.teldelix.widgets.components.customizeAccountMessage.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class ItemCheckWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleText by lazy { findViewById<TextView>(R.id.itemCheckWithTextText) }
    private val checkImage by lazy { findViewById<ImageView>(R.id.itemCheckWithTextImage) }


    var title: String = ""
        set(value) {
            field = value
            titleText.text = field
        }

    var image: Drawable? = null
        set(value) {
            field = value
            value?.let {
                checkImage.setImageDrawable(it)
            }
        }

    init {
        // Inflation must happen before the attributes are applied, because the setters resolve the
        // child views through lazy lookups whose first result is cached.
        inflate(context, R.layout.item_check_with_text_view, this)

        attrs?.let { attr ->
            context.styledAttrs(attr, R.styleable.ItemCheckWithTextView) {
                // A missing title attribute becomes an empty string, so the property is never
                // null.
                title = getString(R.styleable.ItemCheckWithTextView_ItemCheckWithTextView_title) ?: ""
                image = getDrawable(R.styleable.ItemCheckWithTextView_ItemCheckWithTextView_image)
            }
        }
    }
}
