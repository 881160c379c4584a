package tech.solnonia.annotation.security;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：安全检查注解
 * 使用示例：
 * 
 * @Data
 * 
 * @MGLSecurity(label = "用户注册")
 *                    public class UserRegisterDTO
 * 
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MGLSecurity {
    /* 错误描述信息定制 */
    String label() default "";

}
