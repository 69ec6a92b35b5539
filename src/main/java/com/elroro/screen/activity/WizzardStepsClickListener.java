package com.elroro.screen.activity;

/**
 * Steps of a wizard: next, previous and jump (the step the wizard skips to).
 */
public interface WizzardStepsClickListener {
    void pulsadoNext();

    void pulsadoPrevious();

    void pulsadoJump();
}
