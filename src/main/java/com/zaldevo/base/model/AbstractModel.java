package com.zaldevo.base.model;

/**
 * 非数据模型的基类
 */
public abstract class AbstractModel {
}
