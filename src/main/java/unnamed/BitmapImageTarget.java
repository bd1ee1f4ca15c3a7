package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets the picture on its view as a bitmap.
 */
public final class BitmapImageTarget extends ImageTarget {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void set(Bitmap picture) {
        // The bitmap is set on the view directly, with no drawable made here.
        view.setImageBitmap(picture);
    }
}
