/*
 * Shop search screen with three lists: stored search history, name suggestions filtered from a
 * stored name list, and search results. History is one preference string, "search_history", whose
 * entries each end with "%%%". Saving a term moves it to the front if it is already present. A
 * search saves the history and then calls searchGoods with searchCallback. A tap on a history
 * entry or a suggestion fills the input and searches; a tap on a result opens the book
 * introduction screen.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.bean.DDBShopSearchModel;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.EditTextWithDelete;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 店铺搜索界面
 */
public class DDBShopSearchActivity extends DDBBaseFragmentActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    EditTextWithDelete searchInput;
    TextView searchButton;
    LinearLayout historyPanel;
    ListView historyList;
    ListView nameList;
    /**
     * Shows the search results; its items are DDBShopModel, unlike the other two lists.
     */
    ListView shopList;
    RelativeLayout clearHistoryLayout;

    ViewHolderAdapter historyAdapter;
    private ViewHolderAdapter nameAdapter;
    ViewHolderAdapter shopAdapter;

    private ForeReadListener searchCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate and the content view, so the keyboard
        // is asked to show when the window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ddb_shop_search_activity);
        // The adapters are built before initViews, which attaches them to the lists.
        initAdapters();
        initViews();
        initCallback();
        // History loads last because it may hide the history views found in initViews.
        loadSearchHistory();
    }

    private void initAdapters(){
        historyAdapter = new ShopSearchAdapter(this,this,R.layout.ddb_shop_search_item);
        nameAdapter = new ShopSearchHighlightAdapter(this,this,R.layout.ddb_shop_search_item);
        shopAdapter = new ShopSearchResultAdapter(this,this,R.layout.ddb_shop_search_result_list_item);
    }

    private void initViews(){
        searchInput = (EditTextWithDelete) findViewById(R.id.et_search_input);
        searchButton = (TextView) findViewById(R.id.tv_search);
        historyPanel = (LinearLayout) findViewById(R.id.ll_search_panel);
        historyList = (ListView) findViewById(R.id.lv_search_history);
        clearHistoryLayout = (RelativeLayout) findViewById(R.id.rl_clear_history);
        nameList = (ListView) findViewById(R.id.lv_search);
        shopList = (ListView) findViewById(R.id.lv_search_result);

        historyList.setAdapter(historyAdapter);
        nameList.setAdapter(nameAdapter);
        shopList.setAdapter(shopAdapter);

        searchButton.setOnClickListener(this);
        clearHistoryLayout.setOnClickListener(this);
        searchInput.requestFocus();
        // The watcher and the editor action listener both get this activity, so they can call
        // showSuggestions or search.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        historyList.setOnItemClickListener(this);
        nameList.setOnItemClickListener(this);
        shopList.setOnItemClickListener(this);
    }

    //store search history
    private void saveSearchHistory(){
        // The input field is read rather than a keyword argument. A term that is empty after
        // trimming changes nothing.
        String searchStr = searchInput.getText().toString().trim();
        if(searchStr.length() >= 1){
            String historyStr = (String) PreferenceUtils.getValue("search_history","");
            // "%" is not a regex metacharacter, so this splits on the literal separator, and
            // trailing empty pieces are dropped. Example: "a%%%b%%%" gives ["a","b"]. An empty
            // stored string gives [""].
            String[] historyArray = historyStr.split("%%%");
            List<String> historyList = new ArrayList<String>(Arrays.asList(historyArray));
            // The list is empty only when the stored string consists of separators alone; in that
            // case the else branch below stores just the new term.
            if(historyList.size() > 0) {
                for (int i=0;i<historyList.size();i++){
                    String str = historyList.get(i);
                    if(searchStr.equals(str)){
                        // The first equal entry is removed so the re-insert at index 0 does not
                        // duplicate it. Example: stored "a%%%b%%%" and search "b" gives ["b","a"],
                        // stored as "b%%%a%%%".
                        historyList.remove(i);
                        break;
                    }
                }
                historyList.add(0,searchStr);
            }
            if(historyList.size()>0) {
                StringBuilder historyBuilder = new StringBuilder();
                for (int i=0;i<historyList.size();i++){
                    String str = historyList.get(i);
                    // Every entry, the last included, gets a trailing separator. Empty entries
                    // produce a bare "%%%", which the next split drops as trailing.
                    historyBuilder.append(str+ "%%%");
                }
                PreferenceUtils.putValue("search_history",historyBuilder.toString());
            }else{
                PreferenceUtils.putValue("search_history", searchStr + "%%%");
            }
            historyAdapter.clearItems();
            for (int i =0;i<historyList.size();i++){
                DDBShopSearchModel historyModel = new DDBShopSearchModel();
                // Empty entries are skipped. Example: stored "" and search "cat" gives the list
                // ["cat",""], stored as "cat%%%%%%", and only "cat" is shown.
                if(!TextUtils.isEmpty(historyList.get(i))) {
                    historyModel.setName(historyList.get(i));
                    this.historyAdapter.addItem(historyModel);
                }
            }
            historyAdapter.notifyDataSetChanged();
        }
    }

    private void initCallback(){
        searchCallback = new ShopSearchCallback(this);
    }

    //根据用户输入的关键字，显示名称包含该关键字的店铺
    public void showSuggestions(String keyword){
        // The candidate names come from the "all_shop_names" preference, stored in the same
        // "%%%"-joined form as the history.
        String key = (String) PreferenceUtils.getValue("all_shop_names","");
        String[] nameArray = key.split("%%%");
        List<DDBShopSearchModel> arrays = new ArrayList<DDBShopSearchModel>();
        for (int i = 0; i < nameArray.length; i++) {
            // A case-sensitive substring match, so an empty keyword matches every stored name.
            if (nameArray[i].contains(keyword)) {
                DDBShopSearchModel searchModel = new DDBShopSearchModel();
                searchModel.setName(nameArray[i]);
                arrays.add(searchModel);
            }
        }
        nameAdapter.clearItems();
        this.nameAdapter.addItems(arrays);
        nameAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索，搜索过后的历史记录保存到本地
     * @param keyword 搜索关键字
     */
    public void search(String keyword){
        // A blank keyword only shows a toast. History is saved before the request is sent.
        if(TextUtils.isEmpty(keyword.trim())){
            ToastUtil.showInfoToast("亲，搜索内容不能为空~");
            return;
        }
        saveSearchHistory();
        // The first two arguments are passed as empty strings; results go to searchCallback.
        ShopRequest.getInstance().searchGoods("","",keyword, this.searchCallback);
    }

    //读取本地保存的搜索历史并显示
    public void loadSearchHistory(){
        String str = (String) PreferenceUtils.getValue("search_history","");
        LogUtil.error("test","getSearchHistory history: "+str);
        String[] historyArray = str.split("%%%");
        List<DDBShopSearchModel> historyList = new ArrayList<DDBShopSearchModel>();
        LogUtil.error("test","getSearchHistory historyList: "+historyList.size());
        // [""] is what an empty stored string splits into, so the panel is shown only when there
        // is at least one non-empty piece or more than one piece.
        if(!TextUtils.isEmpty(historyArray[0]) || historyArray.length >1){
            for (int i=0;i<historyArray.length;i++){
                DDBShopSearchModel searchModel = new DDBShopSearchModel();
                searchModel.setName(historyArray[i]);
                historyList.add(searchModel);
            }
            historyAdapter.clearItems();
            historyAdapter.addItems(historyList);
            historyAdapter.notifyDataSetChanged();
        }else{
            historyPanel.setVisibility(View.GONE);
            // this.historyList names the ListView field, because a local list above uses the same
            // name.
            this.historyList.setVisibility(View.GONE);
            clearHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_search:
                // The button's current label decides the action: "取消" closes the screen and "搜索"
                // searches the raw input; any other label does nothing.
                if (searchButton.getText().equals("取消")) {
                    finish();
                } else if (searchButton.getText().equals("搜索")){
                    search(searchInput.getText().toString());
                }
                break;
            case R.id.rl_clear_history:
                // Clearing stores an empty string, which loadSearchHistory treats as no history.
                PreferenceUtils.putValue("search_history","");
                historyAdapter.clearItems();
                historyAdapter.notifyDataSetChanged();
                historyPanel.setVisibility(View.GONE);
                historyList.setVisibility(View.GONE);
                clearHistoryLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The switch is on the id of the list that was tapped, and position indexes that list's
        // adapter items.
        switch (parent.getId()){
            case R.id.lv_search:
                DDBShopSearchModel searchModel = (DDBShopSearchModel) nameAdapter.getItems().get(position);
                // The input is set before searching because saveSearchHistory reads the term from
                // the input field, not from the argument.
                searchInput.setText(searchModel.getName());
                search(searchModel.getName());
                break;
            case R.id.lv_search_history:
                DDBShopSearchModel historyModel = (DDBShopSearchModel) historyAdapter.getItems().get(position);
                searchInput.setText(historyModel.getName());
                search(historyModel.getName());
                break;
            case R.id.lv_search_result:
                DDBShopModel shopModel = (DDBShopModel) shopAdapter.getItems().get(position);
                Intent intent = new Intent(this,DDBBookIntroductionActivity.class);
                // DDBBookIntroductionActivity receives the shop model's id as the "goodId" extra.
                intent.putExtra("goodId", shopModel.getId());
                startActivity(intent);
                break;
        }
    }

}
