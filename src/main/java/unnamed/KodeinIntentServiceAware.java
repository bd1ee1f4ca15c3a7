package unnamed;

import android.app.IntentService;

/**
 * Implemented by KodeinIntentService, which gets its own container.
 */
public interface KodeinIntentServiceAware extends KodeinInitializer.Component {
    /**
     * Narrows the provider so the container's context comes from an IntentService.
     */
    @Override
    ContextProvider<IntentService> getContextProvider();
}
