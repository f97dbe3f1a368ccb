package com.talmefen.options;

/**
 * Marker type of the listeners that GenericAd holds. Each ad type adds its own callbacks.
 */
public interface GenericAdListener {
}
