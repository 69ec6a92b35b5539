/*
 * Builds the rows of the office list, each showing name, distance from the user and phone, with an
 * icon chosen by the isPm flag. The adapter reads straight from the list it was given, and tapping
 * a row passes that row's item to the MapControllerIface's mostrarLocalizacion.
 */
package com.pelsanix.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.interfaces.MapControllerIface;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OficinasListAdapter extends BaseAdapter {

	public Context contexto;

	public ArrayList<OficinaClusterItem> dataList;

	/**
	 * Formats with grouping and two decimals, so in an English locale 1234.5 becomes "1,234.50".
	 */
	public DecimalFormat df = new DecimalFormat("##,##0.00");

	public MapControllerIface mapController;

	public OficinasListAdapter(final Context contexto, MapControllerIface parent, ArrayList<OficinaClusterItem> dataList) {
		super();
		this.contexto = contexto;
		// Only the list reference is stored, so later changes to that list show through this
		// adapter.
		setDataList(dataList);
		this.mapController = parent;
	}

	@Override
	public int getCount() {
		return getDataList().size();
	}

	@Override
	public Object getItem(int position) {
		return getDataList().get(position);
	}

	public ArrayList<OficinaClusterItem> getDataList() {
		return dataList;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the ID, so IDs are not stable across changes to the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final OficinaClusterItem item = getDataList().get(position);
		OficinasViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(contexto).inflate(R.layout.oficinas_list_item, null);
			holder = new OficinasViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (OficinasViewHolder)convertView.getTag();
		}

		// The views are looked up again on every bind, even for recycled rows, so the holder only
		// carries them and saves no lookups.
		holder.description = (TextView)convertView.findViewById(R.id.oficinaDescripcion);
		holder.distance = (TextView)convertView.findViewById(R.id.oficinaDistancia);
		holder.phone = (TextView)convertView.findViewById(R.id.oficinaTelefono);
		holder.icon = (ImageView)convertView.findViewById(R.id.iconoTipoOficina);

		holder.description.setText(item.getCentro().getName());
		if (item.getMyLocation() != null) {
			// Distances under 1 km are shown in metres, so 0.35 km becomes "350.00 m" and 2.5 km
			// becomes "2.50 Km".
			String distance = item.getDistanceToMyPositionKM() < 1 ? df.format(item.getDistanceToMyPositionKM() * 1000)
			+ " m" : df.format(item.getDistanceToMyPositionKM()) + " Km";
			// With no known user location the row shows the "not available" text instead of a
			// distance.
			holder.distance.setText(String.format(contexto.getResources().getString(R.string.maps_list_distance), distance));
		} else
			holder.distance.setText(contexto.getResources().getString(R.string.maps_no_disponible));
		holder.phone.setText(item.getCentro().getPhone());
		// A new listener is attached on every bind and captures this row's item, so a recycled row
		// always opens the item it currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mapController.mostrarLocalizacion(item);
			}
		});
		if(item.getCentro().isPm())
			holder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
		else
			holder.icon.setImageResource(R.drawable.icon_marcador_listado);
		return convertView;
	}

	public void setDataList(ArrayList<OficinaClusterItem> dataList) {
		// Only the reference is replaced, and the caller must notify the adapter for the list to
		// refresh.
		this.dataList = dataList;
	}
	public static class OficinasViewHolder {
		public TextView description;
		public TextView distance;
		public TextView phone;
		public ImageView icon;
	}
}
