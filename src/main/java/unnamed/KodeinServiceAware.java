package unnamed;

import android.app.Service;

/**
 * Implemented by KodeinService, which gets its own container.
 */
public interface KodeinServiceAware extends KodeinInitializer.Component {
    /**
     * Narrows the provider so the container's context comes from a Service.
     */
    @Override
    ContextProvider<Service> getContextProvider();
}
