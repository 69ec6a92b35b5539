/*
 * Spinner adapter for fund details that fills the base adapter's three hooks: the select-fund
 * header string, the fund number as id and the fund modality as name.
 */
package com.brineza.adapters;

import android.content.Context;

import com.elroro.vo.InversionVO;
import com.brineza.R;
import com.brineza.models.FondoDetailVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for FondoDetailVO
 */
public class SpinnerFondoAdapter extends SpinnerInversionAdapter {

    public SpinnerFondoAdapter(Context context, int resource, ArrayList<InversionVO> data) {
        super(context, resource, data);
    }

    /**
     * Copies the funds into a list typed to the base class, because the superclass constructor
     * takes ArrayList<InversionVO>.
     */
    public static SpinnerFondoAdapter buildAdapter(Context context, int resourceId, List<FondoDetailVO> fondos) {
        ArrayList<InversionVO> fondosIversion = new ArrayList();
        fondosIversion.addAll(fondos);
        return new SpinnerFondoAdapter(context, resourceId, fondosIversion);
    }

    @Override
    public int getHeaderDropDownViewStringResource() {
        return R.string.inversiones_seleccionar_fondo;
    }

    @Override
    public String getMainId(int position) {
        return getItem(position).getNumero();
    }

    @Override
    public String getMainName(int position) {
        // The cast relies on every item being a FondoDetailVO, which buildAdapter guarantees.
        return ((FondoDetailVO) getItem(position)).getModalidad();
    }
}
