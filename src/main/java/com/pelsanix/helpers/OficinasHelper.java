/*
 * Loads office data into a local SQLite file and hands query results to a MapProcessor. Each load
 * method looks the offices URL up in the Volley cache: a valid entry is written to disk directly,
 * and otherwise a FileRequest downloads the bytes. After the write, an AsyncTask queries either
 * all centres or one office. It passes the list to the processor on the main thread, or shows a
 * toast on failure. The cache entry found by the latest load stays in entradaFichero, where the
 * request's error listener reads it.
 */
package com.pelsanix.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elroro.CoreUtils;
import com.elroro.maps.FileRequest;
import com.pelsanix.OficinasIntegrator;
import com.pelsanix.R;
import com.pelsanix.interfaces.MapProcessor;
import com.pelsanix.vo.CentroSQLVO;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elroro.coreui.cardimages.VolleyImageSingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class OficinasHelper {
    public static String LOG_TAG = "OficinasHelper";

    public Context padre;
    public MapProcessor processor;
    /**
     * Set at the start of each load, so a second load on the same helper overwrites it before the
     * first request's error listener may read it.
     */
    public Cache.Entry entradaFichero;

    public OficinasHelper(Context padre, MapProcessor processor){

        setPadre(padre);
        setProcessor(processor);
    }

    /**
     * Stops at the first permission not granted and returns false. Each granted permission met
     * before that is reported to crashLyticsBool as true, and an empty array yields true.
     */
    private boolean checkPermissions(String[] permissions){

        for (String permission: permissions){

            if (ContextCompat.checkSelfPermission(getPadre(), permission)!=PackageManager.PERMISSION_GRANTED){
                return false;
            }

            CoreUtils.crashLyticsBool(permission, true);
        }

        return true;
    }

    public void cargarOficinasConPermiso(){
            RequestQueue cola = VolleyImageSingleton.INSTANCE.requestQueue(CoreUtils.getApplicationContext());
            // On a network error, the query falls back to the database already on disk only when a
            // cache entry was found, which here means an expired one. With no entry, no query runs
            // and no toast appears.
            final FileRequest solicitud = new FileRequest(OficinasIntegrator.getOficinasIntegration().getOficinasUrl(), (byte[] response) -> storeFileData(this, response), error -> {
                String mensaje = "Consulta_Oficinas ERROR Response:" + error.getMessage();

                if (getEntradaFichero()!=null) {
                    ProcesaOficinasTask task = new ProcesaOficinasTask(getPadre());
                    task.execute();
                }
            }) ;

            // This lookup must run before the branch below and before the request is queued, since
            // both the branch and the error listener read the field it sets.
            setEntradaFichero(cola.getCache().get(OficinasIntegrator.getOficinasIntegration().getOficinasUrl()));

            // A null or expired entry triggers a download. A still-valid entry is written straight
            // to disk and never queued, so no network call is made.
            if (getEntradaFichero()==null){
                cola.add(solicitud);
            } else {
                if (getEntradaFichero().isExpired()) {
                    cola.add(solicitud);
                } else {
                    storeData(getEntradaFichero().data);
                }
            }
    }

    /**
     * Same cache-then-download flow as cargarOficinasConPermiso, but every path ends in a query
     * for officeId alone.
     */
    public void cargarOficinaEspecifica(final String officeId){
        RequestQueue cola = VolleyImageSingleton.INSTANCE.requestQueue(CoreUtils.getApplicationContext());

        final FileRequest solicitud = new FileRequest(OficinasIntegrator.getOficinasIntegration().getOficinasUrl(), new Response.Listener<byte[]>() {
            @Override
            public void onResponse(byte[] response) {

                storeOfficeFileData(OficinasHelper.this, response, officeId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String mensaje = "Consulta_Oficinas ERROR Response:" + error.getMessage();

                if (getEntradaFichero()!=null) {
                    ProcesaOficinaEspecificaTask task = new ProcesaOficinaEspecificaTask(getPadre(), officeId);
                    task.execute();
                }
            }
        }) ;

        setEntradaFichero(cola.getCache().get(OficinasIntegrator.getOficinasIntegration().getOficinasUrl()));

        if (getEntradaFichero()==null){
            cola.add(solicitud);
        } else {
            if (getEntradaFichero().isExpired()) {
                cola.add(solicitud);
            } else {
                storeData(getEntradaFichero().data, officeId);
            }
        }
    }

    /**
     * Queries the database file as it already is, with no cache lookup or download.
     */
    public void listarOficinas(){

        ProcesaOficinasTask task = new ProcesaOficinasTask(getPadre());
        task.execute();
    }

    /**
     * Static bridges that the request listeners call to reach the private storeData overloads of
     * the given helper.
     */
    public static void storeFileData(final OficinasHelper helper, byte[] response) {
        helper.storeData(response);
    }

    public static void storeOfficeFileData(final OficinasHelper helper, byte[] response, String officeId) {
        helper.storeData(response, officeId);
    }

    /**
     * Writes the downloaded or cached bytes over the database file, creating its folder first if
     * needed, then starts the all-centres query.
     */
    private void storeData(byte[] data){
        try {

            File file = new File(OficinaSQLiteHelper.getDatabaseFolder());

            if (!file.exists()) {
                boolean creado = file.mkdirs();
                String mensaje = "Consulta_Oficinas - Creada ruta [ " + file.getAbsolutePath() + " ] [ "  + creado + " ]";
            }

            file = new File(OficinaSQLiteHelper.getDatabasePath());

            // FileOutputStream truncates any existing file, so the previous database is fully
            // replaced. Try-with-resources closes the stream before the query opens the file.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
            }

            // The query starts only after the write. If the write throws, the query still runs
            // from the catch block, and a failed query shows the toast.
            ProcesaOficinasTask task = new ProcesaOficinasTask(getPadre());
            task.execute();
        } catch (Exception e){
            String mensaje = "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage();
            new ProcesaOficinasTask(getPadre()).execute();
        }
    }

    /**
     * Inner rather than static, so onPostExecute can reach the helper's processor and padre;
     * contexto serves both the database helper and the toast.
     */
    public class ProcesaOficinasTask extends AsyncTask<Void, Void, List<CentroSQLVO>> {

        public @NonNull Context contexto;

        public ProcesaOficinasTask(@NonNull Context contexto){
            this.contexto = contexto;
        }

        @Override
        public List<CentroSQLVO> doInBackground(Void... params) {
            try {
                OficinaSQLiteHelper helper = new OficinaSQLiteHelper(contexto);
                // Any exception while opening or querying the database becomes null, which
                // onPostExecute turns into the toast.
                return helper.getAllCentros(CoreUtils.getLocale());
            } catch (Exception e){
                return null;
            }

        }

        @Override
        public void onPostExecute(List<CentroSQLVO> resultados) {

            // Only null shows the toast; an empty list is still passed to procesarCajeros.
            if (resultados!=null) {
                getProcessor().procesarCajeros(resultados);
            } else {
                Toast.makeText(contexto, getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
            }
        }

    }

    public class ProcesaOficinaEspecificaTask extends AsyncTask<Void, Void, List<CentroSQLVO>> {

        public @NonNull Context contexto;
        public String officeId;

        public ProcesaOficinaEspecificaTask(@NonNull Context contexto, String officeId){
            this.contexto = contexto;
            this.officeId = officeId;
        }

        @Override
        public List<CentroSQLVO> doInBackground(Void... params) {
            try {
                OficinaSQLiteHelper helper = new OficinaSQLiteHelper(contexto);
                String locale = CoreUtils.getLocale();
                // getCentro returns a list, so a single office goes through the same
                // procesarCajeros path as the full listing.
                return helper.getCentro(officeId, locale);
            } catch (Exception e){
                return null;
            }

        }

        @Override
        public void onPostExecute(List<CentroSQLVO> resultados) {

            if (resultados!=null) {
                getProcessor().procesarCajeros(resultados);
            } else {
                Toast.makeText(contexto, getPadre().getResources().getString(R.string.office_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same write as the one-argument storeData, flushing before close, then queries only officeId.
     * On any exception it still runs that query against whatever file is on disk.
     */
    private void storeData(byte[] data, String officeId){
        try {

            File file = new File(OficinaSQLiteHelper.getDatabaseFolder());

            if (!file.exists()) {
                boolean creado = file.mkdirs();
                String mensaje = "Consulta_Oficinas - Creada ruta [ " + file.getAbsolutePath() + " ] [ "  + creado + " ]";
            }

            file = new File(OficinaSQLiteHelper.getDatabasePath());

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(data);
                fos.flush();
            }

            ProcesaOficinaEspecificaTask task = new ProcesaOficinaEspecificaTask(getPadre(), officeId);
            task.execute();
        } catch (Exception e){
            String mensaje = "Consulta_Oficinas Error descargando oficinas -> " + e.getMessage();
            new ProcesaOficinaEspecificaTask(getPadre(), officeId).execute();
        }
    }

    public void setPadre(Context padre) {
        this.padre = padre;
    }

    public Context getPadre() {
        return padre;
    }

    public void setProcessor(MapProcessor processor) {
        this.processor = processor;
    }

    public MapProcessor getProcessor() {
        return processor;
    }

    public void setEntradaFichero(Cache.Entry entradaFichero) {
        this.entradaFichero = entradaFichero;
    }

    public Cache.Entry getEntradaFichero() {
        return entradaFichero;
    }
}
