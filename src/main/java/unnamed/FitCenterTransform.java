package unnamed;

import android.graphics.Bitmap;

/**
 * Sizes a picture for its view as {@link DownsampleMode#FIT_CENTER} says.
 */
public final class FitCenterTransform implements BaseOptions.Transform {
    @Override
    public Bitmap transform(Bitmap picture, int width, int height) {
        return DownsampleMode.FIT_CENTER.fit(picture, width, height);
    }
}
