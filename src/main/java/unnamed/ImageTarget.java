package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows loaded pictures in an ImageView.
 */
public abstract class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }

    /** Runs the task now if the view has a size, else after the first layout that gives it one. */
    public void whenSized(Runnable task) {
        // Both sides must be above 0; a view that is 0 in either waits for layout.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            task.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Layouts that still give no area are ignored, and the listener stays.
                if (r > l && b > t) {
                    // Removed before running, so the task runs only once.
                    v.removeOnLayoutChangeListener(this);
                    task.run();
                }
            }
        });
    }

    public abstract void set(Bitmap picture);
}
