package com.lordadex;

import android.content.Context;
import android.util.Log;

import com.lordadex.entity.Ad;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The house ads the app ships in its asset cp_inventory.json: an object whose keys are
 * placements, each a list of ads. load picks one ad of the placement, at random where there are
 * several, and reports it to the listener.
 */
public class HouseAdInventory {

    private static final String logTag = "HouseAdInventory";
    private static final String INVENTORY_ASSET = "cp_inventory.json";
    private static final Random random = new Random();

    private final Context context;
    private String placement;
    private Listener listener;

    private HouseAdInventory(Context context) {
        this.context = context;
    }

    /**
     * A new inventory each call, so each ad keeps its own placement and listener.
     */
    public static HouseAdInventory get(Context context) {
        return new HouseAdInventory(context);
    }

    public HouseAdInventory placement(String placement) {
        this.placement = placement;
        return this;
    }

    public HouseAdInventory listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reads the inventory at once on the calling thread: the file is small. An unreadable
     * inventory fails with code 1, a placement without ads with code 3.
     */
    public void load() {
        List<Ad> ads = new ArrayList<>();
        try (InputStream in = context.getAssets().open(INVENTORY_ASSET)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.write(buffer, 0, n);
            }
            JSONArray list = new JSONObject(text.toString("UTF-8")).optJSONArray(placement);
            for (int i = 0; list != null && i < list.length(); i++) {
                ads.add(new Ad(list.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            listener.onAdFailToLoad(new AdError(e.getMessage(), 1));
            return;
        }
        if (ads.isEmpty()) {
            listener.onAdFailToLoad(new AdError("No house ad for placement " + placement, 3));
            return;
        }
        listener.onAdLoaded(ads.get(random.nextInt(ads.size())));
    }

    public void logInterAdSuccess() {
        log("inter loaded");
    }

    public void logInterAdError() {
        log("inter error");
    }

    public void logInterAdImpress() {
        log("inter impression");
    }

    public void logInterAdClick() {
        log("inter click");
    }

    public void logNativeAdSuccess() {
        log("native loaded");
    }

    public void logNativeAdError() {
        log("native error");
    }

    public void logNativeAdClick() {
        log("native click");
    }

    private void log(String event) {
        Log.i(logTag, event + ": " + placement);
    }

    public interface Listener {
        void onAdFailToLoad(AdError error);

        void onAdLoaded(Ad ad);
    }
}
