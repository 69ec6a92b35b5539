/*
 * Explains the PIN change before it starts, in a full-screen dialog whose theme follows the
 * accessibility contrast check. The isOptional string picks the variant. The default forced value
 * shows only the continue button and ignores the back button. The user-initiated value adds an
 * exit button. The optional value swaps in the requested-change texts and shows a not-now button.
 * Continue dismisses the dialog, while exit, back and not-now cancel it, so a cancel listener can
 * tell those paths apart from continuing.
 */
package com.braroto.features.settings.personalize.changepin.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil

import com.braroto.R
import com.braroto.databinding.DialogChangePinInfoBinding
import com.teldelix.widgets.utils.AccessibilityUtils

/**
 * Any string other than the optional and user-initiated values, including the default, behaves as
 * the forced case.
 */
class ChangePinInfoDialog(context: Context, val isOptional: String = "Settings.Personalise.ChangePin.ForceCreateNewPin") :
    AppCompatDialog(
        context,
        if (AccessibilityUtils.checkIfContrast(context)) R.style.BrarotoContrast_NoActionBar else R.style.Braroto_NoActionBar
    ){

    override fun onBackPressed() {
        // A forced PIN change can't be dismissed with the back button
        when(isOptional){
            "Settings.Personalise.ChangePin.OptionalCreateNewPin",
            "Settings.Personalise.ChangePin.UserCreateNewPin"->{
                cancel()
            }
        }
    }
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<DialogChangePinInfoBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_change_pin_info,
            null,
            false
        )
        this.setContentView(binding.root)

        binding.botoneraContinuar.setOnClickListener {
            this.dismiss()
        }

        when(isOptional){
            "Settings.Personalise.ChangePin.UserCreateNewPin" ->{
                binding.exitButton.visibility = View.VISIBLE
                // Routed through onBackPressed, so the exit button cancels the dialog just as back
                // does in this variant.
                binding.exitButton.setOnClickListener {
                    onBackPressed()
                }
            }
            "Settings.Personalise.ChangePin.OptionalCreateNewPin" ->{
                binding.tvTitulo.text = binding.botoneraContinuar.resources.getString(R.string.previo_cambio_pin_titulo_cambio_solicitado)
                binding.tvTexto.text = binding.botoneraContinuar.resources.getString(R.string.previo_cambio_pin_texto_cambio_solicitado)
                binding.botoneraNotNow.visibility = View.VISIBLE
            }
        }
        // The listener is set for every variant, but this code changes the button's visibility
        // only in the optional one.
        binding.botoneraNotNow.setOnClickListener {
            cancel()
        }
    }
}
