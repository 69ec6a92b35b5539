package com.zenrivan.e_correspondencia.listener;

import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;

/** A tap on a row of the mailbox list. */
public interface AdapterClickListener {
    void onItemClick(ECorrespondenciaViewHolder holder, int position);
}
