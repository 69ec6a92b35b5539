/*
 * Asks the server for a PDF under the action name "RecuperarPdf" and passes the result to a
 * ResultWithObjectModelActionListener. execute picks its parameters from whichever constructor was
 * used. The five ids of a DocumentoGenericoVO are sent when num is null. Otherwise num is sent as
 * NUM, or as REFERENCIA_OPERACION when esTransferencia is true. processData passes the "PDF" bytes
 * to the listener, and processErrorData passes the "PANTALLA" table along with the given Acciones.
 */
package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.tordeto.activamovil.controller.ActivaController;
import com.elroro.vo.DocumentoGenericoVO;

import java.util.Hashtable;

public class RecuperarCorreoModelAction extends ModelAction {

    public String num;

    public ResultWithObjectModelActionListener mListener;
    public DocumentoGenericoVO recuperarCorreoVO;
    public boolean esTransferencia;

    /**
     * Defaults esTransferencia to false, so num is sent as NUM.
     */
    public RecuperarCorreoModelAction(String num, ResultWithObjectModelActionListener listener) {
        this(num, listener, false);
    }

    public RecuperarCorreoModelAction(String num, ResultWithObjectModelActionListener listener, boolean esTransferencia) {
        this.esTransferencia = false;
        this.num = num;
        this.mListener = listener;
        this.esTransferencia = esTransferencia;
        setAction("RecuperarPdf");
    }

    /**
     * Sets num to null, which is what steers execute to the VO branch.
     */
    public RecuperarCorreoModelAction(DocumentoGenericoVO recuperarCorreoVO, ResultWithObjectModelActionListener listener) {
        this.esTransferencia = false;
        this.recuperarCorreoVO = recuperarCorreoVO;
        this.num = null;
        this.mListener = listener;
        setAction("RecuperarPdf");
    }

    @Override
    public void processErrorData(Hashtable<String, Object> data, Acciones acciones) {
        // The error details arrive under "PANTALLA" and are cast to a Hashtable before being
        // handed on.
        Hashtable<String, Object> h = (Hashtable<String, Object>) data.get("PANTALLA");
        this.mListener.onErrorProcessData(h, acciones);
    }

    @Override
    public void processData(Hashtable data) {
        // The response body is expected under "PDF" as a raw byte array.
        byte[] pdf = (byte[]) data.get("PDF");
        mListener.onSuccessProcessData(pdf);
    }

    @Override
    public void execute() {

        // Parameters are initialised before any addParam call in this method.
        this.initParams();

        String pin = ActivaController.getInstance().getPIN();

        // Each VO id is joined to "" so it is sent as a string, e.g. an app id of 3 becomes "3".
        if (this.num == null) {

            addParam("APP_ID", recuperarCorreoVO.getAppId() + "");
            addParam("COLECCION_ID", recuperarCorreoVO.getColeccionId() + "");
            addParam("GRUPO_ID", recuperarCorreoVO.getGrupoId() + "");
            addParam("OBJ_ID", recuperarCorreoVO.getObjId() + "");
            addParam("SECUENCIA_ID", recuperarCorreoVO.getSecuenciaId() + "");

        } else {
            // The same value goes out under one of two parameter names, chosen by the flag given
            // at construction.
            if(!this.esTransferencia) {
                addParam("NUM", num);
            } else {
                addParam("REFERENCIA_OPERACION", num);
            }
        }

        send();

    }

}
