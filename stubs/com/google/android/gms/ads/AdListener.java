package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which no registry here serves. */
public abstract class AdListener {
    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
