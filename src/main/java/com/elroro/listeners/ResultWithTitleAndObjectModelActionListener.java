package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Answer of a command: the object read from it, or the error popup (title, text), its screen and
 * the action to take.
 */
public interface ResultWithTitleAndObjectModelActionListener {
    void onSuccessProcessData(Object result);

    void onErrorProcessData(String title, String text, Hashtable pantalla, ModelAction.Acciones action);
}
