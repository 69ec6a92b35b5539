/*
 * Sends a BajaDomiciliacion request that cancels one direct-debit mandate on an account, and
 * reports the reply to a listener. The constructor keeps the account, the mandate and the listener
 * and sets the action name. execute then sends the account plus the mandate's company code,
 * company and number. processData or processError hands the PANTALLA table from the reply to the
 * listener.
 */
package com.daldaria.actions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.tordeto.activamovil.util.ContainerHelper;
import com.daldaria.models.DomiciliacionVO;

import java.util.Hashtable;

public class BajaDomiciliacionesModelAction extends ModelAction {

    public String cuenta;
    public DomiciliacionVO domiciliacion;
    public ResultWithObjectModelActionListener mListener;

    public BajaDomiciliacionesModelAction(DomiciliacionVO domiciliacion, String cuenta, ResultWithObjectModelActionListener listener) {
        super();
        mListener = listener;
        this.domiciliacion = domiciliacion;
        this.cuenta = cuenta;
        this.setActionName("BajaDomiciliacion");
    }

    @Override
    public void processError(Hashtable<String, Object> htErrores, Acciones accion) {
        Hashtable pantalla = (Hashtable) htErrores.get("PANTALLA");
        mListener.onErrorProcessData(pantalla, accion);
    }

    @Override
    public void execute() {
        initParams();
        addParam("CUENTA", cuenta);
        addParam("CODIGO_EMPRESA", domiciliacion.getCodEmpresa());
        addParam("EMPRESA", domiciliacion.getEmpresa());
        addParam("NUMERO_DOMICILIACION", domiciliacion.getNumeroDomiciliacion());
        sendRequest();
    }

    @Override
    public void processData(Hashtable hash) {
        Hashtable pantalla = (Hashtable) hash.get("PANTALLA");
        // On success the listener gets the result of ContainerHelper.clone on the PANTALLA table,
        // not the table held in the reply; the other actions here pass the table as it is.
        mListener.onSuccessProcessData(ContainerHelper.clone(pantalla));
    }
}
