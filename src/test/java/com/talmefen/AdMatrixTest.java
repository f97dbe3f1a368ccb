/*
 * Checks AdMatrix start-up and the Channel tables without showing an ad. The first test follows
 * the image loader from AdMatrixOptions through initialize into CrossPromotion. The second shows
 * that the constructor rejects a context that is not the application. The last two pin
 * Channel.fromString and the class names each channel reports, where several formats give an empty
 * string instead of a Constant name.
 */
package com.talmefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.lordadex.CrossPromotion;
import com.lordadex.RecordingImageLoader;
import com.talmefen.options.AdMatrixOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMatrixTest {

    @Test
    public void initializeStartsTheHouseAdSdkWithTheAppsLoader() throws Exception {
        RecordingImageLoader loader = RecordingImageLoader.startAdMatrix();
        // assertSame, not equals: both the options and CrossPromotion hold the very loader passed
        // in, so the reflective initSdk call received it unchanged.
        assertSame(loader, AdMatrix.getInstance().getOptions().imageLoader);
        assertSame(loader, CrossPromotion.get().getImageLoader());
    }

    @Test
    public void contextThatIsNotTheApplicationThrows() {
        // Built without setup, so it is a Context but not the Application.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdMatrixOptions options = new AdMatrixOptions(true, new RecordingImageLoader());
        assertThrows(RuntimeException.class, () -> new AdMatrix(activity, options));
    }

    @Test
    public void channelFromStringIgnoresCaseAndRejectsUnknownText() {
        // Matching ignores case, so "Gad" gives GAD. A name with no channel throws
        // IllegalArgumentException instead of returning null.
        assertEquals(Channel.GAD, Channel.fromString("Gad"));
        assertEquals(Channel.CP, Channel.fromString("CP"));
        assertThrows(IllegalArgumentException.class, () -> Channel.fromString("unity"));
    }

    @Test
    public void classNamesComeFromConstantOrAreEmpty() {
        // A format with a class returns the matching Constant; one without returns an empty string
        // here, not null.
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_CP_CP_INTERSTITIAL_AD_MATRIX, Channel.CP.getInterstitialClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_CP_CP_INTERSTITIAL_OPTIONS, Channel.CP.getInterstitialOptionsClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_FAN_FAN_BANNER_AD_MATRIX, Channel.FAN.getBannerClassName());
        assertEquals("", Channel.CP.getBannerClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_BANNER_OPTIONS, Channel.GAD.getBannerOptionsClassName());
        assertEquals("", Channel.DFP.getBannerOptionsClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_AD_MATRIX, Channel.CP.getNativeClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_DOUBLECLICKFORPUBLISHER_DFP_NATIVE_OPTIONS, Channel.DFP.getNativeOptionsClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_FAN_FANNATIVE_MANAGER_AD_MATRIX, Channel.FAN.getNativeManagerClassName());
        assertEquals("", Channel.CP.getNativeManagerClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_ADMOB_AD_MOB_NATIVE_MANAGER_OPTIONS, Channel.GAD.getNativeManagerOptionsClassName());
        assertEquals("", Channel.DFP.getNativeManagerOptionsClassName());
        assertEquals("", Channel.GAD.getAppwallClassName());
        assertEquals("", Channel.GAD.getAppwallOptionClassName());
        assertEquals(Constant.COM_ADMATRIX_CHANNEL_CP_CP_NATIVE_AD_MAPPER, Channel.CP.getAdMapperClassName());
    }
}
