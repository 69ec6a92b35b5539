/*
 * Runs an in-bank transfer screen. It reads the source, the destination and an optional request
 * map from the intent into an InternalTransferVO, then hands that object to
 * InternalTransferFragment. View model events drive navigation: one opens a web page, one shows
 * the success summary and one handles commission errors. onCreate sets up the error handler first,
 * then parses the extras, subscribes to the events and loads the fragment last, so the fragment
 * receives the already parsed transfer.
 */
package com.belvara

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.braroto.abancanetwork.model.ModelAction
import com.elroro.core.handlers.errorhandlers.OperationErrorHandler
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.operationsuccess.AnyDetailSuccessRow
import com.elroro.coreui.operationsuccess.AnyIconSuccessRow
import com.elroro.coreui.operationsuccess.AnyMoneySuccessRow
import com.elroro.coreui.operationsuccess.AnyTitleSuccessRow
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreui.operationsuccess.detaildialog.AnySuccessDetail
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils
import com.belvara.presentation.fragment.InternalTransferFragment
import com.belvara.presentation.model.FavoriteVO
import com.belvara.presentation.model.InternalTransferVO
import com.belvara.presentation.model.TransferableVO
import com.belvara.presentation.viewmodel.InternalTransferViewModel
import com.belvara.presentation.viewmodel.InternalTransferViewModelFactory

import java.util.Locale

class InBankTransfersActivity : BaseActivity() {

    private val errorHandler = OperationErrorHandler()
    /**
     * Created on first access, which is the errorHandler.setup call in onCreate.
     * ViewModelProviders.of(this, ...) scopes it to this activity, so later accesses return the
     * same instance.
     */
    private val viewModel: InternalTransferViewModel by lazy { obtainViewModel() }
    /**
     * Stays null when the intent carries no extras. In that case the fragment is created with
     * null.
     */
    var internalTransfer: InternalTransferVO? = null

    /**
     * Fills two lists. The details go inside one AnyDetailSuccessRow, and the rows run in this
     * order: title, check icon, money, summary icon, details. The source alias, destination alias,
     * concept and centsAmount must be non-null, or the !! operators throw NullPointerException.
     */
    private fun startInternalTransferSuccessScreen(internalTransfer: InternalTransferVO) {
        val intent = Intent(this, GenericSuccessActivity::class.java)
        intent.putExtra(
            GenericSuccessActivity.PARAM_FINAL_ACTION,
            GenericSuccessActivity.FINAL_ACTION_OVERVIEW,
        )
        val anySuccessRows: ArrayList<Any> = ArrayList()
        val anySuccessDetails: MutableList<AnySuccessDetail> = ArrayList()
        // The sent amount and the main money row are both formatted with the source's hostCoin.
        // The commission row uses the commission's own coin instead.
        anySuccessDetails.add(
            AnySuccessDetail(
                R.drawable.ic_importe_on,
                getString(R.string.operation_detail_sent),
                CurrencyUtils.formatCurrency(internalTransfer.centsAmount, internalTransfer.source?.hostCoin),
            ),
        )
        anySuccessDetails.add(
            AnySuccessDetail(
                R.drawable.ic_baseline_folder_open_24px,
                getString(R.string.operation_detail_source),
                internalTransfer.source!!.alias!!,
            ),
        )
        anySuccessDetails.add(
            AnySuccessDetail(
                R.drawable.ic_baseline_folder_24px,
                getString(R.string.operation_detail_destination),
                internalTransfer.destination!!.alias!!,
                true,
            ),
        )
        anySuccessDetails.add(
            AnySuccessDetail(
                R.drawable.ic_baseline_assignment_24px,
                getString(R.string.concept),
                internalTransfer.concept!!,
            ),
        )

        anySuccessDetails.add(
            AnySuccessDetail(
                R.drawable.ic_comisiones,
                getString(R.string.comission),
                CurrencyUtils.formatCurrency(internalTransfer.commission?.centsAmount, internalTransfer.commission?.hostCoin),
            ),
        )

        // Pocket detail rows are added only when the pocket VOs exist, and they carry no icon.
        internalTransfer.sourcePocketVO?.let {
            var pocketTexto = it.descripcion
            // When instalment months are set, a space and the upper-cased months_count text follow
            // the pocket description. The text is upper-cased in the default locale.
            if (internalTransfer.monthsInstalmentSource != null) {
                pocketTexto += " " + getString(R.string.months_count, internalTransfer.monthsInstalmentSource.toString()).uppercase(
                    Locale.getDefault(),
                )
            }

            anySuccessDetails.add(
                AnySuccessDetail(
                    iconResource = null, title = getString(R.string.source_pocket),
                    value = pocketTexto,
                ),
            )
        }
        internalTransfer.destinationPocketVO?.let {
            anySuccessDetails.add(
                AnySuccessDetail(
                    iconResource = null, title = getString(R.string.destination_pocket),
                    value = it.descripcion,
                ),
            )
        }

        // The list order decides the order of the rows on the success screen.
        anySuccessRows.add(AnyTitleSuccessRow())
        anySuccessRows.add(AnyIconSuccessRow(R.drawable.ic_check_on))
        anySuccessRows.add(
            AnyMoneySuccessRow(
                getString(R.string.operation_finished_sent),
                internalTransfer.centsAmount!!,
                internalTransfer.source?.hostCoin,
                getString(R.string.operation_finished_sent_to, internalTransfer.destination!!.alias),
            ),
        )
        anySuccessRows.add(AnyIconSuccessRow(R.drawable.ic_detalles_resumen))
        anySuccessRows.add(
            AnyDetailSuccessRow(
                getString(R.string.operation_finished_info1),
                anySuccessDetails,
            ),
        )

        intent.putExtra(GenericSuccessActivity.PARAM_ROWS, anySuccessRows)

        // Favorite info is attached only when the hash id, URL and command name are all non-empty.
        // These checks guarantee that the three !! values below are non-null. The id and
        // description may still be null.
        if (!internalTransfer.favorite?.notificationHashId.isNullOrEmpty()) {
            if (!internalTransfer.favorite?.URL.isNullOrEmpty()) {
                if (!internalTransfer.favorite?.commandName.isNullOrEmpty()) {
                    intent.putExtra(
                        GenericSuccessActivity.PARAM_FAVORITE_INFO,
                        GenericFavInfo(
                            internalTransfer.favorite?.URL!!,
                            internalTransfer.favorite?.notificationHashId!!,
                            internalTransfer.favorite?.commandName!!,
                            internalTransfer.favorite?.id,
                            internalTransfer.favorite?.description,
                        ),
                    )
                }
            }
        }

        // finish() after startActivity removes this screen, so going back from the success screen
        // does not return to the transfer form.
        startActivity(intent)

        finish()
    }

