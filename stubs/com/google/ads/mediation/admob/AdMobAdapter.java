package com.google.ads.mediation.admob;

/** Stand-in for the AdMob SDK, which no registry here serves: the key class of AdMob's network extras. */
public class AdMobAdapter {
}
