/*
 * Shows the pen's downloaded and downloading books in a grid with storage use, and lets the user
 * pause or resume a book or delete books in an edit mode. PenOperations.listDownloads requests the
 * list. parseBookList turns a reply's data array into models and passes them to updateList, and
 * updateDownloadProgress patches one book and the stored free space. bookList, editMode,
 * allSelected, selectedCount and each model's isCheck flag are shared state that the click
 * handlers read and reset together, so a change to one path must keep the others in step. Space
 * figures come from the PreferenceUtils keys allSpace and surplusSpace.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBCacheBookModel;
import com.jalnorio.readpen.device.PenOperations;
import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.fragment.MyPenFragment;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载课本管理页
 */
public class DDBDownloadManagerActivity extends DDBBaseFragmentActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	RelativeLayout connectPenLayout;
	private RelativeLayout emptyLayout;
	private ImageView editIcon;
	private GridView gridView;
	private ProgressBar progressBar;
	private LinearLayout backLayout,deleteBar;
	private TextView cancelText, selectAllText, totalSpaceText, remainSpaceText, deleteText,confirmCancelText,confirmDeleteText;
	private ViewHolderAdapter adapter;
	/**
	 * True while checkboxes are in use. The edit icon, cancel, back and confirm-delete paths flip
	 * it, and a long press forces it on.
	 */
	boolean editMode = false;
	/**
	 * Tracks whether every book is checked, and picks the select-all text between 全选 and 取消全选.
	 */
	boolean allSelected = false;
	/**
	 * Count of books whose isCheck is true. Each handler adjusts it by hand rather than
	 * recounting, so any code that sets isCheck must adjust it too. Confirm delete compares it
	 * with bookList.size() to choose the delete-all path.
	 */
	private int selectedCount = 0;
	/**
	 * Raw list of DDBCacheBookModel items, cast at each use. updateList replaces it with the list
	 * it is given, so that list must be an ArrayList.
	 */
	private ArrayList bookList = new ArrayList();
	private ImageView deleteIcon;

	/**
	 * Replaces the content only once an adapter exists; with none, it just builds one. An empty
	 * list hides the edit icon and shows the empty layout.
	 */
	private void updateList(List list) {
		if (adapter == null) {
			initAdapter();
		} else {
		    if(list.size()>0){
		        emptyLayout.setVisibility(View.GONE);
		        editIcon.setVisibility(View.VISIBLE);
		    }else{
		        editIcon.setVisibility(View.GONE);
		        emptyLayout.setVisibility(View.VISIBLE);
		    }
			adapter.clearData();
			// The cast needs an ArrayList; any other List type throws ClassCastException. The
			// adapter is cleared first so rows are not doubled.
			bookList = (ArrayList) list;
			adapter.addData(bookList);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Expects a JSON object whose data array holds one book object per entry. Each entry becomes a
	 * model through modelWithData, and the new list replaces the grid. A JSONException is printed
	 * and the grid is left as it was.
	 */
	final void parseBookList(String message) {
		try {
			JSONObject object = new JSONObject(message);
			JSONArray arr = object.optJSONArray("data");
			DDBCacheBookModel model = new DDBCacheBookModel();
			List<DDBCacheBookModel> arrayList = new ArrayList<DDBCacheBookModel>();
			for (int i = 0; i < arr.length(); i++) {
				model = (DDBCacheBookModel) model.modelWithData(arr.optJSONObject(i));
				arrayList.add(model);
			}
			updateList(arrayList);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads data as one book's progress record. The first book whose id matches gets downloadSize,
	 * totalSize, progress and status copied, and the loop stops. surplusSpace is stored even when
	 * no id matches. Both this page's space bar and the pen fragment at index 0 of the main
	 * activity are then refreshed.
	 */
	final void updateDownloadProgress(String message) {
		try {
			JSONObject object = new JSONObject(message);
			object = object.optJSONObject("data");
			for(int i=0;i<bookList.size();i++){
			    if(((DDBCacheBookModel)bookList.get(i)).getId().equals(object.optString("id"))){
			        ((DDBCacheBookModel)bookList.get(i)).setDownloadSize(object.optInt("downloadSize"));
			        ((DDBCacheBookModel)bookList.get(i)).setTotalSize(object.optInt("totalSize"));
			        ((DDBCacheBookModel)bookList.get(i)).setProgress(object.optInt("progress"));
			        ((DDBCacheBookModel)bookList.get(i)).setStatus(object.optString("status"));
			        break;
			    }
			}
			
			
			PreferenceUtils.putValue("surplusSpace", object.optString("surplusSpace"));
			adapter.notifyDataSetChanged();
			refreshSpace();
			((MyPenFragment) DDBApplication.mainActivity.getFragment(0)).updateSpaceText();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands the grid the adapter from initAdapter, which must already exist. Hides the connect bar
	 * when DDBApplication.bluetoothConnected is set, routes all clicks to onClick, and shows the
	 * stored space figures.
	 */
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		cancelText = (TextView) findViewById(R.id.cancel_edit_text);
		selectAllText = (TextView) findViewById(R.id.select_all_text);
		editIcon = (ImageView) findViewById(R.id.edit_icon);
		totalSpaceText = (TextView) findViewById(R.id.all_space_text);
		remainSpaceText = (TextView) findViewById(R.id.rest_space_text);
		progressBar = (ProgressBar) findViewById(R.id.space_progress);
		deleteText = (TextView) findViewById(R.id.delete_text);

		gridView = (GridView) findViewById(R.id.book_grid);
		gridView.setAdapter(adapter);

		deleteBar = (LinearLayout) findViewById(R.id.delete_bar);// 删除栏
		confirmCancelText = (TextView) findViewById(R.id.confirm_delete_cancel_text);// 删除的取消按钮
		confirmDeleteText = (TextView) findViewById(R.id.confirm_delete_text);// 删除的确定按钮
		deleteIcon = (ImageView) findViewById(R.id.delete_icon);//删除的叉号按钮

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        connectPenLayout = (RelativeLayout) findViewById(R.id.my_pen_top_connect_layout);

        if(DDBApplication.bluetoothConnected){
            connectPenLayout.setVisibility(View.GONE);
        }else{
            connectPenLayout.setVisibility(View.VISIBLE);
        }
        
		gridView.setOnItemLongClickListener(this);
		gridView.setOnItemClickListener(this);
		cancelText.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		selectAllText.setOnClickListener(this);
		editIcon.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		confirmCancelText.setOnClickListener(this);
		confirmDeleteText.setOnClickListener(this);
        connectPenLayout.setOnClickListener(this);
		refreshSpace();
	}
	
	/**
	 * Both values default to 未知 when unset, and the bar is left untouched then. Otherwise the text
	 * before the first G is parsed as a number: allSpace 8G and surplusSpace 6G give (8-6)/8*100 =
	 * 25, the used share in percent, truncated to int.
	 */
	private void refreshSpace(){
	    String allSpace = (String) PreferenceUtils.getValue("allSpace", "未知");
	    String surplusSpace = (String) PreferenceUtils.getValue("surplusSpace","未知");
	    totalSpaceText.setText("总空间："+allSpace+"，");
        remainSpaceText.setText("剩余："+surplusSpace);
        if((!"未知".equals(allSpace))&&(!"未知".equals(surplusSpace))&&allSpace!=null&&surplusSpace!=null){
            // 已用空间占总空间的百分比
            float allSize = Float.valueOf(allSpace.substring(0,allSpace.indexOf("G")));
            float surplusSize = Float.valueOf(surplusSpace.substring(0,surplusSpace.indexOf("G")));
            int ratio = (int)((allSize-surplusSize)/allSize*100);
            progressBar.setProgress(ratio);
        }
	}

	/**
	 * Built with this activity so the receiver can reach it. It is registered in onCreate and
	 * unregistered in onDestroy.
	 */
	private BroadcastReceiver downloadReceiver = new DownloadListReceiver(this);

	/**
	 * Listens for pen connect success and error, and for the get and update download list actions.
	 */
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jalnorio.app_connect_success_action");
        filter.addAction("com.jalnorio.app_connect_error_action");
        filter.addAction("com.jalnorio.get_download_list_action");
        filter.addAction("com.jalnorio.update_download_list_action");
		registerReceiver(downloadReceiver, filter);
	}

	private void initAdapter() {
		adapter = new DownloadBookAdapter(this, this,
				R.layout.adapter_download_book);
	}

	@Override
	public void onRetry() {
		// Adds four fixed models to bookList and shows them. They are appended to whatever the
		// list already holds, not swapped in for it.
		DDBCacheBookModel model1 = new DDBCacheBookModel(70, "0", 96446, 96456, "image7568", "name7566", "123");
		DDBCacheBookModel model2 = new DDBCacheBookModel(99, "1", 96447, 96466, "image7566", "name7567", "456");
		DDBCacheBookModel model3 = new DDBCacheBookModel(50, "2", 96448, 96476, "image7567", "name7568", "789");
		DDBCacheBookModel model4 = new DDBCacheBookModel(80, "3", 96449, 96486, "image7569", "name7569", "abc");
		bookList.add(model1);
		bookList.add(model2);
		bookList.add(model3);
		bookList.add(model4);
		updateList(bookList);
	}

	public void prepareLayout() {

	}

	/**
	 * In edit mode, back leaves edit mode and clears every check instead of closing the page, the
	 * same as the cancel text, and closes the delete confirmation bar if it is shown.
	 */
	@Override
	public void onBackPressed() {
	    if(editMode){
	        deleteBar.setVisibility(View.GONE);
	        deleteIcon.setVisibility(View.GONE);
	        cancelText.setClickable(true);
	        selectAllText.setClickable(true);
	        editIcon.setVisibility(View.VISIBLE);
            backLayout.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.GONE);
            selectAllText.setVisibility(View.GONE);
            totalSpaceText.setVisibility(View.VISIBLE);
            remainSpaceText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            deleteText.setVisibility(View.GONE);
            editMode = !editMode;
            allSelected = false;
            selectedCount = 0;
            for(int i=0;i<bookList.size();i++){
                ((DDBCacheBookModel)bookList.get(i)).isCheck=false;
            }
            adapter.notifyDataSetChanged();
	    }else{
	        finish();
	    }
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Enters edit mode without touching checks or the space footer. The footer switches to the
		// delete button only once something is checked.
		case R.id.edit_icon: {
			editIcon.setVisibility(View.GONE);
			backLayout.setVisibility(View.GONE);
			cancelText.setVisibility(View.VISIBLE);
			selectAllText.setVisibility(View.VISIBLE);
			selectAllText.setText("全选");
			allSelected = false;
			editMode = !editMode;
			adapter.notifyDataSetChanged();
		}
			break;
		// Leaves edit mode the same way onBackPressed does: restores header and footer, clears
		// every isCheck, and zeroes the counters.
		case R.id.cancel_edit_text: {
			editIcon.setVisibility(View.VISIBLE);
			backLayout.setVisibility(View.VISIBLE);
			cancelText.setVisibility(View.GONE);
			selectAllText.setVisibility(View.GONE);
			totalSpaceText.setVisibility(View.VISIBLE);
			remainSpaceText.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			deleteText.setVisibility(View.GONE);
			editMode = !editMode;
			allSelected = false;
			selectedCount = 0;
			for(int i=0;i<bookList.size();i++){
			    ((DDBCacheBookModel)bookList.get(i)).isCheck=false;
			}
			adapter.notifyDataSetChanged();
		}
			break;
		case R.id.select_all_text: {
			// With 4 books, a first tap checks all four and shows 删除（4）, and a second tap unchecks
			// all and brings back the space footer. allSelected flips only after the branch has
			// used its old value.
			if (!allSelected) {
				selectAllText.setText("取消全选");
				totalSpaceText.setVisibility(View.GONE);
				remainSpaceText.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				deleteText.setVisibility(View.VISIBLE);
				deleteText.setText("删除（" + bookList.size() + "）");
				for(int i=0;i<bookList.size();i++){
				    ((DDBCacheBookModel)bookList.get(i)).isCheck=true;
				}
				selectedCount = bookList.size();
			} else {
				selectAllText.setText("全选");
				totalSpaceText.setVisibility(View.VISIBLE);
	            remainSpaceText.setVisibility(View.VISIBLE);
	            progressBar.setVisibility(View.VISIBLE);
				deleteText.setVisibility(View.GONE);
				for(int i=0;i<bookList.size();i++){
                    ((DDBCacheBookModel)bookList.get(i)).isCheck=false;
                }
				selectedCount = 0;
			}
			
			adapter.notifyDataSetChanged();
			allSelected = !allSelected;
		}
			break;
		case R.id.back_layout: {
		    finish();
		}
			break;
		// Only opens the confirm bar. The cancel and select-all texts become unclickable so the
		// selection can't change while the bar is shown.
		case R.id.delete_text:{
			deleteBar.setVisibility(View.VISIBLE);
			deleteIcon.setVisibility(View.VISIBLE);
			cancelText.setClickable(false);
			selectAllText.setClickable(false);
		}
			break;
		case R.id.confirm_delete_text:{
			//需要判断是否是删除全部的
			if(selectedCount == bookList.size()){
			    PenOperations.deleteAllDownloads();
			    bookList.clear();
			    
			}else{
                List<DDBCacheBookModel> forRemove = new ArrayList<DDBCacheBookModel>();
                for(int i=0;i<bookList.size();i++){
                    if(((DDBCacheBookModel)bookList.get(i)).isCheck){
                        forRemove.add((DDBCacheBookModel)bookList.get(i));
                    }
                }

                bookList.removeAll(forRemove);
                PenOperations.deleteDownloads(forRemove);
			}
			
			// Returns to the view-mode layout, shows the trimmed list, then asks the pen for the
			// download list again.
			selectedCount = 0;
			deleteBar.setVisibility(View.GONE);
			deleteIcon.setVisibility(View.GONE);
			editIcon.setVisibility(View.VISIBLE);
			backLayout.setVisibility(View.VISIBLE);
			cancelText.setVisibility(View.GONE);
			selectAllText.setVisibility(View.GONE);
			totalSpaceText.setVisibility(View.VISIBLE);
            remainSpaceText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            deleteText.setVisibility(View.GONE);
            cancelText.setClickable(true);
            selectAllText.setClickable(true);
			editMode = !editMode;
			allSelected = false;
			
			updateList(bookList);
			PenOperations.listDownloads();
		}
			break;
		case R.id.confirm_delete_cancel_text:{
			deleteBar.setVisibility(View.GONE);
			deleteIcon.setVisibility(View.GONE);
			cancelText.setClickable(true);
			selectAllText.setClickable(true);
			
		}
			break;
        case R.id.my_pen_top_connect_layout:{
            Intent intent = new Intent(DDBDownloadManagerActivity.this,
                    DDBConnectPenActivity.class);
            startActivity(intent);
        }
            break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// prepareLayout runs before super.onCreate. initAdapter must come before initViews, which
		// gives the adapter to the grid.
		prepareLayout();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_downloaded_book);
		initAdapter();
		PenOperations.listDownloads();
		registerReceivers();
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(downloadReceiver);
	}

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Outside edit mode, a tap acts on the book's status string: 0 only shows a debug toast, 1
        // pauses the book and sets 2, and 2 or 3 query the book and set 1. The local status
        // changes at once, before any reply. In edit mode, a tap toggles isCheck and moves
        // selectedCount by one.
        DDBCacheBookModel bookModel = (DDBCacheBookModel)bookList.get(position);
        if(!editMode){
            if("0".equals(bookModel.getStatus())){
                ToastUtil.showDebugToast("点击了下载完成的");
            }else if("1".equals(bookModel.getStatus())){
                PenOperations.pauseBook(bookModel.getId());
                bookModel.setStatus("2");
            }else if("2".equals(bookModel.getStatus())){
                PenOperations.queryDownloadingBook(bookModel.getId());
                bookModel.setStatus("1");
            }else if("3".equals(bookModel.getStatus())){
                PenOperations.queryDownloadingBook(bookModel.getId());
                bookModel.setStatus("1");
            }
        }else{
            if(bookModel.isCheck){
                bookModel.isCheck = false;
                selectedCount--;
            }else{
                bookModel.isCheck = true;
                selectedCount++;
            }
        } 
        // Runs in both modes and rebuilds the footer from selectedCount. Above zero it shows 删除
        // with the count and marks all-selected when the count equals the list size, for example 3
        // of 3. At zero the space footer returns.
        if(selectedCount>0){
            if(selectedCount==bookList.size()){
                allSelected = true;
                selectAllText.setText("取消全选");
            }else{
                allSelected = false;
                selectAllText.setText("全选");
            }
            totalSpaceText.setVisibility(View.GONE);
            remainSpaceText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            deleteText.setVisibility(View.VISIBLE);    
            deleteText.setText("删除（" + selectedCount + "）");    
        }else{
            totalSpaceText.setVisibility(View.VISIBLE);
            remainSpaceText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            deleteText.setVisibility(View.GONE);
        }
        
        adapter.notifyDataSetChanged();
    }

    /**
     * Long press turns edit mode on and adds this book to the books already checked.
     */
    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position,
            long id) {
        editMode = true;
        // selectedCount rises only for a book not yet checked, so a long press on an already
        // checked book keeps the count right.
        if (!((DDBCacheBookModel)bookList.get(position)).isCheck) {
            selectedCount++;//选中当前这一本课本
        }
        ((DDBCacheBookModel)bookList.get(position)).isCheck = true;
        allSelected = selectedCount == bookList.size();
        editIcon.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        cancelText.setVisibility(View.VISIBLE);
        selectAllText.setVisibility(View.VISIBLE);
        selectAllText.setText(allSelected ? "取消全选" : "全选");
        
        totalSpaceText.setVisibility(View.GONE);
        remainSpaceText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        deleteText.setVisibility(View.VISIBLE);
        deleteText.setText("删除（" + selectedCount + "）");
        adapter.notifyDataSetChanged();
        // Returning true consumes the press, so onItemClick does not also fire for it.
        return true;
    }
}
