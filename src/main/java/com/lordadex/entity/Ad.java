/*
 * Parses one inventory entry into an ad. Only "package" is required: getString throws
 * JSONException when it is missing, and HouseAdInventory.load reports that as error code 1. Every
 * other field falls back to a default. The store listing keeps one StoreListingItem per key of the
 * nested object.
 */
package com.lordadex.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One house ad as the inventory lists it. The utm medium is not in the inventory: the ad that
 * shows it sets it, and the store link carries it in its referrer.
 */
public class Ad {

    private final String packageName;
    private final String icon;
    private final String banner;
    private final String interaction;
    private final float rating;
    private final int interStyle;
    private final int interTheme;
    /**
     * getStoreListing returns this map itself, so whatever a caller does to it shows in the ad.
     */
    private final Map<String, StoreListingItem> storeListing = new HashMap<>();
    /**
     * Null until setUtmMedium runs; Util.openMarket concatenates whatever it holds into the
     * referrer.
     */
    private String utmMedium;

    public Ad(JSONObject json) throws JSONException {
        packageName = json.getString("package");
        icon = json.optString("icon");
        banner = json.optString("banner");
        interaction = json.optString("interaction");
        // A missing rating gives 0, and so does one that optDouble cannot read as a number.
        rating = (float) json.optDouble("rating", 0);
        // The style falls back to 1 when absent, while the theme below falls back to optInt's own
        // 0.
        interStyle = json.optInt("inter_style", 1);
        interTheme = json.optInt("inter_theme");
        JSONObject listing = json.optJSONObject("store_listing");
        if (listing != null) {
            Iterator<String> keys = listing.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getJSONObject throws when a listing value is not an object, so one bad listing
                // fails this ad and with it the whole load.
                storeListing.put(key, new StoreListingItem(listing.getJSONObject(key)));
            }
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getInteraction() {
        return interaction;
    }

    public float getRating() {
        return rating;
    }

    public int getInterStyle() {
        return interStyle;
    }

    public int getInterTheme() {
        return interTheme;
    }

    public Map<String, StoreListingItem> getStoreListing() {
        return storeListing;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }
}
