/*
 * Module body for a service's container: called with the container's builder, it binds the service
 * it was given under Service, so the service's container can hand that service back.
 */
package unnamed;

import android.app.Service;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the component of a KodeinService as Service.
 */
public final class ServiceModule extends Lambda<Unit> implements Function1<KodeinContainer.Builder, Unit> {
    public final Service service;

    public ServiceModule(Service service) {
        super(1);
        this.service = service;
    }

    @Override
    public Unit invoke(KodeinContainer.Builder builder) {
        builder.bindInstance(Service.class, service);
        return Unit.INSTANCE;
    }
}
