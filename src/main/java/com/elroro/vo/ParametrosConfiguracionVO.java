package com.elroro.vo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the configuration parameters read once from a Hashtable of keys to values. The menu flags
 * default to true and the other flags to false when their key is absent. Each value is cast to the
 * expected type, so a value of another type throws ClassCastException out of the constructor, and
 * a null config throws NullPointerException.
 */
@SuppressWarnings("rawtypes")
public class ParametrosConfiguracionVO {
	public static final String LOG_TAG = "ParametrosConfiguracionVO";

	/// <summary>
	/// Indica si se tiene que mostrar el menu sobre cuentas
	/// </summary>
	public boolean menuCuentas;
	/// <summary>
	/// Indica si se tiene que mostrar el menu sobre tarjetas
	/// </summary>
	public boolean menuTarjetas;
	/// <summary>
	/// Indica si se tiene que mostrar el menu de actualizacion
	/// </summary>
	public boolean menuActualizar;
	/// <summary>
	/// Indica si se tiene que mostrar el menu sobre valores
	/// </summary>
	public boolean menuValores;
	/// <summary>
	/// Indica si se tiene que mostrar el menu sobre Seguros
	/// </summary>
	public boolean menuSeguros;
	/// <summary>
	/// Indica si se tiene que mostrar el menu de Depositos
	/// </summary>
	public boolean menuDepositos;

	//variables para notificaciones a destinos internacionales
	public boolean transferenciasDestinosInternacionales;

	// indica si soporta realizar transferencias inmediatas
	public boolean soporteTransferenciasInmediatas;

	//comisiones estandar segun tipo de operacion.
	public String comisionRecarga;
	public String comisionTraspasosCuentas;
	public String comisionTraspasosTarjetas;
	public String comisionHalcash;
	public String comisionTransferencias;
	public String comisionCambioLimite;
	public String comisionCambioModalidad;
	public String comisionBloqueoTarjetas;
    public String comisionRecibosCuentas;
    public String comisionRecibosTarjetas;
    public String comisionCambioBolsilloMultibolsillo;
	public String comisionCambioPlazosMultibolsillo;
	

	/// porcentajes adicionales segun tipo de operacion, por si se aplican
	/// porcentajes de comision segun modalidad de pago de tarjeta
	public Vector porcentajeModalidadPagoTarjetas;

	/// Numero de telefono para solicitar cambio de direccion para la
	/// contratacion de tarjetas
	public String telefonoCambioDireccionContratacionTarjetas;

	/// datos de la banca telefonica
	public String bancaTelefonicaHorario;
	public String bancaTelefonicaTelefono;

	/// datos OTEE
	public String minimoOtee;
	public String maximoOtee;

	/// coste del envio de correo
	public String costeCorreo;

	/// telefono de confirmacion de las transferencias
	public String tlfConfirmacion;

	/// telefono de contratacion de valores
	public String telefonoValores;

	/// Operadores de telefonia para la recarga de moviles
	public Vector operadoresRecargaMoviles;

	/// periodicidades de las operaciones OTEE
	public Hashtable<String, String> periodicidadesOtee;

	public ArrayList<PeriodicidadVO> periodicidadesTransferencias;
	public ArrayList<PeriodicidadVO> periodicidadesTraspasos;

	/// motivos para el bloqueo de tarjetas
	public Vector motivosBloqueo;

	/// Operaciones ocultas de la aplicacion
	public Vector ocultas;

	/// modalidades de pago de recibos de empresas
	public Vector modalidadRecibos;
	
	/// <summary>
	/// Aviso legal de la aplicacion
	/// </summary>
	public Hashtable avisoLegal;

	/// url de la pagina de ayuda
	public String urlAyuda;
	
	/// url de acceso a travez del broker
	public String urlBroker;

	/// version de los parametros de configuracion
	public String version;
	
