package com.pelsanix.vo;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/** An office or ATM as read from the offices database. */
public class CentroSQLVO implements Serializable {

    public static final String TIPO_OFICINA = "oficina";
    public static final String TIPO_MIXTA = "mixta";
    public static final String TIPO_CAJERO = "cajero";
    /** opening "E": PM office (afternoon opening); "N": normal office. */
    public static final String OPENING_E = "E";

    public String codigo, name, address, postCode, localidad, provicia, pais, phone;
    public String tipo, opening, openingString, urlInfoOficina, paramsInfoOficina;
    public double latitud, longitud;

    public String getCodigo() { return codigo; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getPostCode() { return postCode; }
    public String getLocalidad() { return localidad; }
    public String getProvicia() { return provicia; }
    public String getPais() { return pais; }
    public String getPhone() { return phone; }
    public String getTipo() { return tipo; }
    public String getOpening() { return opening; }
    public String getOpeningString() { return openingString; }
    public String getUrlInfoOficina() { return urlInfoOficina; }
    public String getParamsInfoOficina() { return paramsInfoOficina; }
    public double getLatitud() { return latitud; }
    public double getLongitud() { return longitud; }

    public LatLng getPosition() { return new LatLng(latitud, longitud); }

    public boolean isCajero() { return TIPO_CAJERO.equalsIgnoreCase(tipo); }
    public boolean isOficina() { return TIPO_OFICINA.equalsIgnoreCase(tipo); }
    public boolean isMixta() { return TIPO_MIXTA.equalsIgnoreCase(tipo); }
    public boolean isPm() { return OPENING_E.equalsIgnoreCase(opening); }
}
