package unnamed;

import android.content.Context;

/**
 * The loader as seen from one context.
 */
public final class LoadManager {
    public final ImageLoader loader;
    public final Context context;

    /**
     * Both are stored as given; neither is checked for null.
     */
    public LoadManager(ImageLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
