package unnamed;

import java.lang.reflect.Type;

/** Answers for String (the body as it is) and Void (null). */
public final class BuiltInBodyConverters implements BodyConverter.Factory {
    @Override
    public BodyConverter<?> get(Type type, RestClient client) {
        // Any other type gets null: this factory does not handle it.
        return type == String.class ? body -> body : type == Void.class ? body -> null : null;
    }
}
