/*
 * Builds the Intents that open the app's screens and a few system actions (dial, mail, view link),
 * keeping extra keys and launch flags in one place. Every method is a factory on a stateless
 * singleton: it creates a new Intent, attaches extras (optional ones only when their argument is
 * non-null), and returns it without starting anything, so the caller chooses when and from which
 * Context to launch. Most screen intents add FLAG_ACTIVITY_CLEAR_TOP, a few add task-clearing or
 * no-history flags, and some add none. The literal and constant keys written here must match the
 * keys each target activity reads.
 */
package com.braroto.core.deeplinks

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Bundle

import com.braroto.R
import com.braroto.abancanetwork.model.ModelAction
import com.braroto.carrouselnovedades.InfoNovedadesActivity
import com.braroto.consentimientos.activity.AgregacionActivity
import com.braroto.features.cards.CardNavigation
import com.braroto.features.cards.CardsActivity
import com.braroto.features.cards.ChangeCardLimitActivity
import com.braroto.features.cards.LockCardActivity
import com.braroto.features.cards.RequestPinActivity
import com.braroto.features.cards.models.CardModel
import com.braroto.features.infoinstallation.ui.InstallationInfoActivity
import com.braroto.features.overview.OverviewActivity
import com.braroto.features.paymentmethod.PaymentModalityActivity
import com.braroto.features.pinrecovery.PinRecoveryActivity
import com.braroto.features.settings.about.AboutDetailActivity
import com.braroto.features.settings.about.AboutMenuActivity
import com.braroto.features.settings.about.GenericInfoActivity
import com.braroto.features.settings.personalize.PersonalizeMenuActivity
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.braroto.features.settings.security.SecuritySettingsActivity
import com.braroto.features.settings.security.newdevice.NewDeviceActivity
import com.braroto.features.settings.security.openbanking.OpenBankingActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.presentation.activity.LoginErrorActivity
import com.braroto.provision.presentation.activity.ProvisionActivity
import com.braroto.provision.presentation.activity.ProvisionSMSHelpActivity
import com.alnezo.presentation.FPSetupActivity
import com.alnezo.presentation.Permission
import com.alnezo.presentation.ReinforcementPermissionsActivity
import com.quataro.AccountNavigation
import com.quataro.AccountsActivity
import com.quataro.config.PersonalizeAccountsActivity
import com.rentazo.BeneficiariesActivity
import com.rentazo.presentation.NewBeneficiaryActivity
import com.zenrivan.configuracionnotificaciones.ConfiguracionNotificacionesActivity
import com.zenrivan.e_correspondencia.ECorrespondenciaActivity
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.commonui.AccessibilityActivity
import com.elroro.coreui.errorhandling.GenericErrorActivity
import com.elroro.coreui.errorhandling.OkErrorModel
import com.elroro.coreui.errorhandling.TimeOutActivity
import com.elroro.coreui.operationsuccess.AnyIconSuccessRow
import com.elroro.coreui.operationsuccess.AnyTextSuccessRow
import com.elroro.coreui.operationsuccess.AnyTitleSuccessRow
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreutils.OpenForTests
import com.daldaria.actions.DomiciliacionesActivityAction
import com.eldeto.SaveFavouriteActivity
import com.obrolio.GestorInfoActivity
import com.obrolio.GestorMoreInfoActivity
import com.obrolio.GestorReminderActivity
import com.obrolio.models.GestorModel
import com.obberen.presentation.LoansCreditsNavigation
import com.obberen.presentation.activity.LoansCreditsActivity
import com.garlavo.FrequentOperationsActivity
import com.garlavo.presentation.NewFrequentOperationActivity
import com.braradex.PaymentsActivity
import com.fendalor.TransfersActivity
import com.belvara.InBankTransfersActivity

import java.util.Hashtable

@OpenForTests
object IntentHelper {
    /**
     * Shared builder for the four permission-reinforcement wrappers below; they differ only in the
     * Permission value, and all of them write the same two extra keys.
     */
    private fun createReinforcementIntent(context: Context, permission: Permission, fromDeepLink: Boolean): Intent {
        return Intent(context, ReinforcementPermissionsActivity::class.java)
                .putExtra("PERMISSION", permission)
                .putExtra("FROM_DEEPLINK", fromDeepLink)
    }

