/*
 * Routes incoming deep links to screens. onCreate first checks the link host for the app2app,
 * secure-payment and payment cases; any other link from a logged-out user goes to the start screen
 * with the link attached, and a logged-in user's link goes through parseUri. parseUri picks a
 * handler by host, and each handler reads the code that um returns for the link, along with path
 * segments and query parameters. A handler either returns an intent for onCreate to start, falls
 * back to the overview screen, or runs an action itself and returns null. addUris must run before
 * any match, and onCreate calls finish() after every branch.
 */
package com.braroto.core.deeplinks

import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braroto.app2app.App2AppController
import com.braroto.core.application.GlobalCache
import com.braroto.core.utils.SessionUtil
import com.braroto.features.cards.CardNavigation
import com.braroto.features.cards.models.CardModel
import com.braroto.features.overview.models.OverviewModel
import com.braroto.login.provider.LiteLoginIntegrator
import com.braroto.tokenpagoseguro.TokenPagoSeguroController
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.OpenForTests
import com.talrivel.actions.GdprActivityAction
import com.talrivel.gdpr.OnBoardingGdprActivityAction
import com.obrolio.modelactions.TempGestorModelAction
import com.obrolio.models.GestorModel
import com.fendalor.integration.TransfersIntegrator
import com.belvara.integration.TraspasosIntegrator
import java.util.Hashtable

@OpenForTests
class DeepLinkActivity : AppCompatActivity() {

    /**
     * Holds the intent parseUri built for a logged-in user; it stays null when the handler
     * navigated by itself or when no handler exists for the host.
     */
    var dispatchIntent: Intent? = null

    companion object {

        /**
         * Match codes returned by um. Some numbers are shared: 61 by both GDPR constants, 101 by
         * secure payment and the PIN-6 campaign, and 111 by payment and notification permissions.
         * A code therefore only has meaning together with the host whose handler reads it, and
         * parseUri chooses that handler by host first.
         */
        const val CODE_CUENTAS = 11
        const val CODE_CUENTAS_DETALLE = 12
        const val CODE_CUENTAS_EDITAR_ALIAS = 13
        const val CODE_PRESTAMOS = 21
        const val CODE_PRESTAMOS_DETALLE = 22
        const val CODE_CONFIGURACION = 31
        const val CODE_CONFIGURACION_CAMBIO_PIN = 33
        const val CODE_CONFIGURACION_CONFIGURA_CUENTAS = 34
        const val CODE_COFIGURACION_OPENBANKING = 310
        const val CODE_CONFIGURACION_OPENBANKING_APLICACIONES = 311
        const val CODE_CONFIGURACION_OPENBANKING_BENEFICIARIOS = 312
        const val CODE_CONFIGURACION_OPENBANKING_BENEFICIARIOS_ALTA = 313
        const val CODE_CONFIGURACION_OPENBANKING_OPERACIONES = 314
        const val CODE_CONFIGURACION_OPENBANKING_OPERACIONES_ALTA = 315
        const val CODE_OPERACION_TRASPASO = 41
        const val CODE_OPERACION_TRASPASO_ORIGEN = 42
        const val CODE_OPERACION_TRANSFERENCIA = 43
        const val CODE_OPERACION_TRANSFERENCIA_ORIGEN = 44
        const val CODE_TARJETAS = 51
        const val CODE_TARJETAS_DETALLE = 52
        const val CODE_TARJETAS_CONFIGURACION = 53
        const val CODE_BUZON = 71
        const val CODE_BUZON_ORIGEN = 72
        const val CODE_GDPR = 61
        const val CODE_GDPR_INDICADORES = 61
        const val CODE_ONBOARDING_GDPR = 91

        const val CODE_GESTOR = 81
        const val CODE_GESTOR_PRESENTACION = 82
        const val CODE_GESTOR_RECORDATORIO = 83
        const val CODE_PAGO = 111
        const val CODE_PAGO_SEGURO = 101
        const val CODE_CAMPANHAS_CAMBIO_PIN_6 = 101
        const val CODE_PERMISOS_NOTIFICACIONES = 111
        const val CODE_PERMISOS_BIOMETRIA = 112
        const val CODE_PERMISOS_CAMARA = 113
        const val CODE_PERMISOS_LOCALIZACION = 114

        const val CODE_CONFIGURACION_PERSONALIZAR = 32
        const val CODE_CONFIGURACION_IDIOMA = 36
        const val CODE_CONFIGURACION_MENUS = 35
        const val CODE_CONFIGURACION_AVISO_Y_CONDICIONES = 37
        const val CODE_CONFIGURACION_AVISO_Y_CONDICIONES_LEGAL = 38
        const val CODE_CONFIGURACION_AVISO_Y_CONDICIONES_ACERCA_DE = 39

        /**
         * Link hosts; parseUri, isPago and isPagoSeguro compare the URI host against these by
         * exact string equality.
         */
        const val HOST_CUENTAS = "cuentas"
        const val HOST_PRESTAMOS = "prestamos"
        const val HOST_CONFIGURACION = "configuracion"
        const val HOST_OPERACION = "operacion"
        const val HOST_TARJETAS = "tarjetas"
        const val HOST_BUZON = "buzon"
        const val HOST_GDPR = "gdpr"
        const val HOST_ONBOARDING_GDPR = "onboarding"
        const val HOST_GESTOR = "gestor"
        const val HOST_PAGO = "pago"
        const val HOST_PAGO_SEGURO = "pago_seguro"
        const val HOST_CAMPANHAS = "campanhas"
        const val HOST_PERMISOS = "permisos"
        const val HOST_APP2APP = "app2app"

        /**
         * Query parameter names read by onBoardingGdprHost; TRUE is the exact text a movil or
         * email parameter must have to count as set.
         */
        const val EMAIL = "email"
        const val PHONE = "movil"
        const val ADVERTISING_ID = "idPublicidad"
        const val TRUE = "true"
    }

