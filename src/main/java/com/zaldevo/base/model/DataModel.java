package com.zaldevo.base.model;

/**
 * 数据模型基类：由JSON数据生成模型
 */
public abstract class DataModel {
    protected String id;

    public DataModel() {
    }

    public abstract String getId();

    public abstract DataModel modelWithData(Object data);
}
