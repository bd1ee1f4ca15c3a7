package unnamed;

/**
 * Something that holds a container, such as the application.
 */
public interface KodeinHolder {
    /**
     * Typed as Object; KodeinContainerAware narrows it to KodeinContainer.
     */
    Object getKodein();
}