    /**
     * Every buzon link opens the same screen; its path and query are not read.
     */
    private fun buzonHost(): Intent {
        return IntentHelper.eCorrespondenceActivity(this)
    }


    /**
     * For cambio_pin_6, a user whose PIN length is 4 gets the change-PIN flow with the extra flag
     * true, while a user already on 6 digits, or any other campanhas path, lands on the overview.
     */
    private fun campanhasHost(uri: Uri): Intent {
        val intent: Intent? = when (um.match(uri)) {
            CODE_CAMPANHAS_CAMBIO_PIN_6 -> {
                if (SessionUtil.pinLength != 6) {
                    IntentHelper.changePinActivityIntent(this, true)
                } else {
                    null
                }
            }
            else -> null
        }
        return intent ?: IntentHelper.overviewActivityIntent(this, null)
    }

    /**
     * Maps configuracion sub-paths to screens. configura_cuentas is registered in addUris but has
     * no branch here, so it reaches the overview fallback, as does any unmatched path.
     */
    private fun configuracionHost(uri: Uri): Intent {
        val intent: Intent? = when (um.match(uri)) {
            CODE_CONFIGURACION_CAMBIO_PIN -> IntentHelper.changePinActivityIntent(this)
            CODE_COFIGURACION_OPENBANKING -> IntentHelper.getOpenBankingActivity(this)
            CODE_CONFIGURACION_OPENBANKING_APLICACIONES -> IntentHelper.getAgregacionesActivity(this)
            CODE_CONFIGURACION_OPENBANKING_BENEFICIARIOS -> IntentHelper.getBeneficiariesActivity(this)
            CODE_CONFIGURACION_OPENBANKING_BENEFICIARIOS_ALTA -> IntentHelper.getNewBeneficiaryActivity(this)
            CODE_CONFIGURACION_OPENBANKING_OPERACIONES -> IntentHelper.getFrecuentOperationActivity(this)
            CODE_CONFIGURACION_OPENBANKING_OPERACIONES_ALTA -> IntentHelper.getNewFrequentOperation(this)

            else -> null
        }
        return intent ?: IntentHelper.overviewActivityIntent(this, null)
    }

