/*
 * Sends a DevolverRecibo request for one receipt of a mandate, and passes the PANTALLA table from
 * the reply or the error to a listener. The constructor keeps the mandate, the receipt, the
 * account and the listener. execute sends the account, the mandate's company code and the
 * receipt's remittance and debit numbers.
 */
package com.daldaria.actions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.daldaria.models.DomiciliacionVO;
import com.daldaria.models.ReciboDomiciliacionVO;

import java.util.Hashtable;

public class DevolucionRecibosModelAction extends ModelAction {

    public String cuenta;
    public DomiciliacionVO domiciliacion;
    public ReciboDomiciliacionVO recibo;
    public ResultWithObjectModelActionListener mListener;

    public DevolucionRecibosModelAction(DomiciliacionVO domi, ReciboDomiciliacionVO recibo, String cuenta, ResultWithObjectModelActionListener listener) {
        super();
        this.domiciliacion = domi;
        this.recibo = recibo;
        this.cuenta = cuenta;
        this.mListener = listener;
        this.setActionName("DevolverRecibo");
    }

    @Override
    public void processError(Hashtable<String, Object> htErrores, Acciones accion) {
        Hashtable htPantalla = (Hashtable) htErrores.get("PANTALLA");
        // Both hooks skip the callback when no listener was given, so a null listener lets the
        // request run and drops its result.
        if (mListener != null) {
            mListener.onErrorProcessData(htPantalla, accion);
        }
    }

    @Override
    public void execute() {
        initParams();
        addParam("CUENTA", cuenta);
        addParam("CODIGO_EMPRESA", domiciliacion.getCodEmpresa());
        // The receipt is picked out by the remittance and debit number pair. The mandate supplies
        // only its company code here, unlike the cancel and list actions, which also send company
        // and mandate number.
        addParam("NUM_REMESA_ADEU", recibo.getNumRemesaAdeudo());
        addParam("NUM_ADEUDO_ADEU", recibo.getNumAdeudo());
        sendRequest();
    }

    @Override
    public void processData(Hashtable<String, Object> hash) {
        Hashtable htPantalla = (Hashtable) hash.get("PANTALLA");
        if (mListener != null) {
            mListener.onSuccessProcessData(htPantalla);
        }
    }
}
