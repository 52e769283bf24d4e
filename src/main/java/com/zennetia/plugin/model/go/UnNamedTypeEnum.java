/*
 * Shapes UnNamedType wraps a type name in: plain, slice, pointer, pointer slice.
 */
package com.zennetia.plugin.model.go;

/**
 * 此类中元素定义了golang中支持的几种声明的类型
 * 此类名称最好不要自己定义，用于判断是否是声明类型
 */
public enum UnNamedTypeEnum {
    struct,
    array,
    pointer_struct,
    pointer_array,
}
