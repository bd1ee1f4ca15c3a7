package unnamed;

import android.app.Activity;

/**
 * Implemented by KodeinActivity, which gets its own container.
 */
public interface KodeinActivityAware extends KodeinInitializer.Component {
    /**
     * Narrows the provider to Activity components.
     */
    @Override
    ContextProvider<Activity> getContextProvider();
}
