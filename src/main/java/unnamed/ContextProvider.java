package unnamed;

import android.content.Context;

/**
 * Gives the Context of a component of type T.
 */
public interface ContextProvider<T> {
    /**
     * The component itself may be the Context, as with an activity.
     */
    Context getContext(T component);
}
