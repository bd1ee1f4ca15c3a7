package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/** Gson, naming each field by its @JsonName where it has one. */
public final class JsonMapper {
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        JsonName name = field.getAnnotation(JsonName.class);
        return name == null ? field.getName() : name.value();
    }).create();

    public Object fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
