package unnamed;

import android.util.Log;

public final class Utils {
    private Utils() {
    }

    public static <T> T checkNotNull(T value, String message) {
        // Returns value so the check can be used inline in an assignment.
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Called at the end of each screen's setup; it only logs that the screen was created.
     */
    public static void onScreenCreated() {
        Log.d("Utils", "screen created");
    }
}
