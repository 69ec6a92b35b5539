package com.elroro.vo;

import java.io.Serializable;

/**
 * A line of a confirmation screen: a header (title only), a label with its value, or a line of
 * one of the types below (with an icon for ICON_TYPE).
 */
public class ConfirmationLineVO implements Serializable {
    public static final int HEADER_TYPE = 0;
    public static final int LABEL_TYPE = 1;
    public static final int ICON_TYPE = 2;
    public static final int INFO_TYPE = 3;
    public static final int INFO_TYPE_WITHOUT_ICON = 4;
    public static final int MONEY_TYPE = 5;
    public static final int SEPARATOR_TYPE = 6;

    public String text;
    public String value;
    public int type;
    public int icon;

    public ConfirmationLineVO(String title) {
        this(title, null, HEADER_TYPE);
    }

    public ConfirmationLineVO(String text, String value) {
        this(text, value, LABEL_TYPE);
    }

    public ConfirmationLineVO(String text, String value, int type) {
        this(text, value, type, 0);
    }

    public ConfirmationLineVO(String text, String value, int type, int icon) {
        this.text = text;
        this.value = value;
        this.type = type;
        this.icon = icon;
    }
}
