package com.talratia.tas;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Loads the SDK's native libraries. When the system loader can't find a library that the APK
 * holds (a known fault of some installers), the library is copied out of the APK into the app's
 * files and loaded from there; sNativeLibraryHackWasUsed tells that the copies are in use.
 */
public final class LibraryLoaderHelper {
  public static boolean sNativeLibraryHackWasUsed = false;

  private static final String WORKAROUND_DIR = "lib_workaround";

  public static void LoadNativeLibrary(Context context, String library) {
    try {
      System.loadLibrary(library);
    } catch (UnsatisfiedLinkError e) {
      File copy = copyFromApk(context, library);
      if (copy == null) {
        throw e;
      }
      System.load(copy.getAbsolutePath());
      sNativeLibraryHackWasUsed = true;
    }
  }

  public static boolean checkLibExistsOnApk(String library, Context context) {
    ZipFile apk = null;
    try {
      apk = new ZipFile(context.getApplicationInfo().sourceDir);
      return findEntry(apk, library) != null;
    } catch (Exception e) {
      return false;
    } finally {
      close(apk);
    }
  }

  public static void deleteWorkaroundLibrariesAsynchronously(final Context context) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        File[] files = workaroundDir(context).listFiles();
        if (files != null) {
          for (File f : files) {
            f.delete();
          }
        }
      }
    }).start();
  }

  private static File workaroundDir(Context context) {
    return context.getDir(WORKAROUND_DIR, Context.MODE_PRIVATE);
  }

  private static ZipEntry findEntry(ZipFile apk, String library) {
    for (String abi : android.os.Build.SUPPORTED_ABIS) {
      ZipEntry entry = apk.getEntry("lib/" + abi + "/" + System.mapLibraryName(library));
      if (entry != null) {
        return entry;
      }
    }
    return null;
  }

  private static File copyFromApk(Context context, String library) {
    ZipFile apk = null;
    try {
      apk = new ZipFile(context.getApplicationInfo().sourceDir);
      ZipEntry entry = findEntry(apk, library);
      if (entry == null) {
        return null;
      }
      File out = new File(workaroundDir(context), System.mapLibraryName(library));
      InputStream in = apk.getInputStream(entry);
      OutputStream os = new FileOutputStream(out);
      try {
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) {
          os.write(buf, 0, n);
        }
      } finally {
        in.close();
        os.close();
      }
      out.setReadable(true, false);
      return out;
    } catch (Exception e) {
      return null;
    } finally {
      close(apk);
    }
  }

  private static void close(ZipFile apk) {
    if (apk != null) {
      try {
        apk.close();
      } catch (IOException ignored) {
      }
    }
  }
}
