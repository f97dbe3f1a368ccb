package com.talmefen.channel.cp;

import com.lordadex.CrossPromotion;
import com.lordadex.ImageLoader;

/**
 * Starts the house-ad SDK. AdMatrix finds this class and initSdk by name, see Constant.
 */
public final class CpConfiguration {

  private CpConfiguration() {
  }

  public static void initSdk(ImageLoader imageLoader) {
    CrossPromotion.init(imageLoader);
  }
}
