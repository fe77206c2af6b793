/*
 * Keeps a single shared instance tied to a folder under the app's external files directory, where
 * each key maps to a "<key>.txt" file. It also converts bitmaps to and from PNG byte arrays. Key
 * files can be deleted one at a time or all together.
 */
package lory.hdr.camera.photo.editor.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference{

    /**
     * Static fields, so every caller shares the same instance, folder and most recent context.
     */
    static AISPreference aisPreference;
    static File prefFile;
    private static Context context;

    public AISPreference(Context mContext) {

        context = mContext;
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    /**
     * Every call replaces the stored context and rebuilds the folder path, even when the instance
     * already exists.
     */
    public static AISPreference getInstance(Context mContext) {
        context = mContext;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }  prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] data) {
        return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
    }

    public void remove(String... keys) {

        // Missing keys are skipped; a key "a" maps to the file "a.txt".
        for (String key : keys) {
            File file = new File(prefFile, key + ".txt");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    public void clear() {

        for (File file : prefFile.listFiles()) {
            file.delete();
        }
    }

}
