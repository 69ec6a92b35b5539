/*
 * Writes PDF bytes to a file in the app's external files directory, then either offers it through
 * a share chooser or opens it in a viewer app. Viewing goes from showPDF to showPDFOnDownload to
 * the private showPDF, which checks free memory and then calls verPdf. Every write or launch
 * failure ends in the same warning dialog from showPdfOpenError. The activity given to the
 * constructor is used to build URIs, start activities and host dialogs, and the intent field keeps
 * the last intent built.
 */
package com.elroro.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.elroro.CoreIntegrator;
import com.elroro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PDFHelper {

	/**
	 * Shared by removePDF, sharePDF and showPDF, so each share or view overwrites the previous
	 * file of this name.
	 */
	public static String MAIL_FILE = "correo_am.pdf";
	public static String LOG_TAG = "PDF_HELPER";
	public Intent intent;
	public Activity mActivity;
	/**
	 * Compared in bytes against availMem minus threshold from ActivityManager.MemoryInfo;
	 * 20,000,000 bytes is about 20 MB.
	 */
	public static final long FREE_MEMORY_WARNING = 20000000;


	public PDFHelper(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * Borra el fichero correo_am.pdf del almacenamiento externo del terminal
	 */
	public void removePDF() {

		String ROOT = CoreIntegrator.getCoreIntegration().getApplicationContext().getExternalFilesDir(null).toString();
		File file = new File(ROOT, MAIL_FILE);
		file.delete();
	}

	/**
	 * Comparte un fichero PDF
	 *
	 * @param pdf array de bytes con el PDF a mostrar
	 */
	public void sharePDF(byte[] pdf) {
		String ROOT = CoreIntegrator.getCoreIntegration().getApplicationContext().getExternalFilesDir(null).toString();
		File file = new File(ROOT, MAIL_FILE);
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			try {
				fos.write(pdf);
				fos.flush();
			} finally {
				// Closing in finally releases the stream even when write fails; that IOException
				// then reaches the outer catch and shows the error dialog.
				fos.close();
			}
			if (file.exists()) {
				Uri path;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					path = FileProvider.getUriForFile(mActivity,
							mActivity.getPackageName() + ".provider", file);
				} else {
					path = Uri.fromFile(file);
				}
				intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_STREAM, path);
				intent.setType("application/pdf");
				try {
					mActivity.startActivity(Intent.createChooser(intent, CoreIntegrator.getCoreIntegration().getApplicationContext().getResources().getString(R.string.messages_share_pdf)));

				} catch (Exception e) {
					showPdfOpenError();


				}

			} else {
				showPdfOpenError();
			}
		} catch (FileNotFoundException e) {
			showPdfOpenError();
		} catch (IOException e) {
			showPdfOpenError();
		}
	}

	/**
	 * Muestra un dialogo indicando que no ha sido posible mostrar el pdf
	 */
	private void showPdfOpenError() {
		String message = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
				.getString(R.string.messages_PDFOpenError);
		String title = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
				.getString(R.string.messages_Warning);
		DialogUtils.showSimpleStandardDialog(mActivity, title, message, 0, null);
	}

	/**
	 * Muestra el pdf en <b>correo_am.pdf</b>
	 *
	 * @param pdf array de bytes con el PDF a mostrar
	 */
	public void showPDF(byte[] pdf) {
		showPDFOnDownload(pdf, MAIL_FILE);
	}

	/**
	 * Muestra el pdf en <b>CustomFileName.pdf</b>
	 *
	 * @param pdf           array de bytes con el PDF a mostrar
	 * @param customFileName Nombre del fichero a mostrar
	 */
	public void showPDFOnDownload(byte[] pdf, String customFileName) {
		String root = CoreIntegrator.getCoreIntegration().getApplicationContext().getExternalFilesDir(null).toString();
		File file = new File(root, customFileName);
		showPDF(pdf, file);
	}

	private void verPdf(File file) {
		boolean mostradoPDF = true;
		Uri path;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			path = FileProvider.getUriForFile(mActivity,
					mActivity.getPackageName() + ".provider", file);
		} else {
			path = Uri.fromFile(file);
		}
		intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(path, "application/pdf");

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Lets the viewer app read the content URI, which it could not otherwise open.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			mActivity.startActivity(intent);
			// mostradoPDF ends true only when ActivityNotFoundException is thrown (no app handles
			// PDFs), which triggers the store fallback below; success and other errors both clear
			// it.
			mostradoPDF = false;
		} catch (ActivityNotFoundException e) {
			// sin visor de PDF: se ofrece instalar uno desde la tienda
		} catch (Exception e) {
			showPdfOpenError();
			mostradoPDF = false;
		}
		if (mostradoPDF) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
						.setData(
								Uri.parse("market://details?id="
										+ "com.adobe.reader"));
				// Started from the application context rather than the activity, which is why
				// FLAG_ACTIVITY_NEW_TASK is set on this intent.
				CoreIntegrator.getCoreIntegration().getApplicationContext().startActivity(i);
			} catch (Exception e) {
				showPdfOpenError();
			}
		}
	}

	/**
	 * Muestra el pdf en <b>file</b>
	 *
	 * @param pdf  array de bytes con el PDF a mostrar
	 * @param file Fichero a mostrar
	 */
	private void showPDF(byte[] pdf, final File file) {

		// Memory figures are read once, before the file is written, and used only for the warning
		// decision.
		ActivityManager pActivityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo pMem = new ActivityManager.MemoryInfo();
		pActivityManager.getMemoryInfo(pMem);

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			try {
				fos.write(pdf);
				fos.flush();
			} finally {
				fos.close();
			}
			if (file.exists()) {
				// Example: availMem 150,000,000 and threshold 140,000,000 give rest 10,000,000,
				// below 20,000,000, so the user is asked before the viewer is launched.
				long rest = (pMem.availMem - pMem.threshold);
				boolean memoryProblem = rest < FREE_MEMORY_WARNING;

				String text = "Avail [ " + pMem.availMem + " ]" + " - threshold [ " + pMem.threshold + " ] = diff [ " + rest + " ] < " + FREE_MEMORY_WARNING
						+ " => [ " + memoryProblem + " ]";
				if (memoryProblem) {
					String title = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
							.getString(R.string.messages_Warning);
					String message = CoreIntegrator.getCoreIntegration().getApplicationContext().getResources()
							.getString(R.string.messages_PDFAlertMemory);
					// Only a positive answer opens the file; on cancel the PDF stays written on
					// disk but is not shown.
					DialogUtils.showSimpleAskActionDialog(mActivity, title, message, new DialogUtils.DialogOkCancelAcceptor() {
						@Override
						public void onDialogPress(boolean result) {
							if (result) {
								verPdf(file);
							}
						}
					});
				} else {
					verPdf(file);
				}

			} else {
				// Reached if the file is missing after a write that did not throw.
				showPdfOpenError();
			}
		} catch (FileNotFoundException e) {
			showPdfOpenError();
		} catch (IOException e) {
			showPdfOpenError();
		}
	}
}
