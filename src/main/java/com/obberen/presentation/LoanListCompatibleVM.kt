package com.obberen.presentation

import androidx.lifecycle.MutableLiveData

import com.elroro.coreui.base.Event
import com.obberen.domain.common.models.LoanCreditModel
import com.obberen.presentation.adapters.LoanEventHandler

import java.util.ArrayList

/**
 * This interface it is used to materialize common variables of the VM Loan and Credits.
 */
interface LoanListCompatibleVM {
    val loanNavigationEvent: MutableLiveData<Event<LoansCreditsNavigation>>
    /**
     * Declared var, so an implementer may swap the LiveData instance; observers already attached
     * to the old instance then stop receiving updates.
     */
    var loans: MutableLiveData<ArrayList<LoanCreditModel>?>
    var noLoanContact: MutableLiveData<Event<Boolean>>
    fun contactLoans()
    fun getLoanEventHandler(): LoanEventHandler
}
