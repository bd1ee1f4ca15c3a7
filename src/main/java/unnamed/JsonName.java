package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The field's name in JSON. */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonName {
    String value();
}
