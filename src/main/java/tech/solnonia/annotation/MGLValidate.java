/*
 * Declares a field-only Jakarta Bean Validation constraint that MGLValidator enforces by reading
 * required and regexp at runtime. The default pattern uses the DOTALL flag, so multi-line text
 * also matches.
 */
package tech.solnonia.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;
import tech.solnonia.validator.MGLValidator;

/**
 * 通用属性值校验：是否必填/是否符合regexp的正则
 * 
 * @see MGLValidator
 */
@Documented
@Constraint(validatedBy = MGLValidator.class)
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MGLValidate {
    /**
     * Text reported for any violation. Groups and payload follow the Bean Validation contract.
     */
    String message() default "字段值不符合要求";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /* 是否必填，非必填时null通过 */
    boolean required() default false;

    /* 值须整体匹配的正则，默认匹配任意值 */
    String regexp() default "(?s).*";
}
