package com.zenrivan.e_correspondencia;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.utils.FileDownloader;
import com.elroro.vo.DocumentoExpedienteVO;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.DocumentosExpedientesListAdapter;
import com.zenrivan.e_correspondencia.listener.DocumentSelectionListener;
import com.zenrivan.e_correspondencia.modelaction.ConsultaDocumentosExpedienteModelAction;
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The documents of a case file (extra EXPEDIENTE); a tapped one is downloaded and shown.
 */
public class DocumentosExpedientesActivity extends BaseActivity implements DocumentSelectionListener {

    @Override
    public String getScreenTag() {
        return "DocumentosExpedientes";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        hasActionBar = true;
        super.onCreate(savedInstanceState);
        ECorrespondenciaExpedientesVO expediente = (ECorrespondenciaExpedientesVO) getIntent().getSerializableExtra("EXPEDIENTE");
        setTitle(expediente.getTipo_2());
        final ListView lista = new ListView(this);
        setContentView(lista);

        startWaiting();
        new ConsultaDocumentosExpedienteModelAction(expediente.getNuc(), new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(final Object documentos) {
                runOnUiThread(() -> {
                    stopWaiting();
                    lista.setAdapter(new DocumentosExpedientesListAdapter(DocumentosExpedientesActivity.this, DocumentosExpedientesActivity.this,
                            (ArrayList<DocumentoExpedienteVO>) documentos));
                });
            }

            @Override
            public void onErrorProcessData(String title, final String text, Hashtable pantalla, final ModelAction.Acciones action) {
                runOnUiThread(() -> {
                    stopWaiting();
                    if (CoreUtils.checkTimeoutResult(DocumentosExpedientesActivity.this, action)) {
                        Toast.makeText(DocumentosExpedientesActivity.this, text, Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
            }
        }).execute();
    }

    @Override
    public void onViewItemSelected(DocumentoExpedienteVO documento) {
        FileDownloader.downloadAndShowFile(this, documento.getUrl(), "fichero.pdf", new FileDownloader.FileDownloaderCallback() {
            @Override
            public void downloadStarted() {
            }

            @Override
            public void downloadFinished(boolean success) {
                if (!success) {
                    Toast.makeText(DocumentosExpedientesActivity.this, R.string.descarga_no_posible, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
