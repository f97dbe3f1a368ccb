/*
 * Base for the per-network ad wrappers. It stores the context weakly, along with the ad unit id,
 * an enabled flag and a listener, and leaves load() to subclasses. Neither constructor sets the
 * channel, so it stays null until setChannel is called.
 */
package com.talmefen;

import android.content.Context;

import com.talmefen.options.GenericAdListener;

import java.lang.ref.WeakReference;

/**
 * GenericAd
 * Ad object contains generic parameters which are used by Networks
 */

public abstract class GenericAd<T extends GenericAdListener> {

    /**
     * Held weakly so the wrapper does not keep the context alive; getContext() returns null once
     * the context has been collected.
     */
    protected WeakReference<Context> weakReference;
    protected String adUnitId;
    protected boolean isEnabled;
    protected Channel channel;
    protected T listener;

    /**
     * Sets enabled to true by default.
     */
    protected GenericAd(Context context, String adUnitId, T listener) {
        this(context, adUnitId, true, listener);
    }

    protected GenericAd(Context context, String adUnitId, boolean enabled, T listener) {
        this.weakReference = new WeakReference<>(context);
        this.adUnitId = adUnitId;
        this.isEnabled = enabled;
        this.listener = listener;
    }

    protected Context getContext() {
        return weakReference.get();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public T getListener() {
        return listener;
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

    /**
     * Only drops the listener; all other fields keep their values.
     */
    public void destroy() {
        this.listener = null;
    }

    public abstract void load();
}