    /**
     * Runs the GDPR action with the first path segment, so gdpr/abc passes "abc". A link with no
     * segments does nothing, and the method always returns null, so onCreate starts no further
     * screen.
     */
    private fun gdprHost(uri: Uri): Intent? {
        var gdpr: String?
        if (uri.pathSegments.isNotEmpty()) {
            gdpr = uri.pathSegments?.get(0)
            gdpr?.let {
                GdprActivityAction(this, it).execute()
            }
        }
        return null
    }


    /**
     * Per-activity matcher whose root is NO_MATCH, so a link that no pattern in addUris fits
     * returns UriMatcher.NO_MATCH and falls into each handler's else branch.
     */
    val um = UriMatcher(UriMatcher.NO_MATCH)
    /**
     * Registers host/path patterns in um. A null path matches the bare host, "*" matches exactly
     * one path segment, and the leading slash on a path is ignored when matching. For example,
     * tarjetas/abc/configuracion returns CODE_TARJETAS_CONFIGURACION, while tarjetas/abc returns
     * CODE_TARJETAS_DETALLE.
     */
    fun addUris() {
        um.addURI(HOST_CUENTAS, null, CODE_CUENTAS)
        um.addURI(HOST_CUENTAS, "/*", CODE_CUENTAS_DETALLE)
        um.addURI(HOST_CUENTAS, "/*/" + "editar_alias", CODE_CUENTAS_EDITAR_ALIAS)
        um.addURI(HOST_PRESTAMOS, null, CODE_PRESTAMOS)
        um.addURI(HOST_PRESTAMOS, "/*", CODE_PRESTAMOS_DETALLE)
        um.addURI(HOST_CONFIGURACION, "/" + "configura_cuentas", CODE_CONFIGURACION_CONFIGURA_CUENTAS)
        um.addURI(HOST_CONFIGURACION, "/" + "cambio_pin", CODE_CONFIGURACION_CAMBIO_PIN)
        um.addURI(HOST_CONFIGURACION, "/" + "openbanking", CODE_COFIGURACION_OPENBANKING)
        um.addURI(HOST_CONFIGURACION, "/" + "openbanking" + "/" + "aplicaciones", CODE_CONFIGURACION_OPENBANKING_APLICACIONES)
        um.addURI(HOST_CONFIGURACION, "/" + "openbanking" + "/" + "beneficiarios", CODE_CONFIGURACION_OPENBANKING_BENEFICIARIOS)
        um.addURI(HOST_CONFIGURACION, "/" + "openbanking" + "/" + "beneficiarios/alta", CODE_CONFIGURACION_OPENBANKING_BENEFICIARIOS_ALTA)
        um.addURI(HOST_CONFIGURACION, "/" + "openbanking" + "/" + "operaciones", CODE_CONFIGURACION_OPENBANKING_OPERACIONES)
        um.addURI(HOST_CONFIGURACION, "/" + "openbanking" + "/" + "operaciones/alta", CODE_CONFIGURACION_OPENBANKING_OPERACIONES_ALTA)
        um.addURI(HOST_OPERACION, "/traspaso", CODE_OPERACION_TRASPASO)
        um.addURI(HOST_OPERACION, "/traspaso/*", CODE_OPERACION_TRASPASO_ORIGEN)
        um.addURI(HOST_OPERACION, "/transferencia", CODE_OPERACION_TRANSFERENCIA)
        um.addURI(HOST_OPERACION, "/transferencia/*", CODE_OPERACION_TRANSFERENCIA_ORIGEN)
        um.addURI(HOST_TARJETAS, null, CODE_TARJETAS)
        um.addURI(HOST_TARJETAS, "/*", CODE_TARJETAS_DETALLE)
        um.addURI(HOST_TARJETAS, "/*/" + "configuracion", CODE_TARJETAS_CONFIGURACION)
        um.addURI(HOST_BUZON, null, CODE_BUZON)
        um.addURI(HOST_GDPR, "/*", CODE_GDPR)
        um.addURI(HOST_ONBOARDING_GDPR, "/*", CODE_ONBOARDING_GDPR)
        // Both onboarding and onboarding/anything give the same code; onBoardingGdprHost tells the
        // two apart by the path segments.
        um.addURI(HOST_ONBOARDING_GDPR, null, CODE_ONBOARDING_GDPR)
        um.addURI(HOST_GESTOR, null, CODE_GESTOR)
        // Paths with or without a trailing segment share one code, and gestorHost never reads that
        // extra segment.
        um.addURI(HOST_GESTOR, "/presentacion", CODE_GESTOR_PRESENTACION)
        um.addURI(HOST_GESTOR, "/presentacion/*", CODE_GESTOR_PRESENTACION)
        um.addURI(HOST_GESTOR, "/recordatorio", CODE_GESTOR_RECORDATORIO)
        um.addURI(HOST_GESTOR, "/recordatorio/*", CODE_GESTOR_RECORDATORIO)
        um.addURI(HOST_PAGO, null, CODE_PAGO)
        um.addURI(HOST_PAGO_SEGURO, null, CODE_PAGO_SEGURO)
        um.addURI(HOST_CAMPANHAS, "/cambio_pin_6", CODE_CAMPANHAS_CAMBIO_PIN_6)
        um.addURI(HOST_PERMISOS, "/refuerzo/notificaciones", CODE_PERMISOS_NOTIFICACIONES)
        um.addURI(HOST_PERMISOS, "/refuerzo/biometria", CODE_PERMISOS_BIOMETRIA)
        um.addURI(HOST_PERMISOS, "/refuerzo/camara", CODE_PERMISOS_CAMARA)
        um.addURI(HOST_PERMISOS, "/refuerzo/localizacion", CODE_PERMISOS_LOCALIZACION)
    }

