/*
 * Downloads a URL into the app's external Documents folder on an AsyncTask, then either hands the
 * file's Uri to a callback or opens it as a PDF. The task runs in order: onPreExecute reports the
 * start, doInBackground creates the file and runs the blocking downloadFile copy, and
 * onPostExecute reports success and then delivers or opens the file. downloadFile returns true
 * only when the connection and the full stream copy finish without an exception.
 */
package com.elroro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elroro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

	public interface FileDownloaderCallback {
		void downloadStarted();

		void downloadFinished(boolean success);
	}
	
	public interface FileDownloaderReturnFileCallback {
		void downloadFileFinished(Uri fileUri);
	}
	
	public static final int REQUEST_CODE_ASK_SHOW_PDF = 3;

	/**
	 * The execute arguments must stay in the order url then name, because doInBackground reads
	 * them by position. Only the Uri callback is set here, so no start or finish events are sent.
	 */
	public static void downloadAndReturnFile(final Context ctx, String url, String name, FileDownloaderReturnFileCallback callback) {
		new DownloadFile(ctx, null, callback).execute(url, name);
	}
	
	public static void downloadAndShowFile(final Context ctx, String url, String name, FileDownloaderCallback cb) {
		new DownloadFile(ctx,cb, null).execute(url, name);
	}

	/**
	 * Blocks on network I/O, so it must run off the main thread, as the task below does.
	 * Requesting the "identity" encoding asks the server for uncompressed bytes, so the file holds
	 * the raw body. The copy moves 4096-byte chunks until read returns end of stream.
	 */
	public static boolean downloadFile(String url, File fileToDownload) {
		boolean ret = false;

		try {
			URL urlobj = new URL(url);
			HttpURLConnection ucon = (HttpURLConnection) urlobj.openConnection();
			ucon.setRequestProperty("Accept-Encoding", "identity");
			ucon.connect();
			try (InputStream ivstream = ucon.getInputStream();
					FileOutputStream f = new FileOutputStream(fileToDownload)) {
				ucon.getContentLength();
				byte[] buffer = new byte[4096];
				int count = 0;

				while ((count = ivstream.read(buffer)) > 0) {
					f.write(buffer, 0, count);
				}

				f.close();
			} finally {
				ucon.disconnect();
			}

			ret = true;

		} catch (final Exception e) {}

		return ret;
	}

	/**
	 * downloaded and file are written in doInBackground and read in onPostExecute, which AsyncTask
	 * runs after the background step on the main thread.
	 */
	public static class DownloadFile extends AsyncTask<String, Void, Void> {
		public FileDownloaderCallback callback;
		public FileDownloaderReturnFileCallback returnFileCallback;
		public Context context;
		public File file;
		public boolean downloaded;
		

		public DownloadFile(Context context, FileDownloaderCallback cb, FileDownloaderReturnFileCallback returnFilecb) {
			this.context = context;
			this.callback = cb;
			this.returnFileCallback = returnFilecb;
		}

		@Override
		public void onPreExecute() {
			if (callback != null) {
				callback.downloadStarted();
			}
		}

		@Override
		public Void doInBackground(String... args) {

			String url = args[0];
			String name = args[1];

			String medio = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString();
			// name may contain subfolders, which mkdirs creates under the Documents folder.
			file = new File(medio, name);

			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			try {
				// A failure here is ignored, because FileOutputStream in downloadFile creates or
				// truncates the file itself.
				file.createNewFile();
			} catch (IOException e) {

			}

			downloaded = downloadFile(url, file);

			return null;
		}

		@Override
		public void onPostExecute(Void result) {

			if (callback != null) {

				callback.downloadFinished(downloaded);
			}

			if (downloaded) {

				Uri uriForFile;

				// From API 24 the file is exposed through FileProvider, whose authority
				// packageName + ".provider" must match a provider declared in the manifest. Older
				// versions use a plain file Uri.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
				} else {
					uriForFile = Uri.fromFile(file);
				}

				// A return-file callback takes priority. Otherwise the file opens as a PDF with
				// read permission granted, and a toast appears if no app can handle it.
				if (returnFileCallback != null) {

					returnFileCallback.downloadFileFinished(uriForFile);
				} else {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(uriForFile, "application/pdf");
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						context.startActivity(intent);
					} catch (Exception e) {
						Toast.makeText(context, context.getString(R.string.error_aplicacion_pdf), Toast.LENGTH_SHORT).show();
					}

				}

			}

		}
	}

}
