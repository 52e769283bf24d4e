package com.zennetia.plugin.model.utils;

public class StringUtils {
    /**
     * 将字符串首字母大写
     *
     * @param letter 要大写的内容内容
     * @return 首字母大写的内容
     */
    public static String upperFirstLetter(String letter) {
        // Requires a non-null string of at least one character, because substring(0, 1) needs one.
        return letter.substring(0, 1).toUpperCase() + letter.substring(1);
    }
}
