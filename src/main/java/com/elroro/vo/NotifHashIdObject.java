package com.elroro.vo;

/** A product that notifications point at by its hash id. */
public interface NotifHashIdObject {
    String getNotifHashId();

    void setNotifHashId(String notifHashId);
}
