package com.lordadex.base;

import com.lordadex.AdError;

/**
 * Callbacks shared by every ad type. A is the ad that reports them.
 */
public interface GenericAdListener<A> {
    void onAdLoaded(A ad);

    void onError(A ad, AdError error);

    void onAdImpression(A ad);

    void onAdClicked(A ad);
}
