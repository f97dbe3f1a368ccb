/*
 * Names each supported ad network by a short lowercase key and maps it to the fully qualified
 * class names, held in Constant, of its ad, options and mapper implementations for each ad format.
 * fromString turns a configured key into a constant. Each getter then looks that constant up in
 * one static map and returns an empty string when the network has no entry for that format.
 */
package com.talmefen;

import java.util.HashMap;
import java.util.Map;

/**
 * Channel
 * This class contains list of supported channels by AdMatrix and their class translation dynamically
 * If any channel (ie : google admob ) need to be supported add the entry in the class with correct class path in each AdTypeClassMap Object.
 */

public enum Channel {
    FAN("fan"),
    GAD("gad"),
    DFP("dfp"),
    CP("cp");

    /**
     * These static maps are built after the enum constants exist, so their initializer blocks can
     * refer to Channel.FAN and the others. Each map is an anonymous HashMap subclass filled by its
     * instance initializer. Only FAN and GAD have banner entries.
     */
    private static final Map<Channel, String> bannerClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_BANNER_AD_MATRIX);
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_BANNER_AD_MATRIX);
        }
    };

    private static final Map<Channel, String> bannerOptionsClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_BANNER_OPTIONS);
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_BANNER_OPTIONS);
        }
    };

    /**
     * All four channels have interstitial and native entries, with matching options entries in the
     * next maps.
     */
    private static final Map<Channel, String> interstitialClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_INTERSTITIAL_AD_MATRIX);
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_INTERSTITIAL_AD_MATRIX);
            put(Channel.DFP,
                    Constant.COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_INTERSTITIAL_AD_MATRIX);
            put(Channel.CP, Constant.COM_ADMATRIX_CHANNEL_CP_CP_INTERSTITIAL_AD_MATRIX);
        }
    };

    private static final Map<Channel, String> interstitialOptionsClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_INTERSTITIAL_OPTIONS);
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_INTERSTITIAL_OPTIONS);
            put(Channel.DFP,
                    Constant.COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_INTERSTITIAL_OPTIONS);
            put(Channel.CP, Constant.COM_ADMATRIX_CHANNEL_CP_CP_INTERSTITIAL_OPTIONS);
        }
    };

    private static final Map<Channel, String> nativeClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_NATIVE_AD_MATRIX);
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_AD_MATRIX);
            put(Channel.DFP,
                    Constant.COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_NATIVE_AD_MATRIX);
            put(Channel.CP, Constant.COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_AD_MATRIX);
        }
    };

    private static final Map<Channel, String> nativeOptionsClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_NATIVE_OPTIONS);
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_OPTIONS);
            put(Channel.DFP,
                    Constant.COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_NATIVE_OPTIONS);
            put(Channel.CP, Constant.COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_OPTIONS);
        }
    };

    /**
     * Native manager classes exist only for FAN and GAD, so DFP and CP get "" from both native
     * manager getters.
     */
    private static final Map<Channel, String> nativeManagerClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FANNATIVE_MANAGER_AD_MATRIX);
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_MANAGER_AD_MATRIX);
        }
    };

    private static final Map<Channel, String> nativeManagerOptionsClassNameMap =
            new HashMap<Channel, String>() {
                {
                    put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FANNATIVE_MANAGER_OPTIONS);
                    put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_MANAGER_OPTIONS);
                }
            };

    /**
     * This map and the next have no entries, so both appwall getters return "" for every channel.
     */
    private static final Map<Channel, String> appwallClassNameMap = new HashMap<Channel, String>() {
    };

    private static final Map<Channel, String> appwallOptionsClassNameMap =
            new HashMap<Channel, String>() {
            };

    /**
     * Every channel has a native ad mapper entry.
     */
    private static final Map<Channel, String> adMapperClassNameMap = new HashMap<Channel, String>() {
        {
            put(Channel.GAD, Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_AD_MAPPER);
            put(Channel.FAN, Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_NATIVE_AD_MAPPER);
            put(Channel.DFP, Constant.COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_NATIVE_AD_MAPPER);
            put(Channel.CP, Constant.COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_AD_MAPPER);
        }
    };

    /**
     * The lowercase key that fromString matches; it is set once, by the constructor.
     */
    private String name;

    Channel(String name) {
        this.name = name;
    }

    /**
     * Matching ignores case, so "GAD", "Gad" and "gad" all give GAD. An unknown name, or null
     * (equalsIgnoreCase(null) is false), ends the loop and throws IllegalArgumentException.
     */
    public static Channel fromString(String text) {
        for (Channel b : Channel.values()) {
            if (b.getName().equalsIgnoreCase(text)) {
                return b;
            }
        }
        throw new IllegalArgumentException("No constant with text " + text + " found!");
    }

    public String getName() {
        return name;
    }

    /**
     * The containsKey check makes a missing entry return "" instead of null. The same pattern
     * repeats in every getter below.
     */
    public String getInterstitialClassName() {
        return this.interstitialClassNameMap.containsKey(this) ? this.interstitialClassNameMap.get(this)
                : "";
    }

    public String getInterstitialOptionsClassName() {
        return this.interstitialOptionsClassNameMap.containsKey(this)
                ? this.interstitialOptionsClassNameMap.get(this)
                : "";
    }

    /**
     * Returns "" for DFP and CP, which have no banner entries.
     */
    public String getBannerClassName() {
        return this.bannerClassNameMap.containsKey(this) ? this.bannerClassNameMap.get(this) : "";
    }

    public String getBannerOptionsClassName() {
        return this.bannerOptionsClassNameMap.containsKey(this) ? this.bannerOptionsClassNameMap.get(
                this) : "";
    }

    public String getNativeClassName() {
        return this.nativeClassNameMap.containsKey(this) ? this.nativeClassNameMap.get(this) : "";
    }

    public String getNativeOptionsClassName() {
        return this.nativeOptionsClassNameMap.containsKey(this)
                ? this.nativeOptionsClassNameMap.get(this)
                : "";
    }

    /**
     * For example, CP.getNativeManagerClassName() finds no key and returns "".
     */
    public String getNativeManagerClassName() {
        return this.nativeManagerClassNameMap.containsKey(this)
                ? this.nativeManagerClassNameMap.get(this)
                : "";
    }

    public String getNativeManagerOptionsClassName() {
        return this.nativeManagerOptionsClassNameMap.containsKey(this)
                ? this.nativeManagerOptionsClassNameMap.get(this)
                : "";
    }

    public String getAppwallClassName() {
        return this.appwallClassNameMap.containsKey(this) ? this.appwallClassNameMap.get(this) : "";
    }

    public String getAppwallOptionClassName() {
        return this.appwallOptionsClassNameMap.containsKey(this)
                ? this.appwallOptionsClassNameMap.get(this)
                : "";
    }

    public String getAdMapperClassName() {
        return this.adMapperClassNameMap.containsKey(this)
                ? this.adMapperClassNameMap.get(this)
                : "";
    }
}
