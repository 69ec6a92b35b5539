package com.elroro.coreui.operationsuccess;

import java.io.Serializable;

/**
 * What is needed to save an operation as a favourite: its deep link, hash and command; id and
 * name when it is one already; destination and amount for a frequent operation.
 */
public class GenericFavInfo implements Serializable {

    private String deepLink;
    private String notifHashId;
    private String nombreComando;
    private String id;
    private String favName;
    private IbanAmountModel ibanAmount;

    public GenericFavInfo() {
    }

    public GenericFavInfo(String deepLink, String notifHashId, String nombreComando, String id, String favName) {
        this(deepLink, notifHashId, nombreComando, id, favName, null);
    }

    public GenericFavInfo(String deepLink, String notifHashId, String nombreComando, String id, String favName,
                          IbanAmountModel ibanAmount) {
        this.deepLink = deepLink;
        this.notifHashId = notifHashId;
        this.nombreComando = nombreComando;
        this.id = id;
        this.favName = favName;
        this.ibanAmount = ibanAmount;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getNotifHashId() {
        return notifHashId;
    }

    public String getNombreComando() {
        return nombreComando;
    }

    public String getId() {
        return id;
    }

    public String getFavName() {
        return favName;
    }

    public IbanAmountModel getIbanAmount() {
        return ibanAmount;
    }
}
