/*
 * Abstract activity that owns a modal loading dialog and flags for the waiting and session states.
 * onCreate marks the window secure in release builds, clears the waiting flag, sets the timeout
 * flag when the session is not ready, and builds the dialog. The startWaiting overloads set
 * onWaitingState at once, then on the UI thread show the dialog and stop the window taking
 * touches. stopWaiting undoes both steps. setPullToRefreshActive is the single point that shows or
 * dismisses the dialog.
 */
package com.elroro.screen.activity.base;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.elroro.R;

public abstract class NCGActivity extends LangSupportAppCompatActivity {
	public boolean onTimeoutState;
	public boolean onWaitingState;
	public Dialog loadingDialog;
	public TextView loadingText;
	public ModelAction action;

	public abstract String getScreenTag();

	/**
	 * Marks now as the session's last interaction, which the session time-out counts from.
	 */
	public void updateLastInteraction() {
		NetworkIntegrator.getNetworkIntegration().setLastActivityTime(new java.util.Date().getTime());
	}

	public boolean isOnTimeoutState() {
		return onTimeoutState;
	}

	public boolean isOnWaitingState() {
		return onWaitingState;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays, and only in
		// release builds.
		if(CoreIntegrator.getCoreIntegration().isRelease()){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}


		setOnWaitingState(false);
		// The timeout flag is true when the core integration reports that the session is not ready
		// to run.
		setOnTimeoutState(!CoreIntegrator.getCoreIntegration().isSessionReadyToRun(this));
		String activity = getScreenTag();
		String onTimeoutStateMessage = "onTimeoutState [ " + isOnTimeoutState() + " ]";

		// Must run before any waiting call, because setPullToRefreshActive uses loadingDialog and
		// loadingText.
		prepareLoadingDialog();

	}

	public void startWaiting() {
		globalStartWaiting();
	}

	public void startWaiting(int timeout) {
		startWaiting();
	}

	public void startWaiting(final String message) {
		// The flag changes on the calling thread. The dialog and touch blocking are posted to the
		// UI thread, so this can be called from a worker thread.
		setOnWaitingState(true);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setPullToRefreshActive(true, message);
				// While this flag is set, the window gets no touch events, so the screen cannot be
				// used during the wait.
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				);
			}
		});
	}

	public void startWaiting(String message, int timeout) {
		startWaiting(message);
	}

	public void stopWaiting() {
		setOnWaitingState(false);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setPullToRefreshActive(false, null);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			}
		});
	}

	public void setOnTimeoutState(boolean onTimeoutState) {
		this.onTimeoutState = onTimeoutState;
	}

	public void setOnWaitingState(boolean onWaitingState) {
		this.onWaitingState = onWaitingState;
	}

	public void setPullToRefreshActive(boolean active, String text) {
		String method = "setPullToRefreshActive(" + active + ", " + text + ")";

		// Errors from showing or dismissing are caught so the screen keeps going. This includes a
		// null dialog before prepareLoadingDialog has run.
		try {
			if(active) {
				loadingText.setText(text);
				loadingDialog.show();

			} else{
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			String message = "Error en " + method;
			String tag = getScreenTag();
			message = getScreenTag() + " " + message + " SE INTENTA CONTINUAR";
		}
	}

	/**
	 * Does the same as startWaiting(message) with the fixed loading string, and is final so
	 * subclasses cannot change it.
	 */
	public final void globalStartWaiting() {
		setOnWaitingState(true);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setPullToRefreshActive(true, getString(R.string.toxo_cargando));
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				);
			}
		});
	}

	public void prepareLoadingDialog() {
		loadingDialog = new Dialog(this, R.style.DialogTheme);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setContentView(R.layout.cargando_layout);
		loadingText = (TextView) loadingDialog.findViewById(R.id.loadingText);
		ProgressBar pb = (ProgressBar) (loadingDialog.findViewById(R.id.progress));
		if (pb.getIndeterminateDrawable() != null) {
			// Tints the spinner white when it has an indeterminate drawable.
			pb.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
		}
		// Back or an outside tap cannot dismiss the dialog; only stopWaiting closes it.
		loadingDialog.setCancelable(false);
	}
}
