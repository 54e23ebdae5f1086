package com.zaldevo.imooc.logic.model;

import com.zaldevo.base.model.MCCommonResult;

/**
 * Result handed with the parsed models to a ForeReadListener.
 */
public class MCServiceResult extends MCCommonResult {

	public MCServiceResult(MCResultCode resultCode, String resultDesc) {
		super(resultCode, resultDesc);
	}
}
