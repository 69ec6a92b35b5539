package com.braroto.abancanetwork.vo;

/**
 * What the session challenge needs from the provisioned device.
 */
public class InicioSesionVO {

    public String licencia;
    public String shared;
    public String nactiva;

    public InicioSesionVO(String licencia, String shared, String nactiva) {
        this.licencia = licencia;
        this.shared = shared;
        this.nactiva = nactiva;
    }

    public String getLicencia() {
        return licencia;
    }

    public String getShared() {
        return shared;
    }
}
