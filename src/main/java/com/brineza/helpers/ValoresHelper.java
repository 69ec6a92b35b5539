/*
 * Opens broker web pages for fund and securities operations. Each public request logs an analytics
 * event, shows the progress dialog and runs an OnBrokerModelAction with this helper as its
 * callback. On success the returned URL is opened by any app that handles ACTION_VIEW, and the
 * optional modelActionListener is told with a null result. On error the dialog shows the server's
 * title and text for five seconds, then closes and notifies the listener. One context, dialog and
 * handler serve all requests, so the listener should be set before a request starts.
 */
package com.brineza.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.dialogs.OperationProgressDialog;
import com.brineza.R;
import com.brineza.modelactions.OnBrokerModelAction;
import com.brineza.utils.InversionsFC;

import java.util.Hashtable;

/**
 * Acts as the callback for its own broker requests, so one instance can start several calls and
 * reports them all to the same modelActionListener.
 */
public class ValoresHelper implements ResultWithTitleAndObjectModelActionListener {

	// Tag para los logs
	public static final String LOG_TAG = "ValoresHelper";


	/**
	 * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
	 * the helper; procesarError uses it to reach that thread from the callback.
	 */
	public Handler handler = new Handler();

	/**
	 * May be a plain Context; the callbacks check for Activity before using isFinishing and
	 * runOnUiThread.
	 */
	public Context currentActivity;

	public OperationProgressDialog progressDialog;

	/**
	 * Optional; when null, results are only shown to the user.
	 */
	public ResultWithObjectModelActionListener modelActionListener;

	public ValoresHelper(Context currentActivity) {
		this.currentActivity = currentActivity;
		// One dialog per helper, reused by every request this instance starts.
		this.progressDialog = new OperationProgressDialog(currentActivity, null);
	}

	// Llamada al servicio On Broker para NUEVO FONDO

	public void nuevoFondo() {
		CoreUtils.registrarEvento(InversionsFC.EV_ACCION_BROKER_NUEVO_FONDO);

		OnBrokerModelAction accion = new OnBrokerModelAction(OnBrokerModelAction.ACCION_NUEVO_FONDO, null, null, this);

		// Shown before execute so the dialog is already open when a callback dismisses it or swaps
		// it for an error.
		progressDialog.showProgress(currentActivity.getString(R.string.messages_conecting), currentActivity.getString(R.string.messages_un_momento_porfavor));

		accion.execute();
	}

	// Llamada al servicio On Broker para CONTRATAR FONDOS

	public void contratarFondos() {
		CoreUtils.registrarEvento(InversionsFC.EV_ACCION_BROKER_CONTRATAR_FONDOS);

		OnBrokerModelAction accion = new OnBrokerModelAction(OnBrokerModelAction.ACCION_CONTRATAR_FONDOS, null, null, this);

		progressDialog.showProgress(currentActivity.getString(R.string.messages_conecting), currentActivity.getString(R.string.messages_un_momento_porfavor));

		accion.execute();
	}

	// Llamada al servicio On Broker para OPERAR FONDOS

	public void operarFondos(String idProductoFondo) {
		CoreUtils.registrarEvento(InversionsFC.EV_ACCION_BROKER_OPERAR_FONDOS);

		// A non-null idProductoFondo goes out as ID_PRODUCTO; no detail key is sent.
		OnBrokerModelAction accion = new OnBrokerModelAction(OnBrokerModelAction.ACCION_OPERAR_FONDOS, idProductoFondo, null, this);

		progressDialog.showProgress(currentActivity.getString(R.string.messages_conecting), currentActivity.getString(R.string.messages_un_momento_porfavor));

		accion.execute();
	}

	// Llamada al servicio On Broker para CONTRATAR VALORES

	public void contratarValores() {
		CoreUtils.registrarEvento(InversionsFC.EV_ACCION_BROKER_CONTRATAR_VALORES);

		OnBrokerModelAction accion = new OnBrokerModelAction(OnBrokerModelAction.ACCION_CONTRATAR_VALORES, null, null, this);

		progressDialog.showProgress(currentActivity.getString(R.string.messages_conecting), currentActivity.getString(R.string.messages_un_momento_porfavor));

		accion.execute();
	}

	// Llamada al servicio On Broker para DETALLE VALORES

