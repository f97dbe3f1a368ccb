package com.lordadex.interstitial;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks and fades neighbouring carousel pages. Pages left of -1 stay at the minimum scale, and
 * pages right of 1 are hidden.
 */
final class CarouselPageTransformer
        implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        final int pageWidth = view.getWidth();
        final int pageHeight = view.getHeight();

        if (position <= 1) {
            // Modify the default slide transition to shrink the page as well
            final float MIN_SCALE = 0.85f;
            final float MIN_ALPHA = 0.5f;
            // At position 0.1, scale is 0.9 and alpha is 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67. Scale 1
            // gives alpha 1, and scale 0.85 gives 0.5.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                // Pulls the shrunken page back toward the center by its lost width, less half its
                // lost height.
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (MIN_ALPHA));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
