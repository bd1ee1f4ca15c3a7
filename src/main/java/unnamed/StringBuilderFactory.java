package unnamed;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
