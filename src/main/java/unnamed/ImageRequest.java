package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the picture at a Uri (or, without one, a drawable resource) into a view.
 */
public final class ImageRequest {
    public final ImageLoader loader;
    public final Object model;
    public final Options options = new Options();
    /** Clear the view while loading. */
    public boolean showPlaceholder = true;
    /** Fit the picture to the view's size. */
    public boolean deferred;
    /** No fade-in; this loader never fades, so it is only kept. */
    public boolean noFade;

    public ImageRequest(ImageLoader loader, Uri uri, int resourceId) {
        this.loader = loader;
        // A null Uri falls back to the resource id, boxed as an Integer.
        this.model = uri != null ? uri : (Object) resourceId;
    }

    /** Loads into the view on the main thread; the callback, if any, runs once it is shown. */
    public void into(ImageView view, Runnable callback) {
        if (showPlaceholder) {
            // Cleared first so a previous picture does not stay shown during the load.
            view.setImageDrawable(null);
        }
        LoadRequest request = new LoadRequest(loader, null, Drawable.class, loader.context);
        request.model = model;
        request.isModelSet = true;
        // Without deferred no transform is set, so the picture is not fitted to the view.
        if (deferred) {
            // A deferred load without centerCrop fits the whole picture inside the view.
            boolean crop = options.centerCrop;
            request.optionalTransform(crop ? DownsampleMode.CENTER_CROP : DownsampleMode.FIT_CENTER,
                    crop ? new CenterCropTransform() : new FitCenterTransform());
        }
        // The target is built for Drawable results by the loader's shared factory.
        request.into(loader.loaderContext.targetFactory.build(view, Drawable.class), callback, request,
                TaskExecutors.MAIN_THREAD);
    }

    public static final class Options {
        public boolean centerCrop;
    }
}
