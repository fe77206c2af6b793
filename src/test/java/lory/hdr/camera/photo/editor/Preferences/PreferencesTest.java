/*
 * Tests two helpers: AISPreference, which keeps key.txt files in the aisPreferece folder under
 * external files and converts bitmaps to bytes and back, and Utils, which sizes a layout from a
 * parent size and a ratio.
 */
package lory.hdr.camera.photo.editor.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bitmapSurvivesPngBytesAndNullBytesGiveNull() {
        AISPreference preference = AISPreference.getInstance(context);
        // getInstance alone must create the folder, because the next test writes files into it
        // directly.
        assertTrue(new File(context.getExternalFilesDir(null), "aisPreferece").isDirectory());
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(2, 1, Color.BLUE);
        // Distinct pixels in opposite corners catch a lost size or a mirrored image, and exact
        // colour equality requires a lossless byte form.
        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        assertEquals(Color.RED, back.getPixel(0, 0));
        assertEquals(Color.BLUE, back.getPixel(2, 1));
        assertNull(preference.deserializeBitmap(null));
    }

    @Test
    public void removeDeletesOnlyTheNamedKeysAndClearEmptiesTheFolder() throws Exception {
        AISPreference preference = AISPreference.getInstance(context);
        File folder = new File(context.getExternalFilesDir(null), "aisPreferece");
        for (String key : new String[]{"a", "b", "c"}) {
            assertTrue(new File(folder, key + ".txt").createNewFile());
        }
        preference.remove("a", "b");
        assertArrayEquals(new String[]{"c.txt"}, folder.list());
        // The folder itself must survive clear, since list() returns null for a missing directory
        // and the length check would then throw.
        preference.clear();
        assertEquals(0, folder.list().length);
    }

    @Test
    public void ratioFitsTheParent() {
        // 4:3 is wider than tall, so the width is the parent's 1080 and the height is 1080 × 3 / 4
        // = 810; 50% and 10% of those give 540 and 81.
        Utils wide = Utils.getInstance(context, new int[]{1080, 1920}, new int[]{4, 3});
        assertEquals(1080, wide.getLayoutWidth());
        assertEquals(810, wide.getLayoutHeight());
        assertEquals(540f, wide.getPercentageRelativeToLayoutWidth(50), 0f);
        assertEquals(81f, wide.getPercentageRelativeToLayoutHeight(10), 0f);

        // 3:4 is taller than wide, so the height is the parent's 1920 and the width is 1920 × 3 /
        // 4 = 1440; each getInstance call must use its own new arguments.
        Utils tall = Utils.getInstance(context, new int[]{1080, 1920}, new int[]{3, 4});
        assertEquals(1440, tall.getLayoutWidth());
        assertEquals(1920, tall.getLayoutHeight());

        Utils square = Utils.getInstance(context, new int[]{1080, 1920}, new int[]{1, 1});
        assertEquals(1080, square.getLayoutWidth());
        assertEquals(1080, square.getLayoutHeight());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxAndColor() {
        assertEquals(20, Utils.dpToPx(context, 10));
        assertEquals("#00FF00", Utils.getInstance(context, new int[]{1, 1}, new int[]{1, 1}).getColor(0xFF00FF00));
    }
}
