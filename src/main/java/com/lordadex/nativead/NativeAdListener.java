/*
 * Gives NativeAd listeners empty impression and click callbacks, so a subclass overrides them only
 * when needed.
 */
package com.lordadex.nativead;

import com.lordadex.base.GenericAdListener;

public abstract class NativeAdListener implements GenericAdListener<NativeAd> {
    @Override
    public void onAdImpression(NativeAd ad) {

    }

    @Override
    public void onAdClicked(NativeAd ad) {

    }
}
