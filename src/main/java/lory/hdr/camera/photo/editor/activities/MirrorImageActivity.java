/*
 * Shows the mirror layout, stores its banner container statically for outside readers such as
 * ScreensTest, then asks BaseActivity's consent check to fill it with a banner.
 */
package lory.hdr.camera.photo.editor.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import lory.hdr.camera.photo.editor.R;

public class MirrorImageActivity extends BaseActivity {
    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_image);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
