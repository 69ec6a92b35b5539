package com.zenrivan.e_correspondencia.listener;

import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;

/** What the mailbox list asks of the screen that holds it. */
public interface OnECorrespondenciaAdapterListener {
    void onPagination(String pagina);
    void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter adapter);
    void onFirmaPendienteClick(String apiId);
    void onDocumentacionPendienteClick(String apiId, String tipo, int subtipo);
    void launchChat(String jid);
    void launchEnterpriseSignatureInbox();
    void onLoadConfiguration();
}
