package com.zaldevo.base.model;

/**
 * 请求结果：结果码和提示信息
 */
public class MCCommonResult {
    public enum MCResultCode {
        MC_RESULT_CODE_SUCCESS,
        MC_RESULT_CODE_FAILURE,
        MC_RESULT_CODE_NETWORK_FAILURE,
        MC_RESULT_CODE_EMPTY
    }

    private MCResultCode resultCode;
    private String resultDesc;
    private boolean exposedToUser;

    public MCCommonResult(MCResultCode resultCode, String resultDesc) {
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        // A message given with the result is meant to be shown.
        this.exposedToUser = resultDesc != null && resultDesc.length() > 0;
    }

    public MCResultCode getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public boolean isExposedToUser() {
        return exposedToUser;
    }
}
