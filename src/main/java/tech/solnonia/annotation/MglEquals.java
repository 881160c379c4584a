/*
 * Declares a class-level constraint enforced by MglEqualsValidator. It has no settings of its own,
 * so which fields must match comes from MglEqualsField marks on the annotated type's fields.
 */
package tech.solnonia.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;
import tech.solnonia.validator.MglEqualsValidator;

/**
 * 类级校验：标记了MglEqualsField的字段必须与其matchFields指定的字段值相等
 * 
 * @see MglEqualsField
 */
@Documented
@Constraint(validatedBy = MglEqualsValidator.class)
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MglEquals {
    /**
     * Because the constraint is class-level, the violation's property path is empty.
     */
    String message() default "字段值不一致";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
