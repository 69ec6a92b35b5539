/*
 * Holds the loan list, the selected loan and that loan's detail as LiveData for the
 * loans-and-credits screen. setupLoanData seeds the list and the selection. updateSelectedLoan
 * changes the selection and fetches the detail through LoadLoanDetailUseCase.
 */
package com.obberen.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.obberen.domain.common.models.LoanCreditModel
import com.obberen.domain.common.models.LoanDetail
import com.obberen.domain.usecase.LoadLoanDetailUseCase

class LoansCreditsViewModel(
    private val loadLoanDetailUc: LoadLoanDetailUseCase
): BaseViewModel() {

    var loans: MutableLiveData<ArrayList<LoanCreditModel>> = MutableLiveData()
    var selectedLoan: MutableLiveData<LoanCreditModel> = MutableLiveData()
    var loanDetail: MutableLiveData<LoanDetail> = MutableLiveData()

    private fun loadLoanDetail(loanCredit: LoanCreditModel) {
        setLoading(true)

        // The use case is keyed by loan number and type. On Response the detail is published and
        // loading is turned off. On Error, only a non-null error is passed to errorHandling.
        loadLoanDetailUc.invoke(LoadLoanDetailUseCase.Params(loanCredit.loanNumber, loanCredit.type)) { result ->
            when (result) {
                is Result.Response -> {
                    loanDetail.value = result.data
                    setLoading(false)
                }
                is Result.Error -> {
                    result.error?.let { errorHandling(it) }
                }
            }
        }

    }

    /**
     * postValue delivers the list later on the main thread, but selectedLoan is set at once. For
     * example, setupLoanData(listOf3, 1) selects the second loan before loans.value holds the
     * list. No detail is loaded here. A null list does nothing, and an index outside the list
     * throws.
     */
    fun setupLoanData(accounts: ArrayList<LoanCreditModel>?, selectedAccount: Int?) {
        accounts?.let {
            this.loans.postValue(it)
            if (selectedAccount != null) {
                selectedLoan.value = it[selectedAccount]
            }
        }
    }

    fun updateSelectedLoan(index: Int) {
        // Reads loans.value, so it does nothing until a posted list has arrived. The index must be
        // inside that list.
        loans.value?.let {
            selectedLoan.value = it[index]
            selectedLoan.value?.let { loanCredit -> loadLoanDetail(loanCredit) }
        }
    }

}
