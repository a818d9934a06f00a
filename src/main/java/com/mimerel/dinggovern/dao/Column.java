package com.mimerel.dinggovern.dao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: 数据库表中的字段对应该实体类属性
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    // 数据库表中的字段
    String name();

    // 字段类型
    String type() default "";

    // 字段长度
    int length() default 0;
}
