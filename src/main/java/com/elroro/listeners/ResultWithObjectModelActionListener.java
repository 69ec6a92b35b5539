package com.elroro.listeners;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Answer of a command: the object read from it, or the error fields with the action to take.
 */
public interface ResultWithObjectModelActionListener {
    void onSuccessProcessData(Object result);

    void onErrorProcessData(Hashtable errorData, ModelAction.Acciones action);
}
