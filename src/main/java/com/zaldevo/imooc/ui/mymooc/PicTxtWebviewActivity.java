/*
 * Shows a course section's note as HTML in a WebView. onCreate reads an MCSectionModel from the
 * intent extras, loads its note through WebViewHelper and sets the title bar from getOrgName. As a
 * ForeReadListener it can also get a resource list; on success the first item's content is loaded
 * into the same WebView, and other results show a toast. onDestroy passes the WebView to
 * WebViewHelper for teardown.
 */
package com.zaldevo.imooc.ui.mymooc;

import app.resource.LayoutIds;
import app.resource.ViewIds;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCResourceModel;
import com.zaldevo.imooc.logic.model.MCSectionModel;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.util.WebViewHelper;
import com.zaldevo.imooc.ui.base.MyBaseActivity;
import com.zaldevo.imooc.ui.view.BaseTitleView;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

/**
 * 课程笔记查看类
 * 
 */
public class PicTxtWebviewActivity extends MyBaseActivity implements ForeReadListener {
  private MCSectionModel sectionModel;
  private Dialog loadingDialog;
  private WebView webView;


  @Override
  public void onResult(MCServiceResult result, List list) {
    // Closed for every result, success or not, whenever a dialog exists.
    if (loadingDialog != null) loadingDialog.dismiss();
    if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
      if ((list != null) && (list.size() > 0)) {
        // Only the first element of the list is used, and it must be an MCResourceModel.
        MCResourceModel picResourceModel = (MCResourceModel) list.get(0);
        if (picResourceModel != null) {
          WebViewHelper.loadHtmlContent(picResourceModel.getContent(), webView, this);
        }
      }
    } else if ((result.getResultCode() != MCCommonResult.MCResultCode.MC_RESULT_CODE_EMPTY)
        && result.isExposedToUser()) {
      ToastUtil.showToast(this, "");
    } else {
      ToastUtil.showToast(this, "");
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutIds.activity_webview_pictxt);
    webView = (WebView) findViewById(ViewIds.wb_pictxt);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      sectionModel = (MCSectionModel) bundle.getSerializable("");
    }
    WebViewHelper.loadHtmlContent(sectionModel.getNote(), webView, this);
    // The title view is looked up by id from the activity layout set above, so setContentView must
    // come first.
    BaseTitleView baseTV = (BaseTitleView) this.findViewById(ViewIds.rl_titile);
    baseTV.setTitle(sectionModel.getOrgName());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    WebViewHelper.destroyWebView(webView);
  }
}
