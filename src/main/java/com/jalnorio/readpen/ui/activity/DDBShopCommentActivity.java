/*
 * Paged comment list for one good, whose id comes from the "goodId" extra. The first request loads
 * page 1 of size 10 and shows a progress dialog. A pull refresh reloads page 1 and resets paging.
 * Load-more requests the current pageIndex and then advances it. isLoadingMore records whether the
 * latest request was a load-more.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.readpen.ui.view.xlistview.XListView;
import com.jalnorio.readpen.ui.view.xlistview.XListViewListener;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

public class DDBShopCommentActivity extends DDBBaseFragmentActivity implements XListViewListener{

    private BaseTitleView titleView;
    XListView commentListView;
    ViewHolderAdapter commentAdapter;
    LoadingDialog progressDialog;
    private ForeReadListener commentCallback;
    /**
     * The next page that load-more asks for. It starts at 2 because page 1 comes from onRetry.
     * Example: the first load-more fetches "2" and leaves 3; a refresh sets it back to 2.
     */
    private int pageIndex = 2;
    private String goodId;
    boolean isLoadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_shop_commentpage);
        goodId = getIntent().getStringExtra("goodId");
        // The order matters: initViews attaches commentAdapter, so the adapter must exist first,
        // and onRetry passes commentCallback, so initCallback must run before it.
        initAdapter();
        initViews();
        initCallback();
        onRetry();
    }

    private void initAdapter(){
        commentAdapter = new ShopCommentAdapter(this, this, R.layout.ddb_comment_item);
    }

    private void initViews(){
        titleView = (BaseTitleView) findViewById(R.id.title_view);
        commentListView = (XListView) findViewById(R.id.lv_shop_comment);
        commentListView.setPullLoadEnable(true);
        progressDialog = new LoadingDialog(this,"",R.drawable.common_loading_gray);
        titleView.setTitle("评论");
        commentListView.setAdapter(commentAdapter);
        commentListView.setXListViewListener(this);
    }

    private void initCallback(){
        commentCallback = new ShopCommentCallback(this);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The dialog is shown only if it is not already visible, so a retry during a load does not
        // stack dialogs.
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
        ShopRequest.getInstance().fetchShopComments("1", "10", goodId, commentCallback);
    }

    @Override
    public void onRefresh() {
        ShopRequest.getInstance().fetchShopComments("1", "10", goodId, commentCallback);
        pageIndex = 2;
        isLoadingMore = false;
    }

    @Override
    public void onLoadMore() {
        // The page number is sent as a string, with a fixed page size of "10".
        ShopRequest.getInstance().fetchShopComments(String.valueOf(pageIndex), "10", goodId, commentCallback);
        pageIndex ++;
        isLoadingMore = true;
    }
}
