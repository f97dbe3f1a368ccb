package com.lordadex.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lordadex.entity.Ad;

public final class Util {

    private Util() {
    }

    /**
     * Opens the ad's store page. The referrer names this app as the source and the ad's utm
     * medium, so the promoted app can tell where its installs come from.
     */
    public static void openMarket(Context context, Ad ad) {
        String referrer = "utm_source=" + context.getPackageName() + "&utm_medium=" + ad.getUtmMedium();
        Uri uri = Uri.parse("market://details?id=" + ad.getPackageName() + "&referrer=" + Uri.encode(referrer));
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
