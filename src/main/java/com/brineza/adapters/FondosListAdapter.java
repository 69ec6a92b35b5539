/*
 * Binds fund rows into the shared investment row, and every list element must be a FondoDetailVO.
 * Each row shows modalidad, number, valuation date and formatted balance. Tapping the row or its
 * detail button opens the fund detail by number, and the operation button starts the fund
 * operation through ValoresHelper.
 */
package com.brineza.adapters;

import android.content.Context;
import android.view.View;

import com.elroro.coreutils.CurrencyUtils;
import com.elroro.vo.InversionVO;
import com.brineza.R;
import com.brineza.helpers.ValoresHelper;
import com.brineza.models.FondoDetailVO;
import com.brineza.navigation.DetalleFondosActivitiyAction;

import java.util.ArrayList;

public class FondosListAdapter extends AbstracInversionesListAdapter
{

	public FondosListAdapter(Context context, ArrayList<InversionVO> inversiones)
	{
		super(context, inversiones);
	}

	/**
	 * Abrimos el detalle del fondo
	 * 
	 * @param posicion
	 */
	private void performFondos(int posicion)
	{
		// The cast throws if the element at this position is not a FondoDetailVO.
		FondoDetailVO fondo = (FondoDetailVO) inversiones.get(posicion);
		DetalleFondosActivitiyAction action = new DetalleFondosActivitiyAction(context, fondo.getNumero());
		action.execute();
	}

	/**
	 * Lanzamos la operativa de fondos
	 * 
	 * @param posicion
	 */
	private void performFondosOperacion(int posicion)
	{
		FondoDetailVO fondo = (FondoDetailVO) inversiones.get(posicion);
		ValoresHelper helper = new ValoresHelper(context);
		helper.operarFondos(fondo.getNumero());
	}

	/**
	 * Listeners are replaced on every bind, so a recycled holder never keeps the position of a row
	 * it showed earlier.
	 */
	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int posicion)
	{
		FondoDetailVO fondo = (FondoDetailVO) inversiones.get(posicion);

		viewHolder.imageType.setImageResource(R.drawable.icon_fondos_gris);
		viewHolder.name.setText(fondo.getModalidad());
		viewHolder.numero.setText(fondo.getNumero());
		viewHolder.fechaValoracion.setText(fondo.getFechaValoracion());

		// The amount is formatted from cents with the fund's host currency, then passed through
		// balanceFormat.
		viewHolder.saldo.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(fondo.getSaldoCentimos(), fondo.getMonedaHost())));

		View.OnClickListener onclick = new View.OnClickListener()
		{
			public void onClick(View v)
			{
				performFondos(posicion);
			}
		};

		// The row and the detail button share one listener and so open the same detail screen.
		viewHolder.rowView.setOnClickListener(onclick);
		viewHolder.detalleButton.setOnClickListener(onclick);

		viewHolder.operacionButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				performFondosOperacion(posicion);
			}
		});

		// Forced visible on every bind because holders are reused and the layout is shared with
		// other adapters.
		viewHolder.operacionButton.setVisibility(View.VISIBLE);

	}

}
