package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Answers for any type: parses the body as JSON with Gson. */
public final class JsonConverterFactory implements BodyConverter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public BodyConverter<?> get(Type type, RestClient client) {
        // Never returns null, so it handles every type it is asked for.
        return body -> gson.fromJson(body, type);
    }
}
