package unnamed;

import java.lang.reflect.Type;
import java.util.Optional;

/** Answers for Optional<T>: converts with the client's converter for T, empty when that gives null. */
public final class OptionalBodyConverterFactory implements BodyConverter.Factory {
    public static final OptionalBodyConverterFactory INSTANCE = new OptionalBodyConverterFactory();

    private OptionalBodyConverterFactory() {
    }

    @Override
    public BodyConverter<?> get(Type type, RestClient client) {
        Type value = RestClient.typeArgument(type, Optional.class);
        // Null lets the client go on to its next factory.
        if (value == null) {
            return null;
        }
        // T's converter is looked up once, when this factory answers, and throws
        // IllegalArgumentException if no factory takes T.
        BodyConverter<?> converter = client.converter(value);
        return body -> Optional.ofNullable(converter.convert(body));
    }
}
