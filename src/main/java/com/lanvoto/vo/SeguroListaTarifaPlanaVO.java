/*
 * Wraps one policy enrolled in a flat rate, read from a Hashtable of string values plus a nested
 * premium map. The constructor hands the map to SeguroYTarifaPlanaVO, copies each known key into a
 * field, and then sets the inherited product type from the category code. Flag getters turn
 * "S"-style strings into booleans. The two month helpers parse the activation timestamp on demand
 * instead of storing a date.
 */
package com.lanvoto.vo;

import com.elroro.vo.ImporteVO;
import com.elroro.vo.NotifHashIdObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

public class SeguroListaTarifaPlanaVO extends SeguroYTarifaPlanaVO implements NotifHashIdObject, Serializable{

    public static final String FECHA_ADHESION = "FECHA_ADHESION";
    public static final String PRIMA_ANUAL = "PRIMA_ANUAL";
    public static final String FECHA_ACTIVACION = "FECHA_ACTIVACION";
    public static final String CODIGO_CATEGORIA_PRODUCTO = "CODIGO_CATEGORIA_PRODUCTO";
    public static final String CODIGO_SUBCATEGORIA_PRODUCTO = "CODIGO_SUBCATEGORIA_PRODUCTO";
    public static final String ES_TOMADOR_SEGURO = "ES_TOMADOR_SEGURO";
    public static final String ACTIVO = "ACTIVO";
    public static final String PARTICIPA_EN_PROXIMA_CUOTA = "PARTICIPA_EN_PROXIMA_CUOTA";
    public static final String ES_ON_OFF = "ES_ON_OFF";
    public static final String ES_APORTACION = "ES_APORTACION";

    public String fechaAdhesion;
    public ImporteVO primaAnual;
    public String codigoCategoriaProducto;
    public String codigoSubcategoriaProducto;
    public String esTomadorSeguro;
    public String activo;
    public String fecha_activacion;
    public String participa_en_proxima_cuota;
    public String esOnOff;
    public String esAportacion;

    /**
     * Missing keys leave their fields null; a value that is not a String, or not a Hashtable for
     * PRIMA_ANUAL, throws ClassCastException.
     */
    public SeguroListaTarifaPlanaVO(Hashtable seguroTP){
        super(seguroTP, 1);
        fechaAdhesion=(String)seguroTP.get(FECHA_ADHESION);
        // An ImporteVO is built even when PRIMA_ANUAL is absent, and receives null in that case.
        primaAnual= new ImporteVO((Hashtable)seguroTP.get(PRIMA_ANUAL));
        codigoCategoriaProducto =(String)seguroTP.get(CODIGO_CATEGORIA_PRODUCTO);
        codigoSubcategoriaProducto =(String)seguroTP.get(CODIGO_SUBCATEGORIA_PRODUCTO);
        esTomadorSeguro = (String)seguroTP.get(ES_TOMADOR_SEGURO);
        activo = (String)seguroTP.get(ACTIVO);
        fecha_activacion = (String)seguroTP.get(FECHA_ACTIVACION);
        participa_en_proxima_cuota = (String)seguroTP.get(PARTICIPA_EN_PROXIMA_CUOTA);
        esOnOff = (String)seguroTP.get(ES_ON_OFF);
        esAportacion = (String)seguroTP.get(ES_APORTACION);
        // Must come after codigoCategoriaProducto is assigned, so that the product type gets the
        // value read. A later call to setCodigoCategoriaProducto changes only this class's field,
        // not the product type set here.
        super.setTipoProducto(codigoCategoriaProducto);

    }

    public String getActivo() {
        return activo;
    }

    /**
     * These overrides return this class's copies, so a SeguroYTarifaPlanaVO reference sees the
     * values read from the category and subcategory keys.
     */
    @Override
    public String getCodigoCategoriaProducto() {
        return codigoCategoriaProducto;
    }

    @Override
    public String getCodigoSubcategoriaProducto() {
        return codigoSubcategoriaProducto;
    }

    public String getEsOnOff() {
        return esOnOff;
    }

    public String getEsTomadorSeguro() {
        return esTomadorSeguro;
    }

    public String getFechaAdhesion() {
        return fechaAdhesion;
    }

    public String getFecha_activacion() {
        return fecha_activacion;
    }

    /**
     * Parses FECHA_ACTIVACION as yyyy-MM-dd'T'HH:mm:ss in the default time zone and returns the
     * full month name in the default locale. A missing or unparseable value gives "".
     */
    public String getMonthFechaActivacion(){
        if(getFecha_activacion()==null) return "";
        Date date=null;
        try {
            // Default lenient parsing lets out-of-range fields roll over into the next unit and
            // ignores text after the seconds, while input that does not match the pattern throws
            // and yields "".
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(getFecha_activacion());
            // The round trip through Calendar gives back the same instant, so the month shown is
            // that of the parsed date.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return new SimpleDateFormat("MMMM").format(cal.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Parses the same way as getMonthFechaActivacion but formats the month as two digits, so a
     * value whose month field is 03 gives "03"; null or unparseable input gives "".
     */
    public String getMonthFechaActivacionNumero(){
        if(getFecha_activacion()==null) return "";
        Date date=null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(getFecha_activacion());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return new SimpleDateFormat("MM").format(cal.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public String getParticipa_en_proxima_cuota() {
        return participa_en_proxima_cuota;
    }

    public ImporteVO getPrimaAnual() {
        return primaAnual;
    }

    public boolean isActivo(){
        // Putting the constant first keeps this false, rather than throwing, when ACTIVO is null.
        return ("S".equalsIgnoreCase(getActivo()));
    }

    /**
     * True for "S" in any case, and false for null or any other value; isOnOff applies the same
     * rule to ES_ON_OFF.
     */
    public boolean isEsAportacion() {
        if(esAportacion!=null){
            return esAportacion.equalsIgnoreCase("S");
        }else{
            return false;
        }

    }

    /**
     * True only when ACTIVO is null. A value of "N" makes the policy neither new nor active, and
     * "S" makes it active but not new.
     */
    public boolean isNuevo(){
        if(getActivo()==null){
            return true;
        }else {
            return false;
        }
    }

    public boolean isOnOff() {
        if(esOnOff!=null){
            return esOnOff.equalsIgnoreCase("S");
        }else{
            return false;
        }

    }

    public void setActivo(String activo) {
        this.activo = activo;
    }

    @Override
    public void setCodigoCategoriaProducto(String codigoCategoriaProducto) {
        this.codigoCategoriaProducto = codigoCategoriaProducto;
    }

    @Override
    public void setCodigoSubcategoriaProducto(String codigoSubcategoriaProducto) {
        this.codigoSubcategoriaProducto = codigoSubcategoriaProducto;
    }

    public void setEsOnOff(String esOnOff) {
        this.esOnOff = esOnOff;
    }

    public void setEsTomadorSeguro(String esTomadorSeguro) {
        this.esTomadorSeguro = esTomadorSeguro;
    }

    public void setFechaAdhesion(String fechaAdhesion) {
        this.fechaAdhesion = fechaAdhesion;
    }

    public void setFecha_activacion(String fecha_activacion) {
        this.fecha_activacion = fecha_activacion;
    }

    public void setParticipa_en_proxima_cuota(String participa_en_proxima_cuota) {
        this.participa_en_proxima_cuota = participa_en_proxima_cuota;
    }

    public void setPrimaAnual(ImporteVO primaAnual) {
        this.primaAnual = primaAnual;
    }
}
