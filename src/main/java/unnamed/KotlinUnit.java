package unnamed;

/**
 * The single value a function returns when it has nothing to return.
 */
public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    private KotlinUnit() {
    }
}
