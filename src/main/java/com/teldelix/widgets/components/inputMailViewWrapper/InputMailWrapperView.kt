/*
 * Wraps an InputMailView so each text change is checked against Android's email pattern, shown as
 * an error on the tilMail field when it fails, and reported through onMailChanged. Tapping the
 * contact icon calls onRequestPermission. The host then calls isPermissionGranted, which loads
 * email contacts and opens a picker activity through a one-off result registration. The picked
 * address is written back into the field.
 */
package com.teldelix.widgets.components.inputMailViewWrapper

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.teldelix.widgets.components.activities.searchable.ContactListActivityContract
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.components.activities.searchable.model.ContactWrapperVO
import com.teldelix.widgets.components.inputs.InputMailView
import com.teldelix.widgets.utils.ContactUtils
import com.teldelix.widgetsdemo.R
import com.google.android.material.textfield.TextInputLayout

class InputMailWrapperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    //region Listeners
    /**
     * On mailChanged listener
     * Returns a String with the mail and a boolean indicating it is valid or not
     */
    var onMailChanged: ((String, Boolean) -> Unit)? = null

    /**
     * On contact selected
     * Returns the selected ContactVO
     */
    private var onSelectedContact: ((ContactVO) -> Unit)? = null
    //endregion

    /**
     * Editable vars
     */
    private var selectedContact: ContactVO? = null
        set(value) {
            // Runs on every assignment, even of the same contact; updateContact then notifies
            // onSelectedContact only for non-null values.
            field = value
            updateContact()
        }


    /**
     * Lazy loads
     */
    private val inputMailView by lazy {
        // Lazy caches the first lookup, so this must not be read before the inflate call in init;
        // its first read comes right after it.
        findViewById<InputMailView>(R.id.inputMailView)
    }

    //region Init

    // Inflate user mail view
    init {
        inflate(context, R.layout.view_input_mail_wrapper, this)

        //Add mail watcher
        inputMailView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                onMailChanged?.invoke(p0.toString(), validateMail(p0.toString()))
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { /* do nothing */ }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { /* do nothing */ }
        })

        //Add contact image action
        inputMailView.contactImageAction = {
            onRequestPermission()
        }
    }

    fun initOnClickContact(onContactSelected: ((ContactVO) -> Unit)?){
        this.onSelectedContact = onContactSelected
    }

    //endregion

    //region Events

    val isPermissionGranted = { fragmentActivity: FragmentActivity, isGranted: Boolean ->
        if (isGranted)
            showContactMailList(fragmentActivity)
    }
    var onContactClick: () -> Unit = {}
        set(value) {
            field = value
            // Replaces the icon action set in init, so after this is assigned, icon taps no longer
            // call onRequestPermission.
            inputMailView.contactImageAction = value
        }
    var onRequestPermission: () -> Unit = {}

    //endregion


    private fun showContactMailList(activity: FragmentActivity) {
        ContactUtils.getEmailContactList(context.contentResolver){
            // Lets the callback unregister its own registration; also sets it before launch, so it
            // is non-null when the result arrives.
            var registered: ActivityResultLauncher<*>? = null
            // Nothing unregisters this automatically because no lifecycle owner is given, hence
            // the unregister as the callback's first step.
            activity.activityResultRegistry.register("contactMailList", ContactListActivityContract(), ActivityResultCallback {
                registered?.unregister()
                // A null result leaves the field and the selected contact unchanged.
                it?.let {
                    selectedContact = it
                    val mail = it.data[0] as String

                    inputMailView.mailText = mail
                    onMailChanged?.invoke(mail, validateMail(mail))
                }
            }).also { registered = it }.launch(ContactWrapperVO(it, selectedContact))
        }
    }

    //region updates
    private fun updateContact() {
        selectedContact?.let {
            onSelectedContact?.invoke(it)
        }
    }

    /**
     * Sets or clears the tilMail error on every call; an empty string does not match, so clearing
     * the field shows the error.
     */
    private fun validateMail(email: String): Boolean {
        val isOk = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        val textInputLayout = findViewById<TextInputLayout>(R.id.tilMail)
        textInputLayout.error =
            if (!isOk) textInputLayout.resources.getString(R.string.input_email_error) else null

        return isOk
    }
    //endregion
}
