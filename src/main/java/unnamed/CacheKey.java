package unnamed;

/**
 * A key telling apart versions of what is loaded.
 */
public final class CacheKey {
    /**
     * No equals is defined, so two keys with equal strings are different objects.
     */
    public final String key;

    public CacheKey(String key) {
        this.key = key;
    }
}
