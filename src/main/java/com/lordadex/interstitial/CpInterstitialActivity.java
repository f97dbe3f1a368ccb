/*
 * Full-screen house-ad interstitial. onCreate triggers loadAd, which reads the placement and
 * broadcast id from the launching intent and asks the ad inventory for an ad; on success, bindAd
 * inflates one of two layouts chosen by the ad's style and fills in icon, banner, texts, rating
 * and a screenshot carousel. Load, impression, click, close and error all go through
 * dispatchEvent, which logs the event to the inventory and broadcasts it tagged with the broadcast
 * id, so only the matching InterstitialAd reacts. A countdown hides the close button and blocks
 * back presses, and a main-thread handler auto-advances the carousel.
 */
package com.lordadex.interstitial;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lordadex.AdError;
import com.lordadex.CrossPromotion;
import com.lordadex.HouseAdInventory;
import com.lordadex.entity.Ad;
import com.lordadex.entity.StoreListingItem;
import com.lordadex.helper.ResourceUtils;
import com.lordadex.helper.Util;

import java.util.List;
import java.util.Map;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

public class CpInterstitialActivity extends FragmentActivity {

    @SuppressWarnings("unused")
    private final String logTag = "CpInterstitialActivity";

    /**
     * Timestamp id from the launching InterstitialAd, copied onto every broadcast; -1 when the
     * intent lacks it.
     */
    private long broadcastId;

    /**
     * True while the close countdown runs; onBackPressed ignores the back key until onFinish
     * clears it.
     */
    private boolean countdownActive = false;
    /**
     * Must be set before any dispatchEvent call, since dispatchEvent logs each event through it.
     */
    private HouseAdInventory adInventory;

    private ViewPager viewPager;
    /**
     * Index of the shown page, kept in step by AutoScrollTask and by the page change listener.
     */
    private int currentPage;
    /**
     * Number of carousel pages after the cap of four, used as the auto-scroll modulus.
     */
    private int pageCount;

    private Handler handler;
    private AutoScrollTask autoScrollTask;
    private CountDownTimer closeTimer;

    private final class AutoScrollTask implements Runnable {
        @Override
        public void run() {
            // Wraps to the first page after the last: with 3 pages, page 2 becomes 0. The task
            // reposts itself, so it keeps cycling every 3.5 seconds until its callbacks are
            // removed.
            currentPage = ((currentPage+1) % pageCount);
            viewPager.setCurrentItem(currentPage, true);
            handler.postDelayed(this, 3500);
        }
    }

    /**
     * Views are looked up by name so the same code serves both style layouts, and either layout
     * may lack some of the optional views.
     */
    private int getIdResource(String name) {
        return ResourceUtils.getIdRes(CpInterstitialActivity.this, name);
    }

    private void loadAd() {
        Intent intent = getIntent();

        if (intent == null) {
            // The inventory is set even on this path because dispatchEvent logs the error through
            // it.
            adInventory = HouseAdInventory.get(CpInterstitialActivity.this).placement("unknown");
            dispatchEvent("com.lordadex.ERROR", 6, "Intent is null");
            finish();
            return;
        }

        // String.valueOf turns a missing extra into the text "null" rather than a null placement.
        final String placement = String.valueOf(intent.getStringExtra("placement"));
        broadcastId = intent.getLongExtra("broadcast", -1);

        adInventory = HouseAdInventory.get(CpInterstitialActivity.this).placement(placement).listener(new HouseAdInventory.Listener() {
            @Override
            public void onAdFailToLoad(AdError error) {
                dispatchEvent("com.lordadex.ERROR", error.getErrorCode(), error.getErrorMessage());
                finish();
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // A null ad is reported as error code 5, and the screen closes without drawing
                // anything.
                if (ad == null) {
                    dispatchEvent("com.lordadex.ERROR", 5, "Ad has not been loaded");
                    finish();
                    return;
                }
                Log.i(logTag, "AD: " + ad);
                sendEvent("com.lordadex.LOAD");

                // Tags the ad's UTM medium with the placement, for example nt_home for placement
                // home.
                ad.setUtmMedium(String.format("nt_%s", placement));

                bindAd(ad);
            }
        });

        // Results arrive through the listener above; bindAd runs only from onAdLoaded.
        adInventory.load();
    }

