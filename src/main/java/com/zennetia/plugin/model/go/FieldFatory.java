package com.zennetia.plugin.model.go;

import com.zennetia.plugin.model.utils.StringUtils;

/**
 * 此类是Field的工厂类
 */
public class FieldFatory {
    /**
     * Created eagerly when the class loads; every caller shares this one factory.
     */
    private static FieldFatory ourInstance = new FieldFatory();

    public static FieldFatory getInstance() {
        return ourInstance;
    }

    private FieldFatory() {
    }

    /**
     * 获取Field实例
     *
     * @param fieldName 字段名
     * @param fieldType 字段类型
     * @param tag       字段标签
     * @return field实例
     */
    public Field getField(String fieldName, Type fieldType, String tag) {
        return new Field(fieldName, fieldType, tag);
    }

    /**
     * 获取一个fieldName为首字母大写的jsonField实例
     *
     * @param jsonFieldName json字段名
     * @param fieldType     字段类型
     * @return field实例
     */
    public Field getFieldByJsonField(String jsonFieldName, Type fieldType) {
        // The tag keeps the original JSON key while the Go name is capitalized so encoding/json
        // can export it. For example, key "userId" gives field UserId with tag `json:"userId"`.
        String tag = String.format("`json:\"%s\"`", jsonFieldName);
        return new Field(StringUtils.upperFirstLetter(jsonFieldName), fieldType, tag);
    }
}
