/*
 * Turns a JSON text into Go struct models. The top-level object, or the first element of a
 * top-level array, becomes a struct named rootName, and each nested object becomes a struct of its
 * own. parseStruct parses with org.json into nested Maps and Lists, and getStructsFromMap calls
 * extractObj for each entry. extractObj adds a typed field and recurses into objects and arrays.
 * Every struct created is cached by name, and the cache lasts for the life of the instance.
 */
package com.zennetia.plugin.model.json;

import com.zennetia.plugin.model.go.Field;
import com.zennetia.plugin.model.go.FieldFatory;
import com.zennetia.plugin.model.go.NamedType;
import com.zennetia.plugin.model.go.NamedTypeEnum;
import com.zennetia.plugin.model.go.Struct;
import com.zennetia.plugin.model.go.UnNamedTypeEnum;
import com.zennetia.plugin.model.go.UnNamedTypeFactory;
import com.zennetia.plugin.model.utils.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json解析器，可以从json字符串中提取出结构体，可以较高程度的解析json
 */
public class Parser {
    // Json字符串
    private final String json;
    // 结构体缓存
    private final Map<String, Struct> cache;
    // 根节点
    private final Struct rootStruct;
    private final FieldFatory fieldFatory;
    private final String rootName;
    private final UnNamedTypeFactory unNamedTypeFactory;

    public Parser(String json, String rootName) {
        this.json = json;
        this.cache = new HashMap<>();
        this.rootName = rootName;
        this.rootStruct = new Struct(rootName);
        this.fieldFatory = FieldFatory.getInstance();
        this.unNamedTypeFactory = UnNamedTypeFactory.getInstance();
    }

    public List<Struct> parseStruct() {
        try {
            // Only the first character is checked, so text that starts with whitespace skips both
            // branches; on a fresh instance that yields null.
            if (json.startsWith("[")) {
                // 是数组，只取第一项的数据
                JSONArray objects = new JSONArray(json);
                if (objects.length() > 0) {
                    // Later elements are never read. If the first element isn't an object,
                    // getJSONObject throws JSONException, which gives null.
                    JSONObject object = objects.getJSONObject(0);
                    Map<String, Object> stringObjectMap = object.toMap();
                    Struct struct = new Struct(rootName);
                    // The root is cached before its fields are filled. A nested key whose
                    // capitalised form equals rootName therefore gets a prefixed name, such as
                    // RootRoot, and does not replace the root.
                    cache.put(rootName, struct);
                    getStructsFromMap(stringObjectMap, struct);
                }
            } else if (json.startsWith("{")) {
                // 是一个json对象
                JSONObject object = new JSONObject(json);
                Map<String, Object> stringObjectMap = object.toMap();
                Struct struct = new Struct(rootName);
                cache.put(rootName, struct);
                getStructsFromMap(stringObjectMap, struct);
            }
        } catch (JSONException e) {
            // Malformed JSON gives null, not an exception, though structs cached before the
            // failure stay in the cache.
            return null;
        }
        return getAllStruct();
    }

    /**
     * 从缓存中获取所有的struct数据
     *
     * @return struct集合
     */
    private List<Struct> getAllStruct() {
        if (cache.size() == 0)
            return null;
        List<Struct> structs = new ArrayList<>();
        for (Struct v : cache.values()) {
            structs.add(v);
        }
        // Stable sort by name length, so Root and Item (4) come before RootItem (8); equal lengths
        // keep HashMap iteration order.
        structs.sort(Comparator.comparingInt(o -> o.name.length()));
        return structs;
    }

    /**
     * 遍历Map，此Map中的value可以有基本类型、Map、Array，此函数可以将此Map转换为结构体
     * 如果有子元素，将创建子结构体，在添加到子结构体中
     *
     * @param stringObjectMap Json对象转换成的map
     * @param currentStruct   保存字段的结构体
     */
    public void getStructsFromMap(Map<String, Object> stringObjectMap, Struct currentStruct) {
        // Fields are added in the map's iteration order, which need not match the key order in the
        // JSON text.
        for (Map.Entry<String, Object> entry : stringObjectMap.entrySet()) {
            // 针对这一项数据构建
            extractObj(currentStruct, entry.getKey(), entry.getValue(), false);
            // 构建完此项数据
        }
    }

