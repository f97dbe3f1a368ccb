/*
 * Shows one carousel screenshot. newInstance packs the image link into the fragment arguments, and
 * onCreate reads it back. onCreateView inflates a layout found by name, fades in the image view,
 * loads the picture with a placeholder through the shared image loader, and forwards taps to the
 * click listener. The link travels in the arguments, which the framework restores when it
 * recreates the fragment; the listener is only a field set by whoever creates the fragment.
 */
package com.lordadex.interstitial;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lordadex.CrossPromotion;
import com.lordadex.helper.ResourceUtils;

import java.util.Objects;

import androidx.fragment.app.Fragment;

public final class CarouselFragment extends Fragment {

    @SuppressWarnings("unused")
    private final String logTag = "CarouselFragment";

    private String photoLink;
    /**
     * Not kept with the fragment state; while it is null, taps on the image do nothing.
     */
    OnCarouselClickListener clickListener;

    static CarouselFragment newInstance(String photoLink) {
        CarouselFragment carouselFragment = new CarouselFragment();
        Bundle bundle = new Bundle();
        bundle.putString("photo_link", photoLink);
        carouselFragment.setArguments(bundle);
        return carouselFragment;
    }

    public CarouselFragment setClickListener(OnCarouselClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws when the fragment was built without arguments, so instances must come from
        // newInstance.
        photoLink = Objects.requireNonNull(getArguments()).getString("photo_link");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = getContext();
        // Returns no view when the fragment is not attached to a context.
        if (ctx == null)
            return null;

        // Layout and view ids are resolved by name at runtime rather than through generated
        // constants.
        int layoutId = ResourceUtils.getLayoutRes(ctx, "cp_fragment_inter_carousel");
        Log.i(logTag, "onCreateView: " + layoutId);
        View view = inflater.inflate(layoutId, null);

        ImageView imageView = view.findViewById(ResourceUtils.getIdRes(ctx, "iv_carousel"));

        Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
        imageView.setAnimation(animation);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onCarouselClick();
            }
        });

        int placeholder = ResourceUtils.getPlaceholderIconResourceId(ctx);
        CrossPromotion.get().getImageLoader().load(photoLink, placeholder, imageView);

        return view;
    }

    public interface OnCarouselClickListener {
        void onCarouselClick();
    }
}
