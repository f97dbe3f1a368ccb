package com.lordadex;

/**
 * Process-wide state of the house-ad SDK. init must run before an ad is shown, because the
 * screens load their images through get().getImageLoader().
 */
public final class CrossPromotion {

    private static volatile CrossPromotion instance;

    private final ImageLoader imageLoader;

    private CrossPromotion(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public static void init(ImageLoader imageLoader) {
        instance = new CrossPromotion(imageLoader);
    }

    public static CrossPromotion get() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
