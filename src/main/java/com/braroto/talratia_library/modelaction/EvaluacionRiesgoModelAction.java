package com.braroto.talratia_library.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.talratia_library.listeners.EvaluacionRiesgoListener;
import com.braroto.talratia_library.wrapper.TalratiaRiskResults;
import com.braroto.talratia_library.wrapper.TalratiaWrapper;

import java.util.Hashtable;

/**
 * Modelo que proporciona el envio de resultados de evaluación a servidor
 *
 */
public class EvaluacionRiesgoModelAction extends ModelAction
{
	
	public TalratiaRiskResults risk;
	public String uuid;
	/**
	 * May stay null when the two-argument constructor is used; service results are then not
	 * reported to anyone.
	 */
	public EvaluacionRiesgoListener listener;
	
	
	/**
	 * Constructor con el parametro
	 * @param risk - Parametro para proporcionar
	 * @param uuid - Identificador de Talratia UUID
	 */
	public EvaluacionRiesgoModelAction(TalratiaRiskResults risk, String uuid) 
	{
		this.risk = risk;
		this.uuid = uuid;
		
		// Nombre del servicio
		setServiceName("EvaluacionRiesgo");
	}

	/**
	 * Constructor con los parametros
	 * @param risk - Parametro para proporcionar
	 * @param uuid - Identificador de Talratia UUID
	 * @param listener - Listener con el que informar el resultado
	 */
	public EvaluacionRiesgoModelAction(TalratiaRiskResults risk, String uuid, EvaluacionRiesgoListener listener) 
	{
		this(risk, uuid);
		this.listener = listener;
	}

	@Override
	public void onServiceError(Hashtable<String, Object> parameters, Acciones action) 
	{
		if(listener != null) listener.onError();
	}

	/**
	 * risk must be non-null, since it is dereferenced directly. The session ID parameter is null
	 * until TalratiaWrapper.initSession has run.
	 */
	@Override
	public void execute() 
	{		
		//ruta de servicio
		initServiceRoute();
		
		//parametros resultado evaluacion		
		addParameter("RESULTADO_EVALUACION", risk.isOperationResult()?"OK":"KO");
		addParameter("EVALUACION", TalratiaWrapper.getInstance().volcadoTalratia(risk));
		addParameter("COMANDO_EVALUADO", risk.getCommandName());
		
		addParameter("TALRATIA_PINPOINT_EVENT_ID", uuid);
		addParameter("ACTIVITY", risk.getActivity());
		addParameter("TALRATIA_BANK_SESSION_ID", TalratiaWrapper.getInstance().getSessionCookie());
		// Sends UNKNOWN_USER when the integration has no client number.
		addParameter("TALRATIA_PUID", TalratiaWrapper.getInstance().getPuid());	
		// The device ID is sent only after genSupportInfo has stored properties.
		if(TalratiaWrapper.getInstance().getProperties() != null){
			addParameter("TALRATIA_DEVICE_ID", TalratiaWrapper.getInstance().getProperties().getDeviceKey());	
		}
		
		//Ejecucion en background
		executeInBackground();
	}

	@Override
	public void onServiceSuccess(Hashtable parameters) 
	{
		if(listener != null) listener.onSuccess();
	}
}
