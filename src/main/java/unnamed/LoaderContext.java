package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * What every request of a loader shares: how a view becomes a target.
 */
public final class LoaderContext {
    /**
     * Only exactly Bitmap.class gets a BitmapImageTarget; every other class, null included, gets a
     * DrawableImageTarget.
     */
    public final TargetFactory targetFactory = (view, transcodeClass) -> Bitmap.class.equals(transcodeClass)
            ? new BitmapImageTarget(view) : new DrawableImageTarget(view);

    /** Makes the target that shows a result of the given class in a view. */
    public interface TargetFactory {
        ImageTarget build(ImageView view, Class<?> transcodeClass);
    }
}
