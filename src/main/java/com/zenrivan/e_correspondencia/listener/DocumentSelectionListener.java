package com.zenrivan.e_correspondencia.listener;

import com.elroro.vo.DocumentoExpedienteVO;

/** A tap on a document of a case file. */
public interface DocumentSelectionListener {
    void onViewItemSelected(DocumentoExpedienteVO documento);
}
