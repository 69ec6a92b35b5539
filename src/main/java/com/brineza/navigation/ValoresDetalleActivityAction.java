/*
 * Opens ValorDetailActivity for one security of a depositor, sending the depositor number and the
 * whole ValorVO under the literal keys numeroDepositante and valorVO.
 */
package com.brineza.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.brineza.ValorDetailActivity;
import com.brineza.models.ValorVO;

public class ValoresDetalleActivityAction extends ActivityAction {

  public String depositante;
  public ValorVO valor;

  public ValoresDetalleActivityAction(Context context, String depositante, ValorVO valor) {
    super(context);
    setDepositante(depositante);
    setValor(valor);
  }

  @Override
  public void execute() {
    loguearExecute("ValoresDetalleActivityAction");

    Bundle b = new Bundle();
    b.putString("numeroDepositante", getDepositante());
    // ValorVO implements Serializable, so putSerializable accepts it directly and the receiving
    // screen gets every field at once.
    b.putSerializable("valorVO", getValor());

    Intent detalleValor = new Intent(getContext(), ValorDetailActivity.class);
    detalleValor.putExtras(b);

    getContext().startActivity(detalleValor);
  }

  public String getDepositante() {
    return depositante;
  }

  public ValorVO getValor() {
    return valor;
  }

  public void setDepositante(String depositante) {
    this.depositante = depositante;
  }

  public void setValor(ValorVO valor) {
    this.valor = valor;
  }
}
