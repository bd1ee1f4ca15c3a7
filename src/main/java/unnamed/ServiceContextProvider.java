package unnamed;

import android.app.Service;
import android.content.Context;

/**
 * Gives a service itself as its Context. INSTANCE is raw, so it fits ContextProvider<T> for every
 * kind of service.
 */
public final class ServiceContextProvider implements ContextProvider<Service> {
    public static final ContextProvider INSTANCE = new ServiceContextProvider();

    private ServiceContextProvider() {
    }

    @Override
    public Context getContext(Service service) {
        // A Service is itself a Context, so the provider needs no lookup and keeps no state.
        return service;
    }
}
