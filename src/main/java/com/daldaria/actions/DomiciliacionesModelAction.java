/*
 * Sends a ConsultaDomiciliaciones request for one account and turns the DOMICILIACIONES table in
 * the reply into a Vector of DomiciliacionVO objects for the listener. execute sends only the
 * account.
 */
package com.daldaria.actions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.daldaria.models.DomiciliacionVO;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DomiciliacionesModelAction extends ModelAction{

    public String cuenta;
    public ResultWithObjectModelActionListener mListener;

    public DomiciliacionesModelAction(String cuenta, ResultWithObjectModelActionListener listener) {
        super();
        this.cuenta = cuenta;
        this.mListener = listener;
        this.setActionName("ConsultaDomiciliaciones");
    }

    @Override
    public void processError(Hashtable<String, Object> htErrores, Acciones accion) {

        // Errors arrive either wrapped in a PANTALLA table or as the bare error map. The listener
        // gets the inner table when it is present, else the whole map.
        if(htErrores.containsKey("PANTALLA")){
            mListener.onErrorProcessData((Hashtable) htErrores.get("PANTALLA"), accion);
        } else {
            mListener.onErrorProcessData(htErrores, accion);
        }
    }

    @Override
    public void execute() {
        this.initParams();
        this.addParam("CUENTA", cuenta);
        this.sendRequest();
    }

    @Override
    public void processData(Hashtable hash) {
        Vector tabla = (Vector) hash.get("DOMICILIACIONES");
        // Each row of the reply is a Hashtable, wrapped into a DomiciliacionVO in reply order.
        // resultado is pre-sized to the row count, so three rows give a Vector of three objects.
        Vector resultado = new Vector(tabla.size());
        Enumeration en = tabla.elements();
        while(en.hasMoreElements()){
            Hashtable dom = (Hashtable) en.nextElement();
            resultado.addElement(new DomiciliacionVO(dom));
        }

        mListener.onSuccessProcessData(resultado);
    }
}
