/*
 * Opens the detail screen for a single fund movement, passing the movement and its fund as Bundle
 * extras. The launch animates as a scale-up from the tapped row view, so the view given at
 * construction should still be on screen when execute runs.
 */
package com.brineza.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.elroro.actions.ActivityAction;
import com.brineza.FondoMovimientoRowDetailActivity;
import com.brineza.models.FondoDetailVO;
import com.brineza.models.MovimientoFondoVO;

public class FondoMovimientoRowDetailActivityAction
        extends ActivityAction {

    public MovimientoFondoVO item;
    public FondoDetailVO fondo;
    public View view;

    public FondoMovimientoRowDetailActivityAction(Activity context, View view,
                                                  FondoDetailVO fondo, MovimientoFondoVO item) {
        super(context);

        this.view = view;
        this.item = item;
        this.fondo = fondo;
    }

    @Override
    public void execute() {
        loguearExecute("FondoMovimientoRowDetailActivityAction");

        Intent itinerario = new Intent(getContext(), FondoMovimientoRowDetailActivity.class);

        Bundle bundle = new Bundle();
        // Both types must be Serializable for these calls to compile, and everything they
        // reference must serialize too when the Intent is marshalled.
        bundle.putSerializable(FondoMovimientoRowDetailActivity.PARAM_ITEM, this.item);
        bundle.putSerializable(FondoMovimientoRowDetailActivity.PARAM_FONDO, this.fondo);
        itinerario.putExtras(bundle);

        // Width and height are read at launch time; a view that has not been laid out reports 0,
        // and the animation then grows from a single point.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeScaleUpAnimation(
            view, //The view which starts the transition
            0, 0, //The upper left corner of the view
            view.getWidth(), view.getHeight() //The view's width and height
        );
        ContextCompat.startActivity(getContext(), itinerario, activityOptions.toBundle());
    }

}
