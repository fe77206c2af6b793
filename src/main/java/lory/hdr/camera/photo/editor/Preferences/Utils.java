/*
 * Computes a layout size that fits a parent area at a given aspect ratio, then offers percentage
 * and pixel helpers based on that size. getInstance overwrites the shared static sizes on every
 * call, so all holders of the instance see the latest values.
 */
package lory.hdr.camera.photo.editor.Preferences;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    private static int parentLayoutWidth, parentLayoutHeight;
    static int xRatio = 1, yRatio = 1;
    static int layoutWidth, layoutHeight;

    private static Utils utils;

    /**
     * Both arrays must have at least two entries: width and height, and x and y ratio.
     */
    public static Utils getInstance(Context c, int[] parentSize, int[] ratio) {
        if (utils == null)
            utils = new Utils();
        parentLayoutWidth = parentSize[0];
        parentLayoutHeight = parentSize[1];
        xRatio = ratio[0];
        yRatio = ratio[1];
        init(c);
        return utils;
    }

    /**
     * With parent 1080×1920 and ratio 4:3, the width stays 1080 and the height becomes 810. With
     * ratio 9:16, the height stays 1920 and the width becomes 1080. Integer division truncates the
     * result.
     */
    private static void init(Context c) {
        if (xRatio > yRatio) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (layoutWidth*yRatio)/xRatio;
        }
        else if (xRatio < yRatio) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (layoutHeight*xRatio)/yRatio;
        }
        else {
            layoutWidth = parentLayoutWidth;
            layoutHeight = layoutWidth;
        }
    }

    public static int dpToPx(Context c, int dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        // Uses horizontal dpi over 160, so at 320 xdpi, 10 dp becomes 20 px.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public float getPercentageRelativeToLayoutWidth(float p) {
        return (layoutWidth * p) / 100;
    }

    public float getPercentageRelativeToLayoutHeight(float p) {
        return (layoutHeight * p) / 100;
    }

    public String getColor(int c) {
        // Drops the alpha byte, so 0xFF336699 becomes "#336699".
        return String.format("#%06X", (0xFFFFFF & c));
    }

}
