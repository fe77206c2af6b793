/*
 * Shares ad consent handling, banner and interstitial ads, permission-dialog texts and a cropped
 * bitmap among the app's screens. checkForConsent asks the consent SDK for the current status. A
 * personalized or non-personalized status leads straight to a banner, while an unknown status
 * inside the EEA opens the consent form, whose result again picks a banner path. Both banner paths
 * find the host screen's static banner layout from the context's activity type and add an ad only
 * if that layout is empty. onResume starts Mobile Ads and loads an interstitial, which
 * showInterstitial displays once it is loaded and ads are enabled.
 */
package lory.hdr.camera.photo.editor.activities;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

import lory.hdr.camera.photo.editor.R;
import lory.hdr.camera.photo.editor.utils.Constants;

public class BaseActivity extends AppCompatActivity {
    /**
     * Fixed request code 1, used to recognise the result of a permission request.
     */
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    String READ_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    String WRITE_EXTERNAL_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Texts for the permission dialogs: one explains why access is needed, and the other points to
     * system settings after a permanent refusal.
     */
    static String mPermissionRejectWarning="Cannot Proceed Without Permissions";
    static String mRequestPermissions = "We are requesting the photo and Gallery permission as it is absolutely necessary for the app to perform it's functionality.\n" +
            "Please select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";
    static String mRequsetSettings = "You have rejected the photo and Gallery permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device.\n" +
            "Please select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";
    static String mGrantPermissions = "Grant Permissions";
    static String mGoToSettings = "Go To Settings";
    static String mCancel = "Cancel";
    /**
     * Holds one of the DialogType values and is static, so all activities share it.
     */
    static int mDialogType;
    /**
     * Static, so a bitmap stored on one screen stays reachable from every other screen until
     * replaced.
     */
    static Bitmap globalBitmap;
    /**
     * Admob ads
     **/
    AdView mAdView;
    /**
     * Replaced with a fresh instance each time loadFullScreenAds runs.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Kept in a field so showForm can display the form once its load callback fires.
     */
    private ConsentForm consentForm;

