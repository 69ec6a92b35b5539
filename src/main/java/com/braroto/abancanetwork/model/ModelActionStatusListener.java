package com.braroto.abancanetwork.model;

public interface ModelActionStatusListener {

    void notifyFinished(ModelAction action);
}
