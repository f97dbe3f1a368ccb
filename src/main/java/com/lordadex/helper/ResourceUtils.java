package com.lordadex.helper;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the app's package, where they are merged, so an app can
 * replace any of them with its own of the same name. A name that is not found gives 0.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getLayoutRes(Context context, String name) {
        return getRes(context, name, "layout");
    }

    public static int getIdRes(Context context, String name) {
        return getRes(context, name, "id");
    }

    public static int getStringRes(Context context, String name) {
        return getRes(context, name, "string");
    }

    public static int getColorRes(Context context, String name) {
        return getRes(context, name, "color");
    }

    public static int getDrawableRes(Context context, String name) {
        return getRes(context, name, "drawable");
    }

    public static int getDimenRes(Context context, String name) {
        return getRes(context, name, "dimen");
    }

    public static int getPlaceholderIconResourceId(Context context) {
        return getDrawableRes(context, "cp_placeholder_icon");
    }

    public static int getPlaceholderBannerResourceId(Context context) {
        return getDrawableRes(context, "cp_placeholder_banner");
    }

    private static int getRes(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
