/*
 * Checks the class-level MglEquals constraint on a two-field form whose password is marked to
 * match confirmPassword. The assertions compare the set of violation messages.
 */
package tech.solnonia.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.stream.Collectors;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;
import org.junit.jupiter.api.Test;

import tech.solnonia.annotation.MglEquals;
import tech.solnonia.annotation.MglEqualsField;

public class MglEqualsTest {
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    @MglEquals
    public static class Register {
        @MglEqualsField(matchFields = "confirmPassword")
        private final String password;
        private final String confirmPassword;

        Register(String password, String confirmPassword) {
            this.password = password;
            this.confirmPassword = confirmPassword;
        }

        public String getPassword() {
            return password;
        }

        public String getConfirmPassword() {
            return confirmPassword;
        }
    }

    /**
     * Collecting to a Set drops duplicate messages, so the assertions check which messages occur,
     * not how many.
     */
    private static Set<String> messages(Register register) {
        return VALIDATOR.validate(register).stream().map(ConstraintViolation::getMessage).collect(Collectors.toSet());
    }

    @Test
    public void matchFieldsMustBeEqual() {
        assertEquals(Set.of(), messages(new Register("secret", "secret")));
        // A mismatch reports the MglEquals default message.
        assertEquals(Set.of("字段值不一致"), messages(new Register("secret", "other")));
        // A null marked field yields no violation even when the other field differs.
        assertEquals(Set.of(), messages(new Register(null, "other")));
    }
}
