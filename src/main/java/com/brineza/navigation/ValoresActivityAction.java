/*
 * Starts ValoresActivity for one depositor, whose number is sent as a string extra under the
 * literal key numeroDepositante.
 */
package com.brineza.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.brineza.ValoresActivity;

public class ValoresActivityAction extends ActivityAction {

  public String depositante;

  public ValoresActivityAction(Context context, String depositante) {
    super(context);
    // Going through the setter stores a null depositor as is, and execute then sends it as a null
    // extra.
    setDepositante(depositante);
  }

  @Override
  public void execute() {
    loguearExecute("ValoresActivityAction");

    Bundle b = new Bundle();
    b.putString("numeroDepositante", getDepositante());

    Intent valores = new Intent(getContext(), ValoresActivity.class);
    valores.putExtras(b);

    getContext().startActivity(valores);
  }

  public String getDepositante() {
    return depositante;
  }

  public void setDepositante(String depositante) {
    this.depositante = depositante;
  }
}
