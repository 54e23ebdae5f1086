package com.jalnorio.readpen.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.bean.DDBAddressBackModel;
import com.jalnorio.readpen.bean.DDBAddressModel;
import com.jalnorio.readpen.bean.DDBBookModel;
import com.jalnorio.readpen.bean.DDBCommentModel;
import com.jalnorio.readpen.bean.DDBDayStudyRecordModel;
import com.jalnorio.readpen.bean.DDBGradeModel;
import com.jalnorio.readpen.bean.DDBLearnedBookModel;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.bean.DDBShopPriceModel;
import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.device.BookCache;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;
import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.imooc.logic.util.Md5Utils;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;

public class ReadpenRequestsTest extends ServerTestBase {

    @Test
    public void loginStoresTheAccountAndThePenGetsItsToken() throws Exception {
        JSONObject account = backend.users.get("13800000001");
        DDBUserModel user = login("13800000001");
        assertEquals(account.getString("bindDevice"), user.getBindDevice());
        assertEquals(account.getString("macAddress"), PreferenceUtils.getValue("macAddress", ""));
        assertEquals("13800000001", AppConfig.userId);

        BookCache.sendDeviceInfo();
        JSONObject message = new JSONObject(broadcasts("ACTION_DATA_TO_SERVICE").get(0).getStringExtra("DATA"));
        assertEquals(user.getToken(), message.getJSONObject("data").getString("token"));
        assertEquals("13800000001", message.getJSONObject("data").getString("loginId"));

        call(() -> UserApi.getInstance().fetchUserInfo(listener));
        assertEquals("小明", ((DDBUserModel) list.get(0)).getTrueName());
    }

    @Test
    public void wrongPasswordAndMissingSessionAreRefused() throws Exception {
        call(() -> UserRequest.getInstance().login("13800000001", Md5Utils.md5("654321"), listener));
        assertEquals(MCResultCode.MC_RESULT_CODE_FAILURE, result.getResultCode());
        assertEquals("用户名或密码错误", result.getResultDesc());
        assertEquals(0, list.size());

        call(() -> ShopRequest.getInstance().fetchShop("g1", listener));
        assertEquals(MCResultCode.MC_RESULT_CODE_FAILURE, result.getResultCode());
        assertEquals("请先登录", result.getResultDesc());
    }

    @Test
    public void penIsBoundAndGradeChangedOnTheAccount() throws Exception {
        backend.users.put("13800000009", new JSONObject(backend.users.get("13800000002").toString()).put("loginId", "13800000009"));
        assertEquals("", login("13800000009").getBindDevice());
        call(() -> UserRequest.getInstance().bindDevice("P0009", "00:11:22:33:44:55", listener));
        assertEquals("P0009", PreferenceUtils.getValue("bindDevice", ""));

        call(() -> UserRequest.getInstance().fetchGrade(listener));
        DDBGradeModel grade = (DDBGradeModel) list.get(2);
        call(() -> UserRequest.getInstance().filterUsers("", grade.getId(), listener));
        assertEquals(MCResultCode.MC_RESULT_CODE_SUCCESS, result.getResultCode());
        assertEquals("二年级", PreferenceUtils.getValue("grade", ""));

        DDBUserModel again = login("13800000009");
        assertEquals("P0009", again.getBindDevice());
        assertEquals("00:11:22:33:44:55", again.getMacAddress());
        assertEquals("二年级", again.getGrade());
    }

    @Test
    public void studyRecordsOfLearnedBooks() throws Exception {
        login("13800000001");
        call(() -> StudyInfoRequest.getInstance().fetchLearnedBooks(listener));
        assertEquals(2, list.size());
        String bookId = ((DDBLearnedBookModel) list.get(0)).getId();
        call(() -> StudyInfoRequest.getInstance().fetchBookDetail(bookId, listener));
        assertEquals("小学英语一年级上册", ((DDBBookModel) list.get(0)).getName());
        call(() -> StudyRecordApi.getInstance().fetchDayStudyRecord(bookId, listener));
        assertEquals(20, ((DDBDayStudyRecordModel) list.get(0)).getTime());
    }

    @Test
    public void goodsDetailHasPricesAndCommentsRunOut() throws Exception {
        login("13800000001");
        call(() -> ShopRequest.getInstance().fetchShop("g1", listener));
        DDBShopModel good = (DDBShopModel) list.get(0);
        assertEquals(2, good.getCommentCount());
        DDBShopPriceModel paper = (DDBShopPriceModel) good.getTypePrice().get(1);
        assertEquals("1", paper.getType());
        assertEquals("38.00", paper.getPrice());

        call(() -> ShopRequest.getInstance().fetchShopGoods("1", "10", "g1", listener));
        assertEquals("发音很标准。", ((DDBCommentModel) list.get(0)).getContent());
        call(() -> ShopRequest.getInstance().fetchShopGoods("2", "10", "g1", listener));
        assertEquals(MCResultCode.MC_RESULT_CODE_EMPTY, result.getResultCode());
    }

    @Test
    public void savedAddressIsListedAndKeptAsPreference() throws Exception {
        login("13800000002");
        DDBAddressModel address = new DDBAddressModel();
        address.setName("小红");
        address.setPhone("13800000002");
        address.setCity("北京市海淀区");
        address.setAddress("中关村大街1号");
        call(() -> ShopRequest.getInstance().saveAddress(address, listener));
        address.setId(((DDBAddressBackModel) list.get(0)).getId());

        call(() -> ShopRequest.getInstance().fetchDefaultAddress(listener));
        assertEquals(address.getId(), ((DDBAddressModel) list.get(list.size() - 1)).getId());

        PreferenceUtils.putValue("address", address);
        DDBAddressModel stored = (DDBAddressModel) new DDBAddressModel().modelWithData(PreferenceUtils.getValue("address", ""));
        assertEquals("中关村大街1号", stored.getAddress());
        assertEquals(address.getId(), stored.getId());
        assertNull(new DDBAddressModel().modelWithData(""));
    }

    @Test
    public void uploadedAvatarIsServedBack() throws Exception {
        backend.users.put("13800000007", new JSONObject(backend.users.get("13800000001").toString()).put("loginId", "13800000007"));
        login("13800000007");
        File photo = File.createTempFile("head_photo", ".jpg");
        Files.write(photo.toPath(), "JPEG".getBytes("UTF-8"));
        call(() -> UserApi.getInstance().uploadUserPhoto(photo.getPath(), listener));
        String url = ((DDBUserModel) list.get(0)).getPhoto();
        assertEquals(url, PreferenceUtils.getValue("photo", ""));
        assertEquals("JPEG", new String(new URL(url).openStream().readAllBytes(), "UTF-8"));
    }
}
