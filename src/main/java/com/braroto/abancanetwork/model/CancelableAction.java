package com.braroto.abancanetwork.model;

public interface CancelableAction {

    boolean cancel();
}
