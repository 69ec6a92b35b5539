/*
 * Holds the result of a policy change simulation: its id plus the total premium and the operation
 * amount as ImporteVO objects, built either from a Hashtable whose amount entries are themselves
 * Hashtables or from ready-made values.
 */
package com.lanvoto.vo;

import com.elroro.vo.ImporteVO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Locale;

public class SimulacionCambioDePolizaVO implements Serializable
{
	public static final long serialVersionUID = 1L;

	public static final String IDENTIFICADOR_SIMULACION = "IDENTIFICADOR_SIMULACION";
	public static final String PRIMA_TOTAL = "PRIMA_TOTAL";
	public static final String IMPORTE_OPERACION = "IMPORTE_OPERACION";

	public String idSimulacion;
	public ImporteVO primaTotal;
	public ImporteVO importeOperacion;

	public DecimalFormat df;

	public DecimalFormat getDf()
	{
		return df;
	}

	public String getIdSimulacion()
	{
		if (this.idSimulacion != null)		return this.idSimulacion;
		else								return "";
	}

	public ImporteVO getImporteOperacion()
	{
		return importeOperacion;
	}

	public ImporteVO getPrimaTotal()
	{
		return primaTotal;
	}

	public void setDf(DecimalFormat df)
	{
		this.df = df;
	}

	public void setIdSimulacion(String idSimulacion)
	{
		this.idSimulacion = idSimulacion;
	}

	public void setImporteOperacion(ImporteVO importeOperacion)
	{
		this.importeOperacion = importeOperacion;
	}

	public void setPrimaTotal(ImporteVO primaTotal)
	{
		this.primaTotal = primaTotal;
	}

	/**
	 * Parses a Spanish-format amount with df, so "1.234,56" gives 1234.56; on a ParseException it
	 * prints the stack trace and returns 0.0.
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

	/**
	 * Reads the id as a String and wraps the nested Hashtables under PRIMA_TOTAL and
	 * IMPORTE_OPERACION in new ImporteVO objects; a value there that is not a Hashtable throws
	 * ClassCastException.
	 */
	public SimulacionCambioDePolizaVO (Hashtable valor)
	{
		super();
		setDf( (DecimalFormat)NumberFormat.getNumberInstance( new Locale("es", "ES") ) );
		setIdSimulacion((String)valor.get(IDENTIFICADOR_SIMULACION)); 
		setPrimaTotal(new ImporteVO((Hashtable)valor.get(PRIMA_TOTAL)));
		setImporteOperacion(new ImporteVO((Hashtable)valor.get(IMPORTE_OPERACION)));
	}

	public SimulacionCambioDePolizaVO(String simulationId, ImporteVO total, ImporteVO operation)
	{
		super();
		// Both constructors set df to the es_ES number format, so stringToDouble has a formatter
		// on every instance.
		setDf( (DecimalFormat)NumberFormat.getNumberInstance( new Locale("es", "ES") ) );
		setIdSimulacion(simulationId); 
		setPrimaTotal(total);
		setImporteOperacion(operation);
	}
}
