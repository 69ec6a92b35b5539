/*
 * Holds the details of a tarifa plana contract built from a Hashtable of string keys, adding
 * premium, bonus, credit and insurance data to what the superclass reads. The constructor reads
 * each value by its key constant and wraps amounts in ImporteVO. It then turns the raw SEGUROS
 * rows into SeguroListaTarifaPlanaVO entries and sorts each entry into exactly one of five
 * category lists. Getters return amounts as formatted text (empty when unset), split formatted
 * premiums into integer and decimal parts, count entries taking part in the next fee, and parse
 * percentages with a Spanish-locale number format.
 */
package com.lanvoto.vo;

import com.elroro.vo.ImporteVO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

/**
 * Contiene los detalles de un contrato tarifa plana
 */
public class TarifaPlanaVO extends SeguroYTarifaPlanaVO implements Serializable {
    /**
     * Keys looked up in the input Hashtable by the constructor. They are final instance fields
     * rather than static constants, so they are reached through an instance.
     */
    public final String PRIMA_MENSUAL_ACTUAL =  "PRIMA_MENSUAL_ACTUAL";
    public final String PRIMA_MENSUAL_MES_SIGUIENTE =  "PRIMA_MENSUAL_MES_SIGUIENTE";
    public final String PORCENTAJE_BONIFICACION =  "PORCENTAJE_BONIFICACION";
    public final String MAX_PORCENTAJE_BONIFICACION =  "MAX_PORCENTAJE_BONIFICACION";
    public final String ESTADO =  "ESTADO";
    public final String LIMITE_CREDITO =  "LIMITE_CREDITO";
    public final String CREDITO_TOTAL_CONSUMIDO =  "CREDITO_TOTAL_CONSUMIDO";
    public final String CREDITO_DISPONIBLE =  "CREDITO_DISPONIBLE";
    public final String SEGUROS =  "SEGUROS";
    public final String PRIMA_MENSUAL_TODOS_ACTIVOS = "PRIMA_MENSUAL_TODOS_ACTIVOS";
    public final String OCULTAR_ADESION = "OCULTAR_ADESION";


    /**
     * Amounts are kept as ImporteVO; the matching String getters return its formatted text and the
     * InDouble getters its numeric value.
     */
    public ImporteVO primaMensualActual;
    public ImporteVO primaMensualMesSiguiente;
    public ImporteVO primaMensualConTodosActivos;
    /**
     * Percentages stay as the raw input strings and are parsed to numbers only by the ...Int
     * getters.
     */
    public String porcentajeBonificacion;
    public String maxporcentajebonificacion;
    public String estado;
    public ImporteVO limiteCredito;
    public ImporteVO creditoTotalConsumido;
    public ImporteVO creditoDisponible;
    /**
     * Raw insurance rows from the SEGUROS key; each Hashtable becomes one SeguroListaTarifaPlanaVO
     * in listaSeguros.
     */
    public Vector<Hashtable<String, String>> seguros;
    /**
     * Set to true in the constructor only when the OCULTAR_ADESION value is "S" in any case.
     */
    public boolean ocultarAdesion = false;
    /**
     * Not taken from the input; it starts false and changes only through setAnimacionMostrada.
     */
    public boolean animacionMostrada = false;

    /**
     * Every entry built from seguros, in input order. The five lists below split it so that each
     * entry lands in exactly one of them.
     */
    public ArrayList<SeguroYTarifaPlanaVO> listaSeguros = new ArrayList<>();

    // Seguros de los que el usuario es tomador
    public ArrayList<SeguroYTarifaPlanaVO> listaSegurosTomador = new ArrayList<>();

    // Aportaciones asociadas a la tarifa plana
    public ArrayList<SeguroYTarifaPlanaVO> listaAportaciones = new ArrayList<>();

    // Seguros incluidos en la tarifa plana de los que el usuario no es tomador
    public ArrayList<SeguroYTarifaPlanaVO> listaSegurosNoTomador = new ArrayList<>();

