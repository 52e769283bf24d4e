/*
 * Go scalar types and their _array forms, which NamedType renders as slices.
 */
package com.zennetia.plugin.model.go;

/**
 * 此类中元素定义了golang中支持的几种命名类的类型
 * 此类名称最好不要自己定义，用于判断是否是命名类型
 */
public enum NamedTypeEnum {
    string,
    int32,
    int64,
    float32,
    float64,
    bool,
    string_array,
    int32_array,
    int64_array,
    float32_array,
    float64_array,
    bool_array,
}
