/*
 * Sends a RechazarRecibo request for one receipt of a mandate, and passes the PANTALLA table from
 * the reply or the error to the listener, if one was given. The constructor fixes the action name
 * and keeps the mandate, receipt, account and listener that execute reads when building the
 * parameters.
 */
package com.daldaria.actions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.daldaria.models.DomiciliacionVO;
import com.daldaria.models.ReciboDomiciliacionVO;

import java.util.Hashtable;

public class RechazoRecibosModelAction extends ModelAction {

    public String cuenta;
    public DomiciliacionVO domiciliacion;
    public ReciboDomiciliacionVO recibo;
    public ResultWithObjectModelActionListener mListener;

    public RechazoRecibosModelAction(DomiciliacionVO domi, ReciboDomiciliacionVO recibo, String cuenta, ResultWithObjectModelActionListener listener) {
        super();
        this.domiciliacion = domi;
        this.recibo = recibo;
        this.cuenta = cuenta;
        this.mListener = listener;
        this.setActionName("RechazarRecibo");
    }

    @Override
    public void processError(Hashtable<String, Object> htErrores, Acciones error) {
        Hashtable htPantalla = (Hashtable) htErrores.get("PANTALLA");
        if (mListener != null) {
            mListener.onErrorProcessData(htPantalla, error);
        }
    }

    @Override
    public void execute() {
        this.initParams();
        this.addParam("CUENTA", cuenta);
        // Only the mandate's company code is sent; the receipt is picked out by its remittance and
        // debit numbers.
        this.addParam("CODIGO_EMPRESA", domiciliacion.getCodEmpresa());
        this.addParam("NUM_REMESA_ADEU", recibo.getNumRemesaAdeudo());
        this.addParam("NUM_ADEUDO_ADEU", recibo.getNumAdeudo());
        this.sendRequest();
    }

    @Override
    public void processData(Hashtable<String, Object> hash) {
        Hashtable htPantalla = (Hashtable) hash.get("PANTALLA");
        if (mListener != null) {
            mListener.onSuccessProcessData(htPantalla);
        }

    }
}
