package unnamed;

/**
 * Builds a container from its bindings when first asked, through KodeinUtils.lazy.
 */
public final class ContainerInitializer implements KodeinUtils.Initializer<KodeinContainer> {
    public final KodeinContainer.Companion companion;
    public final boolean allowSilentOverride;
    public final KotlinFunction1<KodeinContainer.Builder, KotlinUnit> init;

    public ContainerInitializer(KodeinContainer.Companion companion, boolean allowSilentOverride,
            KotlinFunction1<KodeinContainer.Builder, KotlinUnit> init) {
        this.companion = companion;
        this.allowSilentOverride = allowSilentOverride;
        this.init = init;
    }

    @Override
    public KodeinContainer get() {
        return companion.invoke(allowSilentOverride, init);
    }
}