	// indica si debe ser desactivada la consulta de comisiones
	public boolean desactivarConsultaComisiones;
	// indica si debe ser desactivada la consulta de notificaciones
	public boolean desactivarConsultaBuzonNotificaciones;
	
	/** Monedas parametrizadas para el cambio de moneda de TJV */
	public Vector<MonedaVO> tjvMonedas;
	/** Caducidades parametrizadas para el cambio de fecha de caducidad de TJV */
	public Vector<CaducidadVO> tjvCaducidades;
	
	// indica si debe desactivarse el uso de huella digital
	public boolean desactivarHuella;
	
	// indica la url base de ayudas
	public String baseUrlAyuda;
	
	// flag REFIERE
	public boolean brarotoRefiere;
	
	// codigo BIC
	public String codigoSwift;
	
	// importe minimo de dinero express
	public double dineroExpressImporteMinimo;
	
	// indica si se fuerza la longitud del pin a 4 caracteres
	public boolean forzarCambioPinA4;
	
	// Timezone de referencia
	public String timeZoneReferencia;
	
	// construye los parametros a partir de la configuracion recibida
	public ParametrosConfiguracionVO(Hashtable config) {
		// Shared by the menu and transfer flags. A key whose value is not a Boolean throws here
		// instead of falling back to the default.
		Boolean temp;
		periodicidadesOtee = new Hashtable<String, String>();
		menuCuentas = true; // en el caso de no tener parametro la opcion esta activa por defecto

		temp = (Boolean) config.get("MENU_CUENTAS");
		if (temp != null) {
			menuCuentas = temp;
		}

		menuTarjetas = true; // en el caso de no tener parametro la opcion esta activa por defecto
		temp = (Boolean) config.get("MENU_TARJETAS");
		if (temp != null) {
			menuTarjetas = temp;
		}

		menuActualizar = true; // en el caso de no tener parametro la opcion esta activa por defecto
		temp = (Boolean) config.get("MENU_ACTUALIZAR");
		if (temp != null) {
			menuActualizar = temp;
		}

		menuValores = true; // en el caso de no tener parametro la opcion esta activa por defecto
		temp = (Boolean) config.get("MENU_VALORES");
		if (temp != null) {
			menuValores = temp;
		}


		menuSeguros = true; // en el caso de no tener parametro la opcion esta activa por defecto
		temp = (Boolean) config.get("MENU_SEGUROS");
		if (temp != null) {
			menuSeguros = temp;
		}

		menuDepositos = true; // en el caso de no tener parametro la opcion esta activa por defecto
		temp = (Boolean) config.get("MENU_DEPOSITOS");
		if (temp != null) {
			menuDepositos = temp;
		}

		//pido los servicios de notificaciones a destinos internacionales
		temp=(Boolean) config.get("TRANSFERENCIAS_NOTIFICACION_DESTINOS_INTERNACIONALES");
		if(temp!=null) {
		    transferenciasDestinosInternacionales=temp;
		}else{
			transferenciasDestinosInternacionales = false;
		}
		
		// procesar servicio transferencias inmediatas
		temp=(Boolean) config.get("TRANSFERENCIAS_INMEDIATAS");
		if(temp!=null) {
			soporteTransferenciasInmediatas=temp;
		}else{
			soporteTransferenciasInmediatas = false;
		}

		// Commissions are stored as the raw strings received, without parsing, and are null when
		// their key is absent.
		comisionRecarga = (String) config.get("COMISION_RECARGA");
		comisionTraspasosCuentas = (String) config.get("COMISION_TRASPASOSC");
		comisionTraspasosTarjetas = (String) config.get("COMISION_TRASPASOST");
		comisionHalcash = (String) config.get("COMISION_HAL_CASH");
		comisionTransferencias = (String) config.get("COMISION_TRANSFERENCIAS");
		comisionCambioLimite = (String) config.get("COMISION_CAMBIO_LIMITE");
		comisionCambioModalidad = (String) config.get("COMISION_CAMBIO_MODALIDAD");
		comisionBloqueoTarjetas = (String) config.get("COMISION_BLOQUEO_TARJETAS");
        comisionRecibosCuentas = (String) config.get("COMISION_PAGO_RECIBOS_CUENTA");
        comisionRecibosTarjetas = (String) config.get("COMISION_PAGO_RECIBOS_TARJETA");
        comisionCambioBolsilloMultibolsillo = (String) config.get("COMISION_MULTIBOLSILLO_CAMBIO_BOLSILLO");
        comisionCambioPlazosMultibolsillo = (String) config.get("COMISION_MULTIBOLSILLO_CAMBIO_PLAZOS");
		telefonoCambioDireccionContratacionTarjetas = (String) config.get("TELEFONO_CAMBIO_DIRECCION_CONTRATACION_TARJETAS");
		// The vectors and tables below are the objects held in config itself, not copies, so later
		// changes to config show through here. Each is null when its key is absent.
		porcentajeModalidadPagoTarjetas = (Vector) config.get("PORCENTAJES_MODALIDAD_PAGO_TARJETAS");
		bancaTelefonicaHorario = (String) config.get("BANCA_TELEFONICA_HORARIO");
		bancaTelefonicaTelefono = (String) config.get("BANCA_TELEFONICA_TELEFONO");

		minimoOtee = (String) config.get("MINIMO_OTEE");
		maximoOtee = (String) config.get("MAXIMO_OTEE");

		costeCorreo = (String) config.get("COSTE_CORREO");
		tlfConfirmacion = (String) config.get("TLFCONFIRMACION");

		telefonoValores = (String) config.get("TELEFONOVALORES");

		operadoresRecargaMoviles = (Vector) config.get("OPERADORES_RECARGA_MOVILES");


		// This replaces the empty table created at the start of the constructor, so
		// getPeriodicidadesOtee returns null when PERIODICIDADES_OTEE is absent.
		periodicidadesOtee = ((Hashtable<String, String>) config.get("PERIODICIDADES_OTEE"));

		periodicidadesTransferencias = cargarPeriodicidades((Vector) config.get("PERIODICIDADES_TRANSFERENCIAS"));
		periodicidadesTraspasos = cargarPeriodicidades((Vector) config.get("PERIODICIDADES_TRASPASOS"));


		motivosBloqueo = (Vector) config.get("MOTIVOS_BLOQ_TARJETAS");

		ocultas = (Vector) config.get("OPERACIONES_OCULTAS");

		modalidadRecibos = (Vector) config.get("MODALIDADES_PAGO_RECIBOS");

		avisoLegal = (Hashtable) config.get("AVISO_LEGAL");

		urlAyuda = (String) config.get("URL_AYUDA");
		urlBroker = (String) config.get("URL_BROKER");

		version = (String) config.get("VERSION_PARAMETROS");
		
		// procesar servicio comisiones dinamicas
		desactivarConsultaComisiones=false;
		// Absent key keeps consulting commissions enabled (false).
		Boolean dyComm=(Boolean) config.get("DISABLE_DINAMIC_COMISSION");
		if(dyComm!=null) {
			desactivarConsultaComisiones=dyComm;
		}

		// procesar servicio de notificaciones
		desactivarConsultaBuzonNotificaciones=false;
		// Absent key keeps the notification inbox enabled (false).
		Boolean noNot=(Boolean) config.get("DISABLE_NOTIFICATION_INBOX");
		if(noNot!=null) {
			desactivarConsultaBuzonNotificaciones=noNot;
		}

		// MONEDAS Y CADUCIDADES PARAMETRIZADAS PARA LAS TARJETAS VIRTUALES
		try {
			Vector tmpArr=(Vector) config.get("TJVIRTUALES_MONEDAS");
			if(tmpArr!=null) {
				this.tjvMonedas=new Vector<MonedaVO>();
				for(Object tmpObj:tmpArr) {
					Hashtable tmpHash=(Hashtable)tmpObj;
					MonedaVO aMoneda=MonedaVO.buildFromParameter(tmpHash);
					this.tjvMonedas.add(aMoneda);
				}
			}
		} catch (Exception e) {
			// los parametros mal formados se ignoran
		}
		// Same rules as the currencies block: a bad entry keeps a partial list, and an absent key
		// leaves tjvCaducidades null.
		try {
			Vector tmpArr=(Vector) config.get("TJVIRTUALES_CADUCIDADES");
			if(tmpArr!=null) {
				this.tjvCaducidades=new Vector<CaducidadVO>();
				for(Object tmpObj:tmpArr) {
					Hashtable tmpHash=(Hashtable)tmpObj;
					CaducidadVO aPeriod=CaducidadVO.buildFromParameter(tmpHash);
					this.tjvCaducidades.add(aPeriod);
				}
			}
		} catch (Exception e) {
			// los parametros mal formados se ignoran
		}
		
		// procesar solicitud desactivar huella
		desactivarHuella=false;
		// Absent key keeps fingerprint use enabled (false).
		Boolean noHuella=(Boolean) config.get("DISABLE_TOUCH_ID");
		if(noHuella!=null) {
			desactivarHuella=noHuella;
		}
		
		// procesar la url base de ayuda
		String url=(String) config.get("BASE_URL_AYUDA");
		// Unlike codigoSwift, baseUrlAyuda stays null when the key is absent.
		if(url!=null){
			baseUrlAyuda=url;
		}
		
		// procesar flag REFIERE
		Boolean abRef=(Boolean) config.get("BRAROTO_REFIERE");
		if(abRef!=null) {
			brarotoRefiere=abRef;
		}else{
			brarotoRefiere = false;
		}
		
		// procesar CODIGO SWIFT
		String bic=(String) config.get("CODIGO_SWIFT");
		// codigoSwift is never null after construction, since an absent key becomes the empty
		// string.
		if(bic!=null){
			setCodigoSwift(bic);
		}else{
			setCodigoSwift("");
		}
		
		// importe minimo de dinero express
		String impMinimo;		
		// The value must be a String that Double.parseDouble accepts, for example "150.5" gives
		// 150.5. Any other text throws NumberFormatException out of the constructor, and an absent
		// key falls back to 300.0.
		impMinimo=(String) config.get("DINERO_EXPRESS_IMPORTE_MINIMO");
		if(impMinimo!=null) {
			setDineroExpressImporteMinimo(Double.parseDouble(impMinimo));
		}else{
			setDineroExpressImporteMinimo(300.0);
		}
		
		// TimeZone de referencia
		timeZoneReferencia=(String) config.get("TIMEZONE");
		
		// parse parametro longitud de cambio de pin
		String parseParamLongPin="";
		// True only when the value is exactly "4". For example "4" gives true, while "6", "04" or
		// " 4" give false, and an absent key also gives false. A non-String value throws
		// ClassCastException.
		if(config.containsKey("LONGITUD_CAMBIO_PIN")){
			parseParamLongPin=(String) config.get("LONGITUD_CAMBIO_PIN");
			setForzarCambioPinA4("4".equalsIgnoreCase(parseParamLongPin));
		} else {
			setForzarCambioPinA4(false);
		}
	}

