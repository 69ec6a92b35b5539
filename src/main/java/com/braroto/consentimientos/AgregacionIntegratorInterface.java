package com.braroto.consentimientos;

import com.braroto.consentimientos.vo.AplicacionesDeTercerosConsultaResponseVO;

/**
 * What the consents screen needs from the app: the last list of third-party apps, kept between
 * visits until it is invalidated.
 */
public interface AgregacionIntegratorInterface {

    AplicacionesDeTercerosConsultaResponseVO getAplicacionesDeTerceros();

    void setAplicacionesDeTerceros(AplicacionesDeTercerosConsultaResponseVO aplicacionesDeTerceros);

    void invalidateAplicacionesDeTerceros();
}
