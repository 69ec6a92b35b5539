/*
 * Base for investment header fragments. A static factory picks the subclass from a product type
 * constant and casts the product to match. At attach, the host is checked against an empty marker
 * interface. Subclasses receive a new product through setProducto.
 */
package com.brineza.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.elroro.vo.InversionVO;
import com.brineza.InversionesDetailActivity;
import com.brineza.models.FondoDetailVO;
import com.brineza.models.PlanVO;

public abstract class InversionHeaderFragment extends Fragment {


    // tipoInversion: 1 = fondo, 2 = plan
    public static InversionHeaderFragment buildInstance(int tipoInversion, InversionVO inversion) {
        // A fund type builds a FondoHeaderFragment and a plan type builds a PlanHeaderFragment;
        // any other value returns null. A product of the wrong class for its type fails at the
        // cast.
        switch (tipoInversion) {
            case InversionesDetailActivity.PRODUCT_TYPE_FONDO:
                return FondoHeaderFragment.newInstance((FondoDetailVO) inversion);
            case InversionesDetailActivity.PRODUCT_TYPE_PLAN:
                return PlanHeaderFragment.newInstance((PlanVO) inversion);

        }

        return null;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only checks that the host implements the listener interface
        try {
            // The cast only checks the host; the local variable is not kept.
            OnFragmentInteractionListener mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Subclasses replace the displayed product here; FondoHeaderFragment throws for anything that
     * is not a fund.
     */
    public abstract void setProducto(InversionVO inversion);
}
