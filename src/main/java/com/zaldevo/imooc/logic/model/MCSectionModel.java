package com.zaldevo.imooc.logic.model;

import java.io.Serializable;

/**
 * 课程章节：笔记和机构名
 */
public class MCSectionModel implements Serializable {
	private String note;
	private String orgName;

	public String getNote() {
		return note;
	}

	public String getOrgName() {
		return orgName;
	}
}
