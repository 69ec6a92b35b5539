/*
 * Requests one page of receipts for a mandate and returns them with the paging numbers to send
 * back for the next page. execute sends the account and the mandate's identifiers, plus the
 * previous result's three paging numbers when that result has a remittance number. processData
 * puts the receipts and the new paging numbers into a fresh ResultadoBusquedaRecibosDomi for the
 * listener. The caller can pass that result back in as busquedaAnterior.
 */
package com.daldaria.actions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.daldaria.models.DomiciliacionVO;
import com.daldaria.models.ReciboDomiciliacionVO;
import com.daldaria.utils.ResultadoBusquedaRecibosDomi;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ListarRecibosDomiciliacionModelAction extends ModelAction {

    public String cuenta;
    public DomiciliacionVO domiciliacion;
    /**
     * Result of the previous call; null, or a null or empty remittance number, means no paging
     * numbers are sent.
     */
    public ResultadoBusquedaRecibosDomi busquedaAnterior;
    public ResultWithObjectModelActionListener mListener;

    public ListarRecibosDomiciliacionModelAction(DomiciliacionVO domi, String cuenta, ResultadoBusquedaRecibosDomi busqueda, ResultWithObjectModelActionListener listener) {
        super();
        this.domiciliacion = domi;
        this.cuenta = cuenta;
        this.busquedaAnterior = busqueda;
        this.mListener = listener;
        this.setActionName("ListaRecibos");
    }

    @Override
    public void processData(Hashtable<String, Object> hash) {
        Vector recibos = (Vector) hash.get("RECIBOS");

        // The paging numbers are read from the reply's top level, not from the receipts, and are
        // null when the reply lacks them.
        ResultadoBusquedaRecibosDomi result = new ResultadoBusquedaRecibosDomi();
        result.setNumeroAdeudo((String) hash.get("NUM_ADEUDO_ADEU"));
        result.setNumeroRemesaAdeudo((String) hash.get("NUM_REMESA_ADEU"));
        result.setNumeroTableAdeudo((String) hash.get("NUM_TABLE_ADEU"));

        Vector resultado = new Vector();

        // A missing or empty RECIBOS entry still yields a result holding an empty Vector, so the
        // listener always gets a non-null receipt list.
        if (recibos != null && recibos.size() > 0) {
            Enumeration en = recibos.elements();
            while(en.hasMoreElements()){
                Hashtable dom = (Hashtable) en.nextElement();
                resultado.addElement(new ReciboDomiciliacionVO(dom));
            }
        }

        result.setRecibos(resultado);

        mListener.onSuccessProcessData(result);
    }

    @Override
    public void execute() {
        this.initParams();
        this.addParam("CUENTA", cuenta);

        this.addParam("CODIGO_EMPRESA", domiciliacion.getCodEmpresa());
        this.addParam("EMPRESA", domiciliacion.getEmpresa());
        this.addParam("NUMERO_DOMICILIACION", domiciliacion.getNumeroDomiciliacion());


        //agregar paginacion
        if(busquedaAnterior != null && busquedaAnterior.getNumeroRemesaAdeudo() != null && !"".equals(busquedaAnterior.getNumeroRemesaAdeudo())){
            // Only the remittance number is checked; the debit and table numbers are sent without
            // any check.
            this.addParam("NUM_REMESA_ADEU", busquedaAnterior.getNumeroRemesaAdeudo());
            this.addParam("NUM_ADEUDO_ADEU", busquedaAnterior.getNumeroAdeudo());
            this.addParam("NUM_TABLE_ADEU", busquedaAnterior.getNumeroTableAdeudo());
        }

        this.sendRequest();
    }

    @Override
    public void processError(Hashtable<String, Object> htErrores, Acciones accion) {
        if(htErrores.containsKey("PANTALLA")){
            mListener.onErrorProcessData((Hashtable) htErrores.get("PANTALLA"), accion);
        } else {
            mListener.onErrorProcessData(htErrores, accion);
        }
    }
}
