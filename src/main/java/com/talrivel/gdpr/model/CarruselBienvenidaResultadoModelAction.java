/*
 * Reports the user's answer on one carousel step with CarrouselBienvenidaResultado and has no
 * listener. tipoResultado picks which parameter, TELEFONO, EMAIL or GDPR, carries resultado, and
 * GDPR_TAG is added when the tag is non-empty. Both callbacks only log a CmdCarrouselResultado
 * event whose parameters getEventParams builds.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;

import java.util.Hashtable;

/**
 * Envia al core el resultado de un paso del carrusel (movil, email o gdpr).
 *
 */
public class CarruselBienvenidaResultadoModelAction extends ModelAction {
	
	/**
	 * These values select both the request parameter and the event key. A type outside 1 to 3
	 * sends neither the parameter nor the event key, only resultado_operacion.
	 */
	public static final int CARRUSEL_RESULTADO_MOVIL = 1;
	public static final int CARRUSEL_RESULTADO_EMAIL = 2;
	public static final int CARRUSEL_RESULTADO_GDPR = 3;
	
	public String resultado;
	public int tipoResultado;
	public String gdprTag;
	
	public CarruselBienvenidaResultadoModelAction(int tipoResultado, String resultado, String gdprTag) {
		super();
		this.resultado = resultado;
		this.tipoResultado = tipoResultado;
		this.gdprTag = gdprTag;

		setCommandName("CarrouselBienvenidaResultado");
	}
	
	@Override
	public void onError(Hashtable<String, Object> hData_, ModelAction.Acciones hResultadoCaso) {
		CoreUtils.registrarEvento("CmdCarrouselResultado", getEventParams(false));
	}

	@Override
	public void execute() {
		initCommand();

		// envio de preferencias
		if(tipoResultado == CARRUSEL_RESULTADO_MOVIL){
			addParameter("TELEFONO", resultado);
		}else if(tipoResultado == CARRUSEL_RESULTADO_EMAIL){
			addParameter("EMAIL", resultado);
		}else if(tipoResultado == CARRUSEL_RESULTADO_GDPR){
			addParameter("GDPR", resultado);
		}

		// etiqueta gdpr opcional
		if(gdprTag != null && !gdprTag.isEmpty()){
			// Skipped for a null or empty tag, so the request then has no GDPR_TAG key at all.
			addParameter("GDPR_TAG", gdprTag);
		}
		
		startCommand();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Hashtable hData_) {
		CoreUtils.registrarEvento("CmdCarrouselResultado", getEventParams(true));
	}

	private Hashtable<String,String> getEventParams(boolean bOk){
		Hashtable<String,String> eventParams = new Hashtable<String, String>();
		eventParams.put("resultado_operacion", bOk ? "OK" : "KO");

		// Case-insensitively maps S to TRUE, N to FALSE and P to POSTPONER; any other value, null
		// included, stays an empty string. For example, resultado "p" with type EMAIL gives
		// resultado_operacion=OK and email=POSTPONER on success.
		String opResultado = "";
		if("S".equalsIgnoreCase(resultado)){
			opResultado = "TRUE";
		}
		else if("N".equalsIgnoreCase(resultado)){
			opResultado = "FALSE";
		}
		else if("P".equalsIgnoreCase(resultado)){
			opResultado = "POSTPONER";
		}

		// parametros del evento segun el tipo de resultado
		if(tipoResultado == CARRUSEL_RESULTADO_MOVIL){
			eventParams.put("telefono", opResultado);
		}else if(tipoResultado == CARRUSEL_RESULTADO_EMAIL){
			eventParams.put("email", opResultado);
		}else if(tipoResultado == CARRUSEL_RESULTADO_GDPR){
			eventParams.put("gdpr", opResultado);
		}

		return eventParams;
	}
}