    /**
     * True only when the link host is exactly pago; a missing intent, data or host gives false.
     */
    private fun isPago(): Boolean {
        if (intent?.data?.host != null) {
            return intent?.data?.host == HOST_PAGO
        }
        return false
    }

    /**
     * A secure-payment link only counts when a lite login integrator instance exists. Otherwise a
     * pago_seguro link falls through to the later branches of onCreate.
     */
    private fun isPagoSeguro(): Boolean {
        if (LiteLoginIntegrator.INSTANCE == null) {
            return false
        }
        if (intent?.data?.host != null) {
            return intent?.data?.host == HOST_PAGO_SEGURO
        }
        return false
    }

    /**
     * With no path segments this runs the default onboarding action. Otherwise it builds flags
     * from the query: onboarding/x?movil=true&email=false&gdpr=abc gives movil true, email false,
     * gdpr true and idGdpr "abc". The method returns null either way.
     */
    private fun onBoardingGdprHost(uri: Uri): Intent? {
        when (um.match(uri)) {
            CODE_ONBOARDING_GDPR -> {
                if (uri.pathSegments.isEmpty()) {
                    OnBoardingGdprActivityAction(this).execute()
                } else {
                    val movil = TRUE == uri.getQueryParameter(PHONE)
                    val email = TRUE == uri.getQueryParameter(EMAIL)
                    // The gdpr flag is true for any non-empty value, while movil and email need
                    // the exact text true.
                    val gdpr = !(uri.getQueryParameter(HOST_GDPR).isNullOrEmpty())
                    val idPublicidad = uri.getQueryParameter(ADVERTISING_ID)
                    val idGdpr = uri.getQueryParameter(HOST_GDPR)
                    OnBoardingGdprActivityAction(this, movil, email, gdpr, idPublicidad, idGdpr).execute()
                }
            }
        }
        return null
    }

