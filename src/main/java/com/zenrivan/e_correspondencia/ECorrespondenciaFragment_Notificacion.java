package com.zenrivan.e_correspondencia;

import androidx.fragment.app.Fragment;

/**
 * The mailbox's notification step: a place for a notification's content in the screen's container.
 */
public class ECorrespondenciaFragment_Notificacion extends Fragment {
}
