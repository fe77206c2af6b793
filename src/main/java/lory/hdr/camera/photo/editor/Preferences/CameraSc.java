/*
 * Checks that the running package name matches expected values and closes the calling activity if
 * it does not. It decodes four Base64 constants at run time. One is parsed as the required name
 * length, and the other three must each appear as substrings of the lower-cased package name. The
 * context must be an Activity, because it is cast before finish is called.
 */
package lory.hdr.camera.photo.editor.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {

    public static void cameraAllowed(Context context) {

        final byte[] category = Base64.decode("bG9yeS5oZHI=", Base64.DEFAULT);
        final byte[] second = Base64.decode("LmNhbWVyYS5w", Base64.DEFAULT);
        final byte[] third = Base64.decode("cGhvdG8uZWRpdG9y", Base64.DEFAULT);
        final byte[] len = Base64.decode("Mjg=", Base64.DEFAULT);
        String packageName = context.getPackageName().toLowerCase(Locale.getDefault());

        // Any single failure among the length match and the three substring checks triggers
        // finish.
        if (packageName.length() != Integer.valueOf(new String(len)).intValue() ||
                !packageName.contains(new String(third).toLowerCase(Locale.getDefault())) ||
                !packageName.contains(new String(category).toLowerCase(Locale.getDefault())) ||
                !packageName.contains(new String(second).toLowerCase(Locale.getDefault()))) {

            ((Activity) context).finish();
        }

    }

}
