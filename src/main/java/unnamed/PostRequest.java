package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The method POSTs to this path, resolved against the base URL. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PostRequest {
    /**
     * Runtime retention is needed because RestClient reads it by reflection on each call.
     */
    String value();
}