    /**
     * replace leaves a single fragment in the container. Because onCreate calls this every time, a
     * recreated activity swaps the restored fragment for a new one.
     */
    private fun loadMainFragment(internalTransfer: InternalTransferVO?) {
        supportFragmentManager.beginTransaction().replace(
            R.id.internalTransferFrameLayout,
            InternalTransferFragment.newInstance(internalTransfer),
        ).commit()
    }

    /**
     * Opens the URL from the url_cero_comisiones string resource with ACTION_VIEW, so any app that
     * handles the link can show it.
     */
    private fun onStartSaveCommissionWebView() {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.url_cero_comisiones)))
        startActivity(intent)
    }

    private fun subscribeToNavigationChanges(model: InternalTransferViewModel) {
        // The emitted value is ignored; each notification opens the page.
        model.showSaveCommissionWebView.observe(this, { onStartSaveCommissionWebView() })
        // The success screen starts only when getContentIfNotHandled returns content. A null event
        // is skipped.
        model.internalTransferSuccess.observe(this, { internalTransferSuccess ->
            internalTransferSuccess?.getContentIfNotHandled()?.let {
                startInternalTransferSuccessScreen(it)
            }
        })
        model.commissionErrorEvent.observe(this, { event ->
            event.getContentIfNotHandled()?.let {
                // A timeout action goes to the shared timeout navigation. Any other action shows
                // its popup, and the dismiss listener is replaced with an empty one.
                when (it.action) {
                    ModelAction.Acciones.TIMEOUT_EXIT_ACTION -> CoreUtils.navigation().timeOut(this)
                    else -> {
                        showDialogError(it.popup)
                        errorDialog?.setOnDismissListener { }
                    }
                }
            }
        })
    }
    /**
     * The BUNDLE_ names are intent extra keys read in getExtras. The PARAM_ names are keys looked
     * up inside the request map.
     */
    companion object {
        const val BUNDLE_SOURCE = "Source"
        const val BUNDLE_DESTINATION = "DESINATION"
        const val PARAM_IMPORTE = "importe"
        const val PARAM_CONCEPTO = "concepto"
        const val PARAM_DESTINO = "destino"
        const val PARAM_FAVORITO_ID = "favoritoId"
        const val PARAM_FAVORITO_DESC = "favoritoDesc"
        const val BUNDLE_INBANK_TRANSFER_REQUEST = "InBankTransferRequest"
    }

    /**
     * Always replaces internalTransfer with a new VO, so values from a previous call are not kept.
     * If a source or destination key is present but its value is null, a TypeCastException is
     * thrown. A value that is not a Transferible fails the cast with a ClassCastException.
     */
    private fun getExtras() {
        internalTransfer = InternalTransferVO()

        if (intent.hasExtra(BUNDLE_SOURCE)) {
            with(
                intent.extras?.getSerializable(BUNDLE_SOURCE)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.elroro.core.models.Transferible"),
            ) {
                this as Transferible
                // The product is converted with transform before it is stored.
                internalTransfer?.source = transform(this)
            }
        }
        if (intent.hasExtra(BUNDLE_DESTINATION)) {
            with(
                intent.extras?.getSerializable(BUNDLE_DESTINATION)
                    ?: throw TypeCastException("null cannot be cast to non-null type com.elroro.core.models.Transferible"),
            ) {
                this as Transferible
                internalTransfer?.destination = transform(this)
            }
        }

        if (intent.hasExtra(BUNDLE_INBANK_TRANSFER_REQUEST)) {
            // Plain let rather than ?.let, so this block runs even when the serialized value is
            // null.
            intent.extras?.getSerializable(BUNDLE_INBANK_TRANSFER_REQUEST).let {
                // The request map is read with an unchecked cast; a value that is not a Map
                // leaves auxRequestData null, so nothing is read but an empty favorite is still
                // stored below.
                val auxRequestData = it as? Map<String, Any>
                auxRequestData?.get(PARAM_CONCEPTO)?.let { conc ->
                    internalTransfer?.concept = conc.toString()
                }
                // The amount must be stored as a String, otherwise the cast throws. For example,
                // "1500" becomes 1500L, while "15.00" or "abc" leaves centsAmount null.
                auxRequestData?.get(PARAM_IMPORTE)?.let { imp ->
                    internalTransfer?.centsAmount = (imp as String).toLongOrNull()
                }
                val favoriteVO = FavoriteVO()

                // Both favorite fields are optional and are converted with toString, so numeric
                // ids are accepted too.
                auxRequestData?.get(PARAM_FAVORITO_ID)?.let { beneficiaryId ->
                    favoriteVO.id = beneficiaryId.toString()
                }
                auxRequestData?.get(PARAM_FAVORITO_DESC)?.let { beneficiaryName ->
                    favoriteVO.description = beneficiaryName.toString()
                }
                internalTransfer?.favorite = favoriteVO
            }
        }
    }

    /**
     * Copies the fields positionally into TransferableVO. A transferibleType equal to TYPE_ACCOUNT
     * maps to ACCOUNT, and every other value maps to CARD.
     */
    private fun transform(srcAccountTemp: Transferible): TransferableVO {
        return TransferableVO(
            srcAccountTemp.alias,
            srcAccountTemp.iban,
            srcAccountTemp.moneda_host,
            srcAccountTemp.numero,
            srcAccountTemp.saldo,
            srcAccountTemp.notif_hash_id,
            if (srcAccountTemp.transferibleType == Transferible.TYPE_ACCOUNT) TransferableType.ACCOUNT else TransferableType.CARD,
            srcAccountTemp.tipo,
            srcAccountTemp.isMultiPocket,
        )
    }

    fun obtainViewModel(): InternalTransferViewModel {
        // The factory comes from InternalTransferViewModelFactory.getInstance(). The provider only
        // creates a new view model when this activity does not already hold one.
        return ViewModelProviders.of(this, InternalTransferViewModelFactory.getInstance())
            .get(InternalTransferViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internal_transfer)
        // Mostrar el titulo en el ActionBar
        supportActionBar?.title = getString(R.string.inbanktransfers_title)
        // Mostrar la flecha de atrás
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is the first access to viewModel, which triggers its lazy creation before any
        // observer is attached.
        errorHandler.setup(this, viewModel)

        // Without extras getExtras is skipped, and internalTransfer stays null.
        if (intent.extras != null) {
            getExtras()
        }

        subscribeToNavigationChanges(viewModel)
        // Runs after the subscriptions, so success and error events emitted through the fragment's
        // work already have observers.
        loadMainFragment(internalTransfer)
    }
}
