/*
 * Collects the names of all goods and stores them in preferences as one string joined with "%%%",
 * for the search suggestions.
 */
package com.jalnorio.readpen.ui.fragment;

import com.jalnorio.readpen.bean.DDBShopSearchModel;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * 全部商品名称回调：以 "%%%" 连接保存，供搜索提示使用
 */
class ShopNamesListener implements ForeReadListener {
	final ShopFragment fragment;

	ShopNamesListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(MCServiceResult result, List list) {
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			StringBuilder names = new StringBuilder();
			for (int i = 0; i < list.size(); i++) {
				// The separator goes only between names: names a, b, c give "a%%%b%%%c", and a
				// single name gets none.
				if (i > 0) {
					names.append("%%%");
				}
				names.append(((DDBShopSearchModel) list.get(i)).getName());
			}
			// Each success overwrites the stored value; on failure the previously stored names are
			// kept.
			PreferenceUtils.putValue("all_shop_names", names.toString());
		}
	}
}
