/*
 * Opens the transfer flow and then shows its result. The activity gets its view model, puts the
 * transfer fragment in place, and copies any intent extras into the view model's transfer request.
 * When the view model reports a successful transfer, it builds summary rows from that same request
 * and opens GenericSuccessActivity with them.
 */
package com.fendalor

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.core.models.OperationSuccessModel
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.operationsuccess.AnyDetailSuccessRow
import com.elroro.coreui.operationsuccess.AnyIconSuccessRow
import com.elroro.coreui.operationsuccess.AnyMoneySuccessRow
import com.elroro.coreui.operationsuccess.AnyTitleSuccessRow
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreui.operationsuccess.GenericSuccessActivity
import com.elroro.coreui.operationsuccess.IbanAmountModel
import com.elroro.coreui.operationsuccess.detaildialog.AnySuccessDetail
import com.elroro.coreutils.CurrencyUtils
import com.fendalor.fragments.TransfersFragment
import com.fendalor.viewmodels.TransfersViewModel
import java.io.Serializable

class TransfersActivity : BaseViewModelActivity<TransfersViewModel>() {

  override var TAG: String? = "Transfer"

  companion object {
    /**
     * The extra under this key must hold a Transferible. It becomes the source of the transfer
     * request.
     */
    const val BUNDLE_SOURCE = "Source"
    // Parámetros para indicar un INTENT a una nueva transferencia
    const val BUNDLE_TRANSFER_REQUEST = "TransfersActivity.BUNDLE_TRANSFER_REQUEST"
    // Es todo String
    const val PARAM_CONCEPTO = "concepto"
    const val PARAM_DESTINO = "destino"
    const val PARAM_BENEFICIARIO = "beneficiario"
    const val PARAM_DIRECCION_BENEFICIARIO = "direccion_beneficiario"
    const val PARAM_LOCALIDAD_BENEFICIARIO = "localidad_beneficiario"
    const val PARAM_IMPORTE = "importe"
    /**
     * The two favorite keys go to the view model's favoritoId and favoritoDesc, not into
     * transferRequest.
     */
    const val PARAM_FAVORITO_ID = "favoritoId"
    const val PARAM_FAVORITO_DESC = "favoritoDesc"
  }

