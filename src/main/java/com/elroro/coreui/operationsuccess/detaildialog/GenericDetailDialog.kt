package com.elroro.coreui.operationsuccess.detaildialog

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elroro.R

/** Full-screen list of an operation's details. */
class GenericDetailDialog(context: Context, details: List<SuccessDetail>) :
    AppCompatDialog(context, R.style.Braroto_NoActionBar) {

    init {
        setContentView(R.layout.dialog_operation_detail)
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.rvOperationDetails)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GenericDetailAdapter(details)
        }
    }
}
