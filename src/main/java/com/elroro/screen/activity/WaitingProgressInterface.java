package com.elroro.screen.activity;

/**
 * A screen that shows the wait dialog while a command runs.
 */
public interface WaitingProgressInterface {
    void startWaiting();

    void stopWaiting();
}
