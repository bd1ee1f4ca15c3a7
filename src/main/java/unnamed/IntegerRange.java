package unnamed;

/**
 * Integers from first to last, both included.
 */
public final class IntegerRange {
    public static final Companion Companion = new Companion();
    public final int first;
    public final int last;

    public IntegerRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