    /**
     * fromDeepLink defaults to true, so a caller outside the deep-link path must pass false
     * explicitly; the same default applies to the fingerprint, location and notifications
     * variants.
     */
    fun cameraReinforcementActivity(context: Context, fromDeepLink: Boolean = true): Intent {
        return createReinforcementIntent(context, Permission.CAMERA, fromDeepLink)
    }

    fun changePinActivityIntent(context: Context,
                                requireSixDigits: Boolean = false): Intent {
        return Intent(context, ChangePinActivity::class.java).apply {
            // The extra is written only when requireSixDigits is true, so the receiver sees either
            // true or no extra at all, never an explicit false.
            when {
                requireSixDigits -> putExtra(ChangePinActivity.OPTIONAL_CHANGE_PIN_PARAM, true)
            }
            // CLEAR_TOP means that if ChangePinActivity is already in the current task, the
            // activities above it are finished and this intent goes to that instance instead of
            // stacking a second copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun eCorrespondenceActivity(context: Context,
                                hash: String? = null,
                                irABusqueda: Boolean = false): Intent {
        return Intent(context, ECorrespondenciaActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // putExtras merges this Bundle into the intent's extras. IR_A_BUSQUEDA is always
            // present, while HASH_MENSAJE is present only when a hash is given. For example,
            // eCorrespondenceActivity(ctx) yields only IR_A_BUSQUEDA=false.
            putExtras(Bundle().apply {
                if (hash != null) {
                    putString("HASH_MENSAJE", hash)
                }
                putBoolean("IR_A_BUSQUEDA", irABusqueda)
            })
        }
    }

    fun fingerprintReinforcementActivity(context: Context, fromDeepLink: Boolean = true): Intent {
        return createReinforcementIntent(context, Permission.FINGERPRINT, fromDeepLink)
    }

    /**
     * Three-parameter overload; a variant that also takes a destination is declared at the end of
     * this object. Both write the source and the request table under the same two keys.
     */
    fun inBankTransfersActivity(
            context: Context,
            source: Transferible? = null,
            inBankTransferBundle: Hashtable<*, *>? = null): Intent {
        return Intent(context, InBankTransfersActivity::class.java).apply {
            if (source != null) {
                putExtra("Source", source)
            }
            if (inBankTransferBundle != null) {
                // Hashtable is Serializable, so the table travels through the Serializable
                // putExtra overload, and its contents must be serializable as well for the intent
                // to be delivered.
                putExtra("InBankTransferRequest", inBankTransferBundle)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }


    fun locationReinforcementActivity(context: Context, fromDeepLink: Boolean = true): Intent {
        return createReinforcementIntent(context, Permission.LOCATION, fromDeepLink)
    }

    fun loginErrorActivity(context: Context,
                           incorrectPin: Boolean = false,
                           showHelp: Boolean = false,
                           deepLink: Uri? = null

    ): Intent {
        return Intent(context, LoginErrorActivity::class.java).apply {
            // Both booleans are always written, defaulting to false, so the receiver can read them
            // without a presence check. DEEP_LINK is added only when a Uri is passed.
            putExtra("INCORRECT_PIN", incorrectPin)
            putExtra("SHOW_HELP", showHelp)
            if (deepLink != null) {
                putExtra("DEEP_LINK", deepLink)

            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun notificationsReinforcementActivity(context: Context, fromDeepLink: Boolean = true): Intent {
        return createReinforcementIntent(context, Permission.NOTIFICATIONS, fromDeepLink)
    }

    fun okActivity(context: Context,
                   action: ModelAction.Acciones? = null,
                   okErrorModel: OkErrorModel? = null
    ): Intent {
        // FINISH is the default final action. Only BASE_SCREEN_ACTION switches it to OVERVIEW; a
        // null action or any other Acciones value keeps FINISH.
        var finalAction = GenericSuccessActivity.FINAL_ACTION_FINISH
        if (action != null) {
            when (action) {
                ModelAction.Acciones.BASE_SCREEN_ACTION -> finalAction = GenericSuccessActivity.FINAL_ACTION_OVERVIEW
                else -> {
                }
            }
        }
        // The success screen receives three rows in a fixed order: title, check icon, text. With a
        // null okErrorModel the title and text rows are still added but carry null, so the row
        // count is always three.
        val rows = ArrayList<Any>().apply {
            add(AnyTitleSuccessRow(okErrorModel?.title))
            add(AnyIconSuccessRow(R.drawable.ic_check_on))
            add(AnyTextSuccessRow(okErrorModel?.text))
        }
        return Intent(context, GenericSuccessActivity::class.java).apply {
            // The ArrayList<Any> goes through the Serializable putExtra overload, so each row
            // object must be serializable.
            putExtra(GenericSuccessActivity.PARAM_ROWS, rows)
            putExtra(GenericSuccessActivity.PARAM_FINAL_ACTION, finalAction)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun overviewActivityIntent(context: Context,
                               deepLink: Uri? = null,
                               index: Int = 0): Intent {
        return Intent(context, OverviewActivity::class.java).apply {
            if (deepLink != null) {
                putExtra("DEEP_LINK", deepLink)
            }
            // INDEX is always written and defaults to 0, even when no deep link is passed.
            putExtra("INDEX", index)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun paymentsActivity(
            ctx: Context,
            source: Transferible? = null): Intent {
        // Unlike most builders here this one adds no launch flags. The source account is stored
        // under user_account_number, which is a different key from the "Source" key used by the
        // transfer builders.
        return Intent(ctx, PaymentsActivity::class.java).apply {
            if (source != null) {
                putExtra("user_account_number", source)
            }
        }
    }

    fun pinRecoveryActivity(
            context: Context,
            hideContinueButton: Boolean = false
    ): Intent {
        return Intent(context, PinRecoveryActivity::class.java).apply {
            putExtra("hideContinueButton", hideContinueButton)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun requestPinIntent(
            context: Context,
            cardNum: String?,
            cardActivation: Boolean? = false

    ): Intent {
        return Intent(context, RequestPinActivity::class.java).apply {
            // cardNum is written even when it is null, so the extra key is always present,
            // possibly with a null value.
            putExtra(RequestPinActivity.PARAM_CARD_NUM, cardNum)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Since cardActivation defaults to false, CARD_ACTIVATION is written on every call
            // except when a caller passes null explicitly.
            if (cardActivation != null) {
                putExtra("CARD_ACTIVATION", cardActivation)
            }
        }

    }

    fun startActivityIntent(context: Context,
                            deepLink: Uri? = null,
                            openLoginKeyboard: Boolean = false,
                            token: String? = null
    ): Intent {
        return Intent(context, LoginActivity::class.java).apply {
            // OPEN_LOGIN_KEYBOARD is always present. DEEP_LINK and TOKEN are added only when
            // non-null, so the receiver has to treat their absence as "not supplied".
            putExtra("OPEN_LOGIN_KEYBOARD", openLoginKeyboard)
            if (deepLink != null) {
                putExtra("DEEP_LINK", deepLink)
            }
            if (token != null) {
                putExtra("TOKEN", token)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Both clearing flags are added to this login intent. provisionActivityIntent uses the
            // same pair.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    fun transfersActivity(
            context: Context,
            source: Transferible? = null,
            transfersBundle: Hashtable<*, *>? = null): Intent {
        return Intent(context, TransfersActivity::class.java).apply {
            if (source != null) {
                putExtra("Source", source)
            }
            if (transfersBundle != null) {
                // This builder uses the TransfersActivity constant as the key for the request
                // table, whereas the in-bank builders use a string literal.
                putExtra(TransfersActivity.BUNDLE_TRANSFER_REQUEST, transfersBundle)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun aboutActivityIntent(context: Context): Intent {
        return Intent(context, AboutMenuActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun aboutDetailActivityIntent(context: Context): Intent {
        return Intent(context, AboutDetailActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun accountsActivityIntent(context: Context,
                               accountNavigation: AccountNavigation): Intent {
        // putExtra returns the same Intent, which lets the flag be added with a trailing apply.
        // The navigation value is required, so this extra is always present; the same pattern is
        // used for cards and loans.
        return Intent(context, AccountsActivity::class.java)
                .putExtra(AccountsActivity.ACCOUNTS_NAVIGATION, accountNavigation)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
    }

    fun cardsActivityIntent(context: Context,
                            cardNavigation: CardNavigation): Intent {

        return Intent(context, CardsActivity::class.java)
                .putExtra(CardsActivity.CARD_NAVIGATION, cardNavigation)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
    }

    fun carruselActivityIntent(context: Context): Intent {
        // NEW_TASK together with CLEAR_TASK clears any existing task for this activity before it
        // starts, so the news carousel becomes the task's root. NEW_TASK also allows launching
        // from a non-activity Context.
        return Intent(context, InfoNovedadesActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    fun changeLimitCardIntent(context: Context,
                              cardNum: CardModel?
    ): Intent {
        return Intent(context, ChangeCardLimitActivity::class.java).apply {
            // The CardModel is written even when it is null, so PARAM_CARD is always present. The
            // lock-card and payment-method builders follow the same rule.
            putExtra(ChangeCardLimitActivity.PARAM_CARD, cardNum)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun configNotificationsActivity(context: Context): Intent {
        return Intent(context, ConfiguracionNotificacionesActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun domiciliacionesIntent(context: Context, origin: String?): Intent {
        // The base intent comes from DomiciliacionesActivityAction.generateIntent; this builder
        // only adds CLEAR_TOP on top of whatever that call returns.
        return DomiciliacionesActivityAction(context, origin).generateIntent().apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun fingerprintSetupActivityIntent(context: Context): Intent {
        return Intent(context, FPSetupActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun forceChangePinActivityIntent(context: Context,
                                     pin: ArrayList<Int>): Intent {
        // Opens the same ChangePinActivity as changePinActivityIntent but marks the change as
        // forced. The pin is sent as an ArrayList<Int>, which travels as a Serializable extra.
        return Intent(context, ChangePinActivity::class.java).apply {
            putExtra(ChangePinActivity.FORCED_CHANGE_PIN_PARAM, pin)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun genericInfoActivityIntent(context: Context): Intent {
        return Intent(context, GenericInfoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun gestorInfoActivity(context: Context,
                           gestor: GestorModel?): Intent {
        return Intent(context, GestorInfoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // With a null gestor no bundle is attached at all, so the receiver finds no
            // PARAM_GESTOR_INFO key. The more-info and reminder builders below follow the same
            // rule, each with its own key constant.
            if (gestor != null) {
                val bundle = Bundle().apply {
                    putSerializable(GestorInfoActivity.PARAM_GESTOR_INFO, gestor)
                }
                putExtras(bundle)
            }
        }
    }

    fun gestorMoreInfoActivity(context: Context,
                               gestor: GestorModel?
    ): Intent {
        return Intent(context, GestorMoreInfoActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (gestor != null) {
                val bundle = Bundle().apply {
                    putSerializable(GestorMoreInfoActivity.PARAM_GESTOR_INFO, gestor)
                }
                putExtras(bundle)
            }
        }
    }

    fun gestorReminderActivity(context: Context,
                               gestor: GestorModel?
    ): Intent {
        return Intent(context, GestorReminderActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (gestor != null) {
                val bundle = Bundle().apply {
                    putSerializable(GestorReminderActivity.PARAM_GESTOR_REMINDER, gestor)
                }
                putExtras(bundle)
            }
        }
    }

    fun getAccessibilityIntent(context: Context): Intent {
        // No launch flags are added, so each launch stacks a new instance on top of the current
        // activity.
        return Intent(context, AccessibilityActivity::class.java)
    }

    fun getAgregacionesActivity(context: Context): Intent? {
        val intent = Intent(context, AgregacionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    fun getBeneficiariesActivity(context: Context): Intent {
        return Intent(context, BeneficiariesActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun getDialActionIntent(uri: Uri): Intent {
        // ACTION_DIAL opens the dialer with the number prefilled from the Uri and leaves placing
        // the call to the user, so no call permission is involved.
        return Intent(Intent.ACTION_DIAL).setData(uri)
    }

    fun getFrecuentOperationActivity(context: Context): Intent? {
        return Intent(context, FrequentOperationsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun getGenericErrorActivity(context: Context, popup: BaseError): Intent {
        // The BaseError is the only extra, and no flags are set.
        return Intent(context, GenericErrorActivity::class.java).putExtra(GenericErrorActivity.PARAM_BASE_ERROR, popup)
    }

    fun getInstallationInfoActivity(source: Context): Intent {
        // setFlags replaces any existing flags instead of adding to them. NO_HISTORY keeps the
        // activity out of the back stack, so it is finished once the user navigates away from it.
        return Intent(source, InstallationInfoActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    }

    fun getMailIntent(uri: Uri): Intent {
        // MailTo.parse throws a ParseException when the Uri is not a mailto URI, and callers have
        // to handle that.
        val mailTo = MailTo.parse(uri.toString())

        // The whole "to" value becomes a single array element. EXTRA_CC becomes a null extra when
        // the URI has no cc. The message/rfc822 type marks the content as an email, so the apps
        // offered for ACTION_SEND are those that handle that MIME type.
        return Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                .putExtra(Intent.EXTRA_TEXT, mailTo.body)
                .putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                .putExtra(Intent.EXTRA_CC, mailTo.cc?.let { arrayOf(it) })
                .setType("message/rfc822")
    }

    fun getNewBeneficiaryActivity(context: Context): Intent? {
        return Intent(context, NewBeneficiaryActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun getNewFrequentOperation(context: Context): Intent? {
        return Intent(context, NewFrequentOperationActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun getOpenBankingActivity(context: Context): Intent {
        // This intent has no flags, unlike the security-settings screens next to it.
        return Intent(context, OpenBankingActivity::class.java)
    }

    fun lockCardIntent(context: Context,
                       cardNum: CardModel?
    ): Intent {
        return Intent(context, LockCardActivity::class.java).apply {
            putExtra(LockCardActivity.PARAM_CARD, cardNum)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun loansActivityIntent(context: Context,
                            loansNavigation: LoansCreditsNavigation): Intent {
        return Intent(context, LoansCreditsActivity::class.java)
                .putExtra(LoansCreditsActivity.LOANS_NAVIGATION, loansNavigation)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
    }

    fun newDeviceActivityIntent(context: Context): Intent {
        return Intent(context, NewDeviceActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun openLink(uri: Uri): Intent {
        // The system resolves ACTION_VIEW by the Uri's scheme, so the same builder can serve web
        // links and any other scheme that an installed app handles.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return intent
    }

    fun paymentMethodActivityIntent(context: Context,
                                    cardNum: CardModel?
    ): Intent {
        return Intent(context, PaymentModalityActivity::class.java).apply {
            putExtra(PaymentModalityActivity.PARAM_CARD, cardNum)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun personailzeAccountsActivityIntent(context: Context): Intent {
        return Intent(context, PersonalizeAccountsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun personalizeMenuActivityIntent(context: Context): Intent {
        return Intent(context, PersonalizeMenuActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun provisionActivityIntent(context: Context): Intent {
        return Intent(context, ProvisionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Like the login intent, this one pairs CLEAR_TOP with CLEAR_TASK.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    fun provisionSMSHelpActivityIntent(context: Context): Intent {
        return Intent(context, ProvisionSMSHelpActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun saveFavouriteActivity(context: Context,
                              gfi: GenericFavInfo): Intent {
        return Intent(context, SaveFavouriteActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // gfi is non-nullable, so PARAM_GENERIC_FAV_INFO is always present.
            putExtra(SaveFavouriteActivity.PARAM_GENERIC_FAV_INFO, gfi)
        }
    }

    fun securitySettingsActivityIntent(context: Context): Intent {
        return Intent(context, SecuritySettingsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    fun timeOutActivity(context: Context): Intent {
        return Intent(context, TimeOutActivity::class.java).apply {
            // The two flags are separate bits, so adding them gives the same value as or-ing them.
            // NEW_TASK allows the time-out screen to be launched from a non-activity Context.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP +
                    Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    // Variant that also carries the destination account
    fun inBankTransfersActivity(
            context: Context,
            source: Transferible? = null,
            destiny: Transferible? = null,
            inBankTransferBundle: Hashtable<*, *>? = null): Intent {
        // A positional third argument selects the overload by its type: a Hashtable resolves to
        // the earlier overload, while a Transferible resolves to this one. The destination is
        // written under the key DESINATION, and only when it is non-null.
        return Intent(context, InBankTransfersActivity::class.java).apply {
            if (source != null) {
                putExtra("Source", source)
            }
            if (destiny != null) {
                putExtra("DESINATION", destiny)
            }
            if (inBankTransferBundle != null) {
                putExtra("InBankTransferRequest", inBankTransferBundle)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
