/*
 * Records each interstitial callback as a short string in call order, so a test compares the whole
 * sequence with one list. Errors keep their code, as in "error 3"; the ad argument is not
 * recorded.
 */
package com.lordadex.interstitial;

import com.lordadex.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's listener in the tests: notes each call in order.
 */
public final class RecordingInterstitialListener implements InterstitialAdListener {

    public final List<String> events = new ArrayList<>();

    public void onAdLoaded(InterstitialAd ad) { events.add("loaded"); }

    public void onError(InterstitialAd ad, AdError error) { events.add("error " + error.getErrorCode()); }

    public void onAdImpression(InterstitialAd ad) { events.add("impression"); }

    public void onAdClicked(InterstitialAd ad) { events.add("clicked"); }

    public void onAdDismissed(InterstitialAd ad) { events.add("dismissed"); }
}
