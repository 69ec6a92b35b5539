/*
 * Turns a raw Hashtable of insurance position data into typed lists and exposes filtered views of
 * them. The constructor reads each known key and keeps the raw collections in public fields. It
 * then builds listaSeguros with one SeguroVO per entry, listaTarifaPlana with a TarifaPlanaVO from
 * the first flat-rate entry, and listadoBannerSegurosOnOff with one banner per on/off offer. The
 * filter methods walk listaSeguros and return fresh ArrayLists, while the flag methods turn
 * nullable strings and collections into booleans or defaults. Setters replace the derived lists
 * without touching the raw fields, so the two can differ after construction.
 */
package com.lanvoto.vo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class PosicionSegurosVO {

    /**
     * Lookup keys into the Hashtable passed to the constructor; unlike the static constants below,
     * these are instance fields.
     */
    public final String TARIFASPLANAS = "TARIFAS_PLANAS";
    public final String SEGUROS = "SEGUROS";
    public static final String STORE_KEY = "SEGUROS_TARIFAPLANA_MODO_VISUALIZACION";
    public static final String MODO_EXPANDIDO = "EXPANDIDO_TARJETAS";
    public static final String MODO_CONTRAIDO = "CONTRAIDO_TARJETAS";
    public final String TELEFONO_REMEDIACION = "TELEFONO_REMEDIACION";
    public final String URL_SOLICITAR_TARIFA_PLANA = "URL_SOLICITAR_TARIFA_PLANA";
    public final String OCULTAR_BANNER_TARIFA_PLANA = "OCULTAR_BANNER_TARIFA_PLANA";
    public final String OFRECER_TARIFA_PLANA = "OFRECER_TARIFA_PLANA";
    public final String OFRECER_SEGUROS_ON_OFF = "OFRECER_SEGUROS_ON_OFF";
    public final String OFRECER_SEGURO_AUTO = "OFRECER_SEGURO_AUTO";
    public final String TIPO = "TIPO";
    public final String IMPORTE = "IMPORTE";
    public final String TEXTOS_NO_TP= "TEXTOS_NO_TP";

    /**
     * Raw collections as received from datos; they stay as they are after the typed lists below
     * are built from them.
     */
    public Vector<Hashtable<String,String>> seguros;
    public Vector<Hashtable<String,String>>  tarifasPlanas;
    public String telefonoRemediacion;
    public String urlSolicitarTarifaPlana;
    public String ofrecerTarifaPlana;
    public String ocultarBanner;

    /**
     * Raw on/off offers; isOfrecerSegurosOnOff reads this Vector, not the banner list built from
     * it.
     */
    public Vector<Hashtable<String,Object>> ofrecerSegurosOnOff;
    public Hashtable<String,Object> ofrecerSeguroAuto;
    public Vector<SeguroYTarifaPlanaVO> listaSeguros; //Todos los seguros para este cliente
    public Vector<SeguroYTarifaPlanaVO> listaTarifaPlana;  //Tarifa plana para este cliente
    public ArrayList<BannerSegurosOnOffVO> listadoBannerSegurosOnOff;
    public TarifaPlanaTextosNotpVO textosTarifaPlana;
    public Hashtable<String, Object> textos;

    /**
     * Each get is cast without checks, so a key holding a value of another type throws
     * ClassCastException here, while a missing key just leaves its field null; datos itself must
     * be non-null.
     */
    public PosicionSegurosVO(Hashtable datos){
        seguros =  (Vector)datos.get(SEGUROS);
        tarifasPlanas = (Vector) datos.get(TARIFASPLANAS);
        telefonoRemediacion = (String)datos.get(TELEFONO_REMEDIACION);
        urlSolicitarTarifaPlana = (String)datos.get(URL_SOLICITAR_TARIFA_PLANA);
        ocultarBanner = (String)datos.get(OCULTAR_BANNER_TARIFA_PLANA);
        ofrecerTarifaPlana = (String)datos.get(OFRECER_TARIFA_PLANA);

        ofrecerSegurosOnOff = (Vector<Hashtable<String, Object>>) datos.get(OFRECER_SEGUROS_ON_OFF);
        ofrecerSeguroAuto = (Hashtable<String, Object>) datos.get(OFRECER_SEGURO_AUTO);

        // The derived lists start empty, so the getters and filters never see null even when the
        // source keys are absent.
        listaSeguros = new Vector<SeguroYTarifaPlanaVO>();
        listaTarifaPlana = new Vector<SeguroYTarifaPlanaVO>();
        listadoBannerSegurosOnOff = new ArrayList<BannerSegurosOnOffVO>();

        // TarifaPlanaTextosNotpVO is built even when TEXTOS_NO_TP is missing, and receives null in
        // that case.
        textos = (Hashtable<String, Object>)datos.get(TEXTOS_NO_TP);
        textosTarifaPlana = new TarifaPlanaTextosNotpVO(textos);

        if(tarifasPlanas!=null && tarifasPlanas.size()>0){  // Solo se usa la primera tarifa plana
            // Entries after index 0 stay only in tarifasPlanas; a TarifaPlanaVO fits this Vector
            // because it is a SeguroYTarifaPlanaVO.
            TarifaPlanaVO tarifaVO = new TarifaPlanaVO(tarifasPlanas.get(0));
            listaTarifaPlana.addElement(tarifaVO);
        }

        // listaSeguros keeps the source order and duplicates, one SeguroVO per Hashtable.
        if(seguros!=null && seguros.size()>0){
            for (Hashtable<String, String> h : seguros) {
                SeguroVO sv = new SeguroVO(h);
                listaSeguros.addElement(sv);
            }
        }

        if(ofrecerSegurosOnOff!=null && ofrecerSegurosOnOff.size()>0){

            for (Hashtable<String, Object> hashTable : ofrecerSegurosOnOff) {
                // Banners keep the source order, which decides which one
                // getDatosBannerSeguroOnOffPorTipo returns when two share a type.
                BannerSegurosOnOffVO bannerSoo = new BannerSegurosOnOffVO(hashTable, 4);
                listadoBannerSegurosOnOff.add(bannerSoo);
            }

        }
    }


    /**
     * Linear scan that returns the first banner whose type matches ignoring case, or null when
     * none does; a null tipoSeguro matches nothing, since equalsIgnoreCase(null) is false.
     */
    public BannerSegurosOnOffVO getDatosBannerSeguroOnOffPorTipo(String tipoSeguro){
        for(int i=0; i<listadoBannerSegurosOnOff.size();i++){
            BannerSegurosOnOffVO bannerOnOffVO = listadoBannerSegurosOnOff.get(i);
            if(bannerOnOffVO.getTipoSeguro().equalsIgnoreCase(tipoSeguro)){
                return bannerOnOffVO;
            }
        }

        return  null;
    }


    /**
     * Returns a new list on each call, holding the same SeguroVO objects whose
     * isAdherirTarifaPlana is true. Every element is cast to SeguroVO, so a list given to
     * setListaSeguros must hold only SeguroVO instances or a ClassCastException follows.
     */
    public ArrayList<SeguroYTarifaPlanaVO> getListaPosiblesSegurosAIncluir(){
        ArrayList<SeguroYTarifaPlanaVO> soloAIcluir = new ArrayList<SeguroYTarifaPlanaVO>();
        for(int i = 0; i<listaSeguros.size();i++){

            if(((SeguroVO)listaSeguros.get(i)).isAdherirTarifaPlana()){
                soloAIcluir.add(listaSeguros.get(i));
            }
        }
        return soloAIcluir;
    }

    /**
     * Returns the live Vector, so changes the caller makes show up in this object's filters.
     */
    public Vector<SeguroYTarifaPlanaVO> getListaSeguros() {
        return listaSeguros;
    }

    /**
     * Adherible policies that are not in the window. Together with
     * getListaSegurosContratacionTarifaPlana it splits getListaPosiblesSegurosAIncluir in two, and
     * each adherible policy lands in exactly one of them.
     */
    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosContratacionProximamenteTarifaPlana(){
        ArrayList<SeguroYTarifaPlanaVO> soloAIcluir = new ArrayList<SeguroYTarifaPlanaVO>();
        for(int i = 0; i<listaSeguros.size();i++){

            if(((SeguroVO)listaSeguros.get(i)).isAdherirTarifaPlana() && !((SeguroVO)listaSeguros.get(i)).isEnVentana() ){
                soloAIcluir.add(listaSeguros.get(i));
            }
        }
        return soloAIcluir;
    }


    /**
     * Adherible policies for which isEnVentana is true, the complement of the previous method
     * within the adherible set.
     */
    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosContratacionTarifaPlana(){
        ArrayList<SeguroYTarifaPlanaVO> soloAIcluir = new ArrayList<SeguroYTarifaPlanaVO>();
        for(int i = 0; i<listaSeguros.size();i++){

            if(((SeguroVO)listaSeguros.get(i)).isAdherirTarifaPlana() && ((SeguroVO)listaSeguros.get(i)).isEnVentana() ){
                soloAIcluir.add(listaSeguros.get(i));
            }
        }
        return soloAIcluir;
    }


    /**
     * Policies whose isSeguroOnOff is false; with getListaSegurosOnOff it covers every element of
     * listaSeguros exactly once.
     */
    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosNoOnOff(){
        ArrayList<SeguroYTarifaPlanaVO> soloNoOnOff = new ArrayList<SeguroYTarifaPlanaVO>();
        for(int i = 0; i<listaSeguros.size();i++){
            if(!((SeguroVO)listaSeguros.get(i)).isSeguroOnOff()){
                soloNoOnOff.add(listaSeguros.get(i));
            }
        }
        return soloNoOnOff;
    }

    public ArrayList<SeguroYTarifaPlanaVO> getListaSegurosOnOff(){
        ArrayList<SeguroYTarifaPlanaVO> soloOnOff = new ArrayList<SeguroYTarifaPlanaVO>();
        for(int i = 0; i<listaSeguros.size();i++){
            if(((SeguroVO)listaSeguros.get(i)).isSeguroOnOff()){
                soloOnOff.add(listaSeguros.get(i));
            }
        }
        return soloOnOff;
    }

    public Vector<SeguroYTarifaPlanaVO> getListaTarifaPlana() {
        return listaTarifaPlana;
    }

    public ArrayList<BannerSegurosOnOffVO> getListadoBannerSegurosOnOff() {
        return listadoBannerSegurosOnOff;
    }

    public Hashtable<String, Object> getOfrecerSeguroAuto() {
        return ofrecerSeguroAuto;
    }

    public Vector<Hashtable<String, Object>> getOfrecerSegurosOnOff() {
        return ofrecerSegurosOnOff;
    }

    public String getOfrecerTarifaPlana() {
        return ofrecerTarifaPlana;
    }

    public String getTelefonoRemediacion() {
        return telefonoRemediacion;
    }

    /**
     * Returns textosTarifaPlana, built in the constructor from TEXTOS_NO_TP or later replaced by
     * setTextosTarifaPlanaEmpty.
     */
    public TarifaPlanaTextosNotpVO getTextosTarifaPlanaEmpty() {
        return textosTarifaPlana;
    }

    public String getUrlSolicitarTarifaPlana() {
        return urlSolicitarTarifaPlana;
    }

    /**
     * Returns the stored flag string unchanged, even when it is empty, and falls back to "N" only
     * when OCULTAR_BANNER_TARIFA_PLANA was absent.
     */
    public  String isOcultarBanner(){
        if(ocultarBanner!=null){
            return ocultarBanner;
        }else{
            return "N";
        }

    }

    /**
     * An empty map counts as no offer, the same as a missing one.
     */
    public boolean isOfrecerSeguroAuto() {
        if(ofrecerSeguroAuto!=null && ofrecerSeguroAuto.size()>0){
            return  true;
        }else{
           return false;
        }
    }

    /**
     * Because this reads the raw Vector, replacing the banners through
     * setListadoBannerSegurosOnOff does not change the answer.
     */
    public boolean isOfrecerSegurosOnOff() {

        if(ofrecerSegurosOnOff!=null && ofrecerSegurosOnOff.size()>0){
            return  true;
        }else{
            return false;
        }
    }

    /**
     * True only for "S" or "s"; "N", null or any other text gives false.
     */
    public boolean isOfrecerTarifaPlana() {
        if(ofrecerTarifaPlana!=null){
            return ofrecerTarifaPlana.equalsIgnoreCase("S");
        }else{
            return false;
        }

    }

    /**
     * Replaces only the derived list; seguros keeps the raw data it was built from.
     */
    public void setListaSeguros(Vector<SeguroYTarifaPlanaVO> listaSeguros) {
        this.listaSeguros = listaSeguros;
    }

    public void setListaTarifaPlana(Vector<SeguroYTarifaPlanaVO> listaTarifaPlana) {
        this.listaTarifaPlana = listaTarifaPlana;
    }

    public void setListadoBannerSegurosOnOff(ArrayList<BannerSegurosOnOffVO> listadoBannerSegurosOnOff) {
        this.listadoBannerSegurosOnOff = listadoBannerSegurosOnOff;
    }

    public void setOcultarBanner(String ocultarBanner) {
        this.ocultarBanner = ocultarBanner;
    }

    public void setOfrecerSeguroAuto(Hashtable<String, Object> ofrecerSeguroAuto) {
        this.ofrecerSeguroAuto = ofrecerSeguroAuto;
    }

    public void setOfrecerSegurosOnOff(Vector<Hashtable<String, Object>> ofrecerSegurosOnOff) {
        this.ofrecerSegurosOnOff = ofrecerSegurosOnOff;
    }

    public void setOfrecerTarifaPlana(String ofrecerTarifaPlana) {
        this.ofrecerTarifaPlana = ofrecerTarifaPlana;
    }

    public void setTelefonoRemediacion(String telefonoRemediacion) {
        this.telefonoRemediacion = telefonoRemediacion;
    }

    public void setTextosTarifaPlanaEmpty(TarifaPlanaTextosNotpVO textosTarifaPlanaEmpty) {
        this.textosTarifaPlana = textosTarifaPlanaEmpty;
    }

    public void setUrlSolicitarTarifaPlana(String urlSolicitarTarifaPlana) {
        this.urlSolicitarTarifaPlana = urlSolicitarTarifaPlana;
    }
}
