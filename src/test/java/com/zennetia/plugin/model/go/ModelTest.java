/*
 * Builds the Go model by hand through its singleton factories, without the parser. It checks that
 * a field renders as tab, name, type, tag and newline. It also checks that one name renders as a
 * struct, slice, pointer or slice-of-pointers type.
 */
package com.zennetia.plugin.model.go;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Tests of the Go model built by hand through its factories.
 */
public class ModelTest {
    @Test
    public void fieldKeepsItsOwnTag() {
        // The tag is passed verbatim, backticks and omitempty included, and appears unchanged
        // after the type.
        Field field = FieldFatory.getInstance().getField("Ids", new NamedType(NamedTypeEnum.int64_array), "`json:\"ids,omitempty\"`");
        assertEquals("\tIds []int64 `json:\"ids,omitempty\"`\n", field.toGolangCode());
    }

    @Test
    public void unNamedTypeRendersFourForms() {
        UnNamedTypeFactory factory = UnNamedTypeFactory.getInstance();
        assertEquals("Data", factory.getUnNamedType("Data", UnNamedTypeEnum.struct).toGolangCode());
        assertEquals("[]Data", factory.getUnNamedType("Data", UnNamedTypeEnum.array).toGolangCode());
        assertEquals("*Data", factory.getUnNamedType("Data", UnNamedTypeEnum.pointer_struct).toGolangCode());
        assertEquals("[]*Data", factory.getUnNamedType("Data", UnNamedTypeEnum.pointer_array).toGolangCode());
    }
}
