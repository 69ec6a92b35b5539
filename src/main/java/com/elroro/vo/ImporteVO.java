package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * An amount as the server sends it: IMPORTE (text with a decimal comma, "240,00"), MONEDA (its
 * symbol) and CODIGO_MONEDA (ISO 4217 number).
 */
public class ImporteVO implements Serializable {
    public static final String IMPORTE = "IMPORTE";
    public static final String MONEDA = "MONEDA";
    public static final String CODIGO_MONEDA = "CODIGO_MONEDA";

    private String importe;
    private String moneda;
    private String codigoMoneda;

    /** A null table gives an empty amount. */
    @SuppressWarnings("rawtypes")
    public ImporteVO(Hashtable data) {
        if (data != null) {
            importe = (String) data.get(IMPORTE);
            moneda = (String) data.get(MONEDA);
            codigoMoneda = (String) data.get(CODIGO_MONEDA);
        }
    }

    public ImporteVO(String importe, String moneda, String codigoMoneda) {
        this.importe = importe;
        this.moneda = moneda;
        this.codigoMoneda = codigoMoneda;
    }

    public String getImporte() {
        return importe;
    }

    public String getMoneda() {
        return moneda;
    }

    public String getCodigoMoneda() {
        return codigoMoneda;
    }

    /** "240,00 €". */
    public String getFormatImporte() {
        return (importe == null ? "" : importe) + (moneda == null ? "" : " " + moneda);
    }

    /** The amount without its sign. */
    public String getFormatImporteAbsoluto() {
        String formatted = getFormatImporte();
        return formatted.startsWith("-") ? formatted.substring(1) : formatted;
    }

    /** "1.240,50" gives 1240.5; an empty amount gives 0. */
    public double getImporteInDouble() {
        if (importe == null || importe.trim().isEmpty()) {
            return 0d;
        }
        return Double.parseDouble(importe.trim().replace(".", "").replace(",", "."));
    }

    /** The amount in cents as text: "240,00" gives "24000". */
    public String getImporteCentimos() {
        return String.valueOf(Math.round(getImporteInDouble() * 100));
    }

    public double getImporteCentimosInDouble() {
        return Math.round(getImporteInDouble() * 100);
    }
}
