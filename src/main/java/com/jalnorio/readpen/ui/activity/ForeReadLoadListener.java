/*
 * Receives the read-along pages for DDBForeReadActivity. It dismisses the loading dialog and wraps
 * each DDBForeReadModel in a ForeReadContentFragment added to pageFragments. It keeps the list as
 * pageModels, shows page 1 of the list size, and gives the pager a new FragmentListAdapter over
 * the fragments.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.DDBForeReadModel;
import com.jalnorio.readpen.ui.adapter.FragmentListAdapter;
import com.jalnorio.readpen.ui.fragment.ForeReadContentFragment;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.ArrayList;
import java.util.List;

class ForeReadLoadListener implements ForeReadListener {
    final DDBForeReadActivity activity;

    ForeReadLoadListener(DDBForeReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        ForeReadContentFragment foreReadContentFragment;
        // The result code is not checked. Fragments are appended to pageFragments, so a second
        // call adds to the pages already there. An empty list gives a count of 0 while the page
        // text still reads 1.
        for (int i = 0; i < resultList.size(); i++) {
            foreReadContentFragment = ForeReadContentFragment.newInstance((DDBForeReadModel) resultList.get(i), "");
            activity.pageFragments.add(foreReadContentFragment);
        }
        // pageModels is the same list object as resultList, not a copy.
        activity.pageModels = (ArrayList) resultList;
        activity.pageNumText.setText("1");
        activity.pageCountText.setText("" + resultList.size());
        FragmentListAdapter adapter = new FragmentListAdapter(activity.getSupportFragmentManager(), activity.pageFragments);
        activity.viewPager.setAdapter(adapter);
    }
}
