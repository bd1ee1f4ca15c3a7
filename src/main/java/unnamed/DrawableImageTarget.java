package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets the picture on its view as a drawable.
 */
public final class DrawableImageTarget extends ImageTarget {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void set(Bitmap picture) {
        // Made with the view's resources, so the drawable takes the screen density.
        view.setImageDrawable(new BitmapDrawable(view.getResources(), picture));
    }
}
