/*
 * Requests the insurance position, stores it in the shared SegurosIntegrator and reports the
 * outcome to the listener given at construction. On an error, or when the action cannot run, the
 * stored position is set to null before the listener is told.
 */
package com.lanvoto.home.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.lanvoto.SegurosIntegrator;
import com.lanvoto.vo.PosicionSegurosVO;

import java.util.Hashtable;

public class ConsultaSegurosModelAction extends ModelAction {

    public ResultWithObjectModelActionListener caller;

    public ConsultaSegurosModelAction(ResultWithObjectModelActionListener pCaller){
        super();
        caller = pCaller;
        setResponseObjectKey("PosicionSeguros"); // La respuesta contendrá un objeto PosicionSeguros
    }

    /**
     *
     * Método que procesa la respuesta si se produce sin error.
     *
     * */
    @Override
    public void processResponse(Hashtable<String, Object> hash){

        // The hash becomes a PosicionSegurosVO and is stored before the caller is notified, so the
        // listener can already read the new position; the caller itself still receives the raw
        // hash.
        PosicionSegurosVO posSeg = new PosicionSegurosVO(hash);

        SegurosIntegrator.getSegurosIntegration().setPosicionSeguros(posSeg);
        caller.onSuccessProcessData(hash);
    }

    /*
    ERROR
    * */
    @Override
    public void processError(Hashtable<String, Object> modelerror, ModelAction.Acciones accionsNecessaries) {
        // Clearing the stored position means readers see null rather than a position left over
        // from an earlier query.
        SegurosIntegrator.getSegurosIntegration().setPosicionSeguros(null);
        caller.onErrorProcessData(modelerror, accionsNecessaries);
    }


    @Override
    public void execute() {

        // When canExecute(true) is false, no request is sent and the error path runs with a null
        // error and null actions, so the caller must accept nulls.
        if (canExecute(true)) {
            sendRequest();
        } else {
            processError(null, null);
        }

    }


}
