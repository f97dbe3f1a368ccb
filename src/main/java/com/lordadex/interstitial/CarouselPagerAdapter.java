/*
 * Pages a list of image links into carousel fragments, one per link, and gives each fragment the
 * same click listener.
 */
package com.lordadex.interstitial;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class CarouselPagerAdapter extends FragmentPagerAdapter {

    private List<String> photoLinks;
    private CarouselFragment.OnCarouselClickListener clickListener;

    public CarouselPagerAdapter(FragmentManager fm, List<String> photos) {
        super(fm);
        photoLinks = photos;
    }

    public void setClickListener(CarouselFragment.OnCarouselClickListener carouselClickListener) {
        clickListener = carouselClickListener;
    }

    @Override
    public int getCount() {
        return photoLinks.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Hands the listener held at this moment to the new fragment, so setClickListener must be
        // called before the pager creates its pages.
        return CarouselFragment.newInstance(photoLinks.get(position)).setClickListener(clickListener);
    }
}
