/*
 * Holds one Go struct declaration as a name and an ordered field list. Each field's own rendering
 * is placed between a type header and a closing brace.
 */
package com.zennetia.plugin.model.go;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类的实例为golang的struct声明，字段按添加顺序保存
 */
public class Struct implements ToGolang {
    // 结构体名称
    public String name;

    // 字段，按添加顺序
    public final List<Field> fields = new ArrayList<>();

    public Struct(String name) {
        this.name = name;
    }

    /**
     * 添加一个字段
     *
     * @param field 字段
     */
    public void addField(Field field) {
        // Duplicates are kept, because nothing here checks names already in the list.
        fields.add(field);
    }

    /**
     * Renders the declaration as "type Name struct {\n", each field's own line, then "}\n".
     */
    @Override
    public String toGolangCode() {
        StringBuffer sb = new StringBuffer();
        sb.append("type ");
        sb.append(name);
        sb.append(" struct {\n");
        // Fields come out in insertion order, and each field supplies its own indentation and
        // trailing newline.
        for (Field field : fields) {
            sb.append(field.toGolangCode());
        }
        sb.append("}\n");
        return sb.toString();
    }
}
