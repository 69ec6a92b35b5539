/*
 * Holds one insurance or flat-rate product entry, filled either from a Hashtable of values keyed
 * by the String constants or through setters after the int-only constructor. The int tipo records
 * which card or banner variant the entry is shown as, while getTipoProducto turns the textual
 * product type into a second, separate set of int codes. Most String getters turn null into an
 * empty string, and the next-payment helpers parse the formatted date to pull out its day, month
 * or year. stringToDouble depends on df, which only the Hashtable constructor sets.
 */
package com.lanvoto.vo;

import com.elroro.vo.NotifHashIdObject;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

public class SeguroYTarifaPlanaVO implements Serializable, NotifHashIdObject
{
    /**
     * Values for the tipo field, passed to the constructors; the number 6 is not used in this
     * group.
     */
    public final static int TIPO_TARIFAPLANA = 0;
    public final static int TIPO_SEGURO = 1;
    public final static int TIPO_SEGURO_ONOFF = 2;
    public final static int TIPO_BANNER_TARIFAPLANA = 3;
    public final static int TIPO_BANNER_SEGUROONOFF_PEQUENIO = 4;
    public final static int TIPO_BANNER_SEGUROONOFF_GRANDE = 5;
    public final static int TIPO_BANNER_SEGURO_AUTO_PEQUENIO = 7;
    public final static int TIPO_BANNER_SEGURO_AUTO_GRANDE = 8;
    public final static int TIPO_LISTA_BANNERS = 9;
    /**
     * Codes returned by getTipoProducto; they reuse numbers from the tipo group above, and
     * TIPO_ELEMENTO_VACIO and TIPO_ONOFF_ACCIDENTES are both 6, so a code must only be compared
     * with constants of the group it came from.
     */
    public final static int TIPO_AUTO = 0;
    public final static int TIPO_HOGAR = 1;
    public final static int TIPO_DECESO = 2;
    public final static int TIPO_VIDA = 3;
    public final static int TIPO_SALUD = 4;
    public final static int TIPO_DESCONOCIDO = 5;
    public final static int TIPO_ELEMENTO_VACIO = 6;
    public final static int TIPO_ONOFF_ACCIDENTES = 6;
    public final static int TIPO_APORTACION_PLANES_PENSIONES = 7;
    
    /**
     * Keys read from the Hashtable by the second constructor; each value found under them is cast
     * to String.
     */
    public final static String SUBTITULO = "SUBTITULO";
    public final static String TITULO = "TITULO";
    public final static String CODIGO_CATEGORIA_PRODUCTO = "CODIGO_CATEGORIA_PRODUCTO";
    public final static String CODIGO_SUBCATEGORIA_PRODUCTO = "CODIGO_SUBCATEGORIA_PRODUCTO";
    public final static String CODIGO_TIPOLOGIA_PRODUCTO = "CODIGO_TIPOLOGIA_PRODUCTO";
    public final static String CODIGO_CONTRATO = "CODIGO_CONTRATO";
    public final static String NUC = "NUC";
    public final static String FECHA_PROXIMA_CUOTA = "FECHA_PROXIMA_CUOTA";
    public final static String IBAN_CUENTA_ASOCIADA = "IBAN_CUENTA_ASOCIADA";
    public final static String NOTIF_HASH_ID = "NOTIF_HASH_ID";
    public final static String TIPO_PRODUCTO = "TIPO_PRODUCTO";
    public final static String FECHA_PROXIMA_CUOTA_FORMATEADA = "FECHA_PROXIMA_CUOTA_FORMATEADA";
    public final static String DESCRIPCION_COMERCIAL_PRODUCTO = "DESCRIPCION_COMERCIAL_PRODUCTO";
    public final static String API_ID = "API_ID";
    