    /**
     * The status arrives asynchronously in the listener, which chooses a personalized banner, a
     * non-personalized banner or the consent form.
     */
    public void checkForConsent(final Context context) {
        final ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {getResources().getString(R.string.publisherIds)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        // Show personalized ads
                        showPersonalizedAds(context);
                        Log.e("tagConsent", "PERSONALIZED");
                        break;
                    case NON_PERSONALIZED:
                        // Show non-personalized ads
                        Log.e("tagConsent", "NON_PERSONALIZED");
                        showNonPersonalizedAds(context);
                        break;
                    case UNKNOWN:
                        // Show form
                        Log.e("tagConsent", "UNKNOWN");
                        // The form is shown only inside the EEA or when the location is unknown;
                        // elsewhere personalized ads are requested directly.
                        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                            requestConsent(context);
                        } else {
                            showPersonalizedAds(context);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure no banner is requested.
                Log.e("tagConsent", "Failed to update consent information ");
            }
        });
        // Makes the SDK treat the request as coming from the EEA, which the SDK honours only on
        // registered test devices.
        ConsentInformation.getInstance(context)
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    }
    /**
     * Each call builds a new interstitial that loads asynchronously; showInterstitial checks
     * isLoaded before showing it.
     */
    void loadFullScreenAds() throws Exception{
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(Constants.ADS_ADMOB_FULLSCREEN_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
// Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdOpened() {
                // Code to be executed when an ad open an interstitial.
                super.onAdOpened();

            }
            public void onAdLoaded() {
                super.onAdLoaded();
            }
            // No reload happens after closing, so the next interstitial is loaded only on the next
            // onResume.
            public void onAdClosed() {
            }
        });

    }
    /**
     * Stores the reference itself in the shared static field, replacing any earlier bitmap.
     */
    public static void  setFinalCropedImage(Bitmap croppedImage){
        globalBitmap = croppedImage;
    }
    public static Bitmap getFinalCropedImage(){
        return globalBitmap;
    }
    /**
     * Builds a form that offers both the personalized and the non-personalized choice, shows it
     * once loaded, and requests a banner that matches the user's choice when it closes.
     */
    public void requestConsent(Context context) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        showForm();
                        Log.d("TAG", "form is loaded");
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        switch (consentStatus) {
                            case PERSONALIZED:
                                // Requests personalized ads.
                                showPersonalizedAds(context);
                                break;
                            case NON_PERSONALIZED:
                                // Requests non-personalized ads.
                                showNonPersonalizedAds(context);
                                break;
                            case UNKNOWN:
                                // Asks again inside the EEA, otherwise requests non-personalized ads.
                                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                                    requestConsent(context);
                                } else {
                                    showNonPersonalizedAds(context);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading is asynchronous; the form is shown from onConsentFormLoaded, not here.
        consentForm.load();
    }


    /**
     * Guards against being called before requestConsent has built the form.
     */
    private void showForm() {
        if (null == consentForm) {
            Log.d("TAG", "form is null");

        } else {
            Log.d("TAG", "form ~show ");

            consentForm.show();
        }
    }
    /**
     * Follows the same steps as showPersonalizedAds, but attaches the non-personalized request
     * extras to the ad request.
     */
    private void showNonPersonalizedAds(Context context) {
        if (isOnline()) {
            LinearLayout linearLayout = null;
            mAdView = new AdView(context);
            // The home screen gets a medium rectangle and the other screens get a smart banner.
            boolean isHomeScreen = context instanceof HomeScreenActivity;
            if (isHomeScreen)
                linearLayout = HomeScreenActivity.linearAdsBanner;
            else if (context instanceof SaveShareImageActivity)
                linearLayout = SaveShareImageActivity.linearAdsBanner;
            else if (context instanceof MirrorImageActivity)
                linearLayout = MirrorImageActivity.linearAdsBanner;
            else if (context instanceof CreateCollageActivity)
                linearLayout = CreateCollageActivity.linearAdsBanner;
            // Checking for an empty layout keeps repeated consent callbacks or resumes from
            // stacking a second ad.
            if (linearLayout.getChildCount() <= 0) {
                mAdView = new AdView(context);
                if (!isHomeScreen) mAdView.setAdSize(AdSize.SMART_BANNER);
                else mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                linearLayout.addView(mAdView);
                mAdView.loadAd(adRequest);

            }
        }
    }
    /**
     * Any exception, including a null active network with no connection, leaves the result false.
     */
    public boolean isOnline() {
        boolean isOnline = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            isOnline = netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
        }
        return isOnline;
    }

    private void showPersonalizedAds(Context context) {
        if(isOnline()) {
            LinearLayout linearLayout = null;
            boolean isHomeScreen = context instanceof HomeScreenActivity;
            if (isHomeScreen)
                linearLayout = HomeScreenActivity.linearAdsBanner;
            else if (context instanceof SaveShareImageActivity)
                linearLayout = SaveShareImageActivity.linearAdsBanner;
            else if (context instanceof MirrorImageActivity)
                linearLayout = MirrorImageActivity.linearAdsBanner;
            else if (context instanceof CreateCollageActivity)
                linearLayout = CreateCollageActivity.linearAdsBanner;
            //checking if there is already an ad attached to the banner layout.
            if (linearLayout.getChildCount() <= 0) {
                mAdView = new AdView(context);
                if (!isHomeScreen) mAdView.setAdSize(AdSize.SMART_BANNER);
                else mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                linearLayout.addView(mAdView);
                mAdView.loadAd(adRequest);
            }
        }
    }
    /**
     * The "npa" extra set to "1" tells AdMob to serve non-personalized ads.
     */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }
    /**
     * Runs on every resume, so Mobile Ads is initialised again and a new interstitial replaces the
     * previous one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobileAds.initialize(this, this.getString(R.string.admob_app_id));
        try {
            loadFullScreenAds();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shows the ad only if ads are enabled, the ad type is "admob" and an interstitial has
     * finished loading; otherwise it does nothing.
     */
    public void showInterstitial() {
        // Show the ad if it's ready
        if (Constants.ADS_STATUS) {
            if (Constants.ADS_TYPE.equals("admob")) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }

    /**
     * Source-only int constants for mDialogType: 0 after a plain denial, 1 after "never ask
     * again".
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;

    }
}
