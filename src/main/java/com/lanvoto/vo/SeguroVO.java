/*
 * Unpacks one keyed Hashtable, holding nested DATOS_VARIABLES and OPERATIVA sub-tables, into typed
 * fields. Amounts become ImporteVO objects, and list-valued entries stay as Vectors of Hashtables
 * that getters turn into VO lists on request. String getters stand in "" for missing text or "N"
 * for missing operation flags, and the InDouble getters read the wrapped amount with no null
 * check. Increment strings are parsed with a Spanish-locale number format, and on/off coverage
 * entries are edited in place so views built later show the new state.
 */
package com.lanvoto.vo;

import com.elroro.vo.ImporteVO;
import com.elroro.vo.NotifHashIdObject;
import com.lanvoto.widgets.coberturasonoff.CoverageOnOffConfiguratorView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public class SeguroVO
	extends SeguroYTarifaPlanaVO
	implements Serializable, NotifHashIdObject
{
	/**
	 * Keys read from the top-level hash passed to the constructor, except where a group below says
	 * otherwise.
	 */
	public static final String EMPRESA = "EMPRESA";
	public static final String EMPRESA_URL_ICONO = "EMPRESA_URL_ICONO";
	public static final String CODIGO_EMPRESA = "CODIGO_EMPRESA";
	
	/**
	 * PRIMA, CONTINENTE, CONTENIDO and DIRECCION_RIESGO are looked up inside the DATOS_VARIABLES
	 * sub-table, not the top-level hash.
	 */
	public static final String PRIMA = "PRIMA";
	public static final String CONTINENTE = "CONTINENTE";
	public static final String CONTENIDO = "CONTENIDO";
	public static final String DIRECCION_RIESGO = "DIRECCION_RIESGO";
	
	public static final String SECUENCIA = "SECUENCIA";
	public static final String FECHA_EMISION = "FECHA_EMISION";
	public static final String FECHA_EMISION_FORMATEADA = "FECHA_EMISION_FORMATEADA";
	public static final String FECHA_EFECTO = "FECHA_EFECTO";
	public static final String FECHA_EFECTO_FORMATEADA = "FECHA_EFECTO_FORMATEADA";
	public static final String FECHA_EFECTO_INICIAL = "FECHA_EFECTO_INICIAL";
	public static final String FECHA_EFECTO_INICIAL_FORMATEADA = "FECHA_EFECTO_INICIAL_FORMATEADA";
	public static final String FECHA_RENOVACION_VENCIMIENTO = "FECHA_RENOVACION_VENCIMIENTO";
	public static final String FECHA_RENOVACION_VENCIMIENTO_FORMATEADA = "FECHA_RENOVACION_VENCIMIENTO_FORMATEADA";
	public static final String NUC_TARIFA_PLANA = "NUC_TARIFA_PLANA";
	public static final String TELEFONO = "TELEFONO";
	public static final String FORMA_PAGO = "FORMA_PAGO";
	public static final String FORMA_PAGO_FORMATEADA = "FORMA_PAGO_FORMATEADA";
	/**
	 * COBERTURAS maps to a Vector of per-coverage tables, and getCoberturas reads only their
	 * DESCRIPCION entry.
	 */
	public static final String COBERTURAS = "COBERTURAS";
	/**
	 * COBERTURAS_ON_OFF maps to a Vector of per-coverage tables matched by CODIGO_COBERTURA and
	 * rewritten by actualizaEstadoCoberturaOnOff.
	 */
	public static final String COBERTURAS_ON_OFF = "COBERTURAS_ON_OFF";
	public static final String COBERTURAS_ON_OFF_URL_LANDING = "COBERTURAS_ON_OFF_URL_LANDING";
	public static final String DATOS_VARIABLES = "DATOS_VARIABLES";
	public static final String DESCRIPCION = "DESCRIPCION";
	public static final String OPERATIVA = "OPERATIVA";
	public static final String DATOS_ON_OFF = "DATOS_ON_OFF";
	
	
	/**
	 * Keys read from the DATOS_VARIABLES sub-table; CODIGO_COBERTURA is instead matched inside
	 * on/off coverage entries, and NOMBRE_CLIENTE inside each ASEGURADOS entry.
	 */
	public static final String ACTIVO_VINCULADO = "ACTIVO_VINCULADO";
	public static final String ASEGURADOS = "ASEGURADOS";
	public static final String SALDO = "SALDO";
	public static final String APORTACION = "APORTACION";
	public static final String RENTA_BRUTA = "RENTA_BRUTA";
	public static final String PERMITE_CONTRATACIONES = "PERMITE_CONTRATACIONES";
	public static final String ESTA_GARANTIZADO = "ESTA_GARANTIZADO";
	public static final String NUMERO_CLIENTE = "NUMERO_CLIENTE";
	public static final String CODIGO_COBERTURA = "CODIGO_COBERTURA";
	public static final String CAPITAL_ASEGURADO = "CAPITAL_ASEGURADO";
	public static final String NOMBRE_CLIENTE = "NOMBRE_CLIENTE";
	public static final String RELACION = "RELACION";
	public static final String DOCUMENTO = "DOCUMENTO";
	public static final String LETRA_DOCUMENTO = "LETRA_DOCUMENTO";
	public static final String MARCA = "MARCA";
	public static final String MARCA_URL_ICONO = "MARCA_URL_ICONO";
	public static final String MODELO = "MODELO";
	public static final String MATRICULA = "MATRICULA";
	
	/**
	 * Keys read from the OPERATIVA sub-table; the flag-like ones hold "S"/"N" style strings,
	 * judging by the defaults and checks in the getters.
	 */
	public static final String CALL_ME_BACK = "CALL_ME_BACK";
	public static final String CAMBIO_CUENTA = "CAMBIO_CUENTA";
	public static final String CAMBIO_CAPITALES = "CAMBIO_CAPITALES";
	public static final String DUPLICADO_RECIBO = "DUPLICADO_RECIBO";
	public static final String ADHERIR_TARIFA_PLANA = "ADHERIR_TARIFA_PLANA";
	public static final String MAX_CONTENIDO = "MAX_CONTENIDO";
	public static final String MIN_CONTENIDO = "MIN_CONTENIDO";
	public static final String MAX_CONTINENTE = "MAX_CONTINENTE";
	public static final String MIN_CONTINENTE = "MIN_CONTINENTE";
	public static final String INCREMENTO_CONTINENTE = "INCREMENTO_CONTINENTE";
	public static final String INCREMENTO_CONTENIDO = "INCREMENTO_CONTENIDO";
	public static final String EN_VENTANA = "EN_VENTANA";
	
	
	/**
	 * Top-level flag; "S" in any case marks the object as on/off and switches the type passed to
	 * the superclass.
	 */
	public static final String ES_ON_OFF = "ES_ON_OFF";
	
	
	/**
	 * Per-instance Spanish-locale format used only by stringToInt, so "." is read as the grouping
	 * separator and "," as the decimal mark.
	 */
	public DecimalFormat df = (DecimalFormat)NumberFormat.getNumberInstance(new Locale("es","ES")); 
	
	public String empresa;
	public String empresaUrlIcono;
	public String fechaEmision;
	public String fechaEmisionFormateada;
	public String fechaEfecto;
	public String fechaEfectoFormateada;
	public String fechaEfectoInicial;
	public String fechaEfectoInicialFormateada;
	public String fechaRenovacionVencimiento;
	public String fechaRenovacionVencimientoFormateada;
	public String nucTarifaPlana;
	public String telefono;
	public String formaPago;
	public String formaPagoFormateada;
	/**
	 * Raw coverage entries as received; getCoberturas reads DESCRIPCION from each and needs this
	 * to be non-null.
	 */
	public Vector<Hashtable<String,String>> coberturas;
	/**
	 * Kept as received so getDatosVariables can return the whole sub-table; the constructor pulls
	 * many fields out of it.
	 */
	public Hashtable<String,Object> datosVariables;

	public ImporteVO saldo;
	public ImporteVO aportacion;
	public ImporteVO rentaBruta;
	public String permiteContrataciones;
	public String estaGarantizado;
	
	public ImporteVO prima;
	public ImporteVO continente;
	public ImporteVO contenido;
	public String direccionRiesgo; 
	
	public ImporteVO capitalAsegurado;
	public String marca;
	public String marcaURLIcono;
	public String modelo; 
	public String matricula; 
	public String activoVinculado;
	/**
	 * Insured-party entries; getTomadores takes NOMBRE_CLIENTE from each and yields an empty list
	 * when this is null.
	 */
	public Vector<Hashtable<String,String>> asegurados;
	
	
	/**
	 * The OPERATIVA sub-table as received; the operation flags, limits and call-me-back list below
	 * are all taken from it.
	 */
	public Hashtable<String,Object> operativas;
	public String cambioCuenta;
	public String cambioCapitales; 
	public String duplicadoRecibos; 
	public String adherirTarifaPlana;
	public ImporteVO maxContenido;
	public ImporteVO minContenido;
	public ImporteVO maxContinente;
	public ImporteVO minContinente;
	/**
	 * Raw call-me-back entries; converted to CallMeBackVO objects on each call to
	 * getCallMeBackOperations.
	 */
	public Vector<Hashtable<String,Object>> callMeBack;
	public String incrementoContinente;
	public String incrementoContenido;
	public String enVentana;
	
	
	public String esOnOff;
	public DatosSeguroOnOffVO datosOnOff;
	/**
	 * Shared mutable state: actualizaEstadoCoberturaOnOff writes into these same tables, and both
	 * on/off getters wrap them again on every call.
	 */
	public Vector<Hashtable<String,Object>> coberturasOnOff;
	public String coberturasOnOffUrlLanding;

	
	/**
	 * Both DATOS_VARIABLES and OPERATIVA must be present in hash, because their get calls are made
	 * on the extracted sub-tables without a null check and a missing one raises a
	 * NullPointerException.
	 */
	public SeguroVO(Hashtable hash)
	{
		
		super(hash, 1);
		
		// esOnOff must be assigned before isSeguroOnOff runs, since that check reads the field;
		// otherwise the type would never switch from 1 to 2.
		esOnOff = (String)hash.get(ES_ON_OFF);
		if ( isSeguroOnOff() ) {
			setTipo(2);
		}
		
		empresa = (String) hash.get(EMPRESA);
		empresaUrlIcono = (String) hash.get(EMPRESA_URL_ICONO);
		fechaEmision = (String) hash.get(FECHA_EMISION);
		fechaEmisionFormateada = (String) hash.get(FECHA_EMISION_FORMATEADA);
		fechaEfecto = (String) hash.get(FECHA_EFECTO);
		fechaEfectoFormateada = (String) hash.get(FECHA_EFECTO_FORMATEADA);
		fechaEfectoInicial = (String) hash.get(FECHA_EFECTO_INICIAL);
		fechaEfectoInicialFormateada = (String) hash.get(FECHA_EFECTO_INICIAL_FORMATEADA);
		fechaRenovacionVencimiento = (String) hash.get(FECHA_RENOVACION_VENCIMIENTO);
		fechaRenovacionVencimientoFormateada = (String) hash.get(FECHA_RENOVACION_VENCIMIENTO_FORMATEADA);
		nucTarifaPlana = (String) hash.get(NUC_TARIFA_PLANA);
		telefono =(String) hash.get(TELEFONO);
		formaPago = (String) hash.get(FORMA_PAGO);
		formaPagoFormateada = (String) hash.get(FORMA_PAGO_FORMATEADA);
		coberturas = (Vector<Hashtable<String,String>>) hash.get(COBERTURAS);
		datosVariables = (Hashtable<String,Object>) hash.get(DATOS_VARIABLES);
		// Every amount is wrapped in a new ImporteVO even when its key is absent, so these fields
		// are non-null after construction unless a setter later replaces them.
		saldo = new ImporteVO((Hashtable)datosVariables.get(SALDO));
		aportacion =  new ImporteVO((Hashtable)datosVariables.get(APORTACION));
		rentaBruta = new ImporteVO((Hashtable)datosVariables.get(RENTA_BRUTA));
		permiteContrataciones = (String) datosVariables.get(PERMITE_CONTRATACIONES);
		estaGarantizado = (String) datosVariables.get(ESTA_GARANTIZADO);
		prima = new ImporteVO((Hashtable)datosVariables.get(PRIMA));
		continente = new ImporteVO((Hashtable)datosVariables.get(CONTINENTE));
	    contenido = new ImporteVO((Hashtable)datosVariables.get(CONTENIDO));
	    direccionRiesgo = (String) datosVariables.get(DIRECCION_RIESGO);
		capitalAsegurado = new ImporteVO((Hashtable)datosVariables.get(CAPITAL_ASEGURADO));
		marca = (String) datosVariables.get(MARCA);
		marcaURLIcono = (String) datosVariables.get(MARCA_URL_ICONO);
		modelo = (String) datosVariables.get(MODELO);
		matricula = (String) datosVariables.get(MATRICULA);
		activoVinculado = (String) datosVariables.get(ACTIVO_VINCULADO);
		// Left null when ASEGURADOS is absent; getAsegurados then returns null while getTomadores
		// returns an empty list.
		asegurados = (Vector<Hashtable<String,String>>) datosVariables.get(ASEGURADOS);
		// The second required sub-table; the flags and limits below come from here rather than
		// from datosVariables.
		operativas = (Hashtable<String,Object>)hash.get(OPERATIVA);
		cambioCuenta = (String)operativas.get(CAMBIO_CUENTA); 
		cambioCapitales = (String)operativas.get(CAMBIO_CAPITALES); 
		duplicadoRecibos = (String)operativas.get(DUPLICADO_RECIBO);
		adherirTarifaPlana = (String) operativas.get(ADHERIR_TARIFA_PLANA);
		maxContenido = new ImporteVO((Hashtable)operativas.get(MAX_CONTENIDO));
		minContenido = new ImporteVO((Hashtable)operativas.get(MIN_CONTENIDO));
		maxContinente = new ImporteVO((Hashtable)operativas.get(MAX_CONTINENTE));
		minContinente = new ImporteVO((Hashtable)operativas.get(MIN_CONTINENTE) );
		// May be null; getCallMeBackOperations distinguishes that case (returns null) from an
		// empty Vector (returns an empty list).
		callMeBack = (Vector<Hashtable<String,Object>>)operativas.get(CALL_ME_BACK);
		
		
		incrementoContinente = (String) operativas.get(INCREMENTO_CONTINENTE); 
		incrementoContenido = (String) operativas.get(INCREMENTO_CONTENIDO); 
		enVentana = (String) operativas.get(EN_VENTANA); 
		
		// The wrapper is built whether or not DATOS_ON_OFF exists, so getDatosOnOff never returns
		// null straight after construction.
		datosOnOff = new DatosSeguroOnOffVO( (Hashtable<String,Object>) hash.get(DATOS_ON_OFF) );
		coberturasOnOff = (Vector<Hashtable<String,Object>>) hash.get(COBERTURAS_ON_OFF);
		coberturasOnOffUrlLanding = (String) hash.get(COBERTURAS_ON_OFF_URL_LANDING);
	}
	
	/**
	 * Linear scan returning the index of the first entry whose CODIGO_COBERTURA equals the given
	 * code, or -1 when nothing matches or the list is null. Each scanned entry must carry a
	 * CODIGO_COBERTURA value, since equals is called on it. For example, codes [A, B, B] searched
	 * for B give 1.
	 */
	private int buscarCoberturaOnOffIndex(String codigoCobertura) {
		int indiceCobertura = -1;
		
		if ( coberturasOnOff != null ) {
			for (int i = 0; i < coberturasOnOff.size(); i++) {
				if ( ((String)coberturasOnOff.get(i).get(CODIGO_COBERTURA)).equals(codigoCobertura) ) {
					indiceCobertura = i;
					break;
				}
			}
		}
		
		return indiceCobertura;
	}
	
	/**
	 * Rewrites the matching on/off entry in place and silently does nothing when the code is not
	 * found. Hashtable.put rejects null values, so the subtitle and the three dates must be
	 * non-null or a NullPointerException is thrown partway through, after earlier keys were
	 * already changed. The state is routed through EstadoCoberturaOnOffVO.valueOf and stored by
	 * its name.
	 */
	public void actualizaEstadoCoberturaOnOff(CoberturaOnOffCambioEstadoVO cambioEstadoVO) {
		int indiceCobertura = buscarCoberturaOnOffIndex(cambioEstadoVO.getCodigoCobertura());
		if ( indiceCobertura >= 0 ) {
			coberturasOnOff.get(indiceCobertura).put("ESTADO", EstadoCoberturaOnOffVO.valueOf(cambioEstadoVO.getEstado()).name());
			coberturasOnOff.get(indiceCobertura).put("SUBTITULO", cambioEstadoVO.getSubtitulo());
			coberturasOnOff.get(indiceCobertura).put("FECHA_PROTEGIDO_HASTA", cambioEstadoVO.getFechaProtegidoHasta());
			coberturasOnOff.get(indiceCobertura).put("FECHA_ULTIMA_ACTIVACION", cambioEstadoVO.getFechaUltimaActivacion());
			coberturasOnOff.get(indiceCobertura).put("FECHA_ULTIMA_DESACTIVACION", cambioEstadoVO.getFechaUltimaDesactivacion());
		}
	}
	

	public String getActivoVinculado() {
		String result = "";
		if(activoVinculado != null)
		{
			result = activoVinculado;
		}
		return result;
	}
	
	/**
	 * Operation-flag getters default to "N" rather than "" so that callers comparing against "S"
	 * read a missing flag as no.
	 */
	public String getAdherirTarifaPlana() {
		String result = "N";
		if(adherirTarifaPlana != null)
		{
			result = adherirTarifaPlana;
		}
		return result;
	}
	


	public String getAportacion() {
		String result="";
		if(aportacion != null)
		{
			result = aportacion.getFormatImporte();
		}
		return result;
	}
	


	public Vector<Hashtable<String, String>> getAsegurados() {
		return asegurados;
	}


	
	/**
	 * Returns null when the OPERATIVA table had no CALL_ME_BACK entry, and a fresh list of new
	 * CallMeBackVO objects otherwise, so changes to the list do not touch callMeBack.
	 */
	public ArrayList<CallMeBackVO> getCallMeBackOperations(){
		if ( callMeBack != null ) {
			ArrayList<CallMeBackVO> callMeBackOperations = new ArrayList<CallMeBackVO>();
			
			for (int i = 0; i < callMeBack.size(); i++) {
				callMeBackOperations.add(new CallMeBackVO(callMeBack.get(i)));
			}
			
			return callMeBackOperations;
		}
		
		return null;
	}
	

	public String getCambioCapitales() {
		String result = "N"; 
		if(cambioCapitales != null)
		{
			result = cambioCapitales;
		}
		return result;
	}
	


	public String getCambioCuenta() {
		String result = "N"; 
		if(cambioCuenta!= null)
		{
			result = cambioCuenta;
		}
		return result;
	}

	
	public String getCapitalAsegurado() {
		String result = "";
		if(capitalAsegurado != null)
		{
			result = capitalAsegurado.getFormatImporte();
		}
		return result;
	}
	public double getCapitalAseguradoInDouble()
	{
		// Unlike getCapitalAsegurado, this dereferences the field directly, so it relies on the
		// constructor or a non-null setter call having set it.
		return capitalAsegurado.getImporteInDouble();
	}
	
	/**
	 * Requires coberturas to be non-null. Entries lacking DESCRIPCION add a null element, because
	 * Hashtable.get returns null for an absent key.
	 */
	public ArrayList<String> getCoberturas() {
		ArrayList<String> resultCoberturas = new ArrayList<String>();
		for(int i=0; i<coberturas.size(); i++)
		{
			resultCoberturas.add(coberturas.get(i).get(DESCRIPCION));
		}
		return resultCoberturas;
	}
	
	/**
	 * Each call wraps the current on/off entries again, so results taken after
	 * actualizaEstadoCoberturaOnOff reflect the new state. Returns null, not an empty list, when
	 * no COBERTURAS_ON_OFF was supplied.
	 */
	public ArrayList<SeguroCoberturaOnOffVO> getCoberturasOnOff()
	{
		if ( coberturasOnOff != null ) {
			ArrayList<SeguroCoberturaOnOffVO> resultCoberturasOnOff = new ArrayList<SeguroCoberturaOnOffVO>();
			
			for (int i = 0; i < coberturasOnOff.size(); i++) {
				resultCoberturasOnOff.add(new SeguroCoberturaOnOffVO(coberturasOnOff.get(i)));
			}
			
			return resultCoberturasOnOff;
		}
		
		return null;
	}
	
	/**
	 * Same null and rebuild rules as getCoberturasOnOff, but each entry is converted onward into
	 * the configurator widget's view type.
	 */
	public ArrayList<CoverageOnOffConfiguratorView.CoverageOnOffView> getCoberturasOnOffParaConfigurador()
	{
		if ( coberturasOnOff != null ) {
			ArrayList< CoverageOnOffConfiguratorView.CoverageOnOffView > resultCoberturasOnOff = new ArrayList<CoverageOnOffConfiguratorView.CoverageOnOffView>();
			
			for (int i = 0; i < coberturasOnOff.size(); i++) {
				resultCoberturasOnOff.add(new SeguroCoberturaOnOffVO(coberturasOnOff.get(i)).toCoverageOnOffView());
			}
			
			return resultCoberturasOnOff;
		}
		
		return null;
	}
	
	public String getCoberturasOnOffUrlLanding() {
		return coberturasOnOffUrlLanding;
	}
	
	public String getContenido() 
	{
		String result = "";
		if(contenido != null)
		{
			result = contenido.getFormatImporte();
		}
		return result;
	}

	public double getContenidoInDouble()
	{
		return contenido.getImporteInDouble();
	}
	
	public ImporteVO getContenidoVO()
	{
		return contenido;
	}

	public String getContinente() 
	{
		String result = "";
		if(continente != null)
		{
			result = continente.getFormatImporte();
		}
		return result;
	}

	public double getContinenteInDouble()
	{
		
		return continente.getImporteInDouble();
		
	}


	public ImporteVO getContinenteVO()
	{
		return continente;
	}
	
	/**
	 * Returns the wrapper built in the constructor or the one last passed to setDatosOnOff.
	 */
	public DatosSeguroOnOffVO getDatosOnOff() {
		return this.datosOnOff;
	}
	
	
	


	public Hashtable <String,Object> getDatosVariables() {
		return datosVariables;
	}

	

	public String getDireccionRiesgo() {
		String result = "";
		if(direccionRiesgo != null)
		{
			result = direccionRiesgo;
		}
		return result;
	}
	

	public String getDuplicadoRecibos() {
		String result = "N"; 
		if(duplicadoRecibos != null)
		{
			result = duplicadoRecibos;
		}
		return result;
		
	}
	
	public String getEmpresa()
	{
		String result = "";
		if(empresa != null)
		{
			result = empresa;
		}
		return result;
	}
	
	public String getEmpresaUrlIcono() {
		return empresaUrlIcono;
	}
	
	/**
	 * Returns the raw value, which may be null; isEnVentana handles that case itself.
	 */
	public String getEnVentana()
	{
		return enVentana;
	}
	
	public String getEstaGarantizado()
	{
		String result = "";
		if(estaGarantizado != null)
		{
			result = estaGarantizado;
		}
		return result;
	}



	public String getFechaEfecto() 
	{
		String result = "";
		if(fechaEfecto != null)
		{
			result = fechaEfecto;
		}
		return result;
	}
	

	public String getFechaEfectoFormateada() {
		return fechaEfectoFormateada;
	}
	
	public String getFechaEfectoInicial() 
	{
		String result = "";
		if(fechaEfectoInicial != null)
		{
			result = fechaEfectoInicial;
		}
		return result;
	}
	

	public String getFechaEfectoInicialFormateada() {
		return fechaEfectoInicialFormateada;
	}
	

	public String getFechaEmision() {
		String result = "";
		if(fechaEmision != null)
		{
			result = fechaEmision;
		}
		return result;
	}
	

	public String getFechaEmisionFormateada() {
		return fechaEmisionFormateada;
	}
	

	public String getFechaRenovacionVencimiento() {
		String result = "";
		if(fechaRenovacionVencimiento != null)
		{
			result = fechaRenovacionVencimiento;
		}
		return result;
	}
	
	public String getFechaRenovacionVencimientoFormateada() {
		return fechaRenovacionVencimientoFormateada;
	}
	

	public String getFormaPago() {
		String result = "";
		if(formaPago != null)
		{
			result = formaPago;
		}
		return result;
	}

	public String getFormaPagoFormateada() {
		return formaPagoFormateada;
	}
	
	public String getIncrementoContenido()
	{
		return incrementoContenido;
	}
	
	/**
	 * Missing increments count as 0. Otherwise the text goes through stringToInt, so "1.000"
	 * yields 1000 under the Spanish format.
	 */
	public int getIncrementoContenidoInInteger()
	{
		if(incrementoContenido!=null)
			return stringToInt(incrementoContenido);
		else
			return 0;
	}
	
	public String getIncrementoContinente()
	{
		return incrementoContinente;
	}
	
	public int getIncrementoContinenteInInteger()
	{
		if(incrementoContinente!=null)
			return stringToInt(incrementoContinente);
		else
			return 0;
	}

	public String getMarca() {
		String result = "";
		if(marca != null)
		{
			result = marca;
		}
		return result;
	}


	public String getMarcaURLIcono() {
		return marcaURLIcono;
	}

	public String getMatricula() {
		String result = "";
		if(matricula != null)
		{
			result = matricula;
		}
		return result;
	}


	public String getMaxContenido() {
		String result = "";
		if(maxContenido != null)
		{
			result = maxContenido.getFormatImporte();
		}
		return result;
	}
	
	public double getMaxContenidoInDouble()
	{

		return maxContenido.getImporteInDouble();
		
	}

	public String getMaxContinente() {
		String result = "";
		if(maxContinente != null)
		{
			result = maxContinente.getFormatImporte();
		}
		return result;
	}
	
	public double getMaxContinenteInDouble()
	{
		return maxContinente.getImporteInDouble();
		
	}
	public String getMinContenido() {
		String result = "";
		if(minContenido != null)
		{
			result = minContenido.getFormatImporte();
		}
		return result;
	}
	
	public double getMinContenidoInDouble()
	{
		return minContenido.getImporteInDouble();
		
	}
	public String getMinContinente() {
		String result = "";
		if(minContinente != null)
		{
			result = minContinente.getFormatImporte();
		}
		return result;
	}
	
	public double getMinContinenteInDouble()
	{
		return minContinente.getImporteInDouble();
		
	}
	public String getModelo() {
		String result = "";
		if(modelo != null)
		{
			result = modelo;
		}
		return result;
	}
	/**
	 * The currency comes straight from the wrapped amount, so contenido must not have been set to
	 * null through setContenido.
	 */
	public String getMonedaContenido() {
		return contenido.getMoneda();
	}

	
	public String getMonedaContinente() {
		return continente.getMoneda();
	}

	public String getNucTarifaPlana() {
		String result="";
		if(nucTarifaPlana != null)
		{
			result = nucTarifaPlana ;
		}
		return result;
	}
	
	public String getPermiteContrataciones() {
		String result = "" ;
		if(permiteContrataciones != null)
		{
			result = permiteContrataciones ;
		}
		return result;
	}
	
	public String getPrima() {
		String result = "";
		if(prima != null)
		{
			result = prima.getFormatImporte();
		}
		return result;
	}

	public double getPrimaInDouble()
	{
		
		return prima.getImporteInDouble();
	}
	
	public ImporteVO getPrimaVO()
	{
		return prima;
	}

	public String getRentaBruta() {
		String result="";
		if(rentaBruta != null)
		{
			result = rentaBruta.getFormatImporte();
		}
		return result;
	}
	
	public String getSaldo() 
	{	
		String result = "";
		if(saldo != null)
		{
			result = saldo.getFormatImporte();
		}
		return result;
	}
	
	
	public double getSaldoInDouble()
	{
		return saldo.getImporteInDouble();
	}
	
	public String getTelefono() {
		String result = "";
		if(telefono != null)
		{
			result = telefono;
		}
		return result;
	}

	
	/**
	 * Collects NOMBRE_CLIENTE from every insured entry in order, giving for example [Ana, Luis]
	 * for two entries; an entry without that key contributes null.
	 */
	public ArrayList getTomadores() {
		ArrayList resultTomadores = new ArrayList();
		
		if ( asegurados != null ) {
			for (int i = 0; i < asegurados.size(); i++) {
				resultTomadores.add(asegurados.get(i).get(NOMBRE_CLIENTE));
			}
		} 
		
		return resultTomadores;
	}
	
	/**
	 * Compares case-insensitively, so "s" also counts; a missing flag becomes "N" through the
	 * getter and yields false.
	 */
	public boolean isAdherirTarifaPlana()
	{
		return getAdherirTarifaPlana().equalsIgnoreCase("S")?true:false;
	}

	public boolean isEnVentana()
	{
		// The literal is the receiver, so a null enVentana simply compares unequal and yields
		// false.
		return "S".equalsIgnoreCase(getEnVentana())?true:false;
	}
	

	public boolean isSeguroOnOff() {
		return (esOnOff != null && esOnOff.equalsIgnoreCase("S")) ;
	}
	
	
	/**
	 * Any non-empty number counts, including whitespace-only text such as " ", since only the
	 * exact empty string is excluded.
	 */
	public boolean isTarifaPlana() {
		return (nucTarifaPlana != null && !nucTarifaPlana.equalsIgnoreCase("")) ;
	}

	
	public void setActivoVinculado(String activoVinculado) {
		this.activoVinculado = activoVinculado;
	}

	public void setAdherirTarifaPlana(String adherirTarifaPlana) {
		this.adherirTarifaPlana = adherirTarifaPlana;
	}
	
	
	public void setAportacion(ImporteVO aportacion) {
		this.aportacion = aportacion;
	}

	
	
	public void setAsegurados(Vector<Hashtable<String, String>> asegurados) {
		this.asegurados = asegurados;
	}

	
	
	public void setCambioCapitales(String cambioCapitales) {
		this.cambioCapitales = cambioCapitales;
	}

	
	public void setCambioCuenta(String sw) {
		this.cambioCuenta = sw;
	}

	public void setCapitalAsegurado(ImporteVO capitalAsegurado) {
		this.capitalAsegurado = capitalAsegurado;
	}

	public void setCoberturas(Vector<Hashtable<String, String>> coberturas) {
		this.coberturas = coberturas;
	}

	public void setContenido(ImporteVO contenido)
	{
		this.contenido = contenido;
	}
	
	public void setContinente(ImporteVO continente)
	{
		this.continente = continente;
	}

	public void setDatosOnOff(DatosSeguroOnOffVO datosOnOff) {
		this.datosOnOff = datosOnOff;
	}

	
	public void setDatosVariables(Hashtable<String,Object> datosVariables)
	{
		this.datosVariables = datosVariables;
	}

	
	public void setDireccionRiesgo(String direccionRiesgo)
	{
		this.direccionRiesgo = direccionRiesgo;
	}

	public void setDuplicadoRecibos(String duplicadoRecibos) {
		this.duplicadoRecibos = duplicadoRecibos;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}
	
	
	public void setEmpresaUrlIcono(String empresaUrlIcono) {
		this.empresaUrlIcono = empresaUrlIcono;
	}

	public void setEnVentana(String enVentana)
	{
		this.enVentana = enVentana;
	}
	public void setEstaGarantizado(String estaGarantizado)
	{
		this.estaGarantizado = estaGarantizado;
	}

	public void  setFechaEfecto(String fechaEfecto)
	{
		this.fechaEfecto = fechaEfecto;
	}


	public void setFechaEfectoFormateada(String fechaEfectoFormateada) {
		this.fechaEfectoFormateada = fechaEfectoFormateada;
	}


	public void setFechaEfectoInicial(String fechaEfectoInicial) {
		this.fechaEfectoInicial = fechaEfectoInicial;
	}

	public void setFechaEfectoInicialFormateada(String fechaEfectoInicialFormateada) {
		this.fechaEfectoInicialFormateada = fechaEfectoInicialFormateada;
	}
	
	public void setFechaEmision(String fechaEmision) {
		this.fechaEmision = fechaEmision;
	}
	

	public void setFechaEmisionFormateada(String fechaEmisionFormateada) {
		this.fechaEmisionFormateada = fechaEmisionFormateada;
	}
	

	public void setFechaRenovacionVencimiento(String fechaRenovacionVencimiento) {
		this.fechaRenovacionVencimiento = fechaRenovacionVencimiento;
	}
	

	public void setFechaRenovacionVencimientoFormateada(
			String fechaRenovacionVencimientoFormateada) {
		this.fechaRenovacionVencimientoFormateada = fechaRenovacionVencimientoFormateada;
	}

	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
	}
	

	public void setFormaPagoFormateada(String formaPagoFormateada) {
		this.formaPagoFormateada = formaPagoFormateada;
	}
	
	public void setIncrementoContenido(String incremento)
	{
		this.incrementoContenido = incremento;
	}
	
	public void setIncrementoContinente(String incremento)
	{
		this.incrementoContinente = incremento;
	}
	
	public void setMarca(String marca) {
		this.marca = marca;
	}


	public void setMarcaURLIcono(String marcaURLIcono) {
		this.marcaURLIcono = marcaURLIcono;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}


	public void setMaxContenido(ImporteVO maxContenido) {
		this.maxContenido = maxContenido;
	}


	public void setMaxContinente(ImporteVO maxContinente) {
		this.maxContinente = maxContinente;
	}


	public void setMinContenido(ImporteVO minContenido) {
		this.minContenido = minContenido;
	}


	public void setMinContinente(ImporteVO minContinente) {
		this.minContinente = minContinente;
	}


	
	public void setModelo(String modelo) {
		this.modelo = modelo;
	}


	public void setNucTarifaPlana(String nucTarifaPlana) {
		this.nucTarifaPlana = nucTarifaPlana;
	}

	public void setPermiteContrataciones(String permiteContrataciones) {
		this.permiteContrataciones = permiteContrataciones;
	}
	

	public void setPrima(ImporteVO prima) {
		this.prima = prima;
	}
	

	public void setRentaBruta(ImporteVO rentaBruta) {
		this.rentaBruta = rentaBruta;
	}
	
	public void setSaldo( ImporteVO saldo)
	{
		this.saldo = saldo;
	}
	
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	
	/**
	 * Parses with the Spanish format and truncates toward zero: "1.500" gives 1500 and "2,75"
	 * gives 2.75, which becomes 2. DecimalFormat.parse stops at the first character it cannot use,
	 * so "12abc" gives 12. Text with no leading number throws ParseException, which is printed and
	 * turned into 0. A null argument is not caught here, which is why both increment getters check
	 * for null first.
	 */
	public int stringToInt(String str){
		int i = 0;
		try {
			Number n = df.parse(str);
			i = n.intValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return i;
	}
}
