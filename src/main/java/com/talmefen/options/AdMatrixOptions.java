package com.talmefen.options;

/**
 * What AdMatrix starts with. imageLoader is the app's com.lordadex.ImageLoader; it is held as an
 * Object because AdMatrix hands it to the house-ad SDK by reflection.
 */
public class AdMatrixOptions {

  public final boolean isInitCp;
  public final Object imageLoader;

  public AdMatrixOptions(boolean isInitCp, Object imageLoader) {
    this.isInitCp = isInitCp;
    this.imageLoader = imageLoader;
  }
}
