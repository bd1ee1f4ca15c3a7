package unnamed;

import android.content.Context;

/**
 * The app's one image loader.
 */
public final class ImageLoader {
    public static ImageLoader instance;
    /** The application context it loads with. */
    public final Context context;
    public final LoaderContext loaderContext = new LoaderContext();

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** The loader of this context's application, made on first use. */
    public static synchronized ImageLoader get(Context context) {
        // Keyed by the application context, so the activities of one app share a loader.
        Context app = context.getApplicationContext();
        // A different application context replaces the single instance.
        if (instance == null || instance.context != app) {
            instance = new ImageLoader(app);
        }
        return instance;
    }

    public static LoadManager from(Context context) {
        // Each call makes a new LoadManager over the shared loader.
        return new LoadManager(get(context), context);
    }
}
