/*
 * Keeps one lazily created UserApi for the user's profile: fetchUserInfo sends a request with no
 * parameters, and uploadUserPhoto uploads a local file. Both replies go through callbacks that
 * hand them to the inherited parseResult as DDBUserModel with the caller's listener.
 */
package com.jalnorio.readpen.api;

import android.text.TextUtils;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.base.network.NetworkRequest;
import com.zaldevo.imooc.logic.api.BaseApi;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.ApiUrls;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserApi extends BaseApi {

    private static UserApi instance;

    public static UserApi getInstance() {
        if( instance == null ) {
            instance = new UserApi();
        }

        return instance;
    }

    /**
     * 获取用户个人信息
     */
    public void fetchUserInfo(ForeReadListener listener ) {

        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().userDetailInfoUrl;
        request.callback = new UserInfoCallback(this, listener);
        NetworkManager.requestData( request );
    }

    /**
     * 上传用户头像
     */
    public void uploadUserPhoto(String filePath, ForeReadListener listener ){
        // A null or empty path returns before any request is made, so the listener is never
        // called.
        if( TextUtils.isEmpty( filePath))
            return;

        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().updateUserPhotoUrl;
        LogUtil.error( "test", "updateUserPhoto-->filePath: " + filePath);
        List<NameValuePair> nameValuePairs = new ArrayList<>();
        // The file goes by its local path under the field entity.file.file and is sent with
        // uploadData, not requestData.
        nameValuePairs.add( new BasicNameValuePair( "entity.file.file", filePath ));
        request.files = nameValuePairs;
        request.callback = new UserPhotoCallback(this, listener);
        NetworkManager.uploadData(request);

    }

}
