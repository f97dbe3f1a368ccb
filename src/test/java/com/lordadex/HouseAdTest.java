/*
 * Runs the house-ad flow under Robolectric against the inventory asset of the test build. An
 * interstitial load reports exactly one callback: success for "home" and code 3 for a placement
 * with no entry. A native ad's registered views open the store until they are unregistered.
 * Listeners record events in order, so each assertEquals on a list checks both which callbacks ran
 * and that no other did.
 */
package com.lordadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lordadex.interstitial.InterstitialAd;
import com.lordadex.interstitial.RecordingInterstitialListener;
import com.lordadex.nativead.NativeAd;
import com.lordadex.nativead.NativeAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HouseAdTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingInterstitialListener listener = new RecordingInterstitialListener();

    @Test
    public void interstitialLoadsFromTheShippedInventory() {
        // The event is asserted on the next line without idling the looper, so load reports
        // synchronously.
        new InterstitialAd(app, "home").setListener(listener).load();
        assertEquals(List.of("loaded"), listener.events);
    }

    @Test
    public void placementWithoutAdsReportsCode3() {
        new InterstitialAd(app, "nowhere").setListener(listener).load();
        assertEquals(List.of("error 3"), listener.events);
    }

    @Test
    public void nativeAdClicksOpenTheMarketUntilUnregistered() {
        List<String> events = new ArrayList<>();
        NativeAd nativeAd = new NativeAd(app, "home").setListener(new NativeAdListener() {
            public void onAdLoaded(NativeAd ad) { events.add("loaded"); }
            public void onError(NativeAd ad, AdError error) { events.add("error"); }
            public void onAdClicked(NativeAd ad) { events.add("clicked"); }
        });
        nativeAd.load();
        // The medium is nt_ followed by the placement, set on the ad during load.
        assertEquals("com.example.housead.puzzle", nativeAd.getAd().getPackageName());
        assertEquals("nt_home", nativeAd.getAd().getUtmMedium());

        View title = new View(app);
        View button = new View(app);
        nativeAd.registerInteractionViews(title, button);
        button.performClick();
        assertEquals(List.of("loaded", "clicked"), events);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        Uri uri = market.getData();
        // Only the part before the first & is compared here; the referrer that follows is checked
        // decoded on the next line.
        assertEquals("market://details?id=com.example.housead.puzzle", uri.toString().split("&")[0]);
        // utm_source is the test application's package name, which Util.openMarket takes from
        // context.getPackageName().
        assertEquals("utm_source=com.lordadex&utm_medium=nt_home", uri.getQueryParameter("referrer"));

        nativeAd.unregisterInteractionViews();
        // performClick returns false once no listener is attached. The count staying at two shows
        // that no further click was reported.
        assertFalse(title.performClick());
        assertEquals(2, events.size());
    }
}
