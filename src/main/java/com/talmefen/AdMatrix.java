/*
 * Holds one process-wide AdMatrixOptions, built from the Application context. When the options ask
 * for it, construction reflectively calls a static initSdk on a class named in Constant, passing
 * the options' image loader.
 */
package com.talmefen;

import android.app.Application;
import android.content.Context;

import com.talmefen.options.AdMatrixOptions;

import java.lang.reflect.Method;

public final class AdMatrix {

  private static volatile AdMatrix instance;
  private AdMatrixOptions options;

  public static AdMatrix getInstance() {
    return instance;
  }

  /**
   * Only the first call creates the instance, so options passed to later calls have no effect;
   * getInstance returns null until this has run.
   */
  public static void initialize(Context context, final AdMatrixOptions options) {
    if (instance == null) {
      instance = new AdMatrix(context, options);
    }
  }

  public AdMatrix(Context context, AdMatrixOptions options) {
    if (context instanceof Application) {
      this.options = options;
      if (options.isInitCp) {
        initCpSdk(context, options.imageLoader);
      }
    } else {
      throw new RuntimeException("AdMatrix context must be init in Application class");
    }
  }

  public AdMatrixOptions getOptions() {
    return options;
  }

  /**
   * Failures such as a missing class or method are printed and logged but never rethrown, so
   * construction still completes.
   */
  private void initCpSdk(Context context, Object imageLoader) {
    try {
      Class<?> cpConfiguration =
          context.getClassLoader().loadClass(Constant.COM_ADMATRIX_CHANNEL_CP_CPCONFIGURATION);
      Class<?> cImageLoader =
          context.getClassLoader().loadClass(Constant.COM_ADMATRIX_CHANNEL_CP_IMAGELOADER);
      Method initSdk = cpConfiguration.getDeclaredMethod("initSdk", cImageLoader);
      // The null receiver means initSdk is called as a static method.
      initSdk.invoke(null, imageLoader);
    } catch (Exception e) {
      e.printStackTrace();
      AdMatrixLogger.getInstance(context).log(e);
    }
  }
}
