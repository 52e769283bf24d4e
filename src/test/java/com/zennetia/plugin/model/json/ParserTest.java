/*
 * Drives Parser end to end on JSON strings and checks the Structs it returns. The root comes
 * first, and each nested object becomes its own struct named from its key. Numbers map to int32,
 * int64 or float64 by size and form. Arrays are typed from their first element, and empty arrays
 * and nulls produce no field. Malformed input, or a root that is not an object, makes parseStruct
 * return null.
 */
package com.zennetia.plugin.model.json;

import com.zennetia.plugin.model.go.Struct;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Tests of Parser as a caller uses it: JSON text in, Go struct declarations out.
 */
public class ParserTest {
    /**
     * Finds the struct with the given name and returns its Go code.
     */
    private static String code(List<Struct> structs, String name) {
        for (Struct struct : structs) {
            if (struct.name.equals(name)) {
                return struct.toGolangCode();
            }
        }
        // Failing here names the missing struct, rather than surfacing later as an unclear null
        // failure.
        throw new AssertionError("no struct " + name);
    }

    @Test
    public void objectGivesRootAndNestedStructs() {
        // 3000000000 is above the int32 maximum of 2147483647, so big must come out as int64 while
        // userId stays int32.
        String json = "{\"name\":\"a\",\"userId\":1,\"big\":3000000000,\"score\":1.5,\"ok\":true,"
                + "\"tags\":[\"x\"],\"addr\":{\"city\":\"c\"},\"items\":[{\"id\":2}]}";
        List<Struct> structs = new Parser(json, "User").parseStruct();
        // Three structs are expected: User, Addr and Items; the string array tags adds none.
        assertEquals(3, structs.size());
        String root = code(structs, "User");
        assertTrue(root.startsWith("type User struct {\n"));
        assertTrue(root.endsWith("}\n"));
        for (String line : new String[]{"\tName string `json:\"name\"`\n", "\tUserId int32 `json:\"userId\"`\n",
                "\tBig int64 `json:\"big\"`\n", "\tScore float64 `json:\"score\"`\n", "\tOk bool `json:\"ok\"`\n",
                "\tTags []string `json:\"tags\"`\n", "\tAddr *Addr `json:\"addr\"`\n",
                "\tItems []*Items `json:\"items\"`\n"}) {
            assertTrue(line, root.contains(line));
        }
        // split drops the empty string after the final newline, so ten lines means the header,
        // eight fields and the closing brace, with no extra field.
        assertEquals(10, root.split("\n").length);
        assertEquals("type Addr struct {\n\tCity string `json:\"city\"`\n}\n", code(structs, "Addr"));
        assertEquals("type Items struct {\n\tId int32 `json:\"id\"`\n}\n", code(structs, "Items"));
        // Items comes third, after User and Addr, so nested structs follow the order their keys
        // appear.
        assertEquals("Items", structs.get(2).name);
    }

    @Test
    public void arrayTakesItsFirstElement() {
        List<Struct> structs = new Parser("[{\"a\":1},{\"b\":\"x\"}]", "Root").parseStruct();
        // Only the first element is read, so key b from the second object never becomes a field.
        assertEquals(1, structs.size());
        assertEquals("type Root struct {\n\tA int32 `json:\"a\"`\n}\n", structs.get(0).toGolangCode());
    }

    @Test
    public void nestedArrayKeepsEachLevel() {
        List<Struct> structs = new Parser("{\"g\":[[[1]]],\"c\":[[{\"id\":1}]],\"e\":[[]]}", "Root").parseStruct();
        String root = code(structs, "Root");
        assertTrue(root, root.contains("\tG [][][]int32 `json:\"g\"`\n"));
        // Each array level adds a [] prefix, and an object at the bottom still becomes a pointer
        // to a struct named after the key.
        assertTrue(root, root.contains("\tC [][]*C `json:\"c\"`\n"));
        // Four lines are the header, G, C and the closing brace, because e holds only an empty
        // inner array and gets no field.
        assertEquals(4, root.split("\n").length);
        assertEquals("type C struct {\n\tId int32 `json:\"id\"`\n}\n", code(structs, "C"));
    }

    @Test
    public void takenNameIsPrefixedWithParent() {
        List<Struct> structs = new Parser("{\"data\":{\"data\":{\"z\":true}}}", "Resp").parseStruct();
        assertEquals(3, structs.size());
        assertEquals("type Resp struct {\n\tData *Data `json:\"data\"`\n}\n", code(structs, "Resp"));
        // The inner data key collides with the existing Data struct, so its name is prefixed with
        // the parent's, giving DataData.
        assertEquals("type Data struct {\n\tData *DataData `json:\"data\"`\n}\n", code(structs, "Data"));
        assertEquals("type DataData struct {\n\tZ bool `json:\"z\"`\n}\n", structs.get(2).toGolangCode());
    }

    @Test
    public void rejectedInputGivesNullAndUnknownValuesNoField() {
        assertNull(new Parser("{bad", "Root").parseStruct());
        // A leading space is rejected, so input must begin directly with the opening brace.
        assertNull(new Parser(" {}", "Root").parseStruct());
        // An empty array has no first element, and [1] has a non-object one, so neither yields a
        // root struct.
        assertNull(new Parser("[]", "Root").parseStruct());
        assertNull(new Parser("[1]", "Root").parseStruct());
        List<Struct> structs = new Parser("{\"a\":[],\"b\":null,\"c\":1}", "Root").parseStruct();
        // Both a:[] and b:null are dropped, leaving c as the only field.
        assertEquals("type Root struct {\n\tC int32 `json:\"c\"`\n}\n", structs.get(0).toGolangCode());
    }
}
