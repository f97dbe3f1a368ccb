/*
 * Parses one store listing, with each text falling back to an empty string when absent. An absent
 * screenshots array gives an empty list.
 */
package com.lordadex.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The store texts and screenshots of an ad, under one listing key such as "default".
 */
public class StoreListingItem {

    private final String title;
    private final String desc;
    private final String cta;
    private final List<String> screenshots = new ArrayList<>();

    public StoreListingItem(JSONObject json) throws JSONException {
        title = json.optString("title");
        desc = json.optString("desc");
        cta = json.optString("cta");
        JSONArray shots = json.optJSONArray("screenshots");
        // The null check sits in the loop condition, so a missing array skips the loop.
        // getScreenshots hands out this same list, not a copy.
        for (int i = 0; shots != null && i < shots.length(); i++) {
            screenshots.add(shots.getString(i));
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCta() {
        return cta;
    }

    public List<String> getScreenshots() {
        return screenshots;
    }
}
