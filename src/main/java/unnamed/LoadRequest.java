package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * A load of one model (a drawable resource id or a content Uri), with its options.
 */
public final class LoadRequest extends BaseOptions {
    public final LoaderContext loaderContext;
    public final Class transcodeClass;
    public final Context context;
    public Object model;
    public boolean isModelSet;

    /**
     * manager is not kept; shared state such as the target factory comes from the loader's
     * context.
     */
    public LoadRequest(ImageLoader loader, LoadManager manager, Class transcodeClass, Context context) {
        this.loaderContext = loader.loaderContext;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /**
     * Once the target's view has a size, decodes the model, fits it as the options say and hands it
     * to the target through the executor, then runs the listener if any. A model that can't be read,
     * or whose read grant is gone, leaves the view as it is.
     */
    public void into(ImageTarget target, Runnable listener, BaseOptions options, Executor executor) {
        // Waits for layout so w and h are the view's real size rather than 0.
        target.whenSized(() -> {
            int w = target.view.getWidth(), h = target.view.getHeight();
            Bitmap picture;
            try {
                // Decoding runs on the thread that runs this callback; only setting the target
                // goes through executor.
                picture = decode(options.mode, w, h);
            } catch (IOException | SecurityException e) {
                // Returns without touching the view or running the listener.
                Log.w("LoadRequest", "Cannot load " + model, e);
                return;
            }
            // The transform receives the view's size, so it fits the bitmap to w by h.
            Bitmap result = isSet(options.fields, 2048) ? options.transform.transform(picture, w, h) : picture;
            executor.execute(() -> {
                target.set(result);
                if (listener != null) {
                    listener.run();
                }
            });
        });
    }

    /** Decodes the model, skipping rows and columns by powers of two while it stays big enough. */
    Bitmap decode(DownsampleMode mode, int w, int h) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (mode != null) {
            // First pass reads only the size: the decode returns null and fills outWidth and
            // outHeight.
            o.inJustDecodeBounds = true;
            read(o);
            // Not a picture: no size, so s is not above 0
            float s = mode.scale(o.outWidth, o.outHeight, w, h);
            // Back to a full decode, starting from no skipping.
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            // Doubles while the next step still keeps the picture at least as big as s asks: s =
            // 0.2 gives 2 (0.4), then 4 (0.8), stopping before 8 (1.6). Without s > 0, a zero
            // scale would loop without end.
            while (s > 0 && o.inSampleSize * 2 * s <= 1) {
                o.inSampleSize *= 2;
            }
        }
        Bitmap picture = read(o);
        // The decoders return null for data they cannot read; as an IOException, into() handles it
        // like a failed read.
        if (picture == null) {
            throw new IOException("Not a picture");
        }
        return picture;
    }

    /**
     * Opens the model afresh on each call, since the bounds pass uses up its stream.
     */
    Bitmap read(BitmapFactory.Options o) throws IOException {
        // Anything but a Uri is taken as a resource id; another type throws ClassCastException.
        if (!(model instanceof Uri)) {
            return BitmapFactory.decodeResource(context.getResources(), (Integer) model, o);
        }
        // try-with-resources closes the stream; openInputStream throws FileNotFoundException, an
        // IOException, when the Uri can't be opened.
        try (InputStream in = context.getContentResolver().openInputStream((Uri) model)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }
}
