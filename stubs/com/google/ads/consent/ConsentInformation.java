package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the consent SDK, which no registry here serves. The status is kept in shared
 * preferences and stays UNKNOWN until the consent form records a choice. With no consent server
 * to ask, the update fails offline and otherwise answers with the kept status, and the location
 * is always unknown.
 */
public class ConsentInformation {
    private final SharedPreferences preferences;
    private final ConnectivityManager connectivity;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Builds a new object on every call, unlike the SDK's single shared instance; the status still
     * carries over because it lives in shared preferences.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onFailedToUpdateConsentInfo("No network connection");
        } else {
            listener.onConsentInfoUpdated(getConsentStatus());
        }
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus status) {
        preferences.edit().putString("status", status.name()).apply();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /** The location is unknown here whatever the debug geography, so it changes nothing. */
    public void setDebugGeography(DebugGeography debugGeography) {
    }
}
