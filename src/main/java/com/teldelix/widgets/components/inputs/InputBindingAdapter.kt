/*
 * Provides two-way data binding for "android:text" on Input and InputPhoneView. When the user
 * edits, the watcher built by setTextWatcher calls the inverse listener. Binding then reads the
 * text back through getTextInput and stores it in the model. When the model changes, binding calls
 * the setter, which writes only if the text differs. setTextWatcher combines the optional before,
 * on and after callbacks and the inverse listener into one TextWatcher. ListenerUtil swaps it in,
 * so each rebind replaces the earlier watcher rather than adding another.
 */
package com.teldelix.widgets.components.inputs

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import com.teldelix.widgetsdemo.R

object InputBindingAdapter {

    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    @JvmStatic fun getTextInput(editText: Input): String = editText.text


    @BindingAdapter("android:text")
    @JvmStatic fun setText(view: InputPhoneView, value: String) {
        // Writing only on a difference means a value the view itself just reported through the
        // inverse binding is not written back into it.
        if (view.phoneNumberText != value){
            view.phoneNumberText = value
        }
    }

    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    @JvmStatic fun getTextInput(view: InputPhoneView): String = view.phoneNumberText

    @BindingAdapter("android:text")
    @JvmStatic fun setTextInput(editText: Input, value: String) {
        if (editText.text != value){
            editText.text = value
        }
    }

    @BindingAdapter(value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "android:textAttrChanged"], requireAll = false)
    @JvmStatic fun setTextWatcher(editText: Input, beforeTextChange: BeforeTextChanged?, onTextChanged: OnTextChanged?, afterTextChanged: AfterTextChanged?, inverseBindingListener: InverseBindingListener?){
        // When none of the four attributes is bound, the value is null, so any watcher attached
        // earlier is removed and no new one is added.
        val newValue: TextWatcher? = if (
            beforeTextChange == null && afterTextChanged == null && onTextChanged == null && inverseBindingListener == null){
            null
        }else{
            object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    beforeTextChange?.beforeTextChanged(p0,p1,p2,p3)
                }
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    onTextChanged?.onTextChanged(p0,p1,p2,p3)
                    // onChange runs inside onTextChanged, so binding reads the new text through
                    // getTextInput before afterTextChanged fires.
                    inverseBindingListener?.onChange()
                }
                override fun afterTextChanged(p0: Editable) {
                    afterTextChanged?.afterTextChanged(p0)
                }
            }
        }

        // trackListener stores newValue under the R.id.textWatcher tag on this view and returns
        // whatever was stored there before. Removing that old watcher keeps repeated binds from
        // stacking watchers, so two rebinds still leave exactly one attached.
        val oldValue: TextWatcher? = ListenerUtil.trackListener(editText, newValue, R.id.textWatcher)
        if (oldValue != null){
            editText.removeTextChangedListener(oldValue)
        }

        if (newValue != null){
            editText.addTextChangedListener(newValue)
        }
    }

    /**
     * Same combination and swap as the Input overload, but it goes through InputPhoneView's own
     * add and remove watcher methods. The R.id.textWatcher tag is kept per view, so the two
     * overloads never share a stored watcher.
     */
    @BindingAdapter(value = ["android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged", "android:textAttrChanged"], requireAll = false)
    @JvmStatic fun setTextWatcher(editText: InputPhoneView, beforeTextChange: BeforeTextChanged?, onTextChanged: OnTextChanged?, afterTextChanged: AfterTextChanged?, inverseBindingListener: InverseBindingListener?){
        val newValue: TextWatcher? = if (
            beforeTextChange == null && afterTextChanged == null && onTextChanged == null && inverseBindingListener == null){
            null
        }else{
            object: TextWatcher{
                override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    beforeTextChange?.beforeTextChanged(p0,p1,p2,p3)
                }
                override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    onTextChanged?.onTextChanged(p0,p1,p2,p3)
                    inverseBindingListener?.onChange()
                }
                override fun afterTextChanged(p0: Editable) {
                    afterTextChanged?.afterTextChanged(p0)
                }
            }
        }

        val oldValue: TextWatcher? = ListenerUtil.trackListener(editText, newValue, R.id.textWatcher)
        if (oldValue != null){
            editText.removeTextChangedListener(oldValue)
        }

        if (newValue != null){
            editText.addTextChangedListener(newValue)
        }
    }

    /**
     * Separate single-method interfaces let a layout bind a lambda or method reference to each
     * TextWatcher phase on its own. The parameters are nullable, though the watcher above always
     * passes the platform's non-null values.
     */
    interface BeforeTextChanged{
        fun beforeTextChanged(s: CharSequence?, start: Int, count:Int, after: Int)
    }

    interface OnTextChanged{
        fun onTextChanged(s:CharSequence?, start: Int, before: Int, count: Int)
    }

    interface AfterTextChanged {
        fun afterTextChanged(s:Editable?)
    }
}
