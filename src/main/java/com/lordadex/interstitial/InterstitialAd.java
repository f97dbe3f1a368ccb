/*
 * Public handle for the interstitial. load asks the house ad inventory for an ad for the
 * placement. show registers a local broadcast receiver and starts CpInterstitialActivity with the
 * placement and this object's creation time. The activity broadcasts LOAD, IMPRESS, CLICK, CLOSE
 * and ERROR tagged with that time, and handleEvent forwards only matching events to the listener.
 * The receiver is dropped on CLOSE or ERROR and before the next show, and isLoaded keeps one load
 * from being reported twice.
 */
package com.lordadex.interstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.lordadex.AdError;
import com.lordadex.HouseAdInventory;
import com.lordadex.base.GenericAd;
import com.lordadex.entity.Ad;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class InterstitialAd extends GenericAd<InterstitialAdListener, InterstitialAd> {

    @SuppressWarnings("unused")
    private final String logTag = "InterstitialAd";

    /**
     * Set once per object and used as its broadcast id, so events from a screen opened by another
     * InterstitialAd are ignored.
     */
    private long startTime = System.currentTimeMillis();

    private BroadcastReceiver receiver;

    public InterstitialAd(Context context, String placement) {
        super(context, placement);
    }

    @Override
    protected void initHouseAdInventory() {
        houseAdInventory = HouseAdInventory.get(getContext()).placement(placement).listener(new HouseAdInventory.Listener() {
            @Override
            public void onAdFailToLoad(AdError error) {
                if (listener != null)
                    listener.onError(InterstitialAd.this, error);
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // Load callbacks after the first are dropped until load() clears the flag.
                if (isLoaded)
                    return;
                isLoaded = true;

                houseAdInventory.logInterAdSuccess();

                if (listener != null)
                    listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    @Override
    public void load() {

        // Clears the flag so the next successful load is reported even after an earlier one.
        isLoaded = false;

        // The inventory is built on the first load and reused afterwards.
        if (houseAdInventory == null) {
            initHouseAdInventory();
        }
        houseAdInventory.load();
    }

    public void show() {
        // A receiver left from an earlier show() would report each event twice.
        unregisterReceiver();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleEvent(intent);
            }
        };

        LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(receiver, buildEventFilter());

        // NEW_TASK lets the activity start from a context that is not an activity, such as the
        // application context.
        Intent intent = new Intent(getContext(), CpInterstitialActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("placement", placement)
                .putExtra("broadcast", startTime);

        Log.i(logTag, "show: " + placement);
        getContext().startActivity(intent);
    }

    private static IntentFilter buildEventFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lordadex.LOAD");
        filter.addAction("com.lordadex.IMPRESS");
        filter.addAction("com.lordadex.CLICK");
        filter.addAction("com.lordadex.CLOSE");
        filter.addAction("com.lordadex.ERROR");
        return filter;
    }

    /**
     * Stamps the intent with the id and sends it on the application-wide local broadcast manager,
     * the same one show registers on.
     */
    static void dispatchBroadcast(Context context, long timestamp, Intent intent) {
        intent.putExtra("broadcast", timestamp);
        Context appContext = context.getApplicationContext();
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    private void handleEvent(Intent intent) {
        if (!isForThisAd(intent))
            return;

        final String action = intent.getAction();
        if (TextUtils.isEmpty(action))
            return;

        // Without a listener, events are dropped, but CLOSE and ERROR still unregister the
        // receiver.
        if (listener == null) {
            if (action.equals("com.lordadex.CLOSE") || action.equals("com.lordadex.ERROR"))
                unregisterReceiver();
            return;
        }

        switch (action) {
            case "com.lordadex.CLOSE": {
                listener.onAdDismissed(InterstitialAd.this);
                unregisterReceiver();
                break;
            }
            case "com.lordadex.CLICK": {
                listener.onAdClicked(InterstitialAd.this);
                break;
            }
            case "com.lordadex.ERROR": {
                String errorMessage = intent.getStringExtra("error_message");
                // The error code defaults to 5 when the broadcast carried none.
                int errorCode = intent.getIntExtra("error_code", 5);

                listener.onError(InterstitialAd.this, new AdError(errorMessage, errorCode));
                unregisterReceiver();
                break;
            }
            case "com.lordadex.IMPRESS": {
                listener.onAdImpression(InterstitialAd.this);
                // Clearing the flag after an impression lets a later LOAD event be reported again.
                isLoaded = false;
                break;
            }
            case "com.lordadex.LOAD": {
                // A load already reported, through the inventory callback or an earlier broadcast,
                // is not reported twice.
                if (isLoaded)
                    return;
                listener.onAdLoaded(this);
                isLoaded = true;
            }
        }
    }

    private void unregisterReceiver() {
        try {
            if (getContext() != null && receiver != null) {
                Context appContext = getContext().getApplicationContext();
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            // Failures while unregistering are printed, not rethrown.
            e.printStackTrace();
        }
    }

    private boolean isForThisAd(Intent intent) {
        // An event without an id reads as -1 and matches no instance whose start time differs.
        long timestamp = intent.getLongExtra("broadcast", -1);
        return startTime == timestamp;
    }
}
