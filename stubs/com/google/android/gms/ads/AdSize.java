package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK, which no registry here serves. Sizes in dp; a width of -1 fills the parent. */
public class AdSize {
    /**
     * The height is fixed at 50 here, whereas the SDK's smart banner height varies with screen
     * height.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
