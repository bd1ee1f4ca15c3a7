package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutUtils {
    private TimeoutUtils() {
    }

    /** Returns the duration in milliseconds; a negative one throws IllegalArgumentException. */
    public static int checkDuration(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalArgumentException(name + " < 0");
        }
        // Sub-millisecond parts are dropped: 999 microseconds gives 0.
        return (int) unit.toMillis(duration);
    }
}
