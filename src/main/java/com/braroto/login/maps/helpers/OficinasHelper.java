package com.braroto.login.maps.helpers;

import com.pelsanix.helpers.OficinaSQLiteHelper;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.braroto.login.R;
import com.pelsanix.interfaces.MapProcessor;
import com.pelsanix.vo.CentroSQLVO;
import com.braroto.login.provider.LoginProvider;
import com.elroro.CoreUtils;
import com.elroro.maps.FileRequest;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elroro.coreui.cardimages.VolleyImageSingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Clase que administra las llamadas a la carga de oficinas. Las urls se
 * obtienen con getOfficesUrls del LoginProvider.
 */
public class OficinasHelper {

	public static String LOG_TAG = "OficinasHelper";

	/**
	 * Entrada de la caché con el fichero de oficinas.
	 */
	public Cache.Entry entradaFichero;

	/**
	 * El context del padre.
	 */
	public Context padre;

	/**
	 * El consultor de los resultados de cajeros.
	 */
	public MapProcessor processor;

	public final LoginProvider loginProvider;

	/**
	 * Construye la clase indicando el context padre y el processor de
	 * respuestas.
	 * 
	 * @param padre
	 *            // El context
	 * @param processor
	 *            // El processor.
	 * @param loginProvider
	 *            // El proveedor de las urls de oficinas.
	 */
	public OficinasHelper(final Context padre, final MapProcessor processor,
						  final LoginProvider loginProvider) {
		setPadre(padre);
		setProcessor(processor);
		this.loginProvider = loginProvider;
	}

	/**
	 * Carga las oficinas que vienen con permiso de acceso.
	 */
	public void cargarOficinasConPermiso() {

		// Creamos la petición.
		RequestQueue queue = VolleyImageSingleton.INSTANCE.requestQueue(CoreUtils
				.getApplicationContext());

		// Cargar la ruta
		String url = loginProvider != null ? loginProvider.getOfficesUrls() : "";

		// The request is built before the cache check, but it is only queued when the cache has no
		// entry for this url or the entry has expired.
		FileRequest request = new FileRequest(url,
				new Response.Listener<byte[]>() {
					@Override
					public void onResponse(byte[] result) {
						// Gestion del resultado
						writeDatabase(OficinasHelper.this, result);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						getLogTag();
						String mensaje = "Consulta_Oficinas ERROR Response:"
								+ error.getMessage();

						// Si tengo la caché, forzar la carga.
						if (getEntradaFichero() != null) {
							// This is reached only when a cache entry was found but had expired.
							// The task reads the database file already on disk, not the cached
							// bytes, so the previous download is shown.
							new ProcesaOficinasTask(getPadre()).execute();
						}

					}
				});

		// The cache key is the url, which is empty when there is no loginProvider. The entry is
		// stored in the field so the error listener can decide whether a fallback exists.
		setEntradaFichero(queue.getCache().get(url));

		// A missing entry and an expired entry both go to the network. Only a fresh entry is
		// written straight to disk without a request.
		if (getEntradaFichero() == null) {
			// La entrada no está en la caché. Llamamos a la web.
			queue.add(request);
		} else {

			// La entrada está en la caché. Si está caducada, llamar a la web.
			if (getEntradaFichero().isExpired()) {
				queue.add(request);
			} else {
				// Si no ha caducado, forzar la carga de la caché.
				storeData(getEntradaFichero().data);
			}

		}

	}

