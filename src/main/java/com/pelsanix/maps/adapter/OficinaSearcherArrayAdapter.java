/*
 * Adapts a list of office cluster items to rows for an office search, showing each item's viewable
 * name and an icon that depends on whether its centre is flagged isPm.
 */
package com.pelsanix.maps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;

import java.util.List;

public class OficinaSearcherArrayAdapter  extends ArrayAdapter<OficinaClusterItem>{
    
    
    public OficinaSearcherArrayAdapter(Context context, List<OficinaClusterItem> objects) {
        super(context, R.layout.item_oficina_search, objects);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder in the tag, so the view lookups only
        // happen when a row is first inflated.
        boolean createView = (convertView == null);
        ViewHolder holder;
        if (createView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_oficina_search, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.text1);
            holder.icon = (ImageView) convertView.findViewById(R.id.iconoTipoOficina);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag(); 
        }
        
        
        // The position must be valid for the backing list, and the item's name and centre are read
        // without null checks.
        OficinaClusterItem data = getItem(position);        
        holder.text.setText(data.getViewableName());
        
        // Centres flagged isPm get their own marker icon, and all others get the generic list
        // icon.
        if(data.getCentro().isPm())
        	holder.icon.setImageResource(R.drawable.icon_marcador_oficinas_pm);
        else
        	holder.icon.setImageResource(R.drawable.icon_marcador_listado);

        return convertView;
    }
    
  
    /**
     * Caches the row's text and icon views so a recycled row needs no findViewById calls.
     */
    public static class ViewHolder {
        public TextView text;
        public ImageView icon;
    }

}