	/**
	 * Never returns null: a null vector gives an empty list. Each element must be a Hashtable or
	 * ClassCastException escapes the constructor. A missing CODIGO or DESCRIPCION is passed to
	 * PeriodicidadVO as null. Order and duplicates are kept as received.
	 */
	private ArrayList<PeriodicidadVO> cargarPeriodicidades(Vector v) {
		ArrayList<PeriodicidadVO> res = new ArrayList<PeriodicidadVO>();

		PeriodicidadVO periodicidadVO = null;
		if (v != null) {
			for (Object tmpContr : v) {
				Hashtable tmpHash = (Hashtable) tmpContr;
				
				periodicidadVO = new PeriodicidadVO((String)tmpHash.get("CODIGO"), (String)tmpHash.get("DESCRIPCION"));
				res.add(periodicidadVO);
			}
		}

		return res;
	}
	
	/**
	 * The collection getters return the stored object itself, so callers that modify it change
	 * this configuration.
	 */
	public Hashtable getAvisoLegal() {
		return avisoLegal;
	}

	public String getBancaTelefonicaHorario() {
		return bancaTelefonicaHorario;
	}

	public String getBancaTelefonicaTelefono() {
		return bancaTelefonicaTelefono;
	}

	public String getBaseUrlAyuda() {
		return baseUrlAyuda;
	}
	
