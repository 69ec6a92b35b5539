/*
 * Base spinner adapter for investments; subclasses supply a display name, an id and a header
 * string resource. The closed spinner shows only the name and reuses its view through a ViewHolder
 * stored in the tag. Each drop-down row is inflated fresh and shows name and id, with a header
 * line above the first row only.
 */
package com.brineza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.elroro.vo.InversionVO;
import com.brineza.R;

import java.util.ArrayList;

/**
 * Spinner adapter for InversionVO items
 */
public abstract class SpinnerInversionAdapter extends ArrayAdapter<InversionVO> implements SpinnerAdapter {

    public SpinnerInversionAdapter(Context context, int resource, ArrayList<InversionVO> data) {
        super(context, resource, data);
    }

    public abstract String getMainId(int position);

    public abstract String getMainName(int position);

    public abstract int getHeaderDropDownViewStringResource();

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so a header hidden on
        // one row never needs to be made visible again.
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        View layoutBase = inflater.inflate(R.layout.spinner_account_detail_item, parent, false);
        // Position 0 keeps the header and sets its text from the subclass's resource, while every
        // later row hides it, so the header appears once at the top of the list.
        if (position > 0) {
            layoutBase.findViewById(R.id.cabecera).setVisibility(View.GONE);
        } else {
            ((TextView) layoutBase.findViewById(R.id.cabecera)).setText(getHeaderDropDownViewStringResource());
        }
        ((TextView) layoutBase.findViewById(R.id.numAccount)).setText(getMainName(position));
        ((TextView) layoutBase.findViewById(R.id.selectedAccount)).setText(getMainId(position));
        return layoutBase;
    }

    public class ViewHolder {

        public TextView numAccount;

    }

    /**
     * Returns the index for the given item, or 0 if it is not found
     */
    public int getIndexForItem(InversionVO item) {

        // Starts at 0, so an item with no match selects the first entry.
        int index = 0;
        InversionVO i;

        for (int j = 0; j < getCount(); j++) {
            i = getItem(j);
            // Numbers are compared ignoring case and the first match wins; for example, "ab1"
            // matches an item numbered "AB1" at index 2, and the method returns 2.
            if (i.getNumero().equalsIgnoreCase(item.getNumero())) {
                index = j;
                break;
            }
        }

        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // Only a newly inflated view gets a holder; a recycled convertView already carries one in
        // its tag, which is read back below in both cases.
        if (convertView == null) {
            LayoutInflater viewInflater = LayoutInflater.from(this.getContext());
            convertView = viewInflater.inflate(R.layout.spinner_account_detail, parent, false);
            holder = new ViewHolder();
            holder.numAccount = (TextView) convertView.findViewById(R.id.numAccount);

            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();
        holder.numAccount.setText(getMainName(position));

        return convertView;
    }

}
