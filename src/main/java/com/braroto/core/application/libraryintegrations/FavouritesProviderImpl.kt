/*
 * Lets the favourites library add frequent operations and open deep links through this app. An
 * IbanAmountModel is copied into a FrequentOperationVO, transformed, and passed to the injected
 * AddFrequentOperation use case. The callback clears "CACHE_FREQUENT_OPERATIONS" after a response
 * or a non-null error, so the next read reloads the list. A non-null error also shows a local
 * notification.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.net.Uri
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.elroro.core.Result
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.NotificationUtils
import com.elroro.coreui.operationsuccess.IbanAmountModel
import com.eldeto.integration.FavouritesProvider
import com.garlavo.domain.usecase.AddFrequentOperation
import com.garlavo.presentation.mapper.transform
import com.garlavo.presentation.model.FrequentOperationVO
import java.util.ArrayList

class FavouritesProviderImpl(
    private val addFrequentOperationUseCase: AddFrequentOperation
) : FavouritesProvider {

    override fun supportsFrecuentOperations(): Boolean {
        return true
    }

    override fun addFrequentOperation(context: Context, ibanAmountModel: IbanAmountModel) {
        // The model's amount goes straight into importe_centimos and monedaHost into moneda_host,
        // with no conversion.
        val frequentOperationVO = FrequentOperationVO(
            iban = ibanAmountModel.iban,
            importe_centimos = ibanAmountModel.amount,
            moneda_host = ibanAmountModel.monedaHost,
        )

        addFrequentOperationUseCase(AddFrequentOperation.Params(frequentOperationVO.transform())) {
            when(it) {
                is Result.Response -> {
                    CoreUtils.cache().remove("CACHE_FREQUENT_OPERATIONS")
                }
                is Result.Error -> {
                    // Only a non-null error shows the notification and drops the cache. A
                    // Result.Error whose error is null does neither.
                    it.error?.let { _ ->
                        //Cuando se produce un error
                        val title = context.getString(R.string.title_error_operacion)
                        val bodyNotify = context.getString(R.string.frequent_operations_add_ko_text)
                        NotificationUtils.launchSimpleLocalNotfications(context, title, bodyNotify)
                        CoreUtils.cache().remove("CACHE_FREQUENT_OPERATIONS")
                    }
                }
            }
        }
    }

    override fun getCompatibleFavourites(): ArrayList<String> {
        // Returns the app-level compatibleFavourites list itself, not a copy.
        return com.braroto.core.application.compatibleFavourites
    }

    override fun launchDeeplink(context: Context, url: String) {
        context.startActivity(IntentHelper.openLink(Uri.parse(url)))
    }
}