    @SuppressWarnings("deprecation")
    private void bindAd(final Ad ad) {

        // Style 2 selects the second layout and also the themed colors at the end; any other value
        // falls back to the style 1 layout.
        final int style = ad.getInterStyle();
        final String styleLayoutName;

        if (style == 2)
            styleLayoutName = "cp_screen_inter_style_2";
        else
            styleLayoutName = "cp_screen_inter_style_1";

        int interLayoutId = ResourceUtils.getLayoutRes(CpInterstitialActivity.this, styleLayoutName);

        setContentView(interLayoutId);

        final View.OnClickListener clickOpenStore = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStore(ad);
            }
        };

        final ImageView ivIkon = findViewById(getIdResource("iv_ikon"));
        if (ivIkon != null) {
            int icon_placeholder = ResourceUtils.getPlaceholderIconResourceId(CpInterstitialActivity.this);
            CrossPromotion.get().getImageLoader().load(ad.getIcon(), icon_placeholder, ivIkon);
            ivIkon.setOnClickListener(clickOpenStore);
        }

        ImageView ivBanner = findViewById(getIdResource("iv_banner"));
        if (ivBanner != null) {
            int banner_placeholder = ResourceUtils.getPlaceholderBannerResourceId(CpInterstitialActivity.this);
            CrossPromotion.get().getImageLoader().load(ad.getBanner(), banner_placeholder, ivBanner);

            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // 16:9 banner across the screen width minus 40dp
            final float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
            final int width = size.x;
            // With a 1080-pixel-wide screen at density 2.75, the padding is 110 px and the height
            // is (1080 - 110) * 9 / 16 = 545 px after integer division.
            ivBanner.getLayoutParams().height = ((int) (width - padding)) * 9 / 16;
            ivBanner.setOnClickListener(clickOpenStore);
        }

        // There is no null check here, so both layouts must contain iv_close, just as they must
        // contain tv_title, tv_desc and tv_cta below.
        final View ivClose = findViewById(getIdResource("iv_close"));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        final ProgressBar progressBarClose = findViewById(getIdResource("pb_close"));
        final TextView tvCount = findViewById(getIdResource("tv_count"));
        // The countdown runs only in layouts that have both the progress bar and the counter text;
        // otherwise the close button stays visible and back closes the ad at once.
        if (progressBarClose != null && tvCount != null) {
            ivClose.setVisibility(View.GONE);
            progressBarClose.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            countdownActive = true;

            final int pbMaxValue = 5000;

            progressBarClose.setMax(pbMaxValue);
            progressBarClose.setSecondaryProgress(pbMaxValue);

            // Ticks every 100 ms over 6 seconds; each tick shows the whole seconds left (4500 ms
            // left shows 4) and adds 100 to the bar.
            closeTimer = new CountDownTimer(6000, 100) {
                private int progress = 0;

                @Override
                public void onTick(long millisUntilFinished) {
                    tvCount.setText(String.valueOf(millisUntilFinished / 1000));
                    progress += 100;
                    progressBarClose.setProgress(progress);
                }

                @Override
                public void onFinish() {
                    // Swaps the counter for the close button and lets back presses close the ad
                    // again.
                    progressBarClose.setVisibility(View.INVISIBLE);
                    tvCount.setVisibility(View.GONE);
                    ivClose.setVisibility(View.VISIBLE);
                    countdownActive = false;
                }
            }.start();
        }

        final TextView tvInteraction = findViewById(getIdResource("tv_interaction"));
        if (tvInteraction != null) {
            tvInteraction.setText(ad.getInteraction());
            tvInteraction.setOnClickListener(clickOpenStore);
        }

        final TextView tvTitle = findViewById(getIdResource("tv_title"));
        final TextView tvDesc = findViewById(getIdResource("tv_desc"));
        final TextView btnCta = findViewById(getIdResource("tv_cta"));
        final RatingBar ratingBar = findViewById(getIdResource("pb_rate"));

        tvTitle.setOnClickListener(clickOpenStore);
        tvDesc.setOnClickListener(clickOpenStore);
        btnCta.setOnClickListener(clickOpenStore);

        // Default CTA text, replaced by the store listing's CTA when a default listing exists.
        btnCta.setText(ResourceUtils.getStringRes(CpInterstitialActivity.this, "cp_inter_install"));

        if (ratingBar != null)
            ratingBar.setRating(ad.getRating());

        // The impression is reported before the store listing checks, so it is sent even when the
        // ad has no default listing and the texts stay unfilled.
        sendEvent("com.lordadex.IMPRESS");

        final Map<String, StoreListingItem> items = ad.getStoreListing();
        if (items == null)
            return;

        // Only the listing under the key default is used.
        final StoreListingItem defaultStoreListing = items.get("default");
        if (defaultStoreListing == null)
            return;

        tvTitle.setText(defaultStoreListing.getTitle());
        tvDesc.setText(defaultStoreListing.getDesc());
        btnCta.setText(defaultStoreListing.getCta());

        setupScreenshots(ad, defaultStoreListing.getScreenshots());

        // Style-1 ads return here, so the theme colors below apply only to style 2.
        if (style != 2)
            return;

        final int theme = ad.getInterTheme();
        final int textColorLight = ResourceUtils.getColorRes(CpInterstitialActivity.this, "cp_inter_text_light");
        final int textColorDark = ResourceUtils.getColorRes(CpInterstitialActivity.this, "cp_inter_text_dark");
        final int bgColorLight = ResourceUtils.getColorRes(CpInterstitialActivity.this, "cp_inter_background_light");
        final int bgColorDark = ResourceUtils.getColorRes(CpInterstitialActivity.this, "cp_inter_background_dark");
        // Theme 0 means light colors and any other value the dark ones; getColorRes yields
        // resource ids, which ContextCompat turns into color values.
        final int textColor = ContextCompat.getColor(CpInterstitialActivity.this, theme == 0 ? textColorLight : textColorDark);
        final int bgColor = ContextCompat.getColor(CpInterstitialActivity.this, theme == 0 ? bgColorLight : bgColorDark);

        final TextView tvSponsored = findViewById(getIdResource("tv_sponsored"));
        final View layoutInter = findViewById(getIdResource("layout_inter"));

        layoutInter.setBackgroundColor(bgColor);
        tvSponsored.setTextColor(textColor);
        tvTitle.setTextColor(textColor);
        tvDesc.setTextColor(textColor);
        if (tvCount != null) {
            tvCount.setTextColor(textColor);
        }

        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);

        ((ImageView) ivClose).setColorFilter(colorFilter);

        // Same theme rule for the CTA border drawable: 0 picks the light selector, anything else
        // the dark one.
        int background = theme == 0 ?
                ResourceUtils.getDrawableRes(CpInterstitialActivity.this, "cp_inter_selector_cta_border_light")
                : ResourceUtils.getDrawableRes(CpInterstitialActivity.this, "cp_inter_selector_cta_border_dark");

        btnCta.setBackgroundResource(background);

        final int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed}
        };

        // Pressed CTA text takes the opposite color of the normal state: with theme 0 it is dark
        // when pressed and light otherwise.
        final int[] colors = new int[]{
                ContextCompat.getColor(CpInterstitialActivity.this, (theme == 0 ? textColorDark : textColorLight)),
                ContextCompat.getColor(CpInterstitialActivity.this, (theme == 0 ? textColorLight : textColorDark))
        };

        final ColorStateList ctaStateColors = new ColorStateList(states, colors);

        btnCta.setTextColor(ctaStateColors);
    }

    private void setupScreenshots(final Ad ad, List<String> photos) {

        // Without screenshots the carousel is left untouched and no auto-scroll starts, so handler
        // stays null.
        if (photos == null || photos.isEmpty())
            return;

        viewPager = findViewById(getIdResource("vp_screenshots"));

        if (viewPager == null)
            return;

        final LinearLayout indicatorLayout = findViewById(getIdResource("layout_indicator"));

        final int size = 4;
        if (photos.size() > size) {
            // Keeps at most four pages, so 6 links become the first 4; subList is a view over the
            // ad's list.
            photos = photos.subList(0, size);
        }

        pageCount = photos.size();

        CarouselPagerAdapter pagerAdapter = new CarouselPagerAdapter(getSupportFragmentManager(), photos);
        pagerAdapter.setClickListener(new CarouselFragment.OnCarouselClickListener() {
            @Override
            public void onCarouselClick() {
                openStore(ad);
            }
        });

        viewPager.setPageTransformer(true, new CarouselPageTransformer());
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(ResourceUtils.getDimenRes(CpInterstitialActivity.this, "cp_dp128")));
        viewPager.setAdapter(pagerAdapter);
        // Opens on the second page.
        viewPager.setCurrentItem(1);

        // Main-looper handler, so the auto-scroll task changes pages on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        autoScrollTask = new AutoScrollTask();

        final int count = pagerAdapter.getCount();
        // The page the pager actually shows, so the matching dot starts selected and auto-scroll
        // moves on from it.
        currentPage = viewPager.getCurrentItem();
        final int indicatorSize = getResources().getDimensionPixelOffset(ResourceUtils.getDimenRes(CpInterstitialActivity.this, "cp_size_indicator"));

        // Adds one indicator dot per page, with 10 px margins on each side, and selects the dot
        // for currentPage.
        for (int k = 0; k < count; k++) {
            final ImageView imageView = new ImageView(CpInterstitialActivity.this);
            imageView.setImageResource(ResourceUtils.getDrawableRes(CpInterstitialActivity.this, "cp_inter_selector_indicator"));
            imageView.setSelected(k == currentPage);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            indicatorLayout.addView(imageView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps AutoScrollTask stepping on from the page the user picked rather than from
                // the one it last set.
                CpInterstitialActivity.this.currentPage = position;
                // restart the auto-scroll delay after a page change
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, 3500);

                for (int k = 0; k < count; k++) {
                    indicatorLayout.getChildAt(k).setSelected(position == k);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first auto-scroll fires 3.5 seconds after setup.
        handler.postDelayed(autoScrollTask, 3500);
    }

    private void dispatchEvent(String action, int errorCode, String errorMessage) {

        Intent intent = new Intent(action);

        switch (action) {
            case "com.lordadex.LOAD": {
                adInventory.logInterAdSuccess();
                break;
            }
            case "com.lordadex.ERROR": {
                adInventory.logInterAdError();
                break;
            }
            case "com.lordadex.IMPRESS": {
                adInventory.logInterAdImpress();
                break;
            }
            case "com.lordadex.CLICK": {
                adInventory.logInterAdClick();
            }
            default:
                break;
        }

        // Only a non-blank message adds error extras; sendEvent passes an empty one, so LOAD,
        // IMPRESS, CLICK and CLOSE carry none.
        if (!TextUtils.isEmpty(errorMessage.trim())) {
            intent.putExtra("error_message", errorMessage);
            intent.putExtra("error_code", errorCode);
        }

        InterstitialAd.dispatchBroadcast(getApplicationContext(), broadcastId, intent);
    }

    private void closeAd() {
        sendEvent("com.lordadex.CLOSE");
        finish();
    }

    private void openStore(Ad ad) {
        // The click is reported before the null check, so it is sent even when there is no ad to
        // open.
        sendEvent("com.lordadex.CLICK");

        if (ad == null)
            return;

        Util.openMarket(CpInterstitialActivity.this, ad);
    }

    private void sendEvent(String action) {
        dispatchEvent(action, 0 , "");
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the countdown runs; after it ends, back sends CLOSE before the
        // normal back handling.
        if (countdownActive) {
            Log.i(logTag, "onBackPressed: [1]");
        }
        else {
            Log.i(logTag, "onBackPressed: [2]");
            closeAd();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All screen setup waits for the ad: no content view is set until onAdLoaded.
        loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops auto-scroll and the close countdown so neither runs after the screen is gone.
        if (handler != null)
            handler.removeCallbacks(autoScrollTask);
        if (closeTimer != null)
            closeTimer.cancel();
    }
}
