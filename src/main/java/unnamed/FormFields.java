package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The parameter, a map, gives the form's fields. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FormFields {
}