	public void detalleValores(String idProductoFondo, String claveDetalle) {
		CoreUtils.registrarEvento(InversionsFC.EV_ACCION_BROKER_DETALLE_VALORES);

		// OnBrokerModelAction adds each of these ids only when it is not null.
		OnBrokerModelAction accion = new OnBrokerModelAction(OnBrokerModelAction.ACCION_DETALLE_VALORES, idProductoFondo, claveDetalle, this);

		progressDialog.showProgress(currentActivity.getString(R.string.messages_conecting), currentActivity.getString(R.string.messages_un_momento_porfavor));

		accion.execute();
	}

	// Llamada al servicio On Broker para OPERAR VALORES

	public void operarValores(String idProductoFondo, String claveDetalle) {
		CoreUtils.registrarEvento(InversionsFC.EV_ACCION_BROKER_OPERAR_VALORES);

		OnBrokerModelAction accion = new OnBrokerModelAction(OnBrokerModelAction.ACCION_OPERAR_VALORES, idProductoFondo, claveDetalle, this);

		progressDialog.showProgress(currentActivity.getString(R.string.messages_conecting), currentActivity.getString(R.string.messages_un_momento_porfavor));

		accion.execute();
	}

	/**
	 * If no installed app can view the URI, the exception is printed and swallowed, so the success
	 * path still reaches the listener.
	 */
	private void openUrl(String url) {
		try {
			currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			// Ningún explorador puede manejar la URL
			e.printStackTrace();
		}
	}

	private void procesarError(final String titulo, final String texto, final ModelAction.Acciones acciones) {
		// Comprobar el timeout antes de mostrar el error
		boolean checkTimeoutResult = CoreUtils.checkTimeoutResult(currentActivity, acciones);

		// When CoreUtils.checkTimeoutResult returns false, neither the error dialog nor the
		// listener callback happens.
		if (checkTimeoutResult) {
			handler.post(new Runnable() {
				public void run() {
					progressDialog.showError(titulo, texto);
				}
			});
			// Runs 5000 ms after the error is posted. This gives the user five seconds to read it
			// before the dialog closes and the listener gets onErrorProcessData with a null
			// screen.
			handler.postDelayed(new Runnable() {

				public void run() {
					progressDialog.dismiss();

					if (modelActionListener != null) {
						modelActionListener.onErrorProcessData(null, acciones);
					}
				}
			}, 5000L);
		}
	}

	@Override
	public void onErrorProcessData(final String titulo, final String texto, final Hashtable pantalla, final ModelAction.Acciones acciones) {
		// For an Activity that is finishing, the error is dropped: no dialog and no listener
		// callback.
		if (currentActivity instanceof Activity) {
			if (!((Activity) currentActivity).isFinishing()) {
				procesarError(titulo, texto, acciones);
			}
		} else {
			// Outside an Activity, any exception from the timeout check or from posting is
			// swallowed.
			try {
				procesarError(titulo, texto, acciones);
			} catch (Exception e) {
				// No se muestran diálogos cuando currentActivity no es una Activity válida
			}
		}
	}

	@Override
	public void onSuccessProcessData(final Object result) {
		// The Activity path moves to the UI thread before dismissing the dialog and starting the
		// viewer.
		if (currentActivity instanceof Activity) {
			if (!((Activity) currentActivity).isFinishing()) {
				((Activity) currentActivity).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressDialog.dismiss();

						// The result is cast to String; it is the URL that OnBrokerModelAction
						// read from the reply.
						openUrl((String) result);

						if (modelActionListener != null) {
							modelActionListener.onSuccessProcessData(null);
						}
					}
				});
			}
		} else {
			// This branch leaves the progress dialog as it is and opens the URL on whatever thread
			// delivered the result.
			openUrl((String) result);

			if (modelActionListener != null) {
				modelActionListener.onSuccessProcessData(null);
			}
		}

	}

	public ResultWithObjectModelActionListener getModelActionListener() {
		return this.modelActionListener;
	}

	/**
	 * Returns this so the setter can be chained onto the constructor.
	 */
	public ValoresHelper setModelActionListener(final ResultWithObjectModelActionListener modelActionListener) {
		this.modelActionListener = modelActionListener;
		return this;
	}

}
