/*
 * Keeps one lazily created StudyRecordApi that asks the server for a book's study time per day or
 * per month. Both fetch methods send the same request carrying only the book id and differ in URL
 * and callback; the callback chooses the model class, DDBDayStudyRecordModel or
 * DDBMonthStudyRecordModel, that is passed to the inherited parseResult with the caller's
 * listener.
 */
package com.jalnorio.readpen.api;

import java.util.HashMap;
import java.util.Map;

import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.base.network.NetworkRequest;
import com.zaldevo.imooc.logic.api.BaseApi;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.ApiUrls;

public class StudyRecordApi extends BaseApi {
    private static StudyRecordApi instance;

    public static StudyRecordApi getInstance() {
        if( instance == null ) {
            instance = new StudyRecordApi();
        }
        return instance;
    }

    /**
     * 获取日学习时长
     */
    public void fetchDayStudyRecord(String bookId, ForeReadListener listener ) {

        NetworkRequest request = new NetworkRequest();

        Map<String, String> params = new HashMap<>();
        params.put( "entity.bookId", bookId);

        request.params = params;
        request.url = ApiUrls.getInstance().bookRecordByDayUrl;
        // The callback must be attached before requestData, since it is what routes the reply on
        // to the listener.
        request.callback = new DayStudyRecordCallback(this, listener);

        NetworkManager.requestData( request );


    }

    /**
     * 获取月学习时长
     */
    public void fetchMonthStudyRecord(String bookId, ForeReadListener listener ) {

        NetworkRequest request = new NetworkRequest();

        Map<String, String> params = new HashMap<>();
        params.put( "entity.bookId", bookId);

        request.params = params;
        request.url = ApiUrls.getInstance().bookRecordByMonthUrl;
        request.callback = new MonthStudyRecordCallback(this, listener);

        NetworkManager.requestData( request );
    }
}
