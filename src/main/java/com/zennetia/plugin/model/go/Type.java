package com.zennetia.plugin.model.go;

/**
 * 此接口是为了区分命名类型和未命名类型
 */
public interface Type extends ToGolang {
}
