package unnamed;

import android.graphics.Bitmap;

/**
 * How a picture is sized against its view.
 */
public enum DownsampleMode {
    /** Fit inside, keeping the aspect ratio. */
    FIT_CENTER,
    /** Fill the view; the middle is kept. */
    CENTER_CROP,
    /** Fit inside, never enlarged. */
    CENTER_INSIDE;

    /** The factor that sizes a w x h picture for a vw x vh view. */
    public float scale(int w, int h, int vw, int vh) {
        // Example: a 200x100 picture in a 100x100 view gives x 0.5 and y 1.
        float x = vw / (float) w, y = vh / (float) h;
        // CENTER_CROP takes the larger factor (1 here) to cover the view, the others the smaller
        // (0.5); CENTER_INSIDE never goes above 1.
        return this == CENTER_CROP ? Math.max(x, y) : Math.min(this == FIT_CENTER ? x : Math.min(1, x), y);
    }

    /** Scales the picture by this mode; CENTER_CROP then cuts its middle to the view's size. */
    public Bitmap fit(Bitmap b, int vw, int vh) {
        float s = scale(b.getWidth(), b.getHeight(), vw, vh);
        // Each side is kept at least 1 pixel, because a zero size makes createScaledBitmap throw.
        b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * s)),
                Math.max(1, Math.round(b.getHeight() * s)), true);
        if (this != CENTER_CROP) {
            return b;
        }
        // Halving the excess centres the cut.
        int w = Math.min(vw, b.getWidth()), h = Math.min(vh, b.getHeight());
        return Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }
}
