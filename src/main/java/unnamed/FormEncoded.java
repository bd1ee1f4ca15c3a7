package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The method sends its @FormFields as an application/x-www-form-urlencoded body. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FormEncoded {
}
