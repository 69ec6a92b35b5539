/*
 * Builds and shows AlertDialogs for an activity or context, reporting the user's choice through
 * two small callback interfaces. Yes/no dialogs call DialogOkCancelAcceptor with true or false,
 * and single-button dialogs call DialogOkAcceptor. showSimpleHashDialog builds its body from a
 * Hashtable, reading the reserved TIPO and TITULO keys for style and title and turning the
 * remaining entries into label/value text rows. Each method skips showing when the activity is
 * already finishing. Any callback may be null.
 */
package com.elroro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elroro.CoreIntegrator;
import com.elroro.R;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.vo.LabelValueVO;

import java.util.Hashtable;

public class DialogUtils {

	public static final String LOG_TAG = "DialogUtils";

	/**
	 * Reserved keys that showSimpleHashDialog reads and then removes from the caller's table, so
	 * they never appear as rows.
	 */
	public static final String TITULO = "00_TITULO";
	public static final String TIPO = "00_TIPO";

	/**
	 * Type codes for showSimpleStandardDialog. Only EXPIRED and TOKEN_ERROR change anything there:
	 * they switch the button label.
	 */
	public static final int ALERT = 0;
	public static final int ERROR = 1;
	public static final int HELP = 2;
	public static final int CANCEL = 4;
	public static final int EXPIRED = 5;
	public static final int TOKEN_ERROR = 6;

	/**
	 * ok is true for the positive button and false for the negative one. Dismissing a cancelable
	 * dialog without pressing a button calls nothing.
	 */
	public interface DialogOkCancelAcceptor {
		public void onDialogPress(boolean ok);
	}

	public interface DialogOkAcceptor {
		public void onDialogPressOk();
	}

	/**
	 * Returns a builder with the context's default dialog theme. It is shared by the plain dialogs
	 * below.
	 */
	public static AlertDialog.Builder getBuilder(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		return builder;
	}

	public static LayoutInflater getInflater(Context context) {
		return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Defaults to a cancelable dialog.
	 */
	public static void showSimpleAskActionDialog(Activity activity, String title, String text, final DialogOkCancelAcceptor callback) {
		showSimpleAskActionDialog(activity, title, text, callback, true);
	}

	@SuppressWarnings("deprecation")
	public static void showSimpleAskActionDialog(Activity activity, String title, String text, final DialogOkCancelAcceptor callback, boolean cancel) {

		// Showing a window for an activity that is finishing can fail, so nothing is shown in that
		// case and the callback never runs.
		if (!activity.isFinishing()) {

			AlertDialog.Builder builder = getBuilder(activity);

			String si = activity.getResources().getString(R.string.messages_si);
			String no = activity.getResources().getString(R.string.messages_no);

			builder.setPositiveButton(si, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback != null) {
						callback.onDialogPress(true);
					}

				}
			});

			builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback != null) {
						callback.onDialogPress(false);
					}

				}
			});

			AlertDialog alert = builder.create();

			// With cancel false, back and outside taps do not dismiss the dialog, so one of the
			// two callbacks always fires.
			alert.setCancelable(cancel);

			alert.setTitle(title);
			alert.setMessage(text);

			alert.show();

		}
	}

	/**
	 * Same as above, but with caller-supplied button labels. The dialog keeps the default
	 * cancelable setting, so it can close without any callback.
	 */
	public static void showSimpleAskActionDialog(Activity activity, String title, String text, String ok, String cancel, final DialogOkCancelAcceptor callback) {

		if (!activity.isFinishing()) {

			AlertDialog.Builder builder = getBuilder(activity);

			String si = ok;

			String no = cancel;

			builder.setPositiveButton(si, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback != null) {
						callback.onDialogPress(true);
					}

				}
			});

			builder.setNegativeButton(no, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (callback != null) {
						callback.onDialogPress(false);
					}

				}
			});

			AlertDialog alert = builder.create();

			alert.setTitle(title);
			alert.setMessage(text);

			alert.show();
		}
	}

	/**
	 * Mutates the caller's hash by removing TIPO and TITULO. The dialog cannot be cancelled, so it
	 * closes only through the Continuar button.
	 */
	public static void showSimpleHashDialog(Context context, Hashtable<String, Object> hash, final DialogOkAcceptor callback) {

		boolean show = true;

		// Contexts that are not activities are always shown.
		if (context instanceof Activity) {

			if (((Activity) context).isFinishing()) {
				show = false;
			}
		} else if (context instanceof NCGActivity) {

			if (((NCGActivity) context).isFinishing()) {
				show = false;
			}

		}

		if (show) {
			LayoutInflater inflater = getInflater(context);

			AlertDialog.Builder builder = null;
			View alertLayout = inflater.inflate(R.layout.toxo_hash_alert2, null);

			LinearLayout container = (LinearLayout) alertLayout.findViewById(R.id.alertTextContainer);
			String title = "";

			// Black text is the default. Only the "OK" type switches it to white.
			int textColor = context.getResources().getColor(R.color.toxo_black);

			try {

				String tipo = (String) hash.get(TIPO);
				hash.remove(TIPO);
				if (tipo != null) {

					// Drops the suffix after the last underscore. For example, "OK_2" becomes "OK"
					// and "MSG_INFO_1" becomes "MSG_INFO", which then falls to the default style.
					// A value with no underscore is left unchanged.
					if (tipo.lastIndexOf('_') >= 0) {
						tipo = tipo.substring(0, tipo.lastIndexOf('_'));
					}

					// "OK" gets the alertDialog style. "ERROR", "MSG" and any other value all get
					// normalDialog, the same as a missing type.
					if (tipo.equals("OK")) {

						builder = new AlertDialog.Builder(context, R.style.alertDialog);
						textColor = context.getResources().getColor(R.color.white);

					} else if (tipo.equals("ERROR")) {
						builder = new AlertDialog.Builder(context, R.style.normalDialog);
					} else if (tipo.equals("MSG")) {
						builder = new AlertDialog.Builder(context, R.style.normalDialog);
					} else {
						builder = new AlertDialog.Builder(context, R.style.normalDialog);
					}

				} else {
					builder = new AlertDialog.Builder(context, R.style.normalDialog);

				}

				// The title is null when the key is absent.
				title = (String) hash.get(TITULO);
				hash.remove(TITULO);

				// Each converted entry adds up to two rows: the label in the title style with a
				// top margin, then the value in the content style. An empty label or value is
				// skipped, and rows follow the order the conversion returns.
				for (LabelValueVO l : CoreIntegrator.getCoreIntegration().newHashtable2LabeValue(hash)) {

					String label = l.getLabel();
					String text = l.getValue();

					if (!label.equals("")) {

						TextView tv = new TextView(new ContextThemeWrapper(context.getApplicationContext(), R.style.ToxoDialogDinamicTitle));

						tv.setText(label);
						tv.setVisibility(View.VISIBLE);
						tv.setTextColor(textColor);

						// The dimension comes back in pixels as a float and is truncated to int
						// for the margin.
						Float topMargin = context.getResources().getDimension(R.dimen.toxo_dialog_text_title_top_margin);

						LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						lllp.setMargins(0, topMargin.intValue(), 0, 0);

						tv.setLayoutParams(lllp);

						container.addView(tv);

					}

					if (!text.equals("")) {

						TextView tv = new TextView(new ContextThemeWrapper(context.getApplicationContext(), R.style.ToxoDialogDinamicContent));

						tv.setText(text);

						tv.setTextColor(textColor);

						LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						lllp.setMargins(0, 0, 0, 0);

						tv.setLayoutParams(lllp);

						container.addView(tv);

					}

				}

				container.invalidate();

			} catch (Exception e) {
			}

			builder.setTitle(title);

			alertLayout.requestLayout();
			builder.setInverseBackgroundForced(true);
			// Not cancelable on the builder or on the dialog below, so the user must press the
			// button and the callback fires.
			builder.setCancelable(false);
			builder.setPositiveButton(context.getResources().getString(R.string.cmd_Continuar), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (callback != null) {
						callback.onDialogPressOk();
					}
				}
			});

			AlertDialog alert = builder.create();

			alert.setCancelable(false);
			// Zero view spacing lets the inflated layout fill the dialog's content area.
			alert.setView(alertLayout, 0, 0, 0, 0);
			alert.show();

		}

	}

	/**
	 * A single-button dialog. EXPIRED and TOKEN_ERROR label the button with cmd_Ok, and every
	 * other type uses cmd_Continuar. The dialog stays cancelable, so it can close without calling
	 * ok.
	 */
	public static void showSimpleStandardDialog(Context context, String title, String text, int type, final DialogOkAcceptor ok) {

		boolean show = true;

		if (context instanceof Activity) {

			if (((Activity) context).isFinishing()) {
				show = false;
			}
		}

		if (show) {

			AlertDialog.Builder builder = getBuilder(context);

			String okBtn = context.getResources().getString(R.string.cmd_Continuar);
			if (type == DialogUtils.EXPIRED || type == DialogUtils.TOKEN_ERROR) {
				okBtn = context.getString(R.string.cmd_Ok);
			}

			builder.setPositiveButton(okBtn, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					if (ok != null) {
						ok.onDialogPressOk();
					}
				}
			});

			AlertDialog alert = builder.create();

			alert.setTitle(title);
			alert.setMessage(text);

			alert.show();

		}
	}

}
