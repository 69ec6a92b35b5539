package com.braroto.talratia_library.listeners;

/**
 * Told how the server took a risk evaluation (EvaluacionRiesgoModelAction).
 */
public interface EvaluacionRiesgoListener {

	public void onSuccess();

	public void onError();
}