    // Los seguros proximos a activarse en tarifa plana con N en la columna Activo.
    public ArrayList<SeguroYTarifaPlanaVO> listaSegurosProximos = new ArrayList<>();

    // Los seguros de tipo OnOff incluidos en la tarifa plana
    public ArrayList<SeguroYTarifaPlanaVO> listaSegurosOnOff = new ArrayList<>();

    /**
     * Spanish locale, so comma is the decimal separator and dot the grouping separator;
     * stringToDouble relies on this, e.g. "1.234,5" parses to 1234.5.
     */
    public DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(new Locale("es", "ES"));

    /**
     * setSeguros must run before generarListasDeSeguros, which reads the seguros field. The list
     * fields are already initialized here because field initializers run right after the super
     * call returns.
     */
    public TarifaPlanaVO(Hashtable objeto) {
        super(objeto, 0);

        // Calling equalsIgnoreCase on the literal means a missing key (null) just leaves the flag
        // false instead of throwing.
        if ("S".equalsIgnoreCase((String) objeto.get(OCULTAR_ADESION))){
            this.ocultarAdesion = true;
        }

        // Each amount is wrapped in a new ImporteVO even when its key is absent, so these fields
        // are non-null after construction; the null checks in the getters only matter after a
        // setter stores null.
        setPrimaMensualActual(new ImporteVO((Hashtable) objeto.get(PRIMA_MENSUAL_ACTUAL)));
        setPrimaMensualMesSiguiente(new ImporteVO((Hashtable) objeto.get(PRIMA_MENSUAL_MES_SIGUIENTE)));
        setPorcentajeBonificacion((String) objeto.get(PORCENTAJE_BONIFICACION));
        setMaxporcentajebonificacion((String) objeto.get(MAX_PORCENTAJE_BONIFICACION));
        setEstado((String) objeto.get(ESTADO));
        setLimiteCredito(new ImporteVO((Hashtable) objeto.get(LIMITE_CREDITO)));
        setCreditoTotalConsumido(new ImporteVO((Hashtable) objeto.get(CREDITO_TOTAL_CONSUMIDO)));
        setCreditoDisponible(new ImporteVO((Hashtable) objeto.get(CREDITO_DISPONIBLE)));
        setSeguros((Vector) objeto.get(SEGUROS));
        setPrimaMensualConTodosActivos(new ImporteVO((Hashtable) objeto.get(PRIMA_MENSUAL_TODOS_ACTIVOS)));
        generarListasDeSeguros();
    }

