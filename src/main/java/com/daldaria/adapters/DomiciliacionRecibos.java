/*
 * Pairs one DomiciliacionVO with a list of its ReciboDomiciliacionVO entries, held in two public
 * fields that the constructor fills through the setters.
 */
package com.daldaria.adapters;

import com.daldaria.models.DomiciliacionVO;
import com.daldaria.models.ReciboDomiciliacionVO;

import java.util.ArrayList;

public class DomiciliacionRecibos
{
	public DomiciliacionVO domiciliacion;
	public ArrayList<ReciboDomiciliacionVO> recibos;
	
	/**
	 * The recibos argument may be null, and DomiciliacionesListAdapter builds every instance this
	 * way with null.
	 */
	public DomiciliacionRecibos(DomiciliacionVO domiciliacion, ArrayList<ReciboDomiciliacionVO> recibos)
	{
		setDomiciliacion(domiciliacion);
		setRecibos(recibos);
	}
	
	//typical getters and setters
	public DomiciliacionVO getDomiciliacion()
	{
		return domiciliacion;
	}
	public ArrayList<ReciboDomiciliacionVO> getRecibos()
	{
		return recibos;
	}
	
	public void setDomiciliacion(DomiciliacionVO domiciliacion)
	{
		this.domiciliacion = domiciliacion;
	}
	public void setRecibos(ArrayList<ReciboDomiciliacionVO> recibos)
	{
		this.recibos = recibos;
	}
}
