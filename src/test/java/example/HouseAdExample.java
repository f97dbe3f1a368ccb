/*
 * Runs the whole app-side sequence once and prints each callback, image request and store link,
 * asserting nothing. AdMatrix must be initialized first because the interstitial screen takes its
 * image loader from CrossPromotion. show only starts an intent, which Robolectric records, so the
 * example builds the activity from that intent itself. The native ad needs no screen: a click on
 * its registered view opens the store directly.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lordadex.AdError;
import com.lordadex.ImageLoader;
import com.lordadex.R;
import com.lordadex.interstitial.CpInterstitialActivity;
import com.lordadex.interstitial.InterstitialAd;
import com.lordadex.interstitial.InterstitialAdListener;
import com.lordadex.nativead.NativeAd;
import com.lordadex.nativead.NativeAdListener;
import com.talmefen.AdMatrix;
import com.talmefen.options.AdMatrixOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * An app's part, run under Robolectric: start AdMatrix, load and show the "home" interstitial,
 * click its call to action, close it after the countdown, then load a native ad and click it.
 * Run it with: mvn -B -ntp test -Dtest=HouseAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class HouseAdExample {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() {
        // The lambda fills ImageLoader's single method. Setting the placeholder gives the view an
        // image although nothing is fetched.
        ImageLoader imageLoader = (url, placeholder, view) -> {
            System.out.println("image loader: " + url);
            view.setImageResource(placeholder);
        };
        // No earlier start is cleared here, so this loader is used only if this is the first
        // initialize in the process.
        AdMatrix.initialize(app, new AdMatrixOptions(true, imageLoader));

        InterstitialAd interstitial = new InterstitialAd(app, "home").setListener(new InterstitialAdListener() {
            public void onAdLoaded(InterstitialAd ad) { System.out.println("interstitial: onAdLoaded"); }
            public void onError(InterstitialAd ad, AdError e) { System.out.println("interstitial: onError " + e.getErrorMessage()); }
            public void onAdImpression(InterstitialAd ad) { System.out.println("interstitial: onAdImpression"); }
            public void onAdClicked(InterstitialAd ad) { System.out.println("interstitial: onAdClicked"); }
            public void onAdDismissed(InterstitialAd ad) { System.out.println("interstitial: onAdDismissed"); }
        });
        interstitial.load();
        interstitial.show();
        // getNextStartedActivity removes the intent it returns, so the later calls get the store
        // links that come after it.
        Intent started = shadowOf(app).getNextStartedActivity();
        CpInterstitialActivity screen = Robolectric.buildActivity(CpInterstitialActivity.class, started).setup().get();
        // idle(0) runs only tasks already due, without moving the clock.
        idle(0);
        System.out.println("title: " + ((TextView) screen.findViewById(R.id.tv_title)).getText());
        screen.findViewById(R.id.tv_cta).performClick();
        idle(0);
        System.out.println("market: " + shadowOf(app).getNextStartedActivity().getData());
        // Advances the clock 6000 ms through the countdown before the close button is clicked.
        idle(6000);
        screen.findViewById(R.id.iv_close).performClick();
        idle(0);

        // "exit" gives a different ad from "home", so this store link names another package.
        NativeAd nativeAd = new NativeAd(app, "exit").setListener(new NativeAdListener() {
            public void onAdLoaded(NativeAd ad) { System.out.println("native: onAdLoaded " + ad.getAd().getPackageName()); }
            public void onError(NativeAd ad, AdError e) { System.out.println("native: onError " + e.getErrorMessage()); }
            public void onAdClicked(NativeAd ad) { System.out.println("native: onAdClicked"); }
        });
        nativeAd.load();
        View button = new View(app);
        // Only views passed here open the store. The click below reaches the market synchronously,
        // so its intent is already queued on the next line.
        nativeAd.registerInteractionViews(button);
        button.performClick();
        System.out.println("market: " + shadowOf(app).getNextStartedActivity().getData());
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
