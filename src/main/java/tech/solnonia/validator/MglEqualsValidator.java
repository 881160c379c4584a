/*
 * Class-level check that, for each declared field carrying MglEqualsField, reads its value and the
 * value of every named match field through a Spring BeanWrapper and fails on the first mismatch.
 */
package tech.solnonia.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapperImpl;

import tech.solnonia.annotation.MglEquals;
import tech.solnonia.annotation.MglEqualsField;

/**
 * 相同字段的值必须相等
 * 
 * @see MglEquals
 * @see MglEqualsField
 *
 */
public class MglEqualsValidator implements ConstraintValidator<MglEquals, Object> {
    private static final Logger logger = LoggerFactory.getLogger(MglEqualsValidator.class);

    @Override
    public void initialize(MglEquals constraintAnnotation) {
    }

    @Override
    public boolean isValid(Object src, ConstraintValidatorContext context) {
        // Values are read through bean accessors, so each marked field and each named match field
        // needs a readable property, or getPropertyValue throws.
        BeanWrapperImpl wrapper = new BeanWrapperImpl(src);
        // Only fields declared directly on the object's class are scanned; inherited fields are
        // ignored.
        for (Field field : src.getClass().getDeclaredFields()) {
            MglEqualsField match = field.getAnnotation(MglEqualsField.class);
            if (match == null || match.matchFields().length <= 0) {
                continue;
            }
            // 获取当前字段的值
            Object value = wrapper.getPropertyValue(field.getName());
            logger.info("-------------field: {}",field.getName());
            for (String fieldName : match.matchFields()) {
                // 获取要比较的字段值
                Object fieldValue = wrapper.getPropertyValue(fieldName);
                logger.info("matchField: {}",fieldName);
                // A null source value skips the comparison, so a null password with confirm "x"
                // still passes.
                if (value != null && !value.equals(fieldValue)) {
                    return false;
                }
            }
            System.out.println("end--------------------------");
        }

        return true;
    }
}
