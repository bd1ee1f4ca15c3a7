/*
 * Guard for code that must run on the main thread; any other thread gets IllegalArgumentException.
 */
package unnamed;

import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
