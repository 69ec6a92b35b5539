package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Answer of a command: its result screen (title, text, fields) or the object read from it; or the
 * error popup, its screen and the action to take. A listener implements the success form its
 * command gives.
 */
public interface ResultWithTitleAndScreenModelActionListener {
    default void onSuccessProcessData(Object result) {
    }

    default void onSuccessProcessData(String title, String text, Hashtable pantalla) {
    }

    void onErrorProcessData(String title, String text, Hashtable pantalla, ModelAction.Acciones action);
}
