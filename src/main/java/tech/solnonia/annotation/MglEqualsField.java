/*
 * Runtime field marker read by MglEqualsValidator, which compares the marked field's value with
 * each field named in matchFields.
 */
package tech.solnonia.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MglEqualsField {
    // An empty array makes the validator skip the field.
    String[] matchFields();

    String message() default "{jakarta.validation.constraints.NotEquals.message}";

    Class<?>[] groups() default {};
}
