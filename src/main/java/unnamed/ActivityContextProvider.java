package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Gives an activity itself as its Context. INSTANCE is raw, so it fits ContextProvider<T> for every
 * kind of activity.
 */
public final class ActivityContextProvider implements ContextProvider<Activity> {
    public static final ContextProvider INSTANCE = new ActivityContextProvider();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ActivityContextProvider() {
    }

    @Override
    public Context getContext(Activity activity) {
        // An Activity is a Context, so it is returned as is.
        return activity;
    }
}
