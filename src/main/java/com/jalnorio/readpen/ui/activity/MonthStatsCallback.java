/*
 * Reply to the monthly study-record request in DDBBookDetailActivity. It sums the records' times,
 * rebuilds the month page only on success, and always refreshes the view.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.DDBMonthStudyRecordModel;
import com.jalnorio.readpen.ui.view.MonthHistogram;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Puts the month histogram after the day page of DDBBookDetailActivity's pager and sets the month
 * total (monthDuration, shown by the month tab), 0 when the month has no records.
 */
class MonthStatsCallback implements ForeReadListener {
    final DDBBookDetailActivity activity;

    MonthStatsCallback(DDBBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        int minutes = 0;
        // The sum runs before the result code is checked, so records 30 and 45 give 75, and an
        // empty list gives 0 even on failure. Every item must be a DDBMonthStudyRecordModel or the
        // cast throws.
        for (Object record : resultList) {
            minutes += ((DDBMonthStudyRecordModel) record).getTime();
        }
        activity.monthDuration = minutes;
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            // Removed first, so repeated replies don't add a second month page.
            activity.pages.remove(activity.monthHistogram);
            activity.monthHistogram = new MonthHistogram(activity, resultList);
            activity.pages.add(activity.monthHistogram);
            activity.histogramAdapter.notifyDataSetChanged();
        }
        activity.refreshView();
    }
}
