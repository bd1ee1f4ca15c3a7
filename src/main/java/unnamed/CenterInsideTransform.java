package unnamed;

import android.graphics.Bitmap;

/**
 * Sizes a picture for its view as {@link DownsampleMode#CENTER_INSIDE} says.
 */
public final class CenterInsideTransform implements BaseOptions.Transform {
    @Override
    public Bitmap transform(Bitmap picture, int width, int height) {
        // Never scales up: a picture smaller than the view keeps its size.
        return DownsampleMode.CENTER_INSIDE.fit(picture, width, height);
    }
}
