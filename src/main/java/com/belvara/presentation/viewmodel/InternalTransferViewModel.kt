package com.belvara.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.elroro.core.Result
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.vo.BolsilloVO
import com.belvara.TransferableType
import com.belvara.domain.usecase.CheckInternalTransferCommission
import com.belvara.domain.usecase.ExecuteInternalTransfer
import com.belvara.domain.usecase.GetCardPockets
import com.belvara.domain.usecase.GetDestinationTransferableList
import com.belvara.domain.usecase.GetEmailJustifyCommission
import com.belvara.domain.usecase.GetSourceTransferableList
import com.belvara.integration.TraspasosIntegrator
import com.belvara.presentation.mapper.Mapper
import com.belvara.presentation.model.CommissionVO
import com.belvara.presentation.model.InternalTransferVO
import com.belvara.presentation.model.TransferableVO
import java.util.Locale

class InternalTransferViewModel(
    private val checkInTransferCommission: CheckInternalTransferCommission,
    private val executeInternalTransfer: ExecuteInternalTransfer,
    private val getEmailJustifyCommission: GetEmailJustifyCommission,
    private val getSourceTransferableList: GetSourceTransferableList,
    private val getDestinationTransferableList: GetDestinationTransferableList,
    private val getCardPockets: GetCardPockets
) : BaseViewModel() {

    private val _showSrcTransferableDialog = MutableLiveData<Event<List<TransferableVO>>>()
    val showSrcTransferableDialog: LiveData<Event<List<TransferableVO>>>
        get() = _showSrcTransferableDialog

    private val _showDstTransferableDialog = MutableLiveData<Event<List<TransferableVO>>>()
    val showDstTransferableDialog: LiveData<Event<List<TransferableVO>>>
        get() = _showDstTransferableDialog

    private val _internalTransfer = MutableLiveData<InternalTransferVO>().apply {
        value = InternalTransferVO()
    }
    val internalTransfer: MutableLiveData<InternalTransferVO>
        get() = _internalTransfer

    private val _commission = MutableLiveData<CommissionVO?>()
    val commission: LiveData<CommissionVO?>
        get() = _commission

    private val _isCommissionLoading = MutableLiveData<Boolean>()
    val isCommissionLoading: LiveData<Boolean>
        get() = _isCommissionLoading

    private val _showCommissionLayout = MutableLiveData<Boolean>()
    val showCommissionLayout: LiveData<Boolean>
        get() = _showCommissionLayout

    /**
     * This follows _commission, so it emits null whenever the commission is cleared or the check
     * fails.
     */
    val commissionHelper: LiveData<Long?> = _commission.map { it?.centsAmount }

    private val _sourcePocketDescription = MutableLiveData<String>()
    val sourcePocketDescription: LiveData<String>
        get() = _sourcePocketDescription

    private val _destinationPocketInfo = MutableLiveData<String>()

    private val _configureSourcePocketDescription = MutableLiveData<Pair<String, Int?>>()
    // Se expone con un Pair para tener el texto del bolsillo mas el numero de cuotas.
    val configureSourcePocketDescription: LiveData<Pair<String, Int?>>
        get() = _configureSourcePocketDescription

    val destinationPocketInfo: LiveData<String>
        get() = _destinationPocketInfo

    private val _showCommissionHelper = MutableLiveData<Boolean>()
    val showCommissionHelper: LiveData<Boolean>
        get() = _showCommissionHelper

    private val _showSaveCommissionWebView = MutableLiveData<Event<Unit>>()
    val showSaveCommissionWebView: LiveData<Event<Unit>>
        get() = _showSaveCommissionWebView

    private val _justifyCommission = MutableLiveData<String?>()
    val justifyCommission: LiveData<String?>
        get() = _justifyCommission

    private val _isTransferReady = MutableLiveData<Boolean>()
    val isTransferReady: LiveData<Boolean>
        get() = _isTransferReady

    private val _showTransferProgressDialog = MutableLiveData<Event<Boolean>>()
    val showTransferProgressDialog: LiveData<Event<Boolean>>
        get() = _showTransferProgressDialog

    private val _showTransferConfirmDialog = MutableLiveData<Event<CommissionVO?>>()
    val showTransferConfirmDialog: LiveData<Event<CommissionVO?>>
        get() = _showTransferConfirmDialog

    private val _showTransferConfirmWithSeloDialog = MutableLiveData<Event<CommissionVO?>>()
    val showTransferConfirmWithSeloDialog: LiveData<Event<CommissionVO?>>
        get() = _showTransferConfirmWithSeloDialog

    private val _showSelectPocketDialog = MutableLiveData<Event<List<BolsilloVO>>>()
    val showSelectPocketDialog: LiveData<Event<List<BolsilloVO>>>
        get() = _showSelectPocketDialog

    private val _internalTransferSuccess = MutableLiveData<Event<InternalTransferVO?>>()
    val internalTransferSuccess: LiveData<Event<InternalTransferVO?>>
        get() = _internalTransferSuccess

    private val _commissionErrorEvent = MutableLiveData<Event<BaseError>>()
    val commissionErrorEvent: LiveData<Event<BaseError>>
        get() = _commissionErrorEvent

    // Si isManagingSrc es false, significa que se va a gestionar el bolsillo destino,
    // en caso contrario se gestionara el origen.
    var isManagingSrc: Boolean = false

    // Solo hay que llamar al getDestinationTransferable cuando se recarga el origen
    var callDestinationAfterSource: Boolean = false

    fun start(internalTransferView: InternalTransferVO?) {

        // A null argument keeps the current value.
        internalTransferView?.let { this._internalTransfer.value = it }

        // Si no tenemos IBAN de origen debemos obtener lista de cuentas origen.
        if (_internalTransfer.value?.source?.iban.isNullOrEmpty()) {
            getSourceTransferable()
        }
        // Si el origen es tarjeta cargamos primero sus bolsillos antes de cargar destino.
        // Si el origen no es tarjeta seguimos normalmente.
        else {
            // For a card source, its pocket step runs first, and the destination list is requested
            // afterwards through callDestinationAfterSource.
            if (_internalTransfer.value?.source?.type == TransferableType.CARD) {
                callDestinationAfterSource = true
                loadPocketData(true)
            } else {
                // Si no tenemos IBAN de destino debemos obtener lista de cuentas destino,
                // en caso contrario cargamos los bolsillos del destino.
                if (_internalTransfer.value?.destination?.iban.isNullOrEmpty()) {
                    getDestinationTransferable()
                } else {
                    loadPocketData(false)
                }
            }
        }
        // This runs on every start, whatever branch was taken.
        loadJustifyCommission()
    }

    /**
     * En esta función se cargaran los bolsillos de la tarjeta origen o destino,
     * dependiendo del valor de isManagingSrc se cargaran los bolsillos origen o destino.
     */
    private fun loadPocketData(fromSource: Boolean) {
        // This must be set before cleanPocket, getValidPockets and updatePocket run, because all
        // three read it. A later updatePocket call from the pocket dialog applies to whichever
        // side was loaded last.
        this.isManagingSrc = fromSource
        cleanPocket()

        if (isManagingSrc) {
            if (_internalTransfer.value?.source?.type == TransferableType.CARD) {
                if (_internalTransfer.value?.source?.isMultipocket == true) {
                    // A favourite's stored source pocket and instalments take priority over asking
                    // the card for its pockets.
                    if (_internalTransfer.value?.favorite != null && _internalTransfer.value?.favorite?.sourcePocketVO != null) {
                        updatePocket(
                            _internalTransfer.value?.favorite?.sourcePocketVO,
                            _internalTransfer.value?.favorite?.monthsInstalmentSource
                        )
                    } else {
                        _internalTransfer.value?.source?.number?.let { selectPocket(it) }
                    }
                } else {
                    // Single-pocket cards get no pocket, which clears the selection.
                    updatePocket()
                }
            }
        } else {
            if (_internalTransfer.value?.destination?.type == TransferableType.CARD) {
                if (_internalTransfer.value?.destination?.isMultipocket == true) {
                    if (_internalTransfer.value?.favorite != null && _internalTransfer.value?.favorite?.destinyPocketVO != null) {
                        // Destination pockets have no instalments, so only the pocket is restored.
                        updatePocket(_internalTransfer.value?.favorite?.destinyPocketVO)
                    } else {
                        _internalTransfer.value?.destination?.number?.let { selectPocket(it) }
                    }
                } else {
                    updatePocket()
                }
            }
        }
    }

    /**
     * Esta función se usa para hacer la llamada a los bolsillos (Es llamada solo si es tarjeta multibolsillo).
     * Si solo hay un bolsillo válido y su forma de pago no es 9, se selecciona automáticamente.
     * En caso de que tenga más de un bolsillo, se muestran. Si no hay ninguno, se limpia la selección.
     */
    private fun selectPocket(cardNumber: String) {
        val validPockets = getValidPockets(cardNumber)
        if (validPockets.isNotEmpty()) {
            // A single valid pocket is chosen without asking unless its formaPago is 9. In that
            // case the selector opens with just that one entry.
            if (validPockets.size == 1 && validPockets[0].formaPago != BolsilloVO.FORMA_PAGO_PLAZOS) {
                updatePocket(validPockets[0])
            } else {
                _showSelectPocketDialog.value = Event(validPockets)
            }
        } else {
            // With no valid pockets, the selection is cleared through updatePocket. That still
            // triggers the pending destination load.
            updatePocket()
        }
    }

    fun getSourceTransferable() {
        val destinationIban = _internalTransfer.value?.destination?.iban
        // The destination IBAN is passed as is, even when it is null.
        getSourceTransferableList(GetSourceTransferableList.Params(destinationIban)) { result ->
            when (result) {
                is Result.Response -> {
                    _showSrcTransferableDialog.value = Event(
                        result.data.map {
                            Mapper.transform(it)
                        }
                    )
                }

                is Result.Error -> {
                    // On error, an empty list is still emitted, so the observer receives a result
                    // either way.
                    _showSrcTransferableDialog.value = Event(emptyList())
                }
            }
        }
    }

    fun getDestinationTransferable() {
        // The flag is cleared before the request, so later pocket choices, including destination
        // ones, don't reload the destination list.
        callDestinationAfterSource = false
        val sourceIban = _internalTransfer.value?.source?.iban
        getDestinationTransferableList(GetDestinationTransferableList.Params(sourceIban)) { result ->
            when (result) {
                is Result.Response -> {
                    _showDstTransferableDialog.value = Event(
                        result.data.map {
                            Mapper.transform(it)
                        }
                    )
                }

                is Result.Error -> {
                    _showDstTransferableDialog.value = Event(emptyList())
                }
            }
        }
    }


    /**
     * Retornará true si tenemos origen e importe
     */
    private fun canConsultCommission(): Boolean =
        (_internalTransfer.value?.source != null &&
            _internalTransfer.value?.centsAmount != null)


    /**
     * With isConfirming false, this only refreshes the commission display. With true, it continues
     * into confirmation or the transfer.
     */
    fun checkCommission(isConfirming: Boolean = false) {
        if (canConsultCommission()) {
            showCommissionLayout()
            showCommissionProgress()
            checkInTransferCommission(
                CheckInternalTransferCommission.Params(
                    Mapper.transform(
                        _internalTransfer.value!!
                    )
                )
            ) { result ->
                when (result) {
                    is Result.Response -> {
                        _commission.value = Mapper.transform(result.data)
                        hideCommissionProgress()
                        showCommissionHelperLayout()
                        if (isConfirming) {
                            hideTransferProgressDialog()
                            when {
                                // Si la comisión a cobrar es 0 no mostramos confirmación sino que procedemos con el traspaso.
                                _commission.value?.centsAmount == 0L -> {
                                    executeTransfer()
                                }
                                // Si hay selo y se cobra comisión mostrar ventana de confirmación con mensaje diferenciado.
                                (_commission.value?.let { commission ->
                                    (commission.feesCents ?: 0L) > 0L &&
                                        (commission.commissionCentsNoFees ?: 0L) > 0L
                                } == true) -> {
                                    showConfirmTransferWithSeloDialog()
                                }
                                else -> {
                                    // En los demás casos mostramos ventana de confirmación.
                                    showConfirmTransferDialog()
                                }
                            }
                        }
                    }
                    is Result.Error -> {
                        // Clearing the commission also makes commissionHelper emit null.
                        _commission.value = null
                        hideCommissionLayout()
                        showCommissionHelperLayout()
                        // The error is handled only when it is non-null. With a null error, the
                        // layouts are updated and the progress dialog is hidden, but no confirm
                        // dialog or error event is sent.
                        if (isConfirming) {
                            hideTransferProgressDialog()
                        }
                        result.error?.let { error ->
                            if (isConfirming) {
                                // The provider decides whether a failed commission check may still
                                // be confirmed. The confirm dialog then carries a null commission,
                                // since it was cleared above.
                                if (TraspasosIntegrator.getTraspasosProvider().commissionErrorAllowsOperation()) {
                                    showConfirmTransferDialog()
                                } else {
                                    _commissionErrorEvent.postValue(Event(error))
                                }
                            } else {
                                errorHandling(error)
                            }
                        }
                    }
                }
            }
        }
    }

    fun sendTransferJustify(checked: Boolean) {
        // Changing a field of the current value doesn't notify observers of internalTransfer,
        // because only assigning value does.
        _internalTransfer.value?.justify = checked
    }

    //este metodo sirve para saber si se han rellenado todos los datos, para saber si se habilita el boton
    fun checkIfTransferIsReady() {
        // Ready means both numbers are non-empty, the amount is non-null and not 0, and the
        // concept has 1 to 50 characters. A null concept counts as length 0, so it is not ready.
        _isTransferReady.value = _internalTransfer.value?.source?.number.isNullOrEmpty().not() &&
            _internalTransfer.value?.destination?.number.isNullOrEmpty().not() &&
            _internalTransfer.value?.centsAmount != null &&
            _internalTransfer.value?.centsAmount != 0L &&
            _internalTransfer.value?.concept.let { (it?.length ?: 0) in 1..50 }
    }

    fun setSourcePocketInfo(description: String) {
        _sourcePocketDescription.value = description
    }

    fun setSourceTransferable(transferable: TransferableVO) {
        // The source is replaced in place without notifying observers. loadPocketData then resets
        // and reloads the source pocket, but doesn't request the destination list.
        _internalTransfer.value?.source = transferable
        loadPocketData(true)
    }

    fun setDestinationTransferable(transferable: TransferableVO) {
        _internalTransfer.value?.destination = transferable
        loadPocketData(false)
    }

    /**
     * Esta función es para "limpiar" el bolsillo seleccionado en base a si se está seleccionando el origen o el destino.
     */
    private fun cleanPocket() {
        if (isManagingSrc) {
            // This resets both the text and the instalments shown for the source.
            _configureSourcePocketDescription.value = Pair("", null)
            _internalTransfer.value?.monthsInstalmentSource = null
            _internalTransfer.value?.sourcePocketVO = null
        } else {
            _destinationPocketInfo.value = ""
            _internalTransfer.value?.destinationPocketVO = null
        }
    }

    /**
     * Esta función es para mostrar los campos de seleccionar bolsillos.
     * En caso de estar seleccionando el origen, mostraremos la descripción y las cuotas y en caso de ser destino sólo la descripción.
     */
    fun updatePocket(selectedPocket: BolsilloVO? = null, selectedInstalment: Int? = null) {
        if (isManagingSrc) {
            _internalTransfer.value?.sourcePocketVO = selectedPocket
            _internalTransfer.value?.monthsInstalmentSource = selectedInstalment
        } else {
            _internalTransfer.value?.destinationPocketVO = selectedPocket
        }

        updatePocketDescription(
            selectedPocket?.descripcion, selectedInstalment
        )

        // This flag chains the destination list after the source pocket step.
        // getDestinationTransferable clears it, so it runs only once. When the selector dialog is
        // open, it fires only after the user's choice reaches updatePocket.
        if (callDestinationAfterSource) {
            getDestinationTransferable()
        }
    }

    /**
     * esta función sirve para hacer el display de los bolsillos selccionados.
     */
    private fun updatePocketDescription(pocketDescription: String?, instalments: Int?) {
        if (isManagingSrc) {
            // A null description is shown as empty text.
            _configureSourcePocketDescription.value = Pair(pocketDescription ?: String(), instalments)
        } else {
            _destinationPocketInfo.value = pocketDescription ?: String().uppercase(Locale.getDefault())
        }
    }

    fun clearCommissionLayouts() {
        hideCommissionLayout()
        hideCommissionHelperLayout()
        _commission.value = null
    }

    private fun hideCommissionLayout() {
        _showCommissionLayout.value = false
    }

    private fun showCommissionLayout() {
        _showCommissionLayout.value = true
    }

    private fun showCommissionProgress() {
        _isCommissionLoading.value = true
    }

    private fun hideCommissionProgress() {
        _isCommissionLoading.value = false
    }

    private fun showCommissionHelperLayout() {
        _showCommissionHelper.value = true
    }

    private fun hideCommissionHelperLayout() {
        _showCommissionHelper.value = false
    }

    fun showSaveCommissionWebView() {
        _showSaveCommissionWebView.value = Event(Unit)
    }

    fun loadJustifyCommission() {
        getEmailJustifyCommission(Unit) { result ->
            when (result) {
                is Result.Response -> {
                    _justifyCommission.value = result.data
                }

                is Result.Error -> {
                    _justifyCommission.value = null
                }
            }
        }
    }

    fun executePreTransfer() {
        // The progress dialog is hidden again inside checkCommission once a result arrives.
        showTransferProgressDialog()
        checkCommission(true)
    }

    private fun showTransferProgressDialog() {
        _showTransferProgressDialog.value = Event(true)
    }

    private fun hideTransferProgressDialog() {
        _showTransferProgressDialog.value = Event(false)
    }

    private fun showConfirmTransferDialog() {
        _showTransferConfirmDialog.postValue(Event(_commission.value))
    }

    private fun showConfirmTransferWithSeloDialog() {
        _showTransferConfirmWithSeloDialog.postValue(Event(_commission.value))
    }

    fun executeTransfer() {
        showTransferProgressDialog()
        // The value starts as InternalTransferVO() and start() only assigns non-null values. It is
        // still non-null here unless an observer writes null through the public MutableLiveData.
        executeInternalTransfer(ExecuteInternalTransfer.Params(Mapper.transform(_internalTransfer.value!!))) {
            when (it) {
                is Result.Response -> {
                    hideTransferProgressDialog()
                    _internalTransfer.value?.apply {
                        // The success event carries the favourite returned by the transfer and the
                        // last commission consulted.
                        favorite = Mapper.transform(it.data)
                        commission = _commission.value
                    }

                    _internalTransferSuccess.value =
                        Event(_internalTransfer.value)
                }
                is Result.Error -> {
                    hideTransferProgressDialog()
                    it.error?.let { error ->
                        errorHandling(error)
                    }
                }
            }
        }
    }

    /**
     * Recuperamos los bolsillos de la tarjeta para mostrar el selector.
     * Si se está seleccionando el origen (isManagingSrc), recuperamos los bolsillos con la propiedad "isOrigenTraspaso" en true
     * y en caso de estar seleccionando el destino solo recuperamos aquellos con la propiedad "isDestinoTraspaso" en true.
     * Los bolsillos destino sin importe máximo a amortizar no son válidos.
     */
    private fun getValidPockets(number: String): List<BolsilloVO> {
        val validPockets = mutableListOf<BolsilloVO>()

        // getCardPockets returns its list directly here, unlike the callback-based use cases
        // above.
        getCardPockets(GetCardPockets.Params(number)).forEach { pocket ->
            if (isManagingSrc && pocket.isOrigenTraspaso) {
                validPockets.add(pocket)
            } else if (!isManagingSrc && pocket.isDestinoTraspaso && pocket.importeMaximoAmortizar != "0" && pocket.importeMaximoAmortizar != "0,00") {
                validPockets.add(pocket)
            }
        }

        return validPockets
    }
}
