/*
 * Interstitial callbacks, adding a dismissal event to the generic ad ones.
 */
package com.lordadex.interstitial;

import com.lordadex.base.GenericAdListener;

public interface InterstitialAdListener extends GenericAdListener<InterstitialAd> {
    void onAdDismissed(InterstitialAd ad);
}
