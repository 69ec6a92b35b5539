/*
 * Spinner adapter for pension plans that fills the base adapter's hooks with the select-plan
 * header string, the plan number as id and the plan modality as name.
 */
package com.brineza.adapters;

import android.content.Context;

import com.elroro.vo.InversionVO;
import com.brineza.R;
import com.brineza.models.PlanVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for PlanVO
 */
public class SpinnerPlanAdapter extends SpinnerInversionAdapter {

    public SpinnerPlanAdapter(Context context, int resource, ArrayList<InversionVO> data) {
        super(context, resource, data);
    }

    /**
     * Copies the plans into a list typed to the base class, as the superclass constructor
     * requires.
     */
    public static SpinnerPlanAdapter buildAdapter(Context context, int resourceId, List<PlanVO> planes) {
        ArrayList<InversionVO> fondosIversion = new ArrayList();
        fondosIversion.addAll(planes);
        return new SpinnerPlanAdapter(context, resourceId, fondosIversion);
    }

    @Override
    public int getHeaderDropDownViewStringResource() {
        return R.string.inversiones_seleccionar_plan;
    }

    @Override
    public String getMainId(int position) {
        return getItem(position).getNumero();
    }

    @Override
    public String getMainName(int position) {
        // The cast relies on every item being a PlanVO, which buildAdapter guarantees.
        return ((PlanVO) getItem(position)).getModalidad();
    }
}