    public String tipoProducto;
    public String titulo;
    public String subtitulo;
    public String codigoCategoriaProducto;
    public String codigoSubcategoriaProducto;
    public String codigoTipologiaProducto;
    public String descripcionComercial;
    public String codigoContrato;
    public String nuc;
    public String fechaProximaCuota;
    public String fechaProximaCuotaFormateada;
    public String ibanCuentaAsociada;
    public String notifHashId;
    /**
     * Display variant chosen at construction from the TIPO_TARIFAPLANA to TIPO_LISTA_BANNERS
     * group.
     */
    public int tipo;
    /**
     * Spanish-locale number format used by stringToDouble; null unless the Hashtable constructor
     * or setDf has set it.
     */
    public DecimalFormat df; 
    public String apiID;
    
    /**
     * Leaves every field but tipo null, df included, so the caller fills the rest with setters and
     * must call setDf before stringToDouble.
     */
    public SeguroYTarifaPlanaVO(int tipo)
    {
        setTipo(tipo);
    }

	public String getApiID() 
	{
		if (this.apiID != null)			return apiID;
		else 									return "";
	}
	
	public String getCodigoCategoriaProducto() 
	{
		if (this.codigoCategoriaProducto != null)		return this.codigoCategoriaProducto;
		else 													return "";
	}

	public String getCodigoContrato() 
	{
		if (this.codigoContrato != null) 		return codigoContrato;
		else 										return "";
	}

	public String getCodigoSubcategoriaProducto() 
	{
		if (this.codigoSubcategoriaProducto != null) 		return codigoSubcategoriaProducto;
		else 													return "";
	}

	public String getCodigoTipologiaProducto() 
	{
		if (this.codigoTipologiaProducto != null)		return codigoTipologiaProducto;
		else 													return "";
	}

	/**
	 * Returns the two-digit day of fechaProximaCuotaFormateada, which must be in dd/MM/yyyy form,
	 * or an empty string when parsing throws a ParseException. SimpleDateFormat is lenient by
	 * default, so an out-of-range day rolls into the next month before the day is read.
	 */
	public String getDayNextDate()
	{
		Date fechaNextDate;
		Calendar calendar;
		SimpleDateFormat dateformatDay;
		try 
		{
			// Unlike most getters, getFechaProximaCuotaFormateada does not replace null with an
			// empty string, and only ParseException is caught here.
			fechaNextDate = new SimpleDateFormat("dd/MM/yyyy").parse(getFechaProximaCuotaFormateada());
			calendar = Calendar.getInstance();
			calendar.setTime(fechaNextDate);
			dateformatDay = new SimpleDateFormat("dd");
		} 
		catch (ParseException e) 
		{
			return "";
		}
		return String.valueOf(dateformatDay.format(calendar.getTime()));
	}
	
	public String getDescripcionComercial()
	{
		if (this.descripcionComercial  != null)		return this.descripcionComercial;	 
		else 													return "";
	}
	
	public DecimalFormat getDf() 
	{
		return df;
	}

	public String getFechaProximaCuota() 
	{
		if (this.fechaProximaCuota != null)			return this.fechaProximaCuota;
		else 												return "";
	}

	public String getFechaProximaCuotaFormateada() 
	{
		return fechaProximaCuotaFormateada;
	}

	public String getIbanCuentaAsociada() 
	{
		if (this.ibanCuentaAsociada != null)			return this.ibanCuentaAsociada;
		else 												return "";
	}
	
	/**
	 * Month name of the next payment date, full when completo is true and abbreviated otherwise,
	 * in the JVM default locale since no Locale is passed; unparsable text gives an empty string.
	 */
	public String getMonthNextDate(boolean completo)
	{
		Date fechaNextDate;
		Calendar calendar;
		SimpleDateFormat dateformatMonth;
		
		try 
		{
			fechaNextDate = new SimpleDateFormat("dd/MM/yyyy").parse(getFechaProximaCuotaFormateada());
			calendar = Calendar.getInstance();
			calendar.setTime(fechaNextDate);
			if(completo)
				dateformatMonth = new SimpleDateFormat("MMMM");
			else
				dateformatMonth = new SimpleDateFormat("MMM");
		} 
		catch (ParseException e) 
		{
			return "";
		}

		return	dateformatMonth.format(calendar.getTime());
	}

