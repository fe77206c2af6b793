/*
 * Two fixed unit ids, plus two switches that stay writable at run time.
 */
package lory.hdr.camera.photo.editor.utils;

/**
 * Ad settings read by BaseActivity. The unit ids are AdMob's published sample ids.
 */
public class Constants {
    public static final String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * When false, showInterstitial shows nothing, even for an ad that has finished loading.
     */
    public static boolean ADS_STATUS = true;
    public static String ADS_TYPE = "admob";
}
