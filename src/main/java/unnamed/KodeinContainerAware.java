package unnamed;

/**
 * A holder whose container is a KodeinContainer.
 */
public interface KodeinContainerAware extends KodeinHolder {
    /**
     * Narrows the holder's container to KodeinContainer, so callers need no cast.
     */
    @Override
    KodeinContainer getKodein();
}