	/**
	 * Carga los datos de una oficina en particular.
	 * 
	 * @param officeId
	 *            // El código de la oficina.
	 */
	public void cargarOficinaEspecifica(final String officeId) {

		// Creamos la petición.
		RequestQueue queue = VolleyImageSingleton.INSTANCE.requestQueue(CoreUtils
				.getApplicationContext());

		// Cargar la ruta
		String url = loginProvider != null ? loginProvider.getOfficesUrls() : "";

		FileRequest request = new FileRequest(url,
				new Response.Listener<byte[]>() {
					@Override
					public void onResponse(byte[] result) {
						// Gestion del resultado
						writeOfficeDatabase(OficinasHelper.this, result, officeId);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						getLogTag();
						String mensaje = "Consulta_Oficinas ERROR Response:"
								+ error.getMessage();

						// Si tengo la caché, forzar la carga.
						if (getEntradaFichero() != null) {
							new ProcesaOficinaEspecificaTask(getPadre(), officeId).execute();
						}

					}
				});

		setEntradaFichero(queue.getCache().get(url));

		if (getEntradaFichero() == null) {
			// La entrada no está en la caché. Llamamos a la web.
			queue.add(request);
		} else {

			// La entrada está en la caché. Si está caducada, llamar a la web.
			if (getEntradaFichero().isExpired()) {
				queue.add(request);
			} else {
				// Si no ha caducado, forzar la carga de la caché.
				storeData(getEntradaFichero().data);
			}

		}

	}
	
	public Cache.Entry getEntradaFichero() {
		return entradaFichero;
	}
	
	public Context getPadre() {
		return padre;
	}

	public MapProcessor getProcessor() {
		return processor;
	}
	
	public void listarOficinas(){
		new ProcesaOficinasTask(getPadre()).execute();
	}

	public void setEntradaFichero(Cache.Entry entradaFichero) {
		this.entradaFichero = entradaFichero;
	}
	
	public void setPadre(Context padre) {
		this.padre = padre;
	}
	
	public void setProcessor(MapProcessor processor) {
		this.processor = processor;
	}

	public static String getLogTag() {
		return LOG_TAG;
	}

	/**
	 * Escribir la base de datos con el array de bytes.
	 * 
	 * @param oficinasHelper
	 *            // El helper que llama al servicio.
	 * @param result
	 *            // El array de bytes que viene del servicio.
	 */
	public static void writeDatabase(OficinasHelper oficinasHelper,
			byte[] result) {
		oficinasHelper.storeData(result);
	}
	
	// Escribir la base de datos con el array de bytes.
	public static void writeOfficeDatabase(OficinasHelper oficinasHelper,
			byte[] result, String officeId) {
		oficinasHelper.storeData(result, officeId);
	}

	/**
	 * Replaces the whole database file with the downloaded bytes and then lists every office. The
	 * folder is created first, because FileOutputStream fails when the parent folder is missing.
	 */
	private void storeData(final byte[] data) {

		File pathFile;
		FileOutputStream fos = null;

		// Any failure here, including a failed write, is caught and ends the method. No task
		// starts; the stream is closed and a toast is shown.
		try {
			File databaseFolder = new File(
					OficinaSQLiteHelper.getDatabaseFolder());

			if (!databaseFolder.exists()) {
				boolean isMade = databaseFolder.mkdirs();

				String mensaje = "Consulta_Oficinas - Creada ruta [ "
						+ databaseFolder.getAbsolutePath() + " ] [ " + isMade
						+ " ]";
			}

			pathFile = new File(OficinaSQLiteHelper.getDatabasePath());

			fos = new FileOutputStream(pathFile);

			// Escribir el fichero.
			fos.write(data);

			// Cerrar el objeto.
			fos.close();

			// Procesar el resultado.
			new ProcesaOficinasTask(getPadre()).execute();

		} catch (Exception ex) {
			String mensaje = "Consulta_Oficinas Error descargando oficinas -> "
					+ ex.getMessage();
			avisarErrorAlGuardar(fos);
		}

	}

