package com.braroto.abancanetwork.utils;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

public interface DesafioModelListener {

    void onSuccessProcessData();

    void onErrorProcessData(Hashtable pantalla, ModelAction.Acciones actionShouldBeDone);
}