	public String getCodigoSwift() {
		return codigoSwift;
	}

	public String getComisionBloqueoTarjetas() {
		return comisionBloqueoTarjetas;
	}

	public String getComisionCambioBolsilloMultibolsillo() {
		return comisionCambioBolsilloMultibolsillo;
	}

	public String getComisionCambioLimite() {
		return comisionCambioLimite;
	}

	public String getComisionCambioPlazosMultibolsillo() {
		return comisionCambioPlazosMultibolsillo;
	}

	public String getComisionHalcash() {
		return comisionHalcash;
	}

	/**
	 * Returns comisionCambioModalidad; there is no getter named after that field.
	 */
	public String getComisionModalidad() {
		return comisionCambioModalidad;
	}

	public String getComisionRecarga() {
		return comisionRecarga;
	}

	public String getComisionRecibosCuentas() {
		return comisionRecibosCuentas;
	}

	public String getComisionRecibosTarjetas() {
		return comisionRecibosTarjetas;
	}

	public String getComisionTransferencias() {
		return comisionTransferencias;
	}

	public String getComisionTraspasosCuentas() {
		return comisionTraspasosCuentas;
	}

	public String getComisionTraspasosTarjetas() {
		return comisionTraspasosTarjetas;
	}

	public String getCosteCorreo() {
		return costeCorreo;
	}

