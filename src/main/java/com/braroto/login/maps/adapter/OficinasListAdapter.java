package com.braroto.login.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braroto.login.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.interfaces.MapControllerIface;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Esta clase permite crear un comportamiento personalizado para cada Item que 
 * se tiene que mostrar en un ListView de Oficinas.
 */
public class OficinasListAdapter extends BaseAdapter {
	
	//==============================================================
	// VARIABLES DE CLASE
	//==============================================================	
	public ArrayList<OficinaClusterItem> dataList;	
	public MapControllerIface mapController;
	public Context contexto;
	/**
	 * Two decimals with grouping; separators follow the default locale, e.g. 1234.5 formats as
	 * "1,234.50" or "1.234,50".
	 */
	public DecimalFormat df = new DecimalFormat("##,##0.00");
	
	//==============================================================
	// CONSTRUCTORES DE CLASE
	//==============================================================	
	public OficinasListAdapter (Context contexto, MapControllerIface mapController,  ArrayList<OficinaClusterItem> oficinasList){
		this.contexto = contexto;
		// The list is kept by reference, and getCount and getView read it directly, so a null list
		// fails on first use. After changing it, call notifyDataSetChanged so the ListView
		// redraws.
		this.setDataList(oficinasList);
		this.mapController = mapController;
	}

	//==============================================================
	// IMPLEMENTACIES DE LAS CLASES HEREDADAS
	//==============================================================
	@Override
	public int getCount() {
		return this.getDataList().size();
	}

	@Override
	public Object getItem(int position) {
		return this.getDataList().get(position);
	}

	@Override
	public long getItemId(int id) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return id;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView iconoTipoOficina;
		TextView textViewDescripcion;
		TextView textViewTelefono;
		TextView textViewDistancia;
		
        //Creamos el objeto clave para pintar el item que toque
        final OficinaClusterItem item = this.getDataList().get(position);
        
        //Creamos un holder para almacenar los TextView y demás elementos visuales  
        OficinasViewHolder holder;
        
        // A recycled row already carries its holder as a tag; only new rows are inflated and
        // tagged.
        if (convertView == null) {

            //Leemos los valores de la plantilla de nuestros items
            convertView = LayoutInflater.from(contexto).inflate(R.layout.oficinas_list_item, null);
            holder=new OficinasViewHolder();
            convertView.setTag(holder);
        }        
        else{        	
            //Recuperamos el holder creado anteriormente
            holder=(OficinasViewHolder) convertView.getTag();
        }
        
        //Obtenemos los elementos visuales y los guardamos en el holder
        holder.description     = (TextView) convertView.findViewById(R.id.oficinaDescripcion);
        holder.distance = (TextView) convertView.findViewById(R.id.oficinaDistancia);
        holder.phone    = (TextView) convertView.findViewById(R.id.oficinaTelefono);
        holder.icon     = (ImageView) convertView.findViewById(R.id.iconoTipoOficina);
        
        //Los actualizamos con los datos                
        
        //Descripcion
        textViewDescripcion = holder.description;
        // Every field is set on each call, with both branches for distance and icon, so a recycled
        // row never keeps the previous item's text or image.
        textViewDescripcion.setText(item.getCentro().getName());
        
        //Distancia
        textViewDistancia = holder.distance; 
        
        //Solo se muestra la distancia si se conoce nuestra posición
        if(item.getMyLocation() != null){
        	
        	// Under 1 km the value is shown in metres: 0.75 gives "750.00 m" and 2.5 gives "2.50
        	// Km".
        	String distancia;        	
        	
        	//Por debajo de 1 km se muestran metros en lugar de kilómetros
        	if(item.getDistanceToMyPositionKM() < 1)
        		distancia = df.format(item.getDistanceToMyPositionKM() * 1000) + " m";
        	else
        		distancia = df.format(item.getDistanceToMyPositionKM()) + " Km";
        	
        	// maps_list_distance must take exactly one string argument, the formatted distance.
        	textViewDistancia.setText(String.format(contexto.getResources().getString(R.string.maps_list_distance), distancia));
        }	
        else
        	textViewDistancia.setText(contexto.getResources().getString(R.string.maps_no_disponible));
                
        //Asignamos el teléfono
        textViewTelefono = holder.phone;
        textViewTelefono.setText(item.getCentro().getPhone());
          
        // Al pulsar se localiza dicho punto
        convertView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	// The listener is set again on each bind and captures this position's
                    	// item, so a recycled row opens the item it now shows.
                    	mapController.mostrarLocalizacion(item);
                    }
                }
        );        
        
        // Asignar el icono correspondiente según sea oficina PM o no
        if (item.getCentro().isPm())
        	holder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
        else
        	holder.icon.setImageResource(R.drawable.icon_marcador_listado);
        
		return convertView;
		
	}
	
	//==============================================================
	// CLASES INTERNAS
	//==============================================================
	public static class OficinasViewHolder {
		
		public ImageView icon;
	    public TextView  description;
	    public TextView  distance;
	    public TextView  phone;
	    
	}	

	//==============================================================
	// GETTERS Y SETTERS DE CLASE
	//==============================================================
	
	public ArrayList<OficinaClusterItem> getDataList() {
		return dataList;
	}

	public void setDataList(ArrayList<OficinaClusterItem> dataList) {
		this.dataList = dataList;
	}
}
