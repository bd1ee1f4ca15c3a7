package unnamed;

/**
 * Holds one component's container while the component lives.
 */
public final class KodeinRegistry {
    /** Null before create and after destroy. */
    public KodeinContainer kodein;
}