	public String getNotifHashId()
	{
		return this.notifHashId;
	}

	public String getNuc() 
	{
		if (this.nuc != null)		return this.nuc;
		else 							return "";
	}

	public String getSubtitulo() 
	{
		if (this.subtitulo != null)	return subtitulo;
		else 								return "";
	}

	public int getTipo() 
	{
		return tipo;
	}

	/**
	 * Maps tipoProducto, ignoring case, to the TIPO_AUTO to TIPO_APORTACION_PLANES_PENSIONES
	 * codes; for example "on-off" with subcategory "Accidentes" gives TIPO_ONOFF_ACCIDENTES (6),
	 * while any other subcategory or unrecognised text gives TIPO_DESCONOCIDO (5). The field is
	 * dereferenced directly, so tipoProducto must not be null here.
	 */
	public int getTipoProducto()
	{
		if (this.tipoProducto.equalsIgnoreCase("HOGAR"))	return TIPO_HOGAR;
		else if (this.tipoProducto.equalsIgnoreCase("VIDA"))	return TIPO_VIDA;
		else if (this.tipoProducto.equalsIgnoreCase("SALUD"))	return TIPO_SALUD;
		else if (this.tipoProducto.equalsIgnoreCase("DECESOS"))	return TIPO_DECESO;
		else if (this.tipoProducto.equalsIgnoreCase("AUTOS"))	return TIPO_AUTO;
		else if (this.tipoProducto.equalsIgnoreCase("ON-OFF")) 	
		{	
			// Goes through the getter so a null subcategory becomes "" and falls to
			// TIPO_DESCONOCIDO instead of failing.
			if(this.getCodigoSubcategoriaProducto().equalsIgnoreCase("ACCIDENTES"))
				return TIPO_ONOFF_ACCIDENTES;
			else														
				return TIPO_DESCONOCIDO;
		}
		else if (this.tipoProducto.equalsIgnoreCase("APORTACION_PLANES_PENSIONES"))		return TIPO_APORTACION_PLANES_PENSIONES;
		else 																					return TIPO_DESCONOCIDO;
	}

	/**
	 * Raw product type text with null turned into an empty string, as opposed to the int code from
	 * getTipoProducto.
	 */
	public String getTipoProductoString() 
	{
		if (this.tipoProducto != null)		return tipoProducto;
		else 									return "";
	}

	public String getTitulo() 
	{
		if (this.titulo != null) 	return titulo;
		else 						return "";
	}
	
	/**
	 * Four-digit year of the next payment date, parsed the same way as getDayNextDate.
	 */
	public String getYearNextDate()
	{
		Date fechaNextDate;
		Calendar calendar;
		SimpleDateFormat dateformatDay;
		try 
		{
			fechaNextDate = new SimpleDateFormat("dd/MM/yyyy").parse(getFechaProximaCuotaFormateada());
			calendar = Calendar.getInstance();
			calendar.setTime(fechaNextDate);
			dateformatDay = new SimpleDateFormat("yyyy");
		} 
		catch (ParseException e) 
		{
			return "";
		}
		return	dateformatDay.format(calendar.getTime());
	}

	public void setApiID(String apiID) 
	{
		this.apiID = apiID;
	}
	
	public void setCodigoCategoriaProducto(String codigoCategoriaProducto) 
	{
		this.codigoCategoriaProducto = codigoCategoriaProducto;
	}

	public void setCodigoContrato(String codigoContrato) 
	{
		this.codigoContrato = codigoContrato;
	}

	public void setCodigoSubcategoriaProducto(String codigoSubcategoriaProducto) 
	{
		this.codigoSubcategoriaProducto = codigoSubcategoriaProducto;
	}

