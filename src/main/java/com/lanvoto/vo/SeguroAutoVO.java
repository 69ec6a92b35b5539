/*
 * Auto policy data: a vehicle model and a plate number held in its own fields. The plate accessors
 * override those inherited from SeguroVO, so calls through a SeguroVO reference reach this field.
 */
package com.lanvoto.vo;

public class SeguroAutoVO extends SeguroVO
{
    public String MODELO;
    public String MATRICULA;

    //Estados
    public String modeloVehiculo;
    public String matricula;

    protected SeguroAutoVO(){
        super(null);
    }

    @Override
    public String getMatricula() {
        return matricula;
    }

    public String getModeloVehiculo() {
        return modeloVehiculo;
    }

    @Override
    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setModeloVehiculo(String modeloVehiculo) {
        this.modeloVehiculo = modeloVehiculo;
    }
}
