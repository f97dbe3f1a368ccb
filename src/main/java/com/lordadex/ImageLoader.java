package com.lordadex;

import android.widget.ImageView;

/**
 * Loads an image from a URL into a view. The app hands its own implementation in through
 * AdMatrixOptions; the placeholder is a drawable resource to show until the image arrives.
 */
public interface ImageLoader {
    void load(String url, int placeholder, ImageView imageView);
}
