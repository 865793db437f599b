/*
 * Runtime retention keeps the annotation readable by reflection while a pojo is converted. The
 * target restricts it to fields.
 */
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON name of a pojo field (read by the Gson of RetrofitClient, as Gson's SerializedName).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String value();
}
