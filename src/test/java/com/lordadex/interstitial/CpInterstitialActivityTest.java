/*
 * Drives CpInterstitialActivity through the intent that InterstitialAd.show starts. The tests
 * check what the screen binds from the inventory, which callbacks it reports, and how its
 * countdown, close button and screenshot carousel behave over time. Each test restarts AdMatrix
 * with a fresh RecordingImageLoader, so the recorded URLs belong to that test alone. Time moves
 * only by idling the main looper, so every wait below is simulated milliseconds, not a real delay.
 */
package com.lordadex.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lordadex.R;
import com.lordadex.RecordingImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CpInterstitialActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingInterstitialListener listener = new RecordingInterstitialListener();
    private RecordingImageLoader loader;

    @Before
    public void startAdMatrix() throws Exception {
        // A new loader per test keeps loader.urls free of images requested by earlier tests.
        loader = RecordingImageLoader.startAdMatrix();
    }

    /** Shows the placement's ad as an app does, and builds the screen that show() started. */
    private CpInterstitialActivity show(String placement, boolean loadFirst) {
        InterstitialAd ad = new InterstitialAd(app, placement).setListener(listener);
        // With loadFirst false, show runs on an ad that never loaded. The callbacks then come from
        // the screen, including error 3 for a placement without ads.
        if (loadFirst)
            ad.load();
        ad.show();
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup runs create, start and resume, so the views are bound here. The idle that follows
        // runs the work posted during setup.
        CpInterstitialActivity activity = Robolectric.buildActivity(CpInterstitialActivity.class, started).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int millis) {
        // idleFor advances the looper clock as well as running due tasks, which is how the
        // countdown and auto-scroll tests move in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(CpInterstitialActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsStyleTwoInTheDarkTheme() {
        CpInterstitialActivity activity = show("home", true);
        assertEquals("Block Puzzle", text(activity, R.id.tv_title));
        assertEquals("Fit the blocks, clear the lines.", text(activity, R.id.tv_desc));
        assertEquals("Play free", text(activity, R.id.tv_cta));
        // The theme is read from the root layout's background colour and the title's text colour,
        // both compared with the dark colour resources.
        int background = ((ColorDrawable) activity.findViewById(R.id.layout_inter).getBackground()).getColor();
        assertEquals(app.getColor(R.color.cp_inter_background_dark), background);
        assertEquals(app.getColor(R.color.cp_inter_text_dark), ((TextView) activity.findViewById(R.id.tv_title)).getCurrentTextColor());
        assertTrue(loader.urls.contains("https://ads.example.com/puzzle/icon.png"));
        // Impression follows loaded once the screen is up; nothing further is reported without a
        // click or back press.
        assertEquals(List.of("loaded", "impression"), listener.events);
    }

    @Test
    public void exitShowsStyleOneReportsItsImpressionAndClosesAtOnce() {
        // Shown without load(): the screen loads the ad itself and reports it.
        CpInterstitialActivity activity = show("exit", false);
        // The loader sees exactly these two requests, icon first, so this screen loads no
        // screenshot through it.
        assertEquals(List.of("https://ads.example.com/weather/icon.png", "https://ads.example.com/weather/banner.png"), loader.urls);
        // The rating passes through a float, so it is compared with a tolerance.
        assertEquals(4.2f, ((RatingBar) activity.findViewById(R.id.pb_rate)).getRating(), 0.01f);
        assertEquals("10k people rated it", text(activity, R.id.tv_interaction));
        View close = activity.findViewById(R.id.iv_close);
        // Unlike the home ad, close is visible at once, so a single click dismisses.
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("loaded", "impression", "dismissed"), listener.events);
    }

    @Test
    public void ctaClickOpensTheMarketWithThePlacementAsMedium() {
        CpInterstitialActivity activity = show("exit", true);
        activity.findViewById(R.id.tv_cta).performClick();
        idle();
        assertEquals(List.of("loaded", "impression", "clicked"), listener.events);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // getQueryParameter decodes the referrer, so it is compared as plain utm text. The medium
        // nt_exit comes from the placement.
        assertEquals("com.example.housead.weather", market.getData().getQueryParameter("id"));
        assertEquals("utm_source=com.lordadex&utm_medium=nt_exit", market.getData().getQueryParameter("referrer"));
    }

    @Test
    public void placementWithoutAdReportsErrorAndFinishes() {
        CpInterstitialActivity activity = show("nowhere", false);
        // The screen is already finishing after setup and one idle, so it closes itself when the
        // load fails.
        assertTrue(activity.isFinishing());
        assertEquals(List.of("error 3"), listener.events);
    }

    @Test
    public void countdownHidesCloseAndIgnoresBackUntilItEnds() {
        CpInterstitialActivity activity = show("home", true);
        View close = activity.findViewById(R.id.iv_close);
        // While the countdown runs, close stays gone and the progress view is shown in its place.
        assertEquals(View.GONE, close.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pb_close).getVisibility());
        activity.onBackPressed();
        idle();
        // Back is ignored during the countdown: the screen is not finishing and no dismissed event
        // is added.
        assertFalse(activity.isFinishing());

        // 6100 ms shows that the countdown ends by then, though not its exact length.
        wait(6100);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_count).getVisibility());
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
        // A back press after the countdown dismisses just as the close button does.
        assertEquals(List.of("loaded", "impression", "dismissed"), listener.events);
    }

    @Test
    public void carouselHasAtMostFourPagesWhoseDotsFollowTheAutoScroll() {
        CpInterstitialActivity activity = show("home", true);
        ViewPager pager = activity.findViewById(R.id.vp_screenshots);
        LinearLayout dots = activity.findViewById(R.id.layout_indicator);
        // One dot per page: the pager adapter and the indicator both hold four.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        // The pager starts on page 1, not 0.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());

        // Each 3500 ms step moves one page forward and wraps after the last page: from 1 the pages
        // go 2, 3, then 0.
        int[] expected = {2, 3, 0};
        for (int page : expected) {
            wait(3500);
            assertEquals(page, pager.getCurrentItem());
            // All four dots are checked at each step, so only the current page's dot may be
            // selected.
            for (int k = 0; k < 4; k++) {
                assertEquals(k == page, dots.getChildAt(k).isSelected());
            }
        }
    }
}
