/*
 * Opens the app's first screen: the package check runs first, then the layout, the static banner
 * container and the shared consent check.
 */
package lory.hdr.camera.photo.editor.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import lory.hdr.camera.photo.editor.Preferences.CameraSc;
import lory.hdr.camera.photo.editor.R;

/**
 * The launcher screen. It starts behind the package check and gets a medium-rectangle banner.
 */
public class HomeScreenActivity extends BaseActivity {
    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraSc.cameraAllowed(this);
        // cameraAllowed finishes the activity under another package name; returning here stops
        // that screen from setting its layout or raising the consent form.
        if (isFinishing()) return;
        setContentView(R.layout.activity_home_screen);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
