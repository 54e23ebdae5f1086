/*
 * Reply to the daily study-record request in DDBBookDetailActivity. It closes the loading dialog,
 * rebuilds the day histogram from the records on success, and always refreshes the view.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.ui.view.TodayHistogram;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Puts the day histogram on pager page 0 and sets the day value: the number of study records.
 */
class DayStatsCallback implements ForeReadListener {
    final DDBBookDetailActivity activity;

    DayStatsCallback(DDBBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            // The count is the number of records, so three records give a dayCount of 3 whatever
            // each record holds.
            activity.dayCount = resultList.size();
            // The old page is removed first so repeated replies don't stack histograms. If the old
            // histogram is not in the list, remove changes nothing.
            activity.pages.remove(activity.todayHistogram);
            activity.todayHistogram = new TodayHistogram(activity, resultList);
            activity.pages.add(0, activity.todayHistogram);
            activity.histogramAdapter.notifyDataSetChanged();
        }
        // Runs on failure too, so the view redraws with the earlier dayCount.
        activity.refreshView();
    }
}
