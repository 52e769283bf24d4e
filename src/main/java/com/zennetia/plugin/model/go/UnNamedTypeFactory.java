/*
 * Single shared factory that lets code outside this package, such as the JSON parser, create the
 * package-private UnNamedType.
 */
package com.zennetia.plugin.model.go;

public class UnNamedTypeFactory {
    private static UnNamedTypeFactory ourInstance = new UnNamedTypeFactory();

    public static UnNamedTypeFactory getInstance() {
        return ourInstance;
    }

    private UnNamedTypeFactory() {
    }

    public UnNamedType getUnNamedType(String typeName, UnNamedTypeEnum unNamedTypeEnum) {
        return new UnNamedType(typeName, unNamedTypeEnum);
    }
}
