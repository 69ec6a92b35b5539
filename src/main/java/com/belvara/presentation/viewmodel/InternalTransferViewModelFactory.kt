/*
 * Builds InternalTransferViewModel instances for ViewModelProvider, handing each one the six use
 * cases the factory was built with. getInstance lazily creates one process-wide factory, pulling
 * those use cases from Injection on the first call only. Every ViewModel it creates afterwards
 * therefore shares the same use case objects.
 */
package com.belvara.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belvara.Injection
import com.belvara.domain.usecase.CheckInternalTransferCommission
import com.belvara.domain.usecase.ExecuteInternalTransfer
import com.belvara.domain.usecase.GetCardPockets
import com.belvara.domain.usecase.GetDestinationTransferableList
import com.belvara.domain.usecase.GetEmailJustifyCommission
import com.belvara.domain.usecase.GetSourceTransferableList

class InternalTransferViewModelFactory(
    private val checkInTransferCommission: CheckInternalTransferCommission,
    private val executeInternalTransfer: ExecuteInternalTransfer,
    private val getEmailJustifyCommission: GetEmailJustifyCommission,
    private val getSourceTransferableList: GetSourceTransferableList,
    private val getDestinationTransferableList: GetDestinationTransferableList,
    private val getCardPockets: GetCardPockets
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for a supertype of InternalTransferViewModel,
        // such as ViewModel itself.
        if (modelClass.isAssignableFrom(InternalTransferViewModel::class.java)) {
            // The cast is unchecked because T is erased at runtime; the test above ensures the new
            // instance fits modelClass.
            @Suppress("UNCHECKED_CAST")
            return InternalTransferViewModel(
                checkInTransferCommission,
                executeInternalTransfer,
                getEmailJustifyCommission,
                getSourceTransferableList,
                getDestinationTransferableList,
                getCardPockets
                ) as T
        }
        // Any other class, including a subclass of InternalTransferViewModel, ends here.
        throw IllegalArgumentException("Unknown class.")
    }

    companion object {
        private var INSTANCE: InternalTransferViewModelFactory? = null

        fun getInstance(): InternalTransferViewModelFactory? {
            // Locking on the class object makes the null check and creation one step, so
            // concurrent first calls build only one factory.
            synchronized(InternalTransferViewModelFactory::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = InternalTransferViewModelFactory(
                            Injection.provideCheckInTransferCommission(),
                            Injection.provideExecuteInternalTransfer(),
                            Injection.provideGetEmailJustifyCommission(),
                            Injection.provideGetSourceTransferableList(),
                            Injection.provideGetDestinationTransferableList(),
                            Injection.provideGetCardPockets()
                            )
                }
            }
            return INSTANCE
        }
    }
}
