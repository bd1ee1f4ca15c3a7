/*
 * Holds the arguments for KodeinContainer.Companion.invoke and passes them on each time invoke
 * runs. That call makes a Builder with the override flag, runs init on it and wraps the bindings
 * in a new container, so every call builds a fresh one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds a container from its bindings when first asked, through LazyKt.lazy.
 */
public final class ContainerInitializer implements Function0<KodeinContainer> {
    public final KodeinContainer.Companion companion;
    public final boolean allowSilentOverride;
    public final Function1<KodeinContainer.Builder, Unit> init;

    public ContainerInitializer(KodeinContainer.Companion companion, boolean allowSilentOverride,
            Function1<KodeinContainer.Builder, Unit> init) {
        this.companion = companion;
        this.allowSilentOverride = allowSilentOverride;
        this.init = init;
    }

    @Override
    public KodeinContainer invoke() {
        return companion.invoke(allowSilentOverride, init);
    }
}