    /**
     * Starts login for a secure-payment link, using the token carried in the data query parameter.
     */
    private fun startActivityLoginLite() {
        var tokenPagoSeguro: String? = null
        intent?.let {
            tokenPagoSeguro = it.data?.getQueryParameter("data")
        }
        // A missing token counts as invalid, and the controller is only asked about a token that
        // is present.
        val isTokenValido = tokenPagoSeguro?.let { TokenPagoSeguroController.instance.isTokenValido(it) } ?: false
        // Without a lite login provider or a valid token, fall back to the regular start screen
        if (LiteLoginIntegrator.INSTANCE == null || !isTokenValido) {
            startActivity(IntentHelper.startActivityIntent(this))
            return
        } else {
            // Marks in the shared controller that the current flow came from a secure-payment deep
            // link; this is set before the start screen is launched.
            TokenPagoSeguroController.instance.deeplinkTokenPagoSeguro = true
        }
        // An existing session's cached data is cleared before the start screen receives the link.
        if (SessionUtil.isLogged()) {
            GlobalCache.getInstance().clearCacheSession()
        }
        startActivity(IntentHelper.startActivityIntent(this, intent.data, true))
    }

    /**
     * For a pago link, passes the data token to the lite login integrator. If the parameter or the
     * integrator is missing, this method starts nothing.
     */
    private fun startActivityPagoSeguro() {
        intent?.let {
            it.data?.getQueryParameter("data")?.let { tokenPago ->
                LiteLoginIntegrator.INSTANCE?.startPagoSeguroActivityIntent(this, tokenPago, false)

            }
        }
    }

    /**
     * Builds an in-bank transfer (traspaso) or a transfer (transferencia) from the link, with the
     * overview as fallback for any other operacion path.
     */
    private fun operacionHost(uri: Uri): Intent {
        val intent: Intent? = when (um.match(uri)) {
            CODE_OPERACION_TRASPASO, CODE_OPERACION_TRASPASO_ORIGEN -> {
                var traspasoList: List<Transferible>?
                val bundle = Hashtable<String, String>()
                // The origin comes from the last path segment only when there are at least two.
                // For operacion/traspaso/h1 the segments are [traspaso, h1], so the first origin
                // whose notif_hash_id equals h1 is used; operacion/traspaso gives a null origin.
                val origenTransferible = if (uri.pathSegments.size > 1) {
                    uri.pathSegments[uri.pathSegments.size - 1]?.let { hashCode ->
                        traspasoList = TraspasosIntegrator.getTraspasosProvider().originTransferibles.filter { it.notif_hash_id == hashCode }
                        traspasoList?.firstOrNull()
                    }
                } else {
                    null
                }
                // The destination is resolved by matching the destino parameter against each
                // candidate's numero. If nothing matches, a null destination is passed.
                val destinoTransferible = uri.getQueryParameter("destino")?.let { number ->
                    traspasoList = TraspasosIntegrator.getTraspasosProvider().destinationTransferibles.filter { it.numero == number }
                    traspasoList?.firstOrNull()
                }
                // Each optional parameter is copied only when present, because Hashtable throws on
                // a null value.
                uri.getQueryParameter("importe")?.let { amount -> bundle["importe"] = amount }
                uri.getQueryParameter("concepto")?.let { conceptoId -> bundle["concepto"] = conceptoId }
                uri.getQueryParameter("favoritoId")?.let { favId -> bundle["favoritoId"] = favId }
                uri.getQueryParameter("favoritoDesc")?.let { favDesc -> bundle["favoritoDesc"] = favDesc }

                IntentHelper.inBankTransfersActivity(this, origenTransferible, destinoTransferible, bundle)
            }
            CODE_OPERACION_TRANSFERENCIA, CODE_OPERACION_TRANSFERENCIA_ORIGEN -> {
                var transferibleList: List<Transferible>?
                val bundle = Hashtable<String, String>()
                val origenTransferible = if (uri.pathSegments.size > 1) {
                    uri.pathSegments[uri.pathSegments.size - 1]?.let { hashCode ->
                        transferibleList = TransfersIntegrator.getTransfersProvider().originTransferibles.filter { it.notif_hash_id == hashCode }
                        transferibleList?.firstOrNull()
                    }
                } else {
                    null
                }
                // Unlike traspaso, these destination fields are passed as raw strings and not
                // resolved to a Transferible.
                uri.getQueryParameter("destino")?.let { destinationAccount -> bundle["destino"] = destinationAccount }
                uri.getQueryParameter("beneficiario")?.let { destinationBeneficiary -> bundle["beneficiario"] = destinationBeneficiary }
                uri.getQueryParameter("direccion_beneficiario")?.let { destinationBeneficiaryAddress -> bundle["direccion_beneficiario"] = destinationBeneficiaryAddress }
                uri.getQueryParameter("localidad_beneficiario")?.let { destinationBeneficiaryLocation -> bundle["localidad_beneficiario"] = destinationBeneficiaryLocation }
                uri.getQueryParameter("importe")?.let { amount -> bundle["importe"] = amount }
                uri.getQueryParameter("concepto")?.let { conceptoId -> bundle["concepto"] = conceptoId }
                uri.getQueryParameter("favoritoId")?.let { favId -> bundle["favoritoId"] = favId }
                uri.getQueryParameter("favoritoDesc")?.let { favDesc -> bundle["favoritoDesc"] = favDesc }
                IntentHelper.transfersActivity(this, origenTransferible, bundle)
            }
            else -> {
                null
            }
        }
        return intent ?: IntentHelper.overviewActivityIntent(this, null)
    }

