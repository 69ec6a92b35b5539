package com.pelsanix.interfaces;

import com.pelsanix.vo.CentroSQLVO;

import java.util.List;

/** Receives the offices read from the offices database. */
public interface MapProcessor {
    void procesarCajeros(List<CentroSQLVO> list);
}
