/*
 * Serializable value object filled either through setters or from a Hashtable keyed by the string
 * constants declared here. The Hashtable constructor casts each entry to its expected type and
 * turns flag entries into booleans through isS. It also replaces one description with a localized
 * string from the application context. getDescripcionFormaPago maps the numeric payment mode to a
 * string resource, and toString exposes the description.
 */
package com.elroro.vo;

import com.elroro.CoreIntegrator;
import com.elroro.R;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class BolsilloVO implements Serializable {

    /**
     * Kept constant, so Java serialization accepts earlier serialized forms as long as the fields
     * stay compatible.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Keys of the Hashtable read by the constructor. Each value must have the type the constructor
     * casts it to, or a ClassCastException is thrown.
     */
    public static final String DESCRIPCION = "DESCRIPCION";

    public static final String MULTIPLOS_CAMBIO_FORMA_PAGO = "MULTIPLOS_CAMBIO_FORMA_PAGO";
    public static final String IMPORTE_CUOTA_MINIMA = "IMPORTE_CUOTA_MINIMA";
    public static final String FORMA_PAGO = "FORMA_PAGO";
    public static final String MODIFICAR_FORMA_PAGO = "MODIFICAR_FORMA_PAGO";
    public static final String DESTINO_TRASPASO = "DESTINO_TRASPASO";
    public static final String IMPORTE_MAX_AMORTIZAR = "IMPORTE_MAX_AMORTIZAR";
    public static final String IMPORTE_DISPUESTO = "IMPORTE_DISPUESTO";
    public static final String PLAZOS_REINTEGRO = "PLAZOS_REINTEGRO";
    public static final String STR_PORCENTAJE_MINIMO_SALDO = "STR_PORCENTAJE_MINIMO_SALDO";
    public static final String CUOTA_ACTUAL = "CUOTA_ACTUAL";
    public static final String PLAZOS_COMPRAS = "PLAZOS_COMPRAS";
    public static final String ORIGEN_TRASPASO = "ORIGEN_TRASPASO";
    public static final String BOLSILLO = "BOLSILLO";

    /**
     * Payment-mode codes compared with formaPago in getDescripcionFormaPago; any other value has
     * no dedicated title.
     */
    public final static int FORMA_PAGO_PLAZOS = 9;
    public final static int FORMA_PAGO_SIN_APLAZAMIENTOS = 1;
    public final static int FORMA_PAGO_CUOTA_FIJA = 15;

    public String descripcion;
    public String multiplosCambioFormaPago;
    public String importeCuotaMinima;
    public int formaPago;
    public boolean modificarFormaPago;
    public boolean destinoTraspaso;
    public String importeMaximoAmortizar;
    public String importeDispuesto;
    /**
     * Raw Vectors are stored as received from the table; their element types are not checked here.
     */
    public Vector plazosReintegro;
    public String porcentajeMinimoSaldo;
    public String cuotaActual;
    public Vector plazosCompras;
    public boolean origenTraspaso;
    /**
     * Identifier read from the BOLSILLO key.
     */
    public int bolsilloId;

    public BolsilloVO() {
    }

    /**
     * Builds the object from a Hashtable keyed by the constants above.
     */
    public BolsilloVO(Hashtable info) {
        // DESCRIPCION must be present, because a null value throws NullPointerException on the
        // comparison. The text "N PLAZOS" in any letter case is replaced by the localized
        // descripcion_n_plazos string, which needs the core integration's application context.
        descripcion = (String) info.get(DESCRIPCION);
        if (descripcion.equalsIgnoreCase("N PLAZOS"))
            descripcion = CoreIntegrator.getCoreIntegration().getApplicationContext().getString(R.string.descripcion_n_plazos);
        multiplosCambioFormaPago = (String) info.get(MULTIPLOS_CAMBIO_FORMA_PAGO);
        importeCuotaMinima = (String) info.get(IMPORTE_CUOTA_MINIMA);
        // FORMA_PAGO and BOLSILLO are unboxed from Integer, so a missing entry throws
        // NullPointerException and a String value throws ClassCastException.
        formaPago = (Integer) info.get(FORMA_PAGO);
        modificarFormaPago = isS(info, MODIFICAR_FORMA_PAGO);
        destinoTraspaso = isS(info, DESTINO_TRASPASO);
        importeMaximoAmortizar = (String) info.get(IMPORTE_MAX_AMORTIZAR);
        importeDispuesto = (String) info.get(IMPORTE_DISPUESTO);
        plazosReintegro = (Vector) info.get(PLAZOS_REINTEGRO);
        porcentajeMinimoSaldo = (String) info.get(STR_PORCENTAJE_MINIMO_SALDO);
        cuotaActual = (String) info.get(CUOTA_ACTUAL);
        plazosCompras = (Vector) info.get(PLAZOS_COMPRAS);
        origenTraspaso = isS(info, ORIGEN_TRASPASO);
        bolsilloId = (Integer) info.get(BOLSILLO);
    }

    /**
     * True only for "S" or "s". A missing key or any other text gives false, and a non-String
     * value throws ClassCastException.
     */
    private boolean isS(Hashtable info, String key) {
        String value = (String) info.get(key);
        return value != null && "S".equalsIgnoreCase(value);
    }

    public int getBolsilloId() {
        return bolsilloId;
    }

    public String getCuotaActual() {
        return cuotaActual;
    }

    public String getDescripcion() {
        return descripcion;
    }

    /**
     * Returns a string resource id rather than text. For example, formaPago 15 gives
     * titulo_formaPagoCuotaFija and 9 gives titulo_formaPagoNPlazos, while an unknown code such as
     * 0 gives the empty-string resource.
     */
    public int getDescripcionFormaPago() {
        switch (getFormaPago()) {
            case BolsilloVO.FORMA_PAGO_PLAZOS:
                return R.string.titulo_formaPagoNPlazos;
            case BolsilloVO.FORMA_PAGO_SIN_APLAZAMIENTOS:
                return R.string.titulo_formaPagoSinAplazamiento;
            case BolsilloVO.FORMA_PAGO_CUOTA_FIJA:
                return R.string.titulo_formaPagoCuotaFija;
            default:
                return R.string.messages_emptyString;
        }
    }

    public int getFormaPago() {
        return formaPago;
    }

    public String getImporteCuotaMinima() {
        return importeCuotaMinima;
    }

    public String getImporteDispuesto() {
        return importeDispuesto;
    }

    public String getImporteMaximoAmortizar() {
        return importeMaximoAmortizar;
    }

    public String getMultiplosCambioFormaPago() {
        return multiplosCambioFormaPago;
    }

    public Vector getPlazosCompras() {
        return plazosCompras;
    }

    public Vector getPlazosReintegro() {
        return plazosReintegro;
    }

    public String getPorcentajeMinimoSaldo() {
        return porcentajeMinimoSaldo;
    }


    public boolean isDestinoTraspaso() {
        return destinoTraspaso;
    }

    public boolean isModificarFormaPago() {
        return modificarFormaPago;
    }

    public boolean isOrigenTraspaso() {
        return origenTraspaso;
    }

    public void setBolsilloId(int bolsilloId) {
        this.bolsilloId = bolsilloId;
    }

    public void setCuotaActual(String cuotaActual) {
        this.cuotaActual = cuotaActual;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setDestinoTraspaso(boolean destinoTraspaso) {
        this.destinoTraspaso = destinoTraspaso;
    }

    public void setFormaPago(int formaPago) {
        this.formaPago = formaPago;
    }

    public void setImporteCuotaMinima(String importeCuotaMinima) {
        this.importeCuotaMinima = importeCuotaMinima;
    }

    public void setImporteDispuesto(String importeDispuesto) {
        this.importeDispuesto = importeDispuesto;
    }

    public void setImporteMaximoAmortizar(String importeMaximoAmortizar) {
        this.importeMaximoAmortizar = importeMaximoAmortizar;
    }

    public void setModificarFormaPago(boolean modificarFormaPago) {
        this.modificarFormaPago = modificarFormaPago;
    }

    public void setMultiplosCambioFormaPago(String multiplosCambioFormaPago) {
        this.multiplosCambioFormaPago = multiplosCambioFormaPago;
    }

    public void setOrigenTraspaso(boolean origenTraspaso) {
        this.origenTraspaso = origenTraspaso;
    }

    public void setPlazosCompras(Vector plazosCompras) {
        this.plazosCompras = plazosCompras;
    }

    public void setPlazosReintegro(Vector plazosReintegro) {
        this.plazosReintegro = plazosReintegro;
    }

    public void setPorcentajeMinimoSaldo(String porcentajeMinimoSaldo) {
        this.porcentajeMinimoSaldo = porcentajeMinimoSaldo;
    }

    /**
     * String conversion shows the description, so it yields null when none was set.
     */
    @Override
    public String toString() {
        return getDescripcion();
    }

}
