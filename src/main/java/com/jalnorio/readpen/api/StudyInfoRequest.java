/*
 * Sends study-related requests. Each method builds a NetworkRequest with a URL from ApiUrls,
 * attaches a callback holding this service and the listener, and passes the request to
 * NetworkManager.requestData. Results arrive only through the listener, after the callback hands
 * the reply to handleResult with the model class to parse into.
 */
package com.jalnorio.readpen.api;

import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.base.network.NetworkRequest;
import com.zaldevo.imooc.logic.service.BaseService;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class StudyInfoRequest extends BaseService {

    private static StudyInfoRequest instance;

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static StudyInfoRequest getInstance() {
        if (instance == null) {
            instance = new StudyInfoRequest();
        }
        return instance;
    }

    /**
     * No parameters are set; the reply is parsed as DDBTotalStudyInfoModel.
     */
    public void fetchStudyInfo(ForeReadListener listener) {
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().totalLearnInfoUrl;
        request.callback = new StudyInfoCallback(this, listener);
        NetworkManager.requestData(request);
    }

    public void fetchBookDetail(String bookId, ForeReadListener listener) {
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().bookDetailInfoUrl;
        Map<String, String> params = new HashMap<String, String>();
        // This is the only request here that carries a parameter; the reply is parsed as
        // DDBBookModel.
        params.put("entity.bookId", bookId);
        request.params = params;
        request.callback = new BookDetailCallback(this, listener);
        NetworkManager.requestData(request);
    }

    /**
     * No parameters are set; the reply is parsed as DDBLearnedBookModel.
     */
    public void fetchLearnedBooks(ForeReadListener listener) {
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().learnedBooksUrl;
        request.callback = new LearnedBooksCallback(this, listener);
        NetworkManager.requestData(request);
    }

}
