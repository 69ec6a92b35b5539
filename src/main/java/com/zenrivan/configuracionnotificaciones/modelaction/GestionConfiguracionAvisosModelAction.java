package com.zenrivan.configuracionnotificaciones.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.DatosContratoConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.ItemConfNotificacionesVO;
import java.util.ArrayList;
import java.util.Vector;

import java.util.Hashtable;

/**
 * Command GestionConfiguracionAvisos.
 */
public class GestionConfiguracionAvisosModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public ConfNotificacionesVO conf;
    public int operacion;
    public ArrayList<ItemConfNotificacionesVO> items;
    public boolean cuenta;

    public GestionConfiguracionAvisosModelAction(ConfNotificacionesVO conf, int operacion, ArrayList<ItemConfNotificacionesVO> items, boolean cuenta, ResultWithTitleAndObjectModelActionListener listener) {
        this.conf = conf;
        this.operacion = operacion;
        this.items = items;
        this.cuenta = cuenta;
        mListener = listener;
        setOperation("GestionConfiguracionAvisos");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("OPERACION", operacion);
        Vector<Hashtable<String, Object>> lista = new Vector<>();
        for (ItemConfNotificacionesVO item : items) lista.add(item.toHashtable());
        addParam("ITEMS", lista);
        // The charge account goes only when it is what changed.
        if (cuenta && conf.getCuentaDeCargo() != null) addParam("CUENTA_CARGO", conf.getCuentaDeCargo().getNumeroCuenta());
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new DatosContratoConfNotificacionesVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