    /**
     * Each entry is checked in a fixed order and goes only to the first list that matches:
     * aportación, then OnOff, then Activo "N", then tomador "S", else no tomador. For example, an
     * OnOff entry with Activo "N" ends up in listaSegurosOnOff, not listaSegurosProximos, so
     * reordering the branches moves such entries.
     */
    private void generarListasDeSeguros() {
        //Se generan las listas de seguros
        obtenerListaTotalDeSeguros();
        for (int i = 0; i < listaSeguros.size(); i++) {
            //Si se trata de una aportación
            if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).isEsAportacion()) {
                listaAportaciones.add(listaSeguros.get(i));
            } else if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).isOnOff()) { //Si se trata de un tipo OnOff
                listaSegurosOnOff.add(listaSeguros.get(i));
            } else if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).getActivo().equalsIgnoreCase("N")) { //Si se trata de un seguro próximo a activarse
                listaSegurosProximos.add(listaSeguros.get(i));
            } else if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).getEsTomadorSeguro().equalsIgnoreCase("S")) { //Si el usuario es tomador del seguro
                listaSegurosTomador.add(listaSeguros.get(i));
            } else {
                listaSegurosNoTomador.add(listaSeguros.get(i));
            }
        }
    }

    private void obtenerListaTotalDeSeguros() {
        // A null seguros vector leaves listaSeguros empty, so all five category lists stay empty
        // too.
        if (seguros != null) {
            for (int i = 0; i < seguros.size(); i++) {
                listaSeguros.add(new SeguroListaTarifaPlanaVO(seguros.get(i)));
            }
        }
    }

    /**
     * True for any estado other than SIN_SEGUROS_EN_VENTANA, compared ignoring case.
     */
    public boolean enVentana(){
        return !getEstado().equalsIgnoreCase("SIN_SEGUROS_EN_VENTANA");
    }
    /**
     * Counts entries whose participation flag is "S" and that are aportaciones. Together with
     * getSegurosMesSiguiente it adds up to getTotalSegurosMesSiguiente: three participating
     * entries, one of them an aportación, give 1 here, 2 there and 3 in total.
     */
    public int getAportacionesMesSiguiente() {
        int suma = 0;
        for (int i = 0; i < listaSeguros.size(); i++) {
            if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).getParticipa_en_proxima_cuota().equalsIgnoreCase("S")) {
                if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).isEsAportacion()) {
                    suma++;
                }
            }
        }
        return suma;
    }

    @Override
    public String getCodigoCategoriaProducto() {
        return super.getCodigoCategoriaProducto();
    }

    @Override
    public String getCodigoContrato() {
        return super.getCodigoContrato();
    }

    @Override
    public String getCodigoSubcategoriaProducto() {
        return super.getCodigoSubcategoriaProducto();
    }

    @Override
    public String getCodigoTipologiaProducto() {
        return super.getCodigoTipologiaProducto();
    }

    /**
     * Returns the ImporteVO's formatted text, or an empty string once the field has been set to
     * null.
     */
    public String getCreditoDisponible() {
        if (creditoDisponible != null)
            return creditoDisponible.getFormatImporte();

        return "";
    }

    /**
     * Reads the field without a null check, so it needs a non-null creditoDisponible, which the
     * constructor provides.
     */
    public double getCreditoDisponibleInDouble(){
        return creditoDisponible.getImporteInDouble();
    }

    public String getCreditoTotalConsumido() {
        if (creditoTotalConsumido != null)
            return creditoTotalConsumido.getFormatImporte();

        return "";
    }

    public double getCreditoTotalConsumidoInDouble(){
        return creditoTotalConsumido.getImporteInDouble();
    }

    /**
     * Returns the text after the first comma, or after the first dot when there is no comma, so
     * anything after the digits stays in the result: "12,50 €" would give "50 €". The dot is
     * escaped because split takes a regex, where a bare dot matches any character. With neither
     * separator it returns "00 " plus the currency from getMoneda().
     */
    public String getDecimalValuePrimaMensualActual() {
        if (getPrimaMensualActual().contains(",")) {
            return getPrimaMensualActual().split(",")[1];
        } else if (getPrimaMensualActual().contains(".")) {
            return getPrimaMensualActual().split("\\.")[1];
        } else {
            return "00 " + primaMensualActual.getMoneda();
        }
    }

    /**
     * Same rule for primaMensualMesSiguiente; it must stay in step with
     * getIntValuePrimaMensualMesSiguiente so both halves come from the same separator.
     */
    public String getDecimalValuePrimaMensualMesSiguiente() {
        if (getPrimaMensualMesSiguiente().contains(",")) {
            return getPrimaMensualMesSiguiente().split(",")[1];
        } else if (getPrimaMensualMesSiguiente().contains(".")) {
            return getPrimaMensualMesSiguiente().split("\\.")[1];
        } else {
            return "00 " + primaMensualMesSiguiente.getMoneda();
        }
    }

    @Override
    public String getDescripcionComercial() {
        return super.getDescripcionComercial();
    }

    public String getEstado() {
        return estado;
    }

    /**
     * Joins the day, month and year of the superclass next date with single spaces.
     */
    public String getFechaDetalleTarifaPlana(){
        return super.getDayNextDate() +" "+ super.getMonthNextDate(false) +" "+ super.getYearNextDate();
    }

    @Override
    public String getFechaProximaCuota() {
        return super.getFechaProximaCuota();
    }

    @Override
    public String getFechaProximaCuotaFormateada() {
        return super.getFechaProximaCuotaFormateada();
    }

    @Override
    public String getIbanCuentaAsociada() {
        return super.getIbanCuentaAsociada();
    }

    /**
     * Returns the text before the first comma, else before the first dot, else before the first
     * space. So "12,50 €" and "12 €" both give "12", and because a comma takes precedence
     * "1.234,56" gives "1.234".
     */
    public String getIntValuePrimaMensualActual() {
        if (getPrimaMensualActual().contains(",")) {
            return getPrimaMensualActual().split(",")[0];
        } else if (getPrimaMensualActual().contains(".")) {
            return getPrimaMensualActual().split("\\.")[0];
        } else {
            return getPrimaMensualActual().split(" ")[0];
        }
    }

    /**
     * Mirrors getIntValuePrimaMensualActual for the next month's premium.
     */
    public String getIntValuePrimaMensualMesSiguiente() {
        if (getPrimaMensualMesSiguiente().contains(",")) {
            return getPrimaMensualMesSiguiente().split(",")[0];
        } else if (getPrimaMensualMesSiguiente().contains(".")) {
            return getPrimaMensualMesSiguiente().split("\\.")[0];
        } else {
            return getPrimaMensualMesSiguiente().split(" ")[0];
        }
    }

    public String getLimiteCredito() {
        if (limiteCredito != null)
            return limiteCredito.getFormatImporte();

        return "";
    }

    public double getLimiteCreditoInDouble(){
        return limiteCredito.getImporteInDouble();
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this object.
     */
    public ArrayList<SeguroYTarifaPlanaVO> getListaAportaciones() {
        return listaAportaciones;
    }

    public ArrayList<SeguroYTarifaPlanaVO> getListaSeguros() {
        return listaSeguros;
    }

    //Devuelve una copia de la lista de seguros
    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosClonada(){
        // Shallow copy: the new list can be changed freely but holds the same entry objects.
        return new ArrayList<>(listaSeguros);
    }
    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosNoTomador() {
        return listaSegurosNoTomador;
    }

    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosOnOff() {
        return listaSegurosOnOff;
    }

    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosProximos() {
        return listaSegurosProximos;
    }

    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosTomador() {
        return listaSegurosTomador;
    }

    /**
     * Parses with stringToDouble and truncates toward zero, e.g. "12,75" gives 12. A null value
     * gives 0 without parsing.
     */
    public int getMaxpocentajebonificacionInt() {
        return getMaxporcentajebonificacion() != null ? (stringToDouble(getMaxporcentajebonificacion())).intValue() : 0;
    }

    @Override
    public String getNotifHashId() {
        return super.getNotifHashId();
    }

    @Override
    public String getNuc() {
        return super.getNuc();
    }

    public boolean getOcultarAdesion(){
        return ocultarAdesion;
    }
    public String getPorcentajeBonificacion() {
        return porcentajeBonificacion;
    }

    public int getPorcentajeBonificacionInt() {
        // Same conversion as getMaxpocentajebonificacionInt, applied to the current bonus
        // percentage.
        return getPorcentajeBonificacion() != null ? (stringToDouble(getPorcentajeBonificacion())).intValue() : 0;
    }

    public String getPrimaMensualActual() {
        if (primaMensualActual != null)
            return primaMensualActual.getFormatImporte();

        return "";
    }

    public double getPrimaMensualActualInDouble(){
        return primaMensualActual.getImporteInDouble();
    }
    public String getMaxporcentajebonificacion() {
        return maxporcentajebonificacion;
    }
    public ImporteVO getPrimaMensualConTodosActivos() {
        return primaMensualConTodosActivos;
    }
    public String getPrimaMensualMesSiguiente() {
        if (primaMensualMesSiguiente != null)
            return primaMensualMesSiguiente.getFormatImporte();

        return "";
    }

    public double getPrimaMensualMesSiguienteInDouble(){
        return primaMensualMesSiguiente.getImporteInDouble();
    }

    /**
     * Returned as Object although the field is a Vector, so callers must cast.
     */
    public Object getSeguros() {
        return seguros;
    }

    /**
     * Counts participating entries that are not aportaciones.
     */
    public int getSegurosMesSiguiente() {
        int suma = 0;
        for (int i = 0; i < listaSeguros.size(); i++) {
            if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).getParticipa_en_proxima_cuota().equalsIgnoreCase("S")) {
                if (!((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).isEsAportacion()) {
                    suma++;
                }
            }
        }
        return suma;
    }

    /**
     * Counts every entry with participation flag "S", whatever its category.
     */
    public int getTotalSegurosMesSiguiente() {
        int suma = 0;
        for (int i = 0; i < listaSeguros.size(); i++) {
            if (((SeguroListaTarifaPlanaVO) listaSeguros.get(i)).getParticipa_en_proxima_cuota().equalsIgnoreCase("S")) {
                suma++;
            }
        }
        return suma;
    }

    public int getTotalSegurosTarifaPlana() {
        // Counts the raw rows rather than listaSeguros. They match after construction, but
        // replacing either one through its setter lets them differ.
        return seguros.size();
    }

    public boolean isAnimacionMostrada() {
        return animacionMostrada;
    }

    public void setAnimacionMostrada(boolean animacionMostrada) {
        this.animacionMostrada = animacionMostrada;
    }

    public void setCreditoDisponible(ImporteVO creditoDisponible) {
        this.creditoDisponible = creditoDisponible;
    }

    public void setCreditoTotalConsumido(ImporteVO creditoTotalConsumido) {
        this.creditoTotalConsumido = creditoTotalConsumido;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setLimiteCredito(ImporteVO limiteCredito) {
        this.limiteCredito = limiteCredito;
    }

    /**
     * The list setters replace a list outright and nothing reclassifies entries, so the caller
     * must keep the category lists consistent with listaSeguros.
     */
    public void setListaAportaciones(ArrayList<SeguroYTarifaPlanaVO> listaAportaciones) {
        this.listaAportaciones = listaAportaciones;
    }

    public void setListaSeguros(ArrayList<SeguroYTarifaPlanaVO> listaSeguros) {
        this.listaSeguros = listaSeguros;
    }

    public void setListaSegurosNoTomador(ArrayList<SeguroYTarifaPlanaVO> listaSegurosNoTomador) {
        this.listaSegurosNoTomador = listaSegurosNoTomador;
    }

    public void setListaSegurosOnOff(ArrayList<SeguroYTarifaPlanaVO> listaSegurosOnOff) {
        this.listaSegurosOnOff = listaSegurosOnOff;
    }

    public void setListaSegurosProximos(ArrayList<SeguroYTarifaPlanaVO> listaSegurosProximos) {
        this.listaSegurosProximos = listaSegurosProximos;
    }

    public void setListaSegurosTomador(ArrayList<SeguroYTarifaPlanaVO> listaSegurosTomador) {
        this.listaSegurosTomador = listaSegurosTomador;
    }

    public void setMaxporcentajebonificacion(String maxporcentajebonificacion) {
        this.maxporcentajebonificacion = maxporcentajebonificacion;
    }

    public void setPorcentajeBonificacion(String porcentajeBonificacion) {
        this.porcentajeBonificacion = porcentajeBonificacion;
    }

    public void setPrimaMensualActual(ImporteVO primaMensualActual) {
        this.primaMensualActual = primaMensualActual;
    }

    public void setPrimaMensualConTodosActivos(ImporteVO primaMensualConTodosActivos) {
        this.primaMensualConTodosActivos = primaMensualConTodosActivos;
    }

    public void setPrimaMensualMesSiguiente(ImporteVO primaMensualMesSiguiente) {
        this.primaMensualMesSiguiente = primaMensualMesSiguiente;
    }

    /**
     * Only stores the vector; listaSeguros and the category lists are built once in the
     * constructor and are not rebuilt here.
     */
    public void setSeguros(Vector<Hashtable<String, String>> seguros) {
        this.seguros = seguros;
    }

    @Override
    public Double stringToDouble(String variableStringADoublear) {
        Double variable;
        try {
            variable = df.parse(variableStringADoublear).doubleValue();
        } catch (ParseException e) {
            e.printStackTrace();
            variable = 0.0;
        }
        return variable;
    }
}
