package unnamed;

import android.util.Log;

public final class Utils {
    private Utils() {
    }

    /**
     * Returns a random number within the range, both ends included.
     */
    public static int random(IntegerRange range, RandomSource source) {
        if (range.first > range.last) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        return range.first + source.nextInt(range.last - range.first + 1);
    }

    public static <T> T checkNotNull(T value, String message) {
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
