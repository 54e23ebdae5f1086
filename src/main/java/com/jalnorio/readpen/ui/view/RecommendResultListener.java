/*
 * Receives the recommended-goods result for DDBRecommendGoodView. A success code replaces the
 * adapter's items with the returned list, an empty code hides the view's container when it exists,
 * and any other code is only logged.
 */
package com.jalnorio.readpen.ui.view;

import android.view.View;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

class RecommendResultListener implements ForeReadListener {

    final DDBRecommendGoodView view;

    RecommendResultListener(DDBRecommendGoodView view) {
        this.view = view;
    }

    @Override
    public void onResult(MCServiceResult result, List list) {
    	LogUtil.error("test", view.getTag()+" 获取推荐商品 "+result.getResultCode() +" "+result.getResultDesc());
        if(result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS)
        {
        	// Clearing first makes the new list replace the old items instead of being appended to
        	// them.
        	view.adapter.clear();
        	view.adapter.addAll(list);
        	LogUtil.error("test", view.getTag()+" 获取推荐商品 "+list.toString());
        }else if(result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_EMPTY)
        {
        	if (view.container != null) {
    			view.container.setVisibility(View.GONE);
    		}
        }
    }
}
