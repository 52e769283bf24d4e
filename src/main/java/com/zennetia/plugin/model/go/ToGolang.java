package com.zennetia.plugin.model.go;

/**
 * 此接口用于定义所有可以转换成golang代码实体的通用功能，便于扩展
 */
interface ToGolang {
    /**
     * 都可以转换成golang代码
     * @return golang代码
     */
    String toGolangCode();
}
