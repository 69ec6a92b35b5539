package com.elroro.vo;

import java.io.Serializable;

/** A label and its value, a line of a confirmation or summary screen. */
public class LabelValueVO implements Serializable {
    private final String label;
    private final String value;

    public LabelValueVO(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
