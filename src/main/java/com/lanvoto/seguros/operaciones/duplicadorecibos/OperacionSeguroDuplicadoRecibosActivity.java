/*
 * Requests duplicate receipts for the policy passed in the intent, and shows progress, success or
 * error in an OperationProgressDialog. The first onPostResume shows the progress state and, 100 ms
 * later, starts the request. The listener's callbacks update the dialog on the UI thread. On
 * success the activity closes after 5 seconds, invalidates cached positions and goes home. On
 * error the activity closes after 5 seconds without going home, but only when
 * CoreUtils.checkTimeoutResult allows the error to be shown.
 */
package com.lanvoto.seguros.operaciones.duplicadorecibos;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.screen.dialogs.OperationProgressDialog;
import com.lanvoto.R;
import com.lanvoto.SegurosIntegrator;
import com.lanvoto.seguros.operaciones.duplicadorecibos.modelaction.DuplicadoDeResibosModelAction;
import com.lanvoto.vo.SeguroVO;

import java.util.Hashtable;

/**
 * Activity para la solicitud del duplicado de recibos.
 */
public class OperacionSeguroDuplicadoRecibosActivity extends BaseActivity {
    /**
     * Created with no Looper argument while the activity is being constructed, so the delayed
     * runnables run on that thread's looper.
     */
    public Handler handler = new Handler();
    public SeguroVO seguro;

    public OperationProgressDialog progressDialog;
    /**
     * Keeps later resumes of the same instance from sending the request again. A recreated
     * activity starts again with false.
     */
    private boolean solicitudEnviada = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only API 26 leaves the orientation unspecified; every other version is locked to
        // portrait.
        if( Build.VERSION.SDK_INT == Build.VERSION_CODES.O ) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Bundle extras = getIntent().getExtras();
        // The policy has to arrive serialized under SEGURO_BUNDLE_ID. It supplies the analytics
        // category and the API id for the request.
        seguro = (SeguroVO) extras.getSerializable("SEGURO_BUNDLE_ID");

        progressDialog = new OperationProgressDialog(this, null);

        // la ventana deja de recibir eventos táctiles
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("categoria", seguro.getTipoProductoString());
        CoreUtils.registrarEvento("ScrSegurOpCambioDuplicadoRecibo", params);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        if (solicitudEnviada) {
            return;
        }
        solicitudEnviada = true;

        // Both callbacks first log the same result event with the policy category, whatever the
        // outcome.
        final ResultWithTitleAndScreenModelActionListener listener = new ResultWithTitleAndScreenModelActionListener() {
            @Override
            public void onSuccessProcessData(final String title, final String message,
                                             Hashtable pantalla) {
                Hashtable<String, String> params = new Hashtable<String, String>();
                params.put("categoria", seguro.getTipoProductoString());
                CoreUtils.registrarEvento("ScrSegurOpCambioDuplicadoReciboResultado", params);

                // runOnUiThread runs the update at once on the UI thread and otherwise posts it
                // there, so the dialog is only touched on the UI thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.showSuccess(getString(R.string.seguros_titulo_operacion_duplicado_ok),
                                getString(R.string.seguros_texto_operacion_duplicado_ok));
                    }
                });

                // After 5 seconds the activity closes, but only if it is not already finishing and
                // the dialog is still showing. A dialog dismissed earlier skips the invalidation,
                // the finish and the navigation home.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if( !OperacionSeguroDuplicadoRecibosActivity.this.isFinishing() &&
                                progressDialog.isShowing() ){
                            SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();
                            progressDialog.dismiss();
                            finish();

                            CoreUtils.home((Context) OperacionSeguroDuplicadoRecibosActivity.this, false, 0);
                            startWaiting();
                        }
                    }
                }, 5000);
            }

            @Override
            public void onErrorProcessData(String title, String message, Hashtable pantalla, final ModelAction.Acciones accion) {
                Hashtable<String, String> params = new Hashtable<String, String>();
                params.put("categoria", seguro.getTipoProductoString());
                CoreUtils.registrarEvento("ScrSegurOpCambioDuplicadoReciboResultado", params);

                runOnUiThread(new Runnable() {
                    public void run() {
                        // When checkTimeoutResult returns false, nothing is shown here and the
                        // activity is not closed by this path.
                        if( !isFinishing() && CoreUtils.checkTimeoutResult( OperacionSeguroDuplicadoRecibosActivity.this, accion) ) {
                            progressDialog.showError(getResources().getString(R.string.title_error_operacion),
                                    getResources().getString(R.string.messages_error_operacion));
                            // Same 5-second close as on success, but without navigating home.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if( !OperacionSeguroDuplicadoRecibosActivity.this.isFinishing() &&
                                            progressDialog.isShowing() ){
                                        SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();
                                        progressDialog.dismiss();
                                        finish();
                                    }
                                }
                            }, 5000 );
                        }
                    }
                });
            }
        };

        // The progress state is shown before the delayed runnable below sends the request.
        progressDialog.showProgress( getString(R.string.seguros_titulo_operacion_duplicado),
                getString(R.string.seguros_texto_operacion_en_curso) );

        // The request starts 100 ms after the progress dialog is shown. Only the first resume
        // sends the request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // empezar duplicación de recibos
                DuplicadoDeResibosModelAction modelAction = new DuplicadoDeResibosModelAction(seguro.getApiID(), listener);
                // The outcome comes back only through the listener built above.
                modelAction.execute();
            }
        }, 100);
    }
}
