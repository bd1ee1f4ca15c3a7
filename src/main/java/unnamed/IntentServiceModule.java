/*
 * Works like ActivityModule, but for a service. Invoked with a Builder, it binds the stored
 * IntentService under IntentService.class with no tag, which throws if that key is already bound
 * without silent override.
 */
package unnamed;

import android.app.IntentService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the component of a KodeinIntentService as IntentService.
 */
public final class IntentServiceModule extends Lambda<Unit> implements Function1<KodeinContainer.Builder, Unit> {
    public final IntentService service;

    public IntentServiceModule(IntentService service) {
        super(1);
        this.service = service;
    }

    @Override
    public Unit invoke(KodeinContainer.Builder builder) {
        builder.bindInstance(IntentService.class, service);
        return Unit.INSTANCE;
    }
}
