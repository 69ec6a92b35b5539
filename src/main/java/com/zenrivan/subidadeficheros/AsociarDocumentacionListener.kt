package com.zenrivan.subidadeficheros

import android.widget.Toast
import com.braroto.abancanetwork.model.ModelAction
import com.elroro.CoreUtils
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener
import com.zenrivan.subidagenerica.listener.SubidaMultipleFinishListener
import com.zenrivan.vo.AsociarDocumentacionVO
import java.util.Hashtable

/**
 * The answer to associating the uploaded documents with the request: the result is kept on the
 * activity; the listener (generic upload) is told, or else the wizard moves to its last step.
 */
class AsociarDocumentacionListener(
    val activity: SubidaDeFicherosBaseActivity,
    val listener: SubidaMultipleFinishListener?
) : ResultWithTitleAndObjectModelActionListener {

    override fun onSuccessProcessData(result: Any?) {
        activity.runOnUiThread {
            activity.asociarDocumentacionVO = result as AsociarDocumentacionVO
            activity.infoPantallas.vectorDocumentos.clear()
            activity.stopWaiting()
            listener?.onFinishListener(true) ?: activity.pulsadoNext()
        }
    }

    override fun onErrorProcessData(title: String?, text: String?, pantalla: Hashtable<*, *>?, action: ModelAction.Acciones?) {
        activity.runOnUiThread {
            activity.stopWaiting()
            activity.actionType = action
            if (listener != null) {
                listener.onFinishListener(false)
            } else if (!CoreUtils.isSessionReadyToRun(activity)) {
                activity.exitActivity()
            } else {
                Toast.makeText(activity, text ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
