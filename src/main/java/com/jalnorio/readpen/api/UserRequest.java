/*
 * Sends grade, login, account-label and device-binding requests. Each method builds a fresh
 * NetworkRequest with a URL from ApiUrls, or from the caller in fetchByUrl, plus a form map, and
 * hands it to NetworkManager.requestData with a callback bound to this service and the listener.
 * Every method except fetchGrade, whose reply is parsed as DDBGradeModel, has its callback parse
 * the reply as DDBUserModel.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.usercenter.config.SessionState;
import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.base.network.NetworkRequest;
import com.zaldevo.imooc.logic.service.BaseService;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class UserRequest extends BaseService {

    private static UserRequest instance;

    public static UserRequest getInstance(){
        if(instance == null){
            instance = new UserRequest();
        }
        return instance;
    }

    /**
     * Posts to userLabelListUrl without setting params.
     */
    public void fetchGrade(ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().userLabelListUrl;
        request.callback = new GradeCallback(this, listener);
        NetworkManager.requestData(request);
    }

    public void activateLogin(String phoneNumber, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().activeLoginUrl;
        Map<String,String> params = new HashMap<String,String>();
        // Sends only the phone number, under the same username key that login uses, with no
        // password.
        params.put("username", phoneNumber);
        request.params = params;
        request.callback = new FetchUserCallback(this, listener);
        NetworkManager.requestData(request);
    }

    public void login(String userName, String userPass, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().loginUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", userName);
        params.put("password", userPass);
        // sign is sent as a fixed "2" on every login call, not taken from the caller.
        params.put("sign", "2");

        request.params = params;
        request.callback = new LoginCallback(this, listener);

        NetworkManager.requestData(request);
    }

    public void fetchByUrl(String url, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = url;
        Map<String, String> params = new HashMap<String, String>();
        // SessionState.loginId is read each time this runs, so the value sent is the one set at
        // that moment; a null id is still put under siteCode.
        params.put("siteCode", SessionState.loginId);
        request.params = params;
        request.callback = new UserCallback(this, listener);

        NetworkManager.requestData(request);
    }

    /**
     * Only an exact "" leaves a label out. A null sex or ageCode is not equal to "", so it is
     * still put into the map.
     */
    public void updateUserLabel(String sex, String ageCode, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().updateUserLabelUrl;

        Map<String, String> params = new HashMap<String, String>();
        if (!"".equals(sex)){
            params.put("entity.sex", sex);
        }

        if (!"".equals(ageCode)){
            params.put("entity.labelId", ageCode);
        }

        // If both arguments are "", an empty map is still sent; for example, a given sex with
        // ageCode "" sends only entity.sex.
        request.params = params;
        request.callback = new FilterUserCallback(this, listener);

        NetworkManager.requestData(request);
    }

    public void bindDevice(String userId, String deviceId, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().saveBindRelationshipUrl;

        Map<String, String> params = new HashMap<String, String>();
        // userId goes under the key as spelled, entity.identifiaction, and deviceId goes as
        // entity.macAddress.
        params.put("entity.identifiaction", userId);
        params.put("entity.macAddress", deviceId);

        request.params = params;
        request.callback = new BindDeviceCallback(this, listener);

        NetworkManager.requestData(request);

    }
}