	/**
	 * A failed store closes the stream if it was opened and tells the user no office was found.
	 */
	private void avisarErrorAlGuardar(FileOutputStream fos) {
		if (fos != null) {
			try {
				fos.close();
			} catch (Exception e) {
				getLogTag();
			}
		}
		Toast.makeText(getPadre(), getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same as storeData(byte[]), but after the file is written it looks up only officeId.
	 */
	private void storeData(final byte[] data, final String officeId) {

		File pathFile;
		FileOutputStream fos = null;

		try {
			File databaseFolder = new File(
					OficinaSQLiteHelper.getDatabaseFolder());

			if (!databaseFolder.exists()) {
				boolean isMade = databaseFolder.mkdirs();

				String mensaje = "Consulta_Oficinas - Creada ruta [ "
						+ databaseFolder.getAbsolutePath() + " ] [ " + isMade
						+ " ]";
			}

			pathFile = new File(OficinaSQLiteHelper.getDatabasePath());

			fos = new FileOutputStream(pathFile);

			// Escribir el fichero.
			fos.write(data);
			// The stream is flushed and closed before the task starts, so the task opens a
			// database file that is fully written.
			fos.flush();

			// Cerrar el objeto.
			fos.close();

			// Procesar la oficina pedida.
			new ProcesaOficinaEspecificaTask(getPadre(), officeId).execute();

		} catch (Exception ex) {
			String mensaje = "Consulta_Oficinas Error descargando oficinas -> "
					+ ex.getMessage();
			avisarErrorAlGuardar(fos);
		}

	}
	
	/**
	 * Proceso de los cajeros en otro hilo, para evitar bloquear el hilo de la
	 * interfaz de usuario.
	 */
	public class ProcesaOficinasTask extends
			AsyncTask<Void, Void, List<CentroSQLVO>> {

		public Context contexto;

		public ProcesaOficinasTask(final Context contexto) {
			super();
			this.contexto = contexto;
		}

		@Override
		public List<CentroSQLVO> doInBackground(Void... params) {
			List<CentroSQLVO> result = null;

			// Any exception from opening or querying the database becomes a null result, which
			// shows the "office not found" toast.
			try {
				OficinaSQLiteHelper cajerosHelper = new OficinaSQLiteHelper(contexto);
				result = cajerosHelper.getAllCentros(CoreUtils.getLocale());
			} catch (Exception e) {
				getLogTag();

				// Borramos el resultado
				result = null;
			}

			return result;
		}

		@Override
		public void onPostExecute(final List<CentroSQLVO> cajeros) {
			// Only null shows the toast. An empty list is still passed to the processor.
			// getProcessor() must not be null by the time the task finishes.
			if (cajeros != null) {
				getProcessor().procesarCajeros(cajeros);

			}else{
				// The toast uses the task's context, but the text comes from the helper's parent
				// context. Both must still be valid here.
				Toast.makeText(this.contexto, getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
			}
		}

	}
	
	/**
	 * Proceso la oficina en otro hilo, para evitar bloquear el hilo de la
	 * interfaz de usuario.
	 */
	public class ProcesaOficinaEspecificaTask extends
			AsyncTask<Void, Void, List<CentroSQLVO>> {

		public Context contexto;
		
		public String officeId;

		public ProcesaOficinaEspecificaTask(final Context contexto,
				final String officeId) {
			super();
			this.contexto = contexto;
			this.officeId = officeId;
		}

		@Override
		public List<CentroSQLVO> doInBackground(Void... params) {
			List<CentroSQLVO> result = null;

			try {
				OficinaSQLiteHelper cajerosHelper = new OficinaSQLiteHelper(contexto);
				
				result = cajerosHelper.getCentro(officeId,
						CoreUtils.getLocale());
			} catch (Exception e) {
				getLogTag();

				// Borramos el resultado
				result = null;
			}

			return result;
		}

		@Override
		public void onPostExecute(final List<CentroSQLVO> cajeros) {
			// Same rule as the task above: only null shows the toast, and an empty list still
			// reaches the processor.
			if (cajeros != null) {
				getProcessor().procesarCajeros(cajeros);

			}else{
				Toast.makeText(this.contexto, getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
			}
		}

	}

}
