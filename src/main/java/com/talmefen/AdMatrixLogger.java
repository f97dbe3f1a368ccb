package com.talmefen;

import android.content.Context;
import android.util.Log;

/**
 * Logs what AdMatrix catches, so a failed channel start does not go unseen.
 */
public final class AdMatrixLogger {

  private static final String logTag = "AdMatrix";
  private static final AdMatrixLogger instance = new AdMatrixLogger();

  private AdMatrixLogger() {
  }

  public static AdMatrixLogger getInstance(Context context) {
    return instance;
  }

  public void log(Exception e) {
    Log.e(logTag, "AdMatrix error", e);
  }
}
