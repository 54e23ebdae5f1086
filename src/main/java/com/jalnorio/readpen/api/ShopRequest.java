/*
 * Builds and sends shop, goods, order and address requests. Each method makes a fresh
 * NetworkRequest, takes its URL from the ApiUrls singleton, fills a map of form keys from its
 * arguments, and attaches a callback that holds this service and the caller's listener before
 * handing the request to NetworkManager.requestData. Nothing is returned to the caller, so results
 * reach the listener only through that callback. The shown callbacks pass the reply text to this
 * object's handleResult together with the model class it is parsed into. Beyond its single
 * instance, the class itself keeps no fields.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBAddressModel;
import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.base.network.NetworkRequest;
import com.zaldevo.imooc.logic.service.BaseService;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class ShopRequest extends BaseService {

    /**
     * Shared instance, created on the first getInstance call; each callback built below holds
     * whichever ShopRequest sent the request.
     */
    private static ShopRequest instance;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static ShopRequest getInstance(){
        if(instance == null){
            instance = new ShopRequest();
        }
        return instance;
    }

    public void fetchDefaultAddress(ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().customAddressListUrl;
        // Sends an empty parameter map, unlike fetchTopPosters and fetchShopNames, which leave
        // params unset; the reply goes to AddressResultCallback.
        request.params = new HashMap<String, String>();
        request.callback = new AddressResultCallback(this, listener);
        NetworkManager.requestData(request);
    }

    /**
     * goodsId goes out as "entity.id", payType as
     * "entity.flagPayType" and priceId as "entity.typeId". The request posts to saveOrder2Url, and
     * the reply goes to WeiPayResultCallback.
     */
    public void saveWeixinPayOrder(String goodsId, String payType, String priceId, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().saveOrder2Url;

        Map<String, String> params = new HashMap<String, String>();
        // HashMap accepts null values, so a null goodsId, payType or priceId is still put under
        // its key rather than left out.
        params.put("entity.id", goodsId);
        params.put("entity.flagPayType", payType);
        params.put("entity.typeId", priceId);

        request.params = params;
        request.callback = new WeiPayResultCallback(this, listener);

        NetworkManager.requestData(request);
    }

    /**
     * Sets only the URL and the callback; TopPosterCallback parses the reply as DDBTopPosterModel.
     */
    public void fetchTopPosters(ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().topPosterListUrl;
        request.callback = new TopPosterCallback(this, listener);
        NetworkManager.requestData(request);
    }

    /**
     * No parameters are set; the reply goes to ShopSearchResultCallback.
     */
    public void fetchShopNames(ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().shopNameListUrl;
        request.callback = new ShopSearchResultCallback(this, listener);
        NetworkManager.requestData(request);
    }

    public void searchGoods(String pageNo, String pageSize, String keyword, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().shopBookListUrl;

        // The arguments pass through as strings without checks; for example, searchGoods("2",
        // "20", "math", l) sends page.curPage=2, page.pageSize=20 and
        // page.searchItem.keyword=math, and ShopPageCallback parses the reply as DDBShopModel.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page.curPage", pageNo);
        params.put("page.pageSize", pageSize);
        params.put("page.searchItem.keyword", keyword);

        request.params = params;
        request.callback = new ShopPageCallback(this, listener);

        NetworkManager.requestData(request);
    }


    /**
     * Parses into the same DDBShopModel as searchGoods, but through ShopCallback instead of
     * ShopPageCallback.
     */
    public void fetchShop(String shopId, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().shopDetailUrl;

        Map<String, String> params = new HashMap<String, String>();
        params.put("entity.shopId", shopId);

        request.params = params;
        request.callback = new ShopCallback(this, listener);

        NetworkManager.requestData(request);
    }


    /**
     * Posts the goods id as entity.goodsId to goodsRelateInfoUrl, and RecommendGoodsCallback
     * parses the reply as DDBRecommendGoodModel.
     */
    public void fetchGoodsDetail(String goodsId, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().goodsRelateInfoUrl;

        Map<String, String> params = new HashMap<String, String>();
        params.put("entity.goodsId", goodsId);

        request.params = params;
        request.callback = new RecommendGoodsCallback(this, listener);

        NetworkManager.requestData(request);
    }

    /**
     * Uses the same three keys as saveWeixinPayOrder but posts to saveOrderUrl. goodsId goes out as
     * "entity.id", payType as "entity.flagPayType" and priceId as "entity.typeId". The reply
     * goes to AliPayResultCallback.
     */
    public void saveAliPayOrder(String goodsId, String payType, String priceId, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().saveOrderUrl;

        Map<String, String> params = new HashMap<String, String>();
        params.put("entity.id", goodsId);
        params.put("entity.flagPayType", payType);
        params.put("entity.typeId", priceId);

        request.params = params;
        request.callback = new AliPayResultCallback(this, listener);

        NetworkManager.requestData(request);
    }


    /**
     * type is sent unchanged as entity.type; the reply goes to OrderResultCallback.
     */
    public void fetchOrders(String type, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().orderListUrl;

        Map<String, String> params = new HashMap<String, String>();
        params.put("entity.type", type);

        request.params = params;
        request.callback = new OrderResultCallback(this, listener);

        NetworkManager.requestData(request);
    }

    /**
     * Uses the same paging keys as searchGoods, with the shop id under page.searchItem.shopId in
     * place of a keyword; CommentResultCallback receives the reply.
     */
    public void fetchShopComments(String pageNo, String pageSize, String shopId, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().shopCommentUrl;

        Map<String, String> params = new HashMap<String, String>();
        params.put("page.curPage", pageNo);
        params.put("page.pageSize", pageSize);
        params.put("page.searchItem.shopId", shopId);

        request.params = params;
        request.callback = new CommentResultCallback(this, listener);

        NetworkManager.requestData(request);
    }

    public void saveAddress(DDBAddressModel model, ForeReadListener listener){
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().saveCustomAddressUrl;

        // Reads nine getters from model, so a null model throws NullPointerException before any
        // request is sent; getId goes out as entity.addressID, and each other getter maps to the
        // key of its own name.
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity.addressID", model.getId());
        params.put("entity.phone", model.getPhone());
        params.put("entity.address", model.getAddress());
        params.put("entity.city", model.getCity());
        params.put("entity.mark", model.getMark());
        params.put("entity.telephone", model.getTelephone());
        params.put("entity.postcode", model.getPostcode());
        params.put("entity.defaultAddress", model.getDefaultAddress());
        params.put("entity.name", model.getName());

        request.params = params;
        // The reply is parsed as DDBAddressBackModel, not as the DDBAddressModel that was sent.
        request.callback = new AddressBackCallback(this, listener);

        NetworkManager.requestData(request);

    }
}
