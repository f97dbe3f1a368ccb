/*
 * Loads a house native ad for one placement and passes the outcome to a NativeAdListener. load()
 * creates the HouseAdInventory on first use and starts a request. The inventory's callback logs
 * the result, tags the ad with a utm medium and stores it. Views given to registerInteractionViews
 * turn clicks into a listener notification and, once an ad is stored, a logged click and a market
 * launch. unregisterInteractionViews detaches those click handlers.
 */
package com.lordadex.nativead;

import android.content.Context;
import android.view.View;

import com.lordadex.AdError;
import com.lordadex.HouseAdInventory;
import com.lordadex.base.GenericAd;
import com.lordadex.entity.Ad;
import com.lordadex.helper.Util;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends GenericAd<NativeAdListener, NativeAd> {

    private Ad ad;
    private List<View> interactionViews = new ArrayList<>();

    public NativeAd(Context context, String placement) {
        super(context, placement);
    }

    public Ad getAd() {
        return ad;
    }

    @Override
    protected void initHouseAdInventory() {
        houseAdInventory = HouseAdInventory.get(getContext())
                .placement(placement)
                .listener(new HouseAdInventory.Listener() {
                    @Override
                    public void onAdFailToLoad(AdError e) {
                        houseAdInventory.logNativeAdError();
                        if (listener != null) {
                            listener.onError(NativeAd.this, e);
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The ad may be null here, so the medium is tagged only when it exists,
                        // but isLoaded and the stored ad are updated either way. For example,
                        // placement "home" gives the medium "nt_home".
                        if (ad != null) {
                            ad.setUtmMedium(String.format("nt_%s", placement));
                        }
                        houseAdInventory.logNativeAdSuccess();
                        NativeAd.this.isLoaded = true;
                        NativeAd.this.ad = ad;
                        if (listener != null) {
                            listener.onAdLoaded(NativeAd.this);
                        }
                    }
                });
    }

    @Override
    public void load() {
        // Reset before requesting, so isLoaded reads false until the success callback of this
        // request sets it again.
        isLoaded = false;
        // The inventory is created lazily; later calls reuse the same inventory and its listener.
        if (houseAdInventory == null) {
            initHouseAdInventory();
        }
        houseAdInventory.load();
    }

    public void registerInteractionViews(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener hears every click, even before any ad has loaded; only the
                        // click log and the market launch need a stored ad.
                        if (listener != null) {
                            listener.onAdClicked(NativeAd.this);
                        }
                        if (ad == null) return;
                        houseAdInventory.logNativeAdClick();
                        Util.openMarket(getContext(), ad);
                    }
                });
                interactionViews.add(v);
            }
        }
    }

    /**
     * Clears the click handler on every view registered so far; the list itself keeps its entries.
     */
    public void unregisterInteractionViews() {
        for (View v : interactionViews) {
            v.setOnClickListener(null);
        }
    }
}
