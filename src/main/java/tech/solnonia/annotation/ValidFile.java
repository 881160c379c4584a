/*
 * Declares a constraint for upload fields or parameters, enforced by FileValidator, that bundles
 * presence, inclusive size bounds, extension and MIME checks. Each of these checks has its own
 * message template. The tests expect a size failure to report only the formatted size message.
 */
package tech.solnonia.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;
import tech.solnonia.validator.FileValidator;

/**
 * 上传文件校验：是否必传、文件大小、扩展名、MIME类型
 * 
 * @see FileValidator
 */
@Documented
@Constraint(validatedBy = FileValidator.class)
@Target({ ElementType.FIELD, ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidFile {
    // The tests expect this text when a required file is empty. Unlike MGLValidate, required
    // defaults to true here.
    String message() default "文件校验失败";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /* 是否必须上传（空文件视为未上传） */
    boolean required() default true;

    /* 最小文件大小（字节，含） */
    long minSize() default 0;

    /* 最大文件大小（字节，含） */
    long maxSize() default Long.MAX_VALUE;

    /* 文件大小错误信息：{0}为最小值，{1}为最大值 */
    String sizeMessage() default "文件大小必须在{0}到{1}之间";

    /* 允许的扩展名（小写），为空时不校验 */
    String[] extensions() default {};

    /* 扩展名错误信息：{extensions}为允许的扩展名 */
    String extensionMessage() default "只允许上传以下扩展名的文件：{extensions}";

    /* 允许的MIME类型，以/结尾表示类型分组（如image/），为空时不校验 */
    String[] mimeTypes() default {};

    /* MIME类型错误信息：{mimeTypes}为允许的类型 */
    String mimeTypeMessage() default "只允许上传以下类型的文件：{mimeTypes}";

    /* 是否根据文件内容严格检查类型 */
    boolean strictTypeCheck() default false;
}
