/*
 * Base screen for report activities that run a server action and react to its result. Subclasses
 * supply the ModelAction through createModelAction, executeModelAction runs it, and this class
 * listens for the outcome. On error, the reported action is stored in currentAction and, after a
 * timeout check, a dialog is shown whose OK button calls exitActivity, which exits, goes back or
 * goes home according to that action. onResume refreshes the session-expired flag, and
 * setContentView installs the layout's toolbar as the action bar when there is one.
 */
package com.elroro.screen.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.utils.DialogUtils;

import java.util.Hashtable;

public abstract class GenericReportActivity extends NCGActivity implements ResultWithObjectModelActionListener {

    public ModelAction.Acciones currentAction;
    public boolean sessionExpired = false;

    /**
     * Created with the activity, so it posts to the looper of the thread that builds it;
     * onErrorProcessData shows its dialogs through it.
     */
    public Handler handler = new Handler();

    /**
     * Add bar configurator method
     */
    public void configureActionBar() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toxo_corporate)));
            getSupportActionBar().setHomeButtonEnabled(true);

        }

    }

    public abstract ModelAction createModelAction();

    /**
     * Execute the create Action
     */
    public void executeModelAction() {

        // The action field is inherited from NCGActivity, and each call replaces it with a fresh
        // ModelAction before executing it.
        action = createModelAction();
        action.execute();
    }

    /**
     * Allows to register action from the report
     */
    public void trackEvent(String info) {

        updateLastInteraction();
        CoreIntegrator.getCoreIntegration().registrarEvento(info);
    }

    /**
     * Leaves the screen according to the last result action
     */
    public void exitActivity() {

        // Falling back to going home keeps the switch from ever receiving null, which would throw
        // a NullPointerException.
        if (null == currentAction) {
            currentAction = ModelAction.Acciones.BASE_SCREEN_ACTION;
        }

        switch (currentAction) {

            case EXIT_ACTION:
            case TIMEOUT_EXIT_ACTION:
                CoreIntegrator.getCoreIntegration().registrarEvento("Sesion_Expirada");
                CoreIntegrator.getCoreIntegration().exit(this);
                break;
            case PREVIOUS_SCREEN_ACTION:

                // With no accounts held by the core integration, the screen shows the waiting
                // state and goes home instead of back; super is used so the waiting-state guard in
                // this class's onBackPressed is skipped.
                if (CoreIntegrator.getCoreIntegration().getCuentas() == null) {
                    startWaiting();
                    CoreIntegrator.getCoreIntegration().home(this, true, 0);
                } else {
                    super.onBackPressed();
                }
                break;

            case BASE_SCREEN_ACTION:
                startWaiting();
                CoreIntegrator.getCoreIntegration().home(this, true, 0);
                break;

            default:
                // Nada
                break;
        }

    }

    /**
     * @return the sessionExpired
     */
    public boolean isSessionExpired() {

        return sessionExpired;
    }

    @Override
    public void onBackPressed() {

        // Back presses are ignored while the waiting state is on, for example after exitActivity
        // has called startWaiting.
        if (!isOnWaitingState()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Plain back navigation is the default until an error result sets another action.
        currentAction = ModelAction.Acciones.PREVIOUS_SCREEN_ACTION;
    }

    @Override
    public void onErrorProcessData(final Hashtable resultTable, ModelAction.Acciones resultAction) {

        // Stored before posting, because the runnable and exitActivity read currentAction later.
        currentAction = resultAction;

        stopWaiting();

        final Activity activity = this;

        final DialogUtils.DialogOkAcceptor okAcceptor = new DialogUtils.DialogOkAcceptor() {
            public void onDialogPressOk() {

               GenericReportActivity.this.exitActivity();
            }
        };

        handler.post(new Runnable() {

            @Override
            public void run() {

                // A dialog appears only when checkTimeoutResult returns true; a non-null result
                // table is shown as is, and a null one gives the generic server error message.
                if (CoreIntegrator.getCoreIntegration().checkTimeoutResult(activity, currentAction)) {
                    if (resultTable != null) {
                        DialogUtils.showSimpleHashDialog(activity, resultTable, okAcceptor);
                    } else {
                        DialogUtils.showSimpleStandardDialog(activity,
                                getResources().getString(R.string.messages_ErrorTitle),
                                getResources().getString(R.string.messages_ErrorServer), 1,
                                okAcceptor);
                    }
                }
            }
        });

    }

    @Override
    public void onSuccessProcessData(Object result) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Only the home button finishes the screen, yet true is returned for every item, so every
        // selection counts as handled.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public void onResume() {

        super.onResume();
        if (isFinishing()) {
            return;
        }

        updateLastInteraction();

        // The flag becomes true exactly when checkLastActivity fails and is cleared otherwise, so
        // it reflects the latest resume.
        if (!CoreIntegrator.getCoreIntegration().checkLastActivity(this)) {
            setSessionExpired(true);
        } else {
            setSessionExpired(false);
        }

    }

    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);

        // configureActionBar runs only after setSupportActionBar, so layouts without R.id.toolbar
        // leave the action bar untouched.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            configureActionBar();
        }

    }

    /**
     * @param sessionExpired the sessionExpired to set
     */
    public void setSessionExpired(boolean sessionExpired) {

        this.sessionExpired = sessionExpired;
    }
}
