/*
 * Starts the ad screens under Robolectric against the stub consent and ad classes. It checks what
 * BaseActivity puts in each screen's static banner container for each stored status, network state
 * and consent form choice. It also covers the launcher check, the interstitial, the shared cropped
 * image and isOnline.
 */
package lory.hdr.camera.photo.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import lory.hdr.camera.photo.editor.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * ADS_STATUS and the cropped image are statics, so without this reset one test's changes would
     * leak into later tests.
     */
    @After
    public void resetStatics() {
        Constants.ADS_STATUS = true;
        BaseActivity.setFinalCropedImage(null);
    }

    /**
     * Saves the status where the stub ConsentInformation reads it; with no call the status stays
     * UNKNOWN and the screen opens the consent form.
     */
    private void consent(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
    }

    /**
     * With no active network, the stub consent update fails and isOnline turns false.
     */
    private void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * setup() runs create, start and resume; the idle then runs whatever those steps posted to the
     * main looper before the test looks.
     */
    private static <T extends BaseActivity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Asserting exactly one child fails both when no banner was added and when one was added
     * twice.
     */
    private static AdView banner(LinearLayout container) {
        assertEquals(1, container.getChildCount());
        return (AdView) container.getChildAt(0);
    }

    @Test
    public void launcherIntentOpensHomeScreenWhichStaysOpen() {
        // The manifest's launcher entry must name HomeScreenActivity, and under the test's own
        // package name the package check must let it stay open.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeScreenActivity.class.getName(), launch.getComponent().getClassName());
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class, launch).setup().get();
        assertFalse(home.isFinishing());
    }

    public static class OtherPackageHomeScreen extends HomeScreenActivity {
        @Override
        public String getPackageName() {
            return "com.example.other.photo.app";
        }
    }

    @Test
    public void homeScreenFinishesUnderAnotherPackage() {
        assertTrue(Robolectric.buildActivity(OtherPackageHomeScreen.class).setup().get().isFinishing());
    }

    @Test
    public void personalizedChoiceGivesHomeAMediumRectangleWithPlainRequest() {
        consent(ConsentStatus.PERSONALIZED);
        start(HomeScreenActivity.class);
        AdView ad = banner(HomeScreenActivity.linearAdsBanner);
        assertSame(AdSize.MEDIUM_RECTANGLE, ad.getAdSize());
        assertEquals(Constants.ADS_ADMOB_BANNER_ID, ad.getAdUnitId());
        // The personalized path adds no AdMob extras bundle at all, while the non-personalized
        // tests expect one carrying npa.
        assertNull(ad.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void nonPersonalizedChoiceGivesOtherScreensASmartBannerWithNpa() {
        consent(ConsentStatus.NON_PERSONALIZED);
        start(SaveShareImageActivity.class);
        AdView ad = banner(SaveShareImageActivity.linearAdsBanner);
        assertSame(AdSize.SMART_BANNER, ad.getAdSize());
        assertEquals("1", ad.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void noBannerOfflineAndNoSecondBanner() {
        consent(ConsentStatus.PERSONALIZED);
        CreateCollageActivity collage = start(CreateCollageActivity.class);
        // A second consent check on the same screen must not add another banner; banner() below
        // still expects exactly one child.
        collage.checkForConsent(collage);
        assertSame(AdSize.SMART_BANNER, banner(CreateCollageActivity.linearAdsBanner).getAdSize());

        // Offline, the consent update fails, so the next screen's own static container stays
        // empty.
        offline();
        start(MirrorImageActivity.class);
        assertEquals(0, MirrorImageActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void consentFormChoiceGivesTheMatchingBanner() {
        start(HomeScreenActivity.class);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertEquals(0, HomeScreenActivity.linearAdsBanner.getChildCount());
        // The negative button is the stub form's non-personalized option; the choice is also saved
        // as the stored status.
        form.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdView ad = banner(HomeScreenActivity.linearAdsBanner);
        assertEquals("1", ad.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(context).getConsentStatus());
    }

    @Test
    public void closingTheConsentFormWithNoChoiceAsksAgain() {
        start(MirrorImageActivity.class);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling reports UNKNOWN, and the screen must answer with a fresh form rather than a
        // banner.
        form.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(form, again);
        assertTrue(again.isShowing());
        assertEquals(0, MirrorImageActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void interstitialShowsOnlyOnceLoadedAndWhileAdsAreOn() throws Exception {
        // Stored consent keeps the consent AlertDialog from opening, since that dialog would
        // otherwise count as the latest dialog below.
        consent(ConsentStatus.PERSONALIZED);
        HomeScreenActivity home = start(HomeScreenActivity.class);
        home.loadFullScreenAds();
        assertEquals(Constants.ADS_ADMOB_FULLSCREEN_ID, home.mInterstitialAd.getAdUnitId());
        // The stub load completes only when the main looper runs, so this show finds nothing
        // loaded and opens no dialog.
        home.showInterstitial();
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(Looper.getMainLooper()).idle();
        // Idling has finished the load, yet with ADS_STATUS false even a loaded ad must stay
        // hidden; once the switch is back on, the same loaded ad opens as a dialog.
        Constants.ADS_STATUS = false;
        home.showInterstitial();
        assertNull(ShadowDialog.getLatestDialog());

        Constants.ADS_STATUS = true;
        home.showInterstitial();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
    }

    @Test
    public void croppedImageSetByOneScreenIsReadByTheNext() {
        Bitmap cropped = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        consent(ConsentStatus.PERSONALIZED);
        start(MirrorImageActivity.class);
        // The image is a static on BaseActivity, so it outlives the screen that set it, and
        // starting the next screen must not replace it.
        BaseActivity.setFinalCropedImage(cropped);
        start(SaveShareImageActivity.class);
        assertSame(cropped, BaseActivity.getFinalCropedImage());
    }

    @Test
    public void isOnlineFollowsTheActiveConnection() {
        consent(ConsentStatus.PERSONALIZED);
        SaveShareImageActivity screen = start(SaveShareImageActivity.class);
        assertTrue(screen.isOnline());
        // isOnline must read the connectivity service on each call, since the network is dropped
        // after the screen has started.
        offline();
        assertFalse(screen.isOnline());
    }
}
