/*
 * Holds one Go struct field and renders it as one line: a tab, the name, the type's Go code and
 * the tag, joined by single spaces and ending in a newline.
 */
package com.zennetia.plugin.model.go;

/**
 * 此类的实例为golang的struct形式的字段
 */
public class Field implements ToGolang {
    // 字段名称
    public String fieldName;

    // 字段类型
    public Type fieldType;

    // 字段标签
    public String tag;

    public Field(String fieldName, Type fieldType, String tag) {
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.tag = tag;
    }

    @Override
    public String toGolangCode() {
        StringBuffer sb = new StringBuffer();
        sb.append("\t");
        sb.append(fieldName);
        sb.append(" ");
        sb.append(fieldType.toGolangCode());
        sb.append(" ");
        // A null tag is appended as the text null.
        sb.append(tag);
        sb.append("\n");
        return sb.toString();
    }
}
