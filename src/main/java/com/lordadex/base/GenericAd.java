package com.lordadex.base;

import android.content.Context;

import com.lordadex.HouseAdInventory;

/**
 * Base of the house ads: the placement to load, the inventory that loads it and the app's
 * listener. L is the listener type and A the ad type itself, so setListener can be chained.
 */
public abstract class GenericAd<L extends GenericAdListener<A>, A extends GenericAd<L, A>> {

    private final Context context;
    protected final String placement;
    protected HouseAdInventory houseAdInventory;
    protected L listener;
    protected boolean isLoaded;

    protected GenericAd(Context context, String placement) {
        this.context = context;
        this.placement = placement;
    }

    protected Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public A setListener(L listener) {
        this.listener = listener;
        return (A) this;
    }

    protected abstract void initHouseAdInventory();

    public abstract void load();
}
