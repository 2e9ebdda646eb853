package com.obbedex.common.base;

/**
 * 数据模型接口
 */
public interface BaseModel {
}