    /**
     * 给currentStruct添加一个字段，类型相关字段
     *
     * @param currentStruct 当前结构体
     * @param key           键值
     * @param o             value值，可以是任意类型
     * @param isParentArray 是否是数组
     */
    private void extractObj(Struct currentStruct, String key, Object o, boolean isParentArray) {
        // Each scalar becomes one field named by the capitalised key, with a json tag holding the
        // original key; for example, tags:["a"] gives Tags []string `json:"tags"`. An empty key
        // makes upperFirstLetter throw StringIndexOutOfBoundsException, which parseStruct doesn't
        // catch. Values of any unlisted class, null included, add no field.
        if (o instanceof String) {
            currentStruct.addField(fieldFatory.getFieldByJsonField(key, isParentArray ? new NamedType(NamedTypeEnum.string_array) : new NamedType(NamedTypeEnum.string)));
        } else if (o instanceof Integer) {
            currentStruct.addField(fieldFatory.getFieldByJsonField(key, isParentArray ? new NamedType(NamedTypeEnum.int32_array) : new NamedType(NamedTypeEnum.int32)));
        } else if (o instanceof Long) {
            currentStruct.addField(fieldFatory.getFieldByJsonField(key, isParentArray ? new NamedType(NamedTypeEnum.int64_array) : new NamedType(NamedTypeEnum.int64)));
        } else if (o instanceof Float) {
            currentStruct.addField(fieldFatory.getFieldByJsonField(key, isParentArray ? new NamedType(NamedTypeEnum.float32_array) : new NamedType(NamedTypeEnum.float32)));
        } else if (o instanceof Double) {
            currentStruct.addField(fieldFatory.getFieldByJsonField(key, isParentArray ? new NamedType(NamedTypeEnum.float64_array) : new NamedType(NamedTypeEnum.float64)));
        } else if (o instanceof Boolean) {
            currentStruct.addField(fieldFatory.getFieldByJsonField(key, isParentArray ? new NamedType(NamedTypeEnum.bool_array) : new NamedType(NamedTypeEnum.bool)));
        } else if (o instanceof HashMap) {
            // 这里存在几种情况
            // 1、没有同名
            // 2、同名，且缓存中结构体和将要新添加结构体不同
            String structName = newStructName(currentStruct, key);
            // 是HashMap,构建一个struct,并且添加进去
            Struct struct = new Struct(structName);
            // The new struct is cached before its entries are walked, so in {"a":{"a":{"b":1}}}
            // the inner object finds A taken and is named AA.
            cache.put(structName, struct); // 添加struct到缓存中
            // 从json创建Field添加进去
            // 字段类型不是简单的string、int32之类，而是新的struct，因此使用未命名类型
            currentStruct.addField(fieldFatory.getFieldByJsonField(key, unNamedTypeFactory.getUnNamedType(structName, isParentArray ? UnNamedTypeEnum.pointer_array : UnNamedTypeEnum.pointer_struct)));

            Map value = (HashMap) o;
            getStructsFromMap(value, struct);
        } else if (o instanceof ArrayList) {
            ArrayList array = (ArrayList) o;
            // An empty array adds no field, since there is no element to type.
            if (array.size() > 0) {
                // 只取数组第一个元素判断类型
                Object v = array.get(0);
                // The count shows whether the recursive call added a field and where it sits. Only
                // the first element is examined, so [1,"x"] is typed as []int32.
                int count = currentStruct.fields.size();
                extractObj(currentStruct, key, v, true);
                // An array inside an array: the field just added takes one more "[]" before its type.
                if (isParentArray && currentStruct.fields.size() > count) {
                    Field field = currentStruct.fields.get(count);
                    // For {"m":[[1,2]]}, the innermost call adds M []int32 and this level wraps it
                    // to [][]int32; the outermost call, not inside an array, leaves it as it is.
                    field.fieldType = unNamedTypeFactory.getUnNamedType(field.fieldType.toGolangCode(), UnNamedTypeEnum.array);
                }
            }
        }
    }

    /**
     * 构建struct跟据相关情况构建结构体的名称
     * 原来的结构体名称是任意名称，可以类名，也可以是字段名称
     *
     * @param currentStruct 保存字段的结构体
     * @param key           此字段的键值
     * @return 新的结构体名称
     */
    private String newStructName(Struct currentStruct, String key) {
        // Only one level of prefix is tried: under Order, the key item becomes OrderItem when Item
        // is already cached.
        if (cache.containsKey(StringUtils.upperFirstLetter(key))) { // 存在
            return StringUtils.upperFirstLetter(currentStruct.name) + StringUtils.upperFirstLetter(key);
        } else {
            return StringUtils.upperFirstLetter(key);
        }
    }
}