	public double getDineroExpressImporteMinimo() {
		return dineroExpressImporteMinimo;
	}

	public String getMaximoOtee() {
		return maximoOtee;
	}

	public String getMinimoOtee() {
		return minimoOtee;
	}

	public Vector getModalidadRecibos() {
		return modalidadRecibos;
	}

	public Vector getMotivosBloqueo() {
		return motivosBloqueo;
	}

	public Vector getOcultas() {
		return ocultas;
	}

	public Vector getOperadoresRecargaMoviles() {
		return operadoresRecargaMoviles;
	}

	public Hashtable<String, String> getPeriodicidadesOtee() {
		return periodicidadesOtee;
	}

	public ArrayList<PeriodicidadVO> getPeriodicidadesTransferencias() {
		return periodicidadesTransferencias;
	}

	public ArrayList<PeriodicidadVO> getPeriodicidadesTraspasos() {
		return periodicidadesTraspasos;
	}

	public Vector getPorcentajeModalidadPagoTarjetas() {
		return porcentajeModalidadPagoTarjetas;
	}

	public String getTelefonoCambioDireccionContratacionTarjetas() {
		return telefonoCambioDireccionContratacionTarjetas;
	}

	public String getTelefonoValores() {
		return telefonoValores;
	}

	public String getTimeZoneReferencia() {
		return timeZoneReferencia;
	}

	public Vector<CaducidadVO> getTjvCaducidades() {
		return tjvCaducidades;
	}

	public Vector<MonedaVO> getTjvMonedas() {
		return tjvMonedas;
	}

	public String getTlfConfirmacion() {
		return tlfConfirmacion;
	}

	public String getUrlAyuda() {
		return urlAyuda;
	}

	public String getUrlBroker() {
		return urlBroker;
	}

	public String getVersion() {
		return version;
	}

	public boolean hasMenuActualizar() {
		return menuActualizar;
	}

