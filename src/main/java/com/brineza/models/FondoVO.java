package com.brineza.models;

import com.elroro.vo.InversionVO;

import java.util.Hashtable;

import org.jetbrains.annotations.NotNull;

/**
 * Fund investment. It adds the fund number to the fields kept by InversionVO.
 */
public class FondoVO extends InversionVO {

    public static final String NUMERO = "NUMERO_FONDO";

    @SuppressWarnings("rawtypes")
    public FondoVO(Hashtable data) {
        // 1: investment type for funds
        super(1, data);
        // A missing NUMERO_FONDO key leaves the number null.
        setNumero((String) data.get(NUMERO));
    }

    @Override
    public Hashtable toHashtable(@NotNull Hashtable r) {
        // Superclass entries go in first, then NUMERO when known. The caller's table is filled and
        // returned.
        super.toHashtable(r);
        if (getNumero() != null) r.put(NUMERO, getNumero());
        return r;
    }

}
