/*
 * Keeps one lazily created ForeReadApi that requests play information for a range of pages of a
 * book. The reply goes to a ForeReadCallback, which hands it to this object's inherited
 * parseResult as DDBForeReadModel with the caller's listener.
 */
package com.jalnorio.readpen.api;

import java.util.HashMap;
import java.util.Map;

import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.base.network.NetworkRequest;
import com.zaldevo.imooc.logic.api.BaseApi;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.ApiUrls;

public class ForeReadApi extends BaseApi {

    private static ForeReadApi instance;

    public static ForeReadApi getInstance() {
        if( instance == null ) {
            instance = new ForeReadApi();
        }

        return instance;
    }

    public void fetchForeRead(String pageStart, String pageEnd, String bookId, ForeReadListener listener ) {


    NetworkRequest request = new NetworkRequest();
    request.url = ApiUrls.getInstance().multiPagePlayInfoUrl;

    Map<String, String> params = new HashMap<>();
    // The page bounds and book id are sent as given under entity.* keys; nothing here checks them,
    // so null or empty values reach the request.
    params.put( "entity.pageStart", pageStart);
    params.put( "entity.pageEnd", pageEnd);
    params.put( "entity.bookId", bookId );

    request.params = params;
    ForeReadCallback callback = new ForeReadCallback(this, listener );

    request.callback = callback;

    NetworkManager.requestData( request );
    }
}
