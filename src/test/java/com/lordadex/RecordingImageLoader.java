package com.lordadex;

import android.widget.ImageView;

import com.talmefen.AdMatrix;
import com.talmefen.options.AdMatrixOptions;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's part in the tests: an ImageLoader that notes each URL and shows the placeholder.
 */
public final class RecordingImageLoader implements ImageLoader {

    public final List<String> urls = new ArrayList<>();

    @Override
    public void load(String url, int placeholder, ImageView imageView) {
        urls.add(url);
        imageView.setImageResource(placeholder);
    }

    /**
     * Starts AdMatrix with a new loader, as an app does. AdMatrix keeps only its first start in a
     * process, and the tests share one, so the earlier start is cleared first.
     */
    public static RecordingImageLoader startAdMatrix() throws Exception {
        Field instance = AdMatrix.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RecordingImageLoader loader = new RecordingImageLoader();
        AdMatrix.initialize(RuntimeEnvironment.getApplication(), new AdMatrixOptions(true, loader));
        return loader;
    }
}
