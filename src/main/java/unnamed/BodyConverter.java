package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/** Turns a reply body into a value. */
public interface BodyConverter<T> {
    T convert(String body) throws IOException;

    /** Gives a converter for the types it handles, else null. */
    interface Factory {
        /**
         * Null means this factory does not handle the type.
         */
        BodyConverter<?> get(Type type, RestClient client);
    }
}
