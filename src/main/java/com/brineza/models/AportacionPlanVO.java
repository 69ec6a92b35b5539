/*
 * Holds the three string inputs of a contribution to a plan (the plan, the source account and the
 * amount) and turns them into a keyed Hashtable through toKHashtable, using the ORIGEN, DAT_PLAN
 * and IMPORTE keys.
 */
package com.brineza.models;

import com.elroro.vo.BaseKHashtableVO;

import java.util.Hashtable;

public class AportacionPlanVO extends BaseKHashtableVO {

    public String cuentaOrigen;
    public String importe;
    public String plan;

    public final static String ORIGEN = "ORIGEN";
    public final static String DAT_PLAN = "DAT_PLAN";
    public final static String IMPORTE = "IMPORTE";

    /**
     * Each value goes through its setter, so any logic later added to a setter also applies at
     * construction.
     */
    @SuppressWarnings("rawtypes")
    public AportacionPlanVO(String plan, String cuentaOrigen, String importe) {
        this.setPlan(plan);
        this.setCuentaOrigen(cuentaOrigen);
        this.setImporte(importe);
    }

    public String getCuentaOrigen() {
        return cuentaOrigen;
    }

    public String getImporte() {
        return importe;
    }

    public String getPlan() {
        return plan;
    }

    public void setCuentaOrigen(String cuentaOrigen) {
        this.cuentaOrigen = cuentaOrigen;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Hashtable toKHashtable() {
        // Hashtable refuses null values, so a null plan, account or amount makes put throw
        // NullPointerException.
        Hashtable r = new Hashtable();
        r.put(ORIGEN, this.getCuentaOrigen());
        r.put(DAT_PLAN, this.getPlan());
        r.put(IMPORTE, this.getImporte());
        return r;
    }

}