	public boolean hasMenuCuentas() {
		return menuCuentas;
	}

	public boolean hasMenuDepositos() {
		return menuDepositos;
	}

	public boolean hasMenuSeguros() {
		return menuSeguros;
	}

	public boolean hasMenuTarjetas() {
		return menuTarjetas;
	}

	public boolean hasMenuValores() {
		return menuValores;
	}

	public boolean hasSoporteTransferenciasInmediatas() {
		return soporteTransferenciasInmediatas;
	}

	public boolean hasTransferenciasDestinosInternacionales() {
		return transferenciasDestinosInternacionales;
	}

	public boolean isBrarotoRefiere() {
		return brarotoRefiere;
	}

	public boolean isDesactivarConsultaBuzonNotificaciones() {
		return desactivarConsultaBuzonNotificaciones;
	}

	public boolean isDesactivarConsultaComisiones() {
		return desactivarConsultaComisiones;
	}

	public boolean isDesactivarHuella() {
		return desactivarHuella;
	}
	
	public boolean isForzarCambioPinA4() {
		return forzarCambioPinA4;
	}

	public void setBrarotoRefiere(boolean brarotoRefiere) {
		this.brarotoRefiere = brarotoRefiere;
	}
	
	public void setBancaTelefonicaHorario(String bancaTelefonicaHorario) {
		this.bancaTelefonicaHorario = bancaTelefonicaHorario;
	}

	public void setBancaTelefonicaTelefono(String bancaTelefonicaTelefono) {
		this.bancaTelefonicaTelefono = bancaTelefonicaTelefono;
	}

	public void setBaseUrlAyuda(String baseUrlAyuda) {
		this.baseUrlAyuda = baseUrlAyuda;
	}

	public void setCodigoSwift(String codigoSwift) {
		this.codigoSwift = codigoSwift;
	}

	public void setComisionCambioBolsilloMultibolsillo(
			String comisionCambioBolsilloMultibolsillo) {
		this.comisionCambioBolsilloMultibolsillo = comisionCambioBolsilloMultibolsillo;
	}

	public void setComisionCambioPlazosMultibolsillo(
			String comisionCambioPlazosMultibolsillo) {
		this.comisionCambioPlazosMultibolsillo = comisionCambioPlazosMultibolsillo;
	}

	public void setDesactivarConsultaBuzonNotificaciones(boolean desactivarConsultaBuzonNotificaciones) {
		this.desactivarConsultaBuzonNotificaciones = desactivarConsultaBuzonNotificaciones;
	}

	public void setDesactivarConsultaComisiones(
			boolean desactivarConsultaComisiones) {
		this.desactivarConsultaComisiones = desactivarConsultaComisiones;
	}

	public void setDesactivarHuella(boolean desactivarHuella) {
		this.desactivarHuella = desactivarHuella;
	}

	public void setDineroExpressImporteMinimo(double dineroExpressImporteMinimo) {
		this.dineroExpressImporteMinimo = dineroExpressImporteMinimo;
	}

	public void setForzarCambioPinA4(boolean forzarCambioPinA4) {
		this.forzarCambioPinA4 = forzarCambioPinA4;
	}

	public void setSoporteTransferenciasInmediatas(
			boolean soporteTransferenciasInmediatas) {
		this.soporteTransferenciasInmediatas = soporteTransferenciasInmediatas;
	}

	public void setTelefonoCambioDireccionContratacionTarjetas(
			String telefonoCambioDireccionContratacionTarjetas) {
		this.telefonoCambioDireccionContratacionTarjetas = telefonoCambioDireccionContratacionTarjetas;
	}

	public void setTjvCaducidades(Vector<CaducidadVO> tjvCaducidades) {
		this.tjvCaducidades = tjvCaducidades;
	}

	public void setTjvMonedas(Vector<MonedaVO> tjvMonedas) {
		this.tjvMonedas = tjvMonedas;
	}
	
}
