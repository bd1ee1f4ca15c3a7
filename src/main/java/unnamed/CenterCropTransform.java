package unnamed;

import android.graphics.Bitmap;

/**
 * Sizes a picture for its view as {@link DownsampleMode#CENTER_CROP} says.
 */
public final class CenterCropTransform implements BaseOptions.Transform {
    @Override
    public Bitmap transform(Bitmap picture, int width, int height) {
        // Scales to cover the view, then cuts the middle to at most width x height.
        return DownsampleMode.CENTER_CROP.fit(picture, width, height);
    }
}
