/*
 * Checks MGLValidate's null handling and full-match regex through validateValue. That call tests a
 * candidate value against one property's constraints without building a Form.
 */
package tech.solnonia.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.validation.Validation;
import jakarta.validation.Validator;
import org.junit.jupiter.api.Test;

import tech.solnonia.annotation.MGLValidate;

public class MGLValidateTest {
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    static class Form {
        @MGLValidate(required = true)
        String name;
        @MGLValidate(regexp = "\\d+")
        String digits;
    }

    private static int violations(String property, String value) {
        return VALIDATOR.validateValue(Form.class, property, value).size();
    }

    @Test
    public void nullFailsOnlyWhenRequired() {
        assertEquals(1, violations("name", null));
        // Passes because the default pattern also matches newlines.
        assertEquals(0, violations("name", "多行\n文本"));
        assertEquals(0, violations("digits", null));
    }

    @Test
    public void valueMustMatchWholePattern() {
        // Fails even though 12 is a prefix, because the whole value must match.
        assertEquals(1, violations("digits", "12a"));
        assertEquals(0, violations("digits", "12"));
    }
}
