package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Signatures for the app's own resources, which change only with the app's version.
 */
public final class ResourceSignature {
    private ResourceSignature() {
    }

    /** A key of the package name and version code. */
    public static CacheKey obtain(Context context) {
        String name = context.getPackageName();
        try {
            // The version code makes the key change with each update, for example pkg@11 becoming
            // pkg@12.
            name += "@" + context.getPackageManager().getPackageInfo(name, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        // If the lookup fails, the key is the bare package name.
        return new CacheKey(name);
    }
}
