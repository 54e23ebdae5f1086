/*
 * Shared reply handling for services: handleResult parses the raw text, builds one model per JSON
 * value through addModel, and reports a final code with the reply's unchanged description to the
 * listener exactly once.
 */
package com.zaldevo.imooc.logic.service;

import com.zaldevo.base.model.DataModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Turns a reply into models of modelClass and hands them to the listener: an array gives one model
 * per element, an object one model. A success without models becomes EMPTY; any other result
 * gives an empty list.
 */
public class BaseService {

    public BaseService() {
    }

    public void handleResult(MCCommonResult result, String resultString, Class modelClass,
            ForeReadListener listener) {
        if (listener == null) {
            return;
        }
        MCResultCode code = result.getResultCode();
        String desc = result.getResultDesc();
        List list = new ArrayList();
        if (code == MCResultCode.MC_RESULT_CODE_SUCCESS) {
            try {
                // A null reply gives null data, and a bare string or number matches neither
                // branch, so both end as EMPTY.
                Object data = resultString == null ? null : new JSONTokener(resultString).nextValue();
                if (data instanceof JSONArray) {
                    JSONArray array = (JSONArray) data;
                    for (int i = 0; i < array.length(); i++) {
                        // For "[{...},{...}]" this runs twice and reports SUCCESS with two models,
                        // unless modelWithData returns null for both.
                        addModel(list, modelClass, array.get(i));
                    }
                } else if (data instanceof JSONObject) {
                    addModel(list, modelClass, data);
                }
                if (list.isEmpty()) {
                    code = MCResultCode.MC_RESULT_CODE_EMPTY;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON or an uninstantiable model class makes the whole call FAILURE;
                // clearing drops models already built from earlier elements.
                code = MCResultCode.MC_RESULT_CODE_FAILURE;
                list.clear();
            }
        }
        listener.onResult(new MCServiceResult(code, desc), list);
    }

    public void parseResult(MCCommonResult result, String resultString, Class modelClass,
            ForeReadListener listener) {
        handleResult(result, resultString, modelClass, listener);
    }

    private void addModel(List list, Class modelClass, Object data) throws Exception {
        // modelClass needs an accessible no-argument constructor and must extend DataModel; the
        // fresh instance only calls modelWithData, whose result is stored, and a null result is
        // skipped.
        DataModel model = ((DataModel) modelClass.newInstance()).modelWithData(data);
        if (model != null) {
            list.add(model);
        }
    }
}
