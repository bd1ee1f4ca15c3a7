package unnamed;

import android.graphics.Bitmap;

/**
 * Options of a load; bits in {@link #fields} tell which are set (1024: signature, 2048: transform).
 */
public class BaseOptions implements Cloneable {
    public int fields;
    public boolean transformationAllowed = true;
    /** The transform only scales the picture, or there is none. */
    public boolean scaleOnlyOrNoTransform;
    public CacheKey signature;
    /** How the picture is sized when decoded; null decodes it whole. */
    public DownsampleMode mode;
    public Transform transform;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public BaseOptions signature(CacheKey key) {
        signature = key;
        fields |= 1024;
        return this;
    }

    /** Takes over the options set in the given ones; returns this. */
    public BaseOptions apply(BaseOptions o) {
        // Only groups that o marked as set are taken, so its unset options never clear these.
        if (isSet(o.fields, 1024)) {
            signature = o.signature;
        }
        if (isSet(o.fields, 2048)) {
            mode = o.mode;
            transform = o.transform;
            scaleOnlyOrNoTransform = o.scaleOnlyOrNoTransform;
        }
        // The bits are or-ed, so a group set here stays marked even when o lacks it.
        fields |= o.fields;
        return this;
    }

    /** Sets the mode and transform; returns this. */
    public BaseOptions optionalTransform(DownsampleMode mode, Transform transform) {
        this.mode = mode;
        this.transform = transform;
        fields |= 2048;
        // Reset so a general transform is not taken as scale-only; scaleOnlyTransform sets it
        // again afterwards.
        scaleOnlyOrNoTransform = false;
        return this;
    }

    /** Sets a transform that only scales; returns this. */
    public BaseOptions scaleOnlyTransform(DownsampleMode mode, Transform transform) {
        optionalTransform(mode, transform).scaleOnlyOrNoTransform = true;
        return this;
    }

    /** A copy of the same class; changing it leaves this unchanged. */
    public BaseOptions copy() {
        try {
            // Object.clone is shallow: the signature, mode and transform objects are shared with
            // the copy.
            return (BaseOptions) clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so clone does not throw here.
            throw new AssertionError(e);
        }
    }

    /** Fits a decoded picture to a view of the given size. */
    public interface Transform {
        Bitmap transform(Bitmap picture, int width, int height);
    }
}
