package tech.solnonia.annotation.office;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出到Excel注解，作用到vo对象
 * 
 */
@Documented
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface ExportExcel {

	/* 标题名称 */
	public String value() default "";

	/* 导出数据对应的类 */
	Class<?> javaClass();

}
