/*
 * Command-line demo that builds a registration DTO from four arguments and runs the default
 * Jakarta validator over it. It prints one labelled line per violation, or a single success line.
 * Field constraints check the avatar and phone, and the class-level MglEquals compares password
 * with confirmPassword. The printed label is read from MGLSecurity on the DTO.
 */
package tech.solnonia.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;
import jakarta.validation.ValidatorFactory;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.multipart.MultipartFile;

import tech.solnonia.annotation.MGLValidate;
import tech.solnonia.annotation.MglEquals;
import tech.solnonia.annotation.MglEqualsField;
import tech.solnonia.annotation.ValidFile;
import tech.solnonia.annotation.security.MGLSecurity;

/**
 * 示例：校验用户注册信息
 * 参数：头像文件路径 密码 确认密码 手机号
 * MockMultipartFile 代替 Spring MVC 传入的上传文件
 */
public class UserRegisterExample {

    /**
     * The label set here is read back in main and prefixed to every printed line.
     */
    @MGLSecurity(label = "用户注册")
    @MglEquals
    public static class UserRegisterDTO {
        /* 头像 */
        @ValidFile(extensions = { "png", "jpg" }, mimeTypes = { "image/" }, strictTypeCheck = true)
        private MultipartFile avatar;

        /* 密码 */
        @MglEqualsField(matchFields = "confirmPassword")
        private String password;

        /* 确认密码 */
        private String confirmPassword;

        /* 手机号 */
        @MGLValidate(required = true, regexp = "1[3-9]\\d{9}")
        private String phone;

        public MultipartFile getAvatar() {
            return avatar;
        }

        public String getPassword() {
            return password;
        }

        public String getConfirmPassword() {
            return confirmPassword;
        }

        public String getPhone() {
            return phone;
        }
    }

    public static void main(String[] args) throws Exception {
        // The arguments are avatar path, password, confirm password and phone. Fewer than four
        // throws ArrayIndexOutOfBoundsException before any validation.
        Path avatarPath = Path.of(args[0]);
        UserRegisterDTO dto = new UserRegisterDTO();
        // No content type is given, so the upload carries only its file name and bytes. With
        // strictTypeCheck the bytes decide: a text file renamed to .png is rejected.
        dto.avatar = new MockMultipartFile("avatar", avatarPath.getFileName().toString(), null,
                Files.readAllBytes(avatarPath));
        dto.password = args[1];
        dto.confirmPassword = args[2];
        dto.phone = args[3];

        try (ValidatorFactory factory = Validation.buildDefaultValidatorFactory()) {
            Validator validator = factory.getValidator();
            // Returns every violation at once, not just the first. The Set has no defined order,
            // which is why the test sorts the output.
            Set<ConstraintViolation<UserRegisterDTO>> violations = validator.validate(dto);
            // 与应用的异常处理一样，从 @MGLSecurity 读取错误描述
            String label = UserRegisterDTO.class.getAnnotation(MGLSecurity.class).label();
            for (ConstraintViolation<UserRegisterDTO> violation : violations) {
                // The class-level mismatch has an empty property path, so its line shows two
                // spaces after the colon.
                System.out.println(label + ": " + violation.getPropertyPath() + " " + violation.getMessage());
            }
            if (violations.isEmpty()) {
                System.out.println(label + ": 输入有效");
            }
        }
    }
}