  /**
   * Every extra is optional. Each present value is written into the current transferRequest. If
   * transferRequest.value is null, the safe calls drop every write.
   */
  private fun getBundle() {
    if (intent.hasExtra(BUNDLE_SOURCE)) {
      val source = intent?.extras?.getSerializable(BUNDLE_SOURCE) as Transferible
      mViewModel.transferRequest.value?.source?.value = source
    }

    if (intent.hasExtra(BUNDLE_TRANSFER_REQUEST) == true) {
      // The `as?` cast turns anything that is not a Map into null, and then every params lookup is
      // skipped. Only the outer Map type is checked.
      val params: Map<String, Serializable>? = intent?.extras?.getSerializable(BUNDLE_TRANSFER_REQUEST) as? Map<String, Serializable>
      params?.get(PARAM_CONCEPTO)?.run { mViewModel.transferRequest.value?.concept = this.toString() }
      params?.get(PARAM_DESTINO)?.run { mViewModel.transferRequest.value?.destination?.value = this.toString() }
      params?.get(PARAM_BENEFICIARIO)?.run { mViewModel.transferRequest.value?.beneficiary = this.toString() }
      // Either an address or a locality alone is enough to set isDireccionObligatoria to true.
      params?.get(PARAM_DIRECCION_BENEFICIARIO)?.run {
        mViewModel.transferRequest.value?.let {
          it.isDireccionObligatoria = true
          it.beneficiaryDirection = this.toString()
        }
      }
      params?.get(PARAM_LOCALIDAD_BENEFICIARIO)?.run {
        mViewModel.transferRequest.value?.let {
          it.isDireccionObligatoria = true
          it.beneficiaryLocality = this.toString()
      } }
      // Only a String value is read here. toLongOrNull turns "1500" into 1500 and turns "15.00" or
      // "" into null.
      params?.get(PARAM_IMPORTE)?.run { mViewModel.transferRequest.value?.importe_centimos = (this as String).toLongOrNull() }
      params?.get(PARAM_FAVORITO_ID)?.run { mViewModel.favoritoId.value = this.toString() }
      params?.get(PARAM_FAVORITO_DESC)?.run { mViewModel.favoritoDesc.value = this.toString() }
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    supportActionBar?.title = getString(R.string.transfers_title)
    setContentView(R.layout.activity_transfers)

    // The view model is scoped to this activity and survives configuration changes. Because of
    // that, getBundle applies the extras again to the same request each time onCreate runs.
    mViewModel = ViewModelProviders.of(this).get(TransfersViewModel::class.java)
    loadMainFragment()
    getBundle()
    setObservables()
  }

  private fun loadMainFragment() {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    // No check is made on savedInstanceState, so a recreated activity also replaces any restored
    // fragment with a new one.
    fragmentTransaction.replace(R.id.flFragmentContainer, TransfersFragment())
    fragmentTransaction.commit()
  }

  /**
   * The success screen is built only when getContentIfNotHandled returns content. Each `!!` means
   * the source, destination, amount, concept, beneficiary and notify fields must all be non-null
   * by then.
   */
  private fun setObservables() {
    mViewModel.transferSuccessEvent.observe(this, Observer {item ->
      item.getContentIfNotHandled()?.let { resp ->
        val model = OperationSuccessModel(mViewModel.transferRequest.value?.source?.value!!,
          mViewModel.transferRequest.value?.destination?.value!!,
          mViewModel.transferRequest.value?.importe_centimos!!,
          mViewModel.transferRequest.value?.concept!!,
          CurrencyUtils.formatCurrency(mViewModel.comission.value?.importe_centimos, mViewModel.comission.value?.moneda_host),
          beneficiary = mViewModel.transferRequest.value?.beneficiary!!,
          notifyEmail = mViewModel.transferRequest.value?.notifyEmail!!,
          notifySms = mViewModel.transferRequest.value?.notifySms!!
        )

        // The order of rows sets the layout of the success screen: title, check icon, amount sent,
        // details icon, and then the detail list.
        val rows = ArrayList<Any>()
        val details = ArrayList<AnySuccessDetail>()
        // The five fixed detail entries come first. The amount uses the source's moneda_host, and
        // the commission uses the commission's own currency.
        details.add(AnySuccessDetail(R.drawable.ic_importe_on,getString(R.string.operation_detail_sent),CurrencyUtils.formatCurrency(mViewModel.transferRequest.value?.importe_centimos!!,mViewModel.transferRequest.value?.source?.value?.moneda_host!!)))
        details.add(AnySuccessDetail(R.drawable.ic_baseline_folder_open_24px,getString(R.string.operation_detail_source),mViewModel.transferRequest.value?.source?.value!!.alias))
        details.add(AnySuccessDetail(R.drawable.ic_baseline_folder_24px,getString(R.string.operation_detail_destination),mViewModel.transferRequest.value?.destination?.value!!,true))
        details.add(AnySuccessDetail(R.drawable.ic_baseline_assignment_24px,getString(R.string.concept),mViewModel.transferRequest.value?.concept!!))
        details.add(AnySuccessDetail(R.drawable.ic_comisiones,getString(R.string.comission),CurrencyUtils.formatCurrency(mViewModel.comission.value?.importe_centimos, mViewModel.comission.value?.moneda_host)))

        // Beneficiary, email and SMS entries are added only for non-empty values, so a blank
        // notifyEmail leaves out the mail row.
        if (model.beneficiary.isNotEmpty()) {
          details.add(AnySuccessDetail(R.drawable.ic_baseline_person_gray, getString(com.elroro.R.string.concept), model.beneficiary))
        }
        if (model.notifyEmail.isNotEmpty()) {
          details.add(AnySuccessDetail(R.drawable.ic_baseline_mail_24px, getString(com.elroro.R.string.operation_detail_notify_email), model.notifyEmail))
        }
        if (model.notifySms.isNotEmpty()) {
          details.add(AnySuccessDetail(R.drawable.ic_baseline_smartphone_24px, getString(com.elroro.R.string.operation_detail_notify_sms), model.notifySms))
        }
        rows.add(AnyTitleSuccessRow())
        rows.add(AnyIconSuccessRow(R.drawable.ic_check_on))
        rows.add(AnyMoneySuccessRow(getString(R.string.operation_finished_sent),mViewModel.transferRequest.value?.importe_centimos!!,mViewModel.transferRequest.value?.source?.value?.moneda_host!!,getString(R.string.operation_finished_sent_to,mViewModel.transferRequest.value?.destination?.value!!)))
        rows.add(AnyIconSuccessRow(R.drawable.ic_detalles_resumen))
        rows.add(AnyDetailSuccessRow(getString(R.string.operation_finished_info1),details))

        val intent = Intent(this, GenericSuccessActivity::class.java)
        // The favorite option is attached only when notifHashId, favoritoUrl and nombreComando are
        // all non-empty. favoritoId and favoritoDesc are passed as they are.
        if(!resp.notifHashId.isNullOrEmpty() && !resp.favoritoUrl.isNullOrEmpty() && !resp.nombreComando.isNullOrEmpty()){
          val infoFav = IbanAmountModel(mViewModel.transferRequest.value?.destination?.value!!,
                                        mViewModel.transferRequest.value?.importe_centimos!!,
                                        mViewModel.transferRequest.value?.source?.value?.moneda_host!!)
          val favInfo = GenericFavInfo(resp.favoritoUrl!!,resp.notifHashId!!,resp.nombreComando!!,resp.favoritoId,resp.favoritoDesc,infoFav)
          intent.putExtra(GenericSuccessActivity.PARAM_FAVORITE_INFO,favInfo)
        }

        // The ArrayList goes in through the Serializable overload of putExtra, so every row and
        // detail object must be serializable when the intent is sent.
        intent.putExtra(GenericSuccessActivity.PARAM_ROWS,rows)
        // FINAL_ACTION_OVERVIEW tells GenericSuccessActivity which action to take when the user
        // leaves the success screen.
        intent.putExtra(GenericSuccessActivity.PARAM_FINAL_ACTION,GenericSuccessActivity.FINAL_ACTION_OVERVIEW)
        startActivity(intent)
      }
    })
  }

}
