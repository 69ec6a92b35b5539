/*
 * Opens the investment detail screen for one fund: execute packs the stored number and the fund
 * product type into a Bundle and starts InversionesDetailActivity from the action's context.
 */
package com.brineza.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.brineza.InversionesDetailActivity;

public class DetalleFondosActivitiyAction extends ActivityAction {

    public String planNumber;

    public DetalleFondosActivitiyAction(Context context, String planNumber) {
        super(context);
        setPlanNumber(planNumber);
    }

    @Override
    public void execute() {
        loguearExecute("DetalleFondosActivitiyAction");

        Intent detalleFondo = new Intent(getContext(), InversionesDetailActivity.class);
        Bundle b = new Bundle();
        b.putString(InversionesDetailActivity.PARAM_PRODUCT_NUMBER, getPlanNumber()); //Your id
        // Type 1 matches the code FondoVO passes to its superclass for funds;
        // DetallePlanesActivitiyAction sends 2 for plans under the same key.
        b.putInt(InversionesDetailActivity.PARAM_PRODUCT_TYPE, 1); //Your type: fund
        detalleFondo.putExtras(b); //Put your id to your next Intent
        getContext().startActivity(detalleFondo);
    }

    public String getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }
}
