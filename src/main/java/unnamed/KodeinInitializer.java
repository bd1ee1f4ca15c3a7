package unnamed;

/**
 * Builds a component's container.
 */
public final class KodeinInitializer {
    private KodeinInitializer() {
    }

    /**
     * Builds the container from the parent's bindings, then module's, then the component's own
     * module's, and hands it to the component.
     */
    public static void initialize(Component component, KodeinContainer.Module module, KodeinContainer parent) {
        // No silent overrides by default; a module that allows them has them only while its own
        // bindings run.
        KodeinContainer.Builder builder = new KodeinContainer.Builder(false);
        // The parent goes in first, so a module rebinding a parent key throws unless that module
        // allows silent overrides.
        builder.extend(parent);
        builder.importModule(module);
        // The component's module comes last, under the same rule for keys bound before it.
        builder.importModule(component.getKodeinModule());
        component.setKodein(new KodeinContainer(builder));
    }

    /**
     * An activity or service that gets its own container; the Kodein*Aware interfaces extend it.
     */
    public interface Component {
        Object getComponent();

        ContextProvider<?> getContextProvider();

        KodeinContainer.Module getKodeinModule();

        void setKodein(KodeinContainer kodein);

        KodeinRegistry getKodeinRegistry();
    }
}
