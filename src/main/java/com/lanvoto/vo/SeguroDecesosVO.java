/*
 * SeguroVO subtype carrying a capital string, built only through a protected constructor that
 * passes null upward.
 */
package com.lanvoto.vo;

public class SeguroDecesosVO extends SeguroVO
{
    public String CAPITAL;

    //Estados
    public String capital;

    protected SeguroDecesosVO(){
        super(null);
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }
}
