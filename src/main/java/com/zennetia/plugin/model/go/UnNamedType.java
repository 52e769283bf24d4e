/*
 * Renders a type built on another type name as Go text. The UnNamedTypeEnum constant chooses the
 * form: the name itself, a slice, a pointer or a slice of pointers.
 */
package com.zennetia.plugin.model.go;

/**
 * 未命名类型，即以typeName为基础的结构体、数组及其指针形式
 */
class UnNamedType implements Type {
    private UnNamedTypeEnum unNamedTypeEnum;
    private String typeName;

    UnNamedType(String typeName, UnNamedTypeEnum unNamedTypeEnum) {
        this.typeName = typeName;
        this.unNamedTypeEnum = unNamedTypeEnum;
    }

    @Override
    public String toGolangCode() {
        switch (unNamedTypeEnum) {
            case struct:
                return typeName;
            case array:
                return "[]" + typeName;
            case pointer_struct:
                return "*" + typeName;
            case pointer_array:
                // For typeName Item this gives []*Item.
                return "[]*" + typeName;
            default:
                return null;
        }
    }
}
