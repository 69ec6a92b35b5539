/*
 * Starts the investments listing screen for one kind of product. Each static factory builds an
 * action with type set to a ListadoInversionesActivity listing constant, and execute sends that
 * type as the TYPE_LIST extra.
 */
package com.brineza.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.brineza.ListadoInversionesActivity;

public class ListadoInversionesActivityAction extends ActivityAction {

  // listing type: 0 valores, 1 fondos, 2 planes
  public int type;

  /**
   * Leaves type at its default of 0 unless the caller sets it, so a plain instance requests the
   * listing for that value.
   */
  public ListadoInversionesActivityAction(Context context) {
    super(context);
  }

  public static ListadoInversionesActivityAction listadoFondos(Context context){
    ListadoInversionesActivityAction inst = new ListadoInversionesActivityAction(context);
    inst.type = ListadoInversionesActivity.LISTADO_FONDOS;
    return  inst;
  }
  public static ListadoInversionesActivityAction listadoPlanes(Context context){
    ListadoInversionesActivityAction inst = new ListadoInversionesActivityAction(context);
    inst.type = ListadoInversionesActivity.LISTADO_PLANES;
    return  inst;
  }
  public static ListadoInversionesActivityAction listadoValores(Context context){
    ListadoInversionesActivityAction inst = new ListadoInversionesActivityAction(context);
    inst.type = ListadoInversionesActivity.LISTADO_VALORES;
    return  inst;
  }

  @Override
  public void execute() {
    loguearExecute("ListadoInversionesActivityAction");
    Bundle b = new Bundle();
    b.putInt(ListadoInversionesActivity.TYPE_LIST, type);
    // The Intent is built with the application context, while startActivity is still called on the
    // action's own context.
    Intent listado = new Intent(getContext().getApplicationContext(), ListadoInversionesActivity.class);
    listado.putExtras(b);

    getContext().startActivity(listado);
  }
}
