package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A binding that calls its creator, with the container asked, on every lookup.
 */
public final class ProviderBinding<T> {
    public final ProvidedType type;
    /**
     * Called on each lookup, so every lookup gets a new instance unless creator returns a shared
     * one.
     */
    public final Function1<KodeinContainer, T> creator;

    public ProviderBinding(ProvidedType type, Function1<KodeinContainer, T> creator) {
        this.type = type;
        this.creator = creator;
    }
}
