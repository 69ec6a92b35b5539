package es.allatro.bancamovil.reports.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO;

import java.util.Hashtable;

/**
 * Command ConsultaFirmasDiferidas.
 */
public class ECorrespondenciaFirmasDiferidasModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;

    public ECorrespondenciaFirmasDiferidasModelAction(ResultWithTitleAndObjectModelActionListener listener) {
        mListener = listener;
        setOperation("ConsultaFirmasDiferidas");
    }

    @Override
    public void execute() {
        initRequest();

        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new ECorrespondenciaFirmasDiferidasVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
