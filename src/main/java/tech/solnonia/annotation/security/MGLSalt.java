package tech.solnonia.annotation.security;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 盐值字段标记，可指定对应的密码字段名
 * 示例：
 * 
 * @MGLSalt(name = "salt", label = "用户验证", passwordFieldName = "password") private
 *               String salt;
 * 
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MGLSalt {
    /* 盐值字段名 */
    String name() default "salt";

    /* 密码字段名 */
    String passwordFieldName() default "password";

    /* 错误描述信息定制 */
    String label() default "";

}
