package tech.solnonia.annotation.security;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 密码字段标记：
 * - 标记密码字段；
 * - 定义盐值字段名及是否启用盐值；
 * 示例：
 * 
 * @MGLPassword(name = "password", enableSalt = true, saltFieldName = "salt")
 *                                                                     private
 *                                                                     String
 *                                                                     password
 * 
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MGLPassword {
    /* 密码字段名 */
    String name() default "password";

    /* 盐值字段名 */
    String saltFieldName() default "salt";

    /* 错误描述信息定制 */
    String label() default "";

    /* 盐值启用开关 */
    boolean enableSalt() default true;

}
