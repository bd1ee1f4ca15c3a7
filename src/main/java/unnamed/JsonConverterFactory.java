package unnamed;

import java.lang.reflect.Type;

/** Answers for any type: parses the body as JSON with its mapper. */
public final class JsonConverterFactory implements BodyConverter.Factory {
    public final JsonMapper mapper;

    public JsonConverterFactory(JsonMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public BodyConverter<?> get(Type type, RestClient client) {
        return body -> mapper.fromJson(body, type);
    }
}
