/*
 * Checks an uploaded multipart file against a ValidFile constraint: a missing or empty file passes
 * only when not required, otherwise size is checked first, then the extension list, then the
 * allowed MIME types. initialize stores the annotation and builds the one Tika detector that later
 * calls reuse, so it must run before isValid. Each failing check replaces the default violation
 * with its own message and stops the remaining checks.
 */
package tech.solnonia.validator;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;

import org.apache.tika.Tika;
import org.springframework.web.multipart.MultipartFile;

import tech.solnonia.annotation.ValidFile;

/**
 * ValidFile注解具体验证处理对应的校验逻辑类
 * 
 */
public class FileValidator implements ConstraintValidator<ValidFile, MultipartFile> {
    private ValidFile constraint;
    private Tika tika;

    @Override
    public void initialize(ValidFile constraint) {
        this.constraint = constraint;
        this.tika = new Tika();
    }

    @Override
    public boolean isValid(MultipartFile file, ConstraintValidatorContext context) {
        // Null and zero-byte uploads are treated alike; an empty optional file returns true
        // without any size or type check.
        if (file == null || file.isEmpty()) {
            return !constraint.required();
        }
        // 验证文件大小
        if (!validateSize(file, context)) {
            return false;
        }
        // 验证文件类型
        if (!validateType(file, context)) {
            return false;
        }
        return true;
    }

    private boolean validateSize(MultipartFile file, ConstraintValidatorContext context) {
        long size = file.getSize();
        // Both bounds are inclusive: a 2048-byte file with minSize 0 and maxSize 2048 passes.
        if (size < constraint.minSize() || size > constraint.maxSize()) {
            context.disableDefaultConstraintViolation();
            // The size template receives the formatted minimum and maximum as positional arguments
            // 0 and 1.
            context.buildConstraintViolationWithTemplate(MessageFormat.format(constraint.sizeMessage(),
                    formatSize(constraint.minSize()), formatSize(constraint.maxSize()))).addConstraintViolation();
            return false;
        }
        return true;
    }

    /**
     * Extension runs before content type, so a wrong extension never triggers the full byte read
     * of strict mode; an empty extensions or mimeTypes list skips that check.
     */
    private boolean validateType(MultipartFile file, ConstraintValidatorContext context) {
        // 验证扩展名
        if (constraint.extensions().length > 0 && !validateExtension(file)) {
            context.disableDefaultConstraintViolation();
            context.buildConstraintViolationWithTemplate(
                    constraint.extensionMessage().replace("{extensions}",
                            String.join(", ", constraint.extensions())))
                    .addConstraintViolation();
            return false;
        }
        // 验证MIME类型
        if (constraint.mimeTypes().length > 0 && !validateMimeType(file)) {
            context.disableDefaultConstraintViolation();
            context.buildConstraintViolationWithTemplate(
                    constraint.mimeTypeMessage().replace("{mimeTypes}", String.join(", ", constraint.mimeTypes())))
                    .addConstraintViolation();
            return false;
        }
        return true;
    }

    private boolean validateExtension(MultipartFile file) {
        String filename = file.getOriginalFilename();
        // A name with no dot at all fails rather than passing.
        if (filename == null || filename.lastIndexOf('.') == -1) {
            return false;
        }
        // Only the text after the last dot is compared, lowercased: "photo.tar.GZ" yields "gz", so
        // allowed entries must be lowercase to match.
        String extension = filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
        return Arrays.asList(constraint.extensions()).contains(extension);
    }

    private boolean validateMimeType(MultipartFile file) {
        try {
            // Entries ending in "/" match a whole group by prefix: "image/" accepts "image/png",
            // while "image/png" needs an exact match.
            String detectedType;
            // Strict mode reads the whole file into memory and lets Tika inspect the content with
            // the name as a hint; otherwise only the name decides.
            if (constraint.strictTypeCheck()) {
                // 严格检查文件内容
                detectedType = tika.detect(file.getBytes(), file.getOriginalFilename());
            } else {
                // 仅根据文件名检查
                detectedType = tika.detect(file.getOriginalFilename());
            }
            // 检查MIME类型是否允许
            return Arrays.stream(constraint.mimeTypes())
                    .anyMatch(allowed -> allowed.endsWith("/") // 检查类型分组（如image/）
                            ? detectedType.startsWith(allowed)
                            : detectedType.equals(allowed));
        } catch (IOException e) {
            // A read failure counts as a disallowed type and yields the MIME-type message.
            return false;
        }
    }

    /**
     * Integer division truncates: 1536 bytes shows as "1 KB" and 5,000,000 bytes as "4 MB".
     */
    private String formatSize(long bytes) {
        if (bytes < 1024)
            return bytes + " B";
        else if (bytes < 1048576)
            return (bytes / 1024) + " KB";
        else
            return (bytes / 1048576) + " MB";
    }
}
