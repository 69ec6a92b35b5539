/*
 * Sends a PagarReciboDomiciliado request for one receipt of a mandate, and hands the PANTALLA
 * table of the reply or of the error to the listener. The request carries the account, the
 * mandate's company code and the receipt's remittance and debit numbers, the same fields as the
 * return and reject actions.
 */
package com.daldaria.actions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.daldaria.models.DomiciliacionVO;
import com.daldaria.models.ReciboDomiciliacionVO;

import java.util.Hashtable;

public class PagoRecibosDomiciliadosModelAction extends ModelAction {

    public String cuenta;
    public DomiciliacionVO domiciliacion;
    public ReciboDomiciliacionVO recibo;
    public ResultWithObjectModelActionListener mListener;

    public PagoRecibosDomiciliadosModelAction(DomiciliacionVO domi, ReciboDomiciliacionVO recibo, String cuenta, ResultWithObjectModelActionListener listener) {
        super();
        this.domiciliacion = domi;
        this.recibo = recibo;
        this.cuenta = cuenta;
        this.mListener = listener;
        this.setActionName("PagarReciboDomiciliado");
    }

    /**
     * The raw Hashtable cast needs the rawtypes suppression, and the listener call is skipped when
     * no listener was given.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void processError(Hashtable<String, Object> htErrores, Acciones accion) {
        Hashtable htPantalla = (Hashtable) htErrores.get("PANTALLA");
        if (this.mListener != null) {
            this.mListener.onErrorProcessData(htPantalla, accion);
        }
    }

    @Override
    public void execute() {
        this.initParams();
        this.addParam("CUENTA", cuenta);
        this.addParam("CODIGO_EMPRESA", domiciliacion.getCodEmpresa());
        this.addParam("NUM_REMESA_ADEU", recibo.getNumRemesaAdeudo());
        this.addParam("NUM_ADEUDO_ADEU", recibo.getNumAdeudo());
        this.sendRequest();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void processData(Hashtable<String, Object> hash) {
        // If the reply has no PANTALLA entry, the listener receives null.
        Hashtable htPantalla = (Hashtable) hash.get("PANTALLA");
        if (this.mListener != null) {
            this.mListener.onSuccessProcessData(htPantalla);
        }

    }
}
