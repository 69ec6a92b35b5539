package com.talrivel.gdpr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.actions.ActivityAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.talrivel.gdpr.model.CarruselBienvenidaModelAction;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Comando para mostrar el carrusel de inicio de uso
 *
 */
public class OnBoardingGdprActivityAction extends ActivityAction
{

	/**
	 * True only for the context-only constructor: the step flags are then fetched before anything
	 * is shown.
	 */
	public boolean ejecucionSinParametros = false;

	public boolean actualizarMsisdn;
	public boolean actualizarEmail;
	public boolean actualizarGDPR;
	public String gdprTag;
	public String filtroIndicadores;

	/**
	 * @param ctx Contexto
	 * 
	 * @param actualizarPhone indicar si se debe ir a la actualizacion de móvil
	 * @param actualizarMail indicar si se debe ir a la actualizacion de correo electrónico
	 */
	public OnBoardingGdprActivityAction(Context ctx, boolean actualizarPhone, boolean actualizarMail, boolean actualizarGDPR, String gdprTagIn, String filtroIndicadoresIn)
	{
		super(ctx);
		this.actualizarEmail = actualizarMail;
		this.actualizarMsisdn = actualizarPhone;
		this.actualizarGDPR = actualizarGDPR;
		this.gdprTag = gdprTagIn;
		this.filtroIndicadores = filtroIndicadoresIn;
		this.ejecucionSinParametros = false;
	}

	/**
	 * @param ctx Contexto
	 */
	public OnBoardingGdprActivityAction(Context ctx)
	{
		super(ctx);
		this.ejecucionSinParametros = true;
	}

	/**
	 * Ejecucion del comando
	 */
	@Override
	public void execute()
	{
		// Fetches the carousel data, which sets the flags and clears this mode, then calls execute
		// again.
		if (this.ejecucionSinParametros)
		{
			this.ejecutarComando();
		}
		else
		{
			// Necesitamos actualizar alguna información
			if (actualizarGDPR || actualizarMsisdn || actualizarEmail)
			{
				Bundle extras = new Bundle();
				extras.putBoolean("MOSTRAR_EMAIL", actualizarEmail);
				extras.putBoolean("MOSTRAR_MSISDN", actualizarMsisdn);
				extras.putBoolean("MOSTRAR_GDPR", actualizarGDPR);
				extras.putString("GDPR_TAG", gdprTag);
				extras.putString("FILTRO_GDPR", filtroIndicadores);

				Intent intent = new Intent(this.getContext(), com.talrivel.gdpr.OnBoardingGdprActivity.class);
				intent.putExtras(extras);
				this.getContext().startActivity(intent);
			}
		}
	}

	/**
	 * Metodo para convertir los indicadores GDPR de un vector a una cadena con los indicadores separados por coma
	 */
	private String convertirIndicadores(Vector indicadores)
	{
		// For example, [A, B, C] gives "A,B,C"; null or an empty vector gives "". The separator
		// depends on the accumulated text, so a leading empty element adds no comma.
		String retorno = "";
		if (indicadores != null)
		{
			for (int k = 0; k < indicadores.size(); k++)
			{
				if (retorno.isEmpty())
				{
					retorno += indicadores.get(k);
				}
				else
				{
					retorno += ("," + indicadores.get(k));
				}
			}
		}
		return retorno;
	}

	/**
	 * Obtener los datos del carrusel
	 */
	private void ejecutarComando()
	{
		final OnBoardingGdprActivityAction activity = this;

		ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener()
		{

			// Errors are ignored, so no onboarding screen is opened.
			@Override
			public void onErrorProcessData(String codError, String message, Hashtable parameters, ModelAction.Acciones acciones)
			{

			}

			@Override
			public void onSuccessProcessData(Object result)
			{
				//Analizar los datos del carrusel
				Hashtable datosCarrusel = (Hashtable) result;

				//Obtener los datos de si debe ensenar o no los perfilados

				//Datos de perfilado
				actualizarMsisdn = getBooleanValue(datosCarrusel, "TELEFONO");
				actualizarEmail = getBooleanValue(datosCarrusel, "EMAIL");
				actualizarGDPR = getBooleanValue(datosCarrusel, "GDPR");
				gdprTag = (String) datosCarrusel.get("GDPR_TAG");
				filtroIndicadores = convertirIndicadores((Vector) datosCarrusel.get("INDICADORES"));

				// Cleared before re-executing so the second execute launches the activity instead
				// of fetching again.
				ejecucionSinParametros = false;

				// Ejecutar la accion desde el ui thread
				((Activity) getContext()).runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						activity.execute();
					}
				});
			}
		};

		// Ejecutar el comando
		new CarruselBienvenidaModelAction(listener).execute();
	}

	/**
	 * Obtener un valor booleano desde la hastable
	 */
	private boolean getBooleanValue(Hashtable table, String key)
	{
		if (table.containsKey(key))
		{
			// Only "S", in either case, is true; a missing key or any other text is false. A
			// non-String value throws on the cast.
			return "S".equalsIgnoreCase((String) table.get(key));
		}
		return false;
	}

}
