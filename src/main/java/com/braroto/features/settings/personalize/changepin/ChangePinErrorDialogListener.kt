package com.braroto.features.settings.personalize.changepin

import android.content.DialogInterface

import com.braroto.features.settings.personalize.changepin.fragments.ChangePinStepFragment

/**
 * Handles the OK button of the PIN error dialog by reopening the step that matches the error key.
 */
class ChangePinErrorDialogListener(
    private val message: String,
    private val activity: ChangePinActivity
): DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // The message is the error key posted by the view model; any other key only closes the
        // dialog.
        when (message) {
            // si el pin actual es incorrecto volvemos a enseñar el fragmento para que lo vuelva a introducir
            ChangePinViewModel.ERROR_INVALID_PIN -> {
                activity.navigateToFragment(
                    ChangePinStepFragment.newInstance(
                        "features.settings.personalize.changepin.fragments.ChangePinWizard.VALIDATE"
                    ), false
                )
            }
            // si el nuevo pin coincide con el actual pedirlo de nuevo
            ChangePinViewModel.ERROR_NEWPIN_EQUALS_OLDPIN -> {
                activity.navigateToFragment(
                    ChangePinStepFragment.newInstance(
                        "features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"
                    ), false
                )
            }
            // si el pin de confirmación es incorrecto pide al usuaro que vuelva a introducir el nuevo pin
            ChangePinViewModel.ERROR_INVALID_PIN_CONFIRMATION -> {
                activity.navigateToFragment(
                    ChangePinStepFragment.newInstance(
                        "features.settings.personalize.changepin.fragments.ChangePinWizard.CREATE"
                    ), false
                )
            }
        }

        // The dialog is closed whichever step was opened.
        di?.dismiss()

    }


}
