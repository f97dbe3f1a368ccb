/*
 * Holds the strings shared across the library: short codes for ad formats and the fully qualified
 * class names of network-specific implementations. Channel keys the class names by network and
 * format, and AdMatrix hands the CP configuration and image loader names to a class loader.
 * Because these are plain strings, a name that no longer matches a real class only shows up at
 * runtime, when loading by name fails.
 */
package com.talmefen;

/**
 * Contains all the constants the library uses. Common or channel specific
 */

public class Constant {

    public static final String ADS = "ads";
    /**
     * Two-letter codes for each ad format; NATIVE uses the same letters as the "nt_" prefix that
     * NativeAd puts on its utm medium.
     */
    public static final String INTERSTITIAL = "it";
    public static final String BANNER = "bn";
    public static final String NATIVE = "nt";
    public static final String NATIVE_MANAGER = "nm";
    public static final String APPWALL = "aw";

    /**
     * Class names are written as strings rather than class literals, so these classes need not be
     * present at compile time. Renaming or moving one of those classes means updating its string
     * here.
     */
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_BANNER_AD_MATRIX =
            "com.talmefen.channel.admob.AdMobBannerAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FAN_BANNER_AD_MATRIX =
            "com.talmefen.channel.fan.FANBannerAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_INTERSTITIAL_AD_MATRIX =
            "com.talmefen.channel.admob.AdMobInterstitialAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_INTERSTITIAL_AD_MATRIX =
            "com.talmefen.channel.doubleclickforpublisher.DfpInterstitialAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FAN_INTERSTITIAL_AD_MATRIX =
            "com.talmefen.channel.fan.FANInterstitialAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_AD_MATRIX =
            "com.talmefen.channel.admob.AdMobNativeAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_NATIVE_AD_MATRIX =
            "com.talmefen.channel.doubleclickforpublisher.DfpNativeAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FAN_NATIVE_AD_MATRIX =
            "com.talmefen.channel.fan.FANNativeAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_MANAGER_AD_MATRIX =
            "com.talmefen.channel.admob.AdMobNativeManagerAdMatrix";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FANNATIVE_MANAGER_AD_MATRIX =
            "com.talmefen.channel.fan.FANNativeManagerAdMatrix";
    /**
     * The options class names pair one-to-one with the ad class names above, and Channel stores
     * them in parallel maps under the same channel.
     */
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_BANNER_OPTIONS =
            "com.talmefen.channel.admob.AdMobBannerOptions";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FAN_BANNER_OPTIONS =
            "com.talmefen.channel.fan.FANBannerOptions";
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_INTERSTITIAL_OPTIONS =
            "com.talmefen.channel.admob.AdMobInterstitialOptions";
    public static final String COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_INTERSTITIAL_OPTIONS =
            "com.talmefen.channel.doubleclickforpublisher.DfpInterstitialOptions";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FAN_INTERSTITIAL_OPTIONS =
            "com.talmefen.channel.fan.FANInterstitialOptions";
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_OPTIONS =
            "com.talmefen.channel.admob.AdMobNativeOptions";
    public static final String COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_NATIVE_OPTIONS =
            "com.talmefen.channel.doubleclickforpublisher.DfpNativeOptions";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FAN_NATIVE_OPTIONS =
            "com.talmefen.channel.fan.FANNativeOptions";
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_MANAGER_OPTIONS =
            "com.talmefen.channel.admob.AdMobNativeManagerOptions";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FANNATIVE_MANAGER_OPTIONS =
            "com.talmefen.channel.fan.FANNativeManagerOptions";
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_CONFIGURATION =
            "com.talmefen.channel.admob.AdMobConfiguration";
    /**
     * These mapper names and the CP one below fill Channel's adMapperClassNameMap, one per
     * channel.
     */
    public static final String COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_AD_MAPPER =
            "com.talmefen.channel.admob.AdMobNativeAdMapper";
    public static final String COM_ADMATRIX_CHANNEL_FAN_FAN_NATIVE_AD_MAPPER =
            "com.talmefen.channel.fan.FANNativeAdMapper";
    public static final String COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_NATIVE_AD_MAPPER =
            "com.talmefen.channel.doubleclickforpublisher.DfpNativeAdMapper";

    /**
     * Read by AdMatrix.initCpSdk, which loads this class and calls its static initSdk.
     */
    public static final String COM_ADMATRIX_CHANNEL_CP_CPCONFIGURATION =
            "com.talmefen.channel.cp.CpConfiguration";

    /**
     * Unlike the other names, this one sits under com.lordadex. AdMatrix uses it as the parameter
     * type when it looks up initSdk, so it must be exactly the type that initSdk declares.
     */
    public static final String COM_ADMATRIX_CHANNEL_CP_IMAGELOADER =
            "com.lordadex.ImageLoader";

    /**
     * The CP entries cover interstitial, native and the native mapper only; Channel has no banner
     * or native manager names for CP.
     */
    public static final String COM_ADMATRIX_CHANNEL_CP_CP_INTERSTITIAL_AD_MATRIX =
            "com.talmefen.channel.cp.CpInterstitialAdMatrix";

    public static final String COM_ADMATRIX_CHANNEL_CP_CP_INTERSTITIAL_OPTIONS =
            "com.talmefen.channel.cp.CpInterstitialOptions";

    public static final String COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_AD_MATRIX =
            "com.talmefen.channel.cp.CpNativeAdMatrix";

    public static final String COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_OPTIONS =
            "com.talmefen.channel.cp.CpNativeOptions";

    public static final String COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_AD_MAPPER =
            "com.talmefen.channel.cp.CpNativeAdMapper";
}
