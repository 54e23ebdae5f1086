/*
 * Builds every server endpoint URL once, in the constructor, by joining AppConfig.serverHost with
 * fixed paths, and keeps them in public fields for callers to read. getInstance creates the object
 * on first use and then always returns that same object, so the values reflect whatever AppConfig
 * held at that first call. Later changes to the host need a new instance. The feedback and
 * connection-error pages are the exception and take their host from the readpen.server system
 * property instead.
 */
package com.zaldevo.imooc.logic.util;

public class ApiUrls {
   /**
    * Created on the first getInstance call and never replaced afterwards.
    */
   private static ApiUrls instance;
   private final String blank = "";
   public String rootUrl;
   public String activeLoginUrl;
   public String loginUrl;
   public String saveBindRelationshipUrl;
   public String userLabelListUrl;
   public String updateUserLabelUrl;
   public String totalLearnInfoUrl;
   public String learnedBooksUrl;
   public String bookDetailInfoUrl;
   public String bookRecordByDayUrl;
   public String bookRecordByMonthUrl;
   public String shopBookListUrl;
   public String shopTopBookListUrl;
   public String topPosterListUrl;
   public String shopDetailUrl;
   public String shopCommentUrl;
   public String shopNameListUrl;
   public String orderListUrl;
   public String saveOrderUrl;
   public String saveOrder2Url;
   public String customAddressListUrl;
   public String saveCustomAddressUrl;
   public String goodsRelateInfoUrl;
   public String userDetailInfoUrl;
   public String updateUserPhotoUrl;
   public String pagePlayInfoUrl;
   public String multiPagePlayInfoUrl;
   public String feedbackUrl;
   public String connectErrorUrl;
   public final String ssoLoginCloseUrl;
   public final String loginQuitUrl;
   public String saveBasicInfoUrl;
   public String uploadImageUrl;
   public String appVersionUrl;

   /**
    * The first caller builds the instance, so AppConfig.serverHost and pathPrefix must already be
    * set. While serverHost is null, string concatenation puts the text null at the front of every
    * URL.
    */
   public static ApiUrls getInstance() {
      if(instance == null) {
         instance = new ApiUrls();
      }

      return instance;
   }

   /**
    * Public, so a fresh instance can be built after AppConfig changes. Each instance copies the
    * current host and prefix into its fields and does not follow later edits.
    */
   public ApiUrls() {
      // Only rootUrl uses the path prefix and ends with a slash: host H with prefix /api gives
      // H/api/, and the default empty prefix gives H/.
      this.rootUrl = this.getHost() + this.getPathPrefix() + "/";
      this.activeLoginUrl = this.getHost() + "/center/mobile/mobileLogin_activelogin.action";
      this.loginUrl = this.getHost() + "/center/mobile/mobileLogin_login.action";
      this.saveBindRelationshipUrl = this.getHost() + "/mobile/u/userInfo/saveBindRelationship.json";
      this.userLabelListUrl = this.getHost() + "/mobile/u/userInfo/getUserLabelList.json";
      this.updateUserLabelUrl = this.getHost() + "/mobile/u/userInfo/updateUserLabel.json";
      this.totalLearnInfoUrl = this.getHost() + "/mobile/u/learningRecord/getTotalLearnInfo.json";
      this.learnedBooksUrl = this.getHost() + "/mobile/u/learningRecord/getLearnedBooks.json";
      this.bookDetailInfoUrl = this.getHost() + "/mobile/u/learningRecord/getBookDetailInfo.json";
      this.bookRecordByDayUrl = this.getHost() + "/mobile/u/learningRecord/getBookRocerdByDay.json";
      this.bookRecordByMonthUrl = this.getHost() + "/mobile/u/learningRecord/getBookRocerdByMonth.json";
      this.shopBookListUrl = this.getHost() + "/mobile/u/shop/getShopBookList.json";
      this.shopTopBookListUrl = this.getHost() + "/mobile/u/shop/getShopTopBookList.json";
      // Reuses the top-book endpoint instead of a path of its own, so both fields always hold the
      // same string.
      this.topPosterListUrl = this.shopTopBookListUrl;
      this.shopDetailUrl = this.getHost() + "/mobile/u/shop/getShopDetail.json";
      this.shopCommentUrl = this.getHost() + "/mobile/u/shop/getShopComment.json";
      this.shopNameListUrl = this.getHost() + "/mobile/u/shop/getShopNameList.json";
      this.orderListUrl = this.getHost() + "/mobile/u/pay/getOrderListBYUserId.json";
      this.saveOrderUrl = this.getHost() + "/mobile/u/pay/saveAndGetOrderInfoBYGoodsId.json";
      this.saveOrder2Url = this.getHost() + "/mobile/u/pay/saveAndGetOrderInfoBYGoodsId2.json";
      this.customAddressListUrl = this.getHost() + "/mobile/u/shop/getCustomAddressList.json";
      this.saveCustomAddressUrl = this.getHost() + "/mobile/u/shop/saveOrUpdateCustomAddress.json";
      this.goodsRelateInfoUrl = this.getHost() + "/mobile/u/shop/getGoodsRelateInfoBYGoodsId.json";
      this.userDetailInfoUrl = this.getHost() + "/mobile/u/userInfo/getUserDetailInfo.json";
      this.updateUserPhotoUrl = this.getHost() + "/mobile/u/userInfo/updateUserPhoto.json";
      this.pagePlayInfoUrl = this.getHost() + "/mobile/u/study/getPagePlayInfo.json";
      this.multiPagePlayInfoUrl = this.getHost() + "/mobile/u/study/getMultiPagePlayInfo.json";
      // The built-in host is used only when the readpen.server system property is unset;
      // serverHost plays no part here.
      this.feedbackUrl = System.getProperty("readpen.server", "http://feedback.elearning.example") + "/entity/firstPage/feed_back.jsp?color=28a1df";
      this.connectErrorUrl = System.getProperty("readpen.server", "http://pages.elearning.example") + "/entity/ddbcode/h5/connect_error.html";
      // Final, unlike most fields, so this value is fixed for the life of the instance.
      this.ssoLoginCloseUrl = this.getHost() + "/sso/login_close.action";
      this.loginQuitUrl = this.getHost() + "/center/center/login_quit.action";
      this.saveBasicInfoUrl = this.getHost() + "/login/kfkc/firstOpenCourseAction/userInfo_saveUserBasicInfo.action";
      this.uploadImageUrl = this.getHost() + "/center/uInfo/userInfo_uploadImageForSdk.action";
      this.appVersionUrl = this.getHost() + "/mobile/u/version/getAppVersion.json";
   }

   private String getHost() {
      return AppConfig.serverHost;
   }

   private String getPathPrefix() {
      return AppConfig.pathPrefix;
   }
}
