package com.elroro.actions;

import android.content.Context;

import com.elroro.tordeto.util.NomaLog;

/**
 * An action that opens a screen of a library (or runs its first command) from a context.
 */
public abstract class ActivityAction {

    private final Context context;

    public ActivityAction(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void execute();

    protected void loguearExecute(String actionName) {
        NomaLog.debug("ActivityAction", "execute " + actionName);
    }
}