    /**
     * Opens a card view chosen by the first path segment, compared against notif_hash_id on the
     * cards cached in the overview model.
     */
    private fun tarjetasHost(uri: Uri): Intent {
        val notifHashId = if (uri.pathSegments.isEmpty()) {
            null
        } else {
            uri.pathSegments.get(0)
        }
        var tarjetas = ArrayList<CardModel>()
        val overviewModel = GlobalCache.getInstance().get("CACHE_OVERVIEW", OverviewModel::class.java)
        var selectedCard = -1
        // forEachIndexed does not stop early, so when several cards share the hash, the last
        // matching index wins. With no cached overview the list stays empty and selectedCard stays
        // -1.
        overviewModel?.cards?.let { cards ->
            tarjetas = cards
            cards.forEachIndexed { index, cardModel ->
                if (notifHashId == cardModel.notif_hash_id) {
                    selectedCard = index
                }
            }
        }

        val intent: Intent? = when (um.match(uri)) {
            CODE_TARJETAS_DETALLE -> {
                // Card detail needs an index inside the list. For example, cards [A(h1), B(h2)]
                // with tarjetas/h2 give index 1, while an unknown hash or an empty list (range
                // 0..-1) falls back to the overview.
                if (selectedCard in 0..(tarjetas.size - 1)) {
                    IntentHelper.cardsActivityIntent(this, CardNavigation(CardNavigation.CARD_MOVEMENTS, tarjetas, selectedCard))
                } else {
                    null
                }
            }
            CODE_TARJETAS_CONFIGURACION -> {
                // Card configuration opens without the range check, so selectedCard may be -1
                // here.
                IntentHelper.cardsActivityIntent(this, CardNavigation(CardNavigation.CARD_CONFIG, tarjetas, selectedCard))
            }
            else -> null
        }
        return intent ?: IntentHelper.overviewActivityIntent(this, null)
    }