	public void setCodigoTipologiaProducto(String codigoTipologiaProducto) 
	{
		this.codigoTipologiaProducto = codigoTipologiaProducto;
	}
	
	public void setDescripcionComercial(String descripcionComercial) 
	{
		this.descripcionComercial = descripcionComercial;
	}

	public void setDf(DecimalFormat df) 
	{
		this.df = df;
	}
	
	public void setFechaProximaCuota(String fechaProximaCuota) 
	{
		this.fechaProximaCuota = fechaProximaCuota;
	}

	public void setFechaProximaCuotaFormateada(String fechaProximaCuotaFormateada) 
	{
		this.fechaProximaCuotaFormateada = fechaProximaCuotaFormateada;
	}

	public void setIbanCuentaAsociada(String ibanCuentaAsociada) 
	{
		this.ibanCuentaAsociada = ibanCuentaAsociada;
	}
	
	public void setNotifHashId(String notifHashID)
	{
		this.notifHashId = notifHashID;
	}
	
	public void setNuc(String nuc) 
	{
		this.nuc = nuc;
	}

	public void setSubtitulo(String subtitulo) 
	{
		this.subtitulo = subtitulo;
	}

	public void setTipo(int tipo) 
	{
		this.tipo = tipo;
	}

	public void setTipoProducto(String tipoProducto) 
	{
		this.tipoProducto = tipoProducto;
	}

	public void setTitulo(String titulo) 
	{
		this.titulo = titulo;
	}

	/**
	 * Parses an amount with df, where '.' groups thousands and ',' marks decimals, so "1.234,56"
	 * gives 1234.56 and "12,5 EUR" gives 12.5 because parsing stops at the first character it
	 * cannot use. On a ParseException the stack trace is printed and 0.0 is returned; df must
	 * already be set, which the int constructor does not do.
	 */
	public Double stringToDouble(String importe)
	{
		Double importeDouble = 0.0d;
		try 
		{
			importeDouble = getDf().parse(importe).doubleValue();
		} 
		catch (ParseException error) 
		{
			error.printStackTrace();
		}
		return importeDouble;
	}
	
	public SeguroYTarifaPlanaVO (Hashtable valor, int tipo)
    {
        super();
        // Sets df first so stringToDouble works on every instance built here; the cast relies on
        // getNumberInstance returning a DecimalFormat for this locale.
        setDf( (DecimalFormat)NumberFormat.getNumberInstance( new Locale("es", "ES") ) );
        setTipo(tipo);
        // A key missing from valor leaves its field null, which most getters turn into empty
        // strings; a value that is not a String throws ClassCastException.
        tipoProducto = (String)valor.get(TIPO_PRODUCTO);
        titulo = (String)valor.get(TITULO);
        subtitulo = (String)valor.get(SUBTITULO);
        codigoCategoriaProducto = (String)valor.get(CODIGO_CATEGORIA_PRODUCTO);
        codigoSubcategoriaProducto = (String)valor.get(CODIGO_SUBCATEGORIA_PRODUCTO);
        codigoTipologiaProducto = (String)valor.get(CODIGO_TIPOLOGIA_PRODUCTO);
        descripcionComercial = (String)valor.get(DESCRIPCION_COMERCIAL_PRODUCTO);
        codigoContrato = (String)valor.get(CODIGO_CONTRATO);
        nuc = (String)valor.get(NUC);
        fechaProximaCuota = (String)valor.get(FECHA_PROXIMA_CUOTA);
        fechaProximaCuotaFormateada = (String)valor.get(FECHA_PROXIMA_CUOTA_FORMATEADA);
        ibanCuentaAsociada = (String)valor.get(IBAN_CUENTA_ASOCIADA);
        notifHashId = (String) valor.get(NOTIF_HASH_ID);
        apiID = (String) valor.get(API_ID);
    }
}
