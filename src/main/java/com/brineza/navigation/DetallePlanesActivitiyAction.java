/*
 * Opens the investment detail screen for one pension plan: execute places the plan number and
 * product type 2 into a Bundle and starts InversionesDetailActivity from the stored context.
 */
package com.brineza.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.brineza.InversionesDetailActivity;

public class DetallePlanesActivitiyAction extends ActivityAction {

    public String planNumber;

    public DetallePlanesActivitiyAction(Context context, String planNumber) {
        super(context);
        setPlanNumber(planNumber);
    }

    @Override
    public void execute() {
        loguearExecute("DetallePlanesActivitiyAction");

        Intent detallePlan = new Intent(getContext(), InversionesDetailActivity.class);
        Bundle b = new Bundle();
        b.putString(InversionesDetailActivity.PARAM_PRODUCT_NUMBER, getPlanNumber()); //Your id
        // Only this type tells the plan request apart from the fund request in
        // DetalleFondosActivitiyAction, which sends 1 with the same number key.
        b.putInt(InversionesDetailActivity.PARAM_PRODUCT_TYPE, 2); //Your type: plan
        detallePlan.putExtras(b); //Put your id to your next Intent
        getContext().startActivity(detallePlan);

    }

    public String getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(String planNumber) {
        this.planNumber = planNumber;
    }


}