    /**
     * Works only when the cached overview says the user has a gestor. It loads the gestor with the
     * current locale and starts the screen chosen by the match code from the success callback, so
     * the method itself always returns null.
     */
    private fun gestorHost(uri: Uri): Intent? {
        val model = CoreUtils.cache().get<OverviewModel>("CACHE_OVERVIEW", OverviewModel::class.java)
        if (model != null && model.tieneGestor) {
            val activity = this
            TempGestorModelAction(CoreUtils.locale().locale.toString(), object : ErrorModelListener<GestorModel> {
                override fun onSuccessProcessData(result: GestorModel?) {
                    if (result != null) {
                        when (um.match(uri)) {
                            CODE_GESTOR -> startActivity(IntentHelper.gestorMoreInfoActivity(activity, result))
                            CODE_GESTOR_PRESENTACION -> startActivity(IntentHelper.gestorInfoActivity(activity, result))
                            CODE_GESTOR_RECORDATORIO -> startActivity(IntentHelper.gestorReminderActivity(activity, result))
                        }
                    }
                }

                // Load errors are ignored, so a failed request leads to no navigation at all.
                override fun onErrorProcessData(error: BaseError) {}
            }).execute()
        }
        return null
    }

    /**
     * Unlike most handlers, an unmatched permisos path returns null here, not the overview, so no
     * screen is started.
     */
    private fun permisosHost(uri: Uri): Intent? {
        return when (um.match(uri)) {
            CODE_PERMISOS_NOTIFICACIONES -> IntentHelper.notificationsReinforcementActivity(this, true)
            CODE_PERMISOS_BIOMETRIA -> IntentHelper.fingerprintReinforcementActivity(this, true)
            CODE_PERMISOS_CAMARA -> IntentHelper.cameraReinforcementActivity(this, true)
            CODE_PERMISOS_LOCALIZACION -> IntentHelper.locationReinforcementActivity(this, true)
            else -> null
        }
    }

    /**
     * Handles the link once per creation, checking app2app first, then secure payment, then
     * payment, then the session state, and the first branch that applies wins.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // um is an instance field, so it is empty until this call and every match depends on it
        // being filled here.
        addUris()
        if (intent?.data?.host == HOST_APP2APP) {
            // Another app asks for an app2app login: the login sends this link to the bank.
            App2AppController.instance.isApp2AppProcess = true
            App2AppController.instance.initialLink = intent.data
            App2AppController.instance.isStartedFromDeeplink = true
            startActivity(IntentHelper.startActivityIntent(this, intent.data, true))
        } else if (isPagoSeguro()) {
            startActivityLoginLite()
        } else if (isPago()) {
            startActivityPagoSeguro()
        } else {
            if (SessionUtil.isLogged()) {
                dispatchIntent = parseUri()
                // A null result starts nothing, either because the handler already acted on its
                // own or because the host has no handler.
                dispatchIntent?.let { startActivity(it) }
            } else {
                startActivity(IntentHelper.startActivityIntent(this, intent.data, true))
            }
        }
        // The activity only dispatches, so it closes after every branch, including those where no
        // screen was started.
        finish()
    }

    /**
     * Selects the handler by the link host and returns its intent. A null data URI, a null host or
     * a host without a branch (cuentas, prestamos, pago, pago_seguro) gives null.
     */
    fun parseUri(): Intent? {
        val intent: Intent?
        val uri = this.intent?.data
        intent = uri?.host?.let {
            when (it) {
                HOST_GESTOR -> gestorHost(uri)
                HOST_TARJETAS -> tarjetasHost(uri)
                HOST_CAMPANHAS -> campanhasHost(uri)
                HOST_GDPR -> gdprHost(uri)
                HOST_ONBOARDING_GDPR -> onBoardingGdprHost(uri)
                HOST_BUZON -> buzonHost()
                HOST_PERMISOS -> permisosHost(uri)
                HOST_OPERACION -> operacionHost(uri)
                HOST_CONFIGURACION -> configuracionHost(uri)
                else -> null
            }
        }
        return intent
    }
}
