/*
 * Wraps one NamedTypeEnum constant and turns it into Go type text. Scalar constants print their
 * own name. Array constants print "[]" followed by the part of the name before the underscore.
 */
package com.zennetia.plugin.model.go;

/**
 * 此类实例保存的是golang中支持的几种命名类型
 */
public class NamedType implements Type {
    private NamedTypeEnum namedTypeEnum;

    public NamedType(NamedTypeEnum namedTypeEnum) {
        this.namedTypeEnum = namedTypeEnum;
    }

    @Override
    public String toGolangCode() {
        switch (namedTypeEnum) {
            case bool:
            case int32:
            case int64:
            case float32:
            case float64:
            case string:
                return namedTypeEnum.name();
            case bool_array:
            case int32_array:
            case int64_array:
            case float32_array:
            case float64_array:
            case string_array:
                return getNameByEnumType();
            default:
                return null;
        }
    }

    private String getNameByEnumType() {
        // For example, int64_array splits into int64 and array, which gives []int64.
        return "[]" + namedTypeEnum.name().split("_")[0];
    }
}
