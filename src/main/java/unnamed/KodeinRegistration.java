package unnamed;

/**
 * A container taken out of a component's registry.
 */
public final class KodeinRegistration {
    public final KodeinContainer kodein;

    /**
     * kodein is null when the registry held no container, as before create or after destroy.
     */
    public KodeinRegistration(KodeinContainer kodein) {
        this.kodein = kodein;
    }
}
