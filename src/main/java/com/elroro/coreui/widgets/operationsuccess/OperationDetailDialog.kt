/*
 * Shows a dialog that lists the details of a finished operation as icon, label and value rows in a
 * RecyclerView. The init block sets the layout, records an analytics screen hit, wires the close
 * icon and then calls setRecyclerView. setRecyclerView fills operationDetailModelList from
 * operationSuccessModel in a fixed display order, leaving out optional rows whose values are
 * empty. It then hands the finished list to OperationDetailAdapter. The list is built only once,
 * during construction.
 */
package com.elroro.coreui.widgets.operationsuccess

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.CoreIntegrator
import com.elroro.R
import com.elroro.core.models.OperationSuccessModel
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.CurrencyUtils

class OperationDetailDialog(context: Context, val operationSuccessModel: OperationSuccessModel) : AppCompatDialog(context ,R.style.Braroto_NoActionBar){

    private val llManager = LinearLayoutManager(context)
    /**
     * Assigned at the end of setRecyclerView, which init calls, so it is set once the constructor
     * returns; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: OperationDetailAdapter
    /**
     * Rows in display order; only setRecyclerView appends to it.
     */
    private val operationDetailModelList = arrayListOf<OperationDetailModel>()

    init {
        // Must come before every findViewById call, because those look views up in this layout and
        // the !! operators throw if a view is not found.
        setContentView(R.layout.dialog_operation_detail)
        CoreUtils.analytics().registerScreenHit("GenericTransfersDetail")
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
            dismiss()
        }

        setRecyclerView()
    }

    private fun setRecyclerView(){
        // The !! throws a NullPointerException if the layout has no rvOperationDetails.
        val rvOperationDetails = findViewById<RecyclerView>(R.id.rvOperationDetails)!!
        rvOperationDetails.layoutManager = llManager

        /* Amount */
        operationDetailModelList.add(OperationDetailModel(
                R.drawable.icon_detail_info_importe,
                context.getString(R.string.operation_detail_sent),
                CurrencyUtils.formatCurrency(operationSuccessModel.importe_centimos, operationSuccessModel.source.moneda_host)))

        /* sourceAccount */
        operationDetailModelList.add(OperationDetailModel(
                R.drawable.ic_transfer_detail_source,
                context.getString(R.string.operation_detail_source),
                operationSuccessModel.source.alias))

        /* destinationAccount */
        operationDetailModelList.add(OperationDetailModel(
                R.drawable.ic_transfer_detail_destination,
                context.getString(R.string.operation_detail_destination),
                operationSuccessModel.destination))

        // A row with a null icon, empty texts and the flag set to true, placed between the
        // destination and concept rows; how a flagged row is drawn is decided by
        // OperationDetailAdapter.
        operationDetailModelList.add(OperationDetailModel(null, "", "", true))

        operationDetailModelList.add(OperationDetailModel(
                R.drawable.ic_transfer_detail_concept,
                context.getString(R.string.concept),
                operationSuccessModel.concept))

        // The row is skipped only when the value equals the empty string exactly, so a blank value
        // made of spaces still adds a row; the same test applies to the email and SMS rows below.
        if(operationSuccessModel.beneficiary != ""){
            operationDetailModelList.add(OperationDetailModel(
                    R.drawable.ic_beneficiary,
                    context.getString(R.string.concept),
                    operationSuccessModel.beneficiary))
        }

        if(operationSuccessModel.notifyEmail != ""){
            operationDetailModelList.add(OperationDetailModel(
                    R.drawable.ic_email,
                    context.getString(R.string.operation_detail_notify_email),
                    operationSuccessModel.notifyEmail))
        }

        if(operationSuccessModel.notifySms != ""){
            operationDetailModelList.add(OperationDetailModel(
                    R.drawable.ic_phone,
                    context.getString(R.string.operation_detail_notify_sms),
                    operationSuccessModel.notifySms))
        }

        // Added without a check, so this row appears even when comission is empty.
        operationDetailModelList.add(OperationDetailModel(
                R.drawable.ic_transfer_detail_comission,
                context.getString(R.string.comission),
                operationSuccessModel.comission))

        // Comparing with true works for a Boolean or a nullable Boolean, and null is treated as
        // false.
        if(operationSuccessModel.proof == true){
            // apply runs only when costeCorreo is non-null; inside it, this is that string, parsed
            // into cents with the configured localeFormat, formatted in the source moneda_host and
            // placed into the proof string's format placeholder, leaving the row with no icon and
            // an empty value.
            CoreIntegrator.configProvider.costeCorreo?.apply {
                operationDetailModelList.add(OperationDetailModel(
                        null,
                        context.getString(R.string.operation_detail_proof)
                                .format(CurrencyUtils.formatCurrency(
                                CurrencyUtils.parseCentsFromString(this, CoreIntegrator.configProvider.localeFormat),
                                operationSuccessModel.source.moneda_host)),
                        ""))
            }
        }

        // Built only after every row has been appended, so the adapter receives the complete list.
        adapter = OperationDetailAdapter(operationDetailModelList)
        findViewById<RecyclerView>(R.id.rvOperationDetails)!!.adapter = adapter
    }
}
