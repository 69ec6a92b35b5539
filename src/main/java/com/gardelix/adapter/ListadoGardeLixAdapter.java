/*
 * Binds a list of product items to the rows of a RecyclerView and picks one of two row layouts
 * from the product type string given to the constructor. For each row it chooses an image URL,
 * sized to the display metrics when those are given, and shows a placeholder drawable. It then
 * loads the remote image with Picasso into the background view and hides the placeholder once the
 * load succeeds. Taps on the row, the contract button and the more-info button go to the supplied
 * click listener with the row position. The list, context, metrics and type are set once by the
 * constructor and read on every bind.
 */
package com.gardelix.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.utils.GuiUtils;
import com.elroro.utils.ImageUtils;
import com.gardelix.R;
import com.gardelix.adapter.listener.GardeLixListadoClickListener;
import com.gardelix.vo.GardeLixItemVO;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListadoGardeLixAdapter extends RecyclerView.Adapter<ListadoGardeLixViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * bind after a notify.
     */
    public ArrayList<GardeLixItemVO> listadoProductos;
    public GardeLixListadoClickListener listener;
    public Context mContext;
    public DisplayMetrics metrics;
    /**
     * Compared without regard to case against "CatalogoTarjetas" and "CatalogoSeguros"; it must
     * not be null, because every comparison calls equalsIgnoreCase on it.
     */
    public String tipoProducto;

    public ListadoGardeLixAdapter(String tipoProducto, ArrayList<GardeLixItemVO> listado, Context c, DisplayMetrics metrics, GardeLixListadoClickListener listener) {
        listadoProductos = listado;
        mContext = c;
        this.listener = listener;
        this.metrics = metrics;
        this.tipoProducto = tipoProducto;
    }

    @NonNull
    @Override
    public ListadoGardeLixViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ListadoGardeLixViewHolder holder = null;

        // "CatalogoTarjetas" gets the compact row layout, and any other type gets the expanded
        // one. The viewType argument is not used, so all rows of one adapter share a layout.
        if (tipoProducto.equalsIgnoreCase("CatalogoTarjetas")) {
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.fragment_catalogo_productos_listado_item, viewGroup, false);
            holder = new ListadoGardeLixViewHolder(rowView);
        }
        else {
            View rowView = LayoutInflater.from(mContext).inflate(R.layout.fragment_catalogo_productos_listado_item_expandido, viewGroup, false);
            holder = new ListadoGardeLixViewHolder(rowView);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return listadoProductos != null ? listadoProductos.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ListadoGardeLixViewHolder holder, int position) {

        GardeLixItemVO item = listadoProductos.get(position);
        // The full-size URL is the fallback when no metrics were passed in.
        String imageUrl = item.getUrlImagen();

        if(metrics != null){
            // With metrics, ImageUtils chooses among the small, normal and big URLs to suit this
            // screen.
            imageUrl = ImageUtils.getImageUrlBySize(metrics, item.getUrlImagenSmall(), item.getUrlImagen(), item.getUrlImagenBig());
        }

        // Row taps call the listener only for the card catalog; for other types a row tap does
        // nothing. The position is the one captured when the row was bound.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (tipoProducto.equalsIgnoreCase("CatalogoTarjetas")) {
                     listener.onProductoClick(position);
                 }
            }
        });

        holder.productoContratar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContratacionClick(position);
            }
        });

        holder.productoMasInformacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMasInformacionClick(position);
            }
        });

        // The placeholder is reset on every bind because holders are recycled. For example, a card
        // row whose placeholder went GONE after a load would otherwise show no placeholder for the
        // next item while its image loads.
        int imagePlaceHolder = tipoProducto.equalsIgnoreCase("CatalogoSeguros")? R.drawable.placeholder_seguros : R.drawable.placeholder_card;
        holder.productoImage.setImageResource(imagePlaceHolder);
        holder.productoImage.setVisibility(View.VISIBLE);

        if(imageUrl != null && !imageUrl.isEmpty()){
            Picasso.get()
                    .load(imageUrl)
                    .into(holder.productoBackground, new Callback() {
                        @Override
                        public void onSuccess() {

                            // After a successful load, cards remove the placeholder from the
                            // layout (GONE), while other types keep its space (INVISIBLE).
                            if (tipoProducto.equalsIgnoreCase("CatalogoTarjetas")) {
                                holder.productoImage.setVisibility(View.GONE);
                            }
                            else {
                                holder.productoImage.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        }
        else {
            // Cancelling first stops a load started when this holder showed an earlier item from
            // landing in a row that now has no URL. The background is then cleared.
            Picasso.get().cancelRequest(holder.productoBackground);
            holder.productoBackground.setImageDrawable(null);
        }

        holder.productoTitulo.setText(item.getTitulo());
        // The item text is parsed as HTML through GuiUtils before display.
        holder.productoTexto.setText(GuiUtils.fromHtml(item.getTexto()));

        // The button reads "contract" for contratable items and "request" for the rest.
        if(listadoProductos.get(position).isContratable()){
            holder.productoContratar.setText(mContext.getString(R.string.contrataciontarjetas_boton_contratar));
        }
        else{
            holder.productoContratar.setText(mContext.getString(R.string.contrataciontarjetas_boton_solicitar));
        }
    }
}
