/*
 * Shows recommended goods in a grid. loadRecommend asks the ShopRequest singleton for the goods
 * detail of an id and passes the reply to a RecommendResultListener built with this view. Tapping
 * a cell opens DDBBookIntroductionActivity with that item's id under "goodId". Each constructor
 * stores the context, then creates the adapter, then inflates the grid. That order matters because
 * the adapter and the inflation both read the context, and the grid receives the adapter as soon
 * as it is found.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBRecommendGoodModel;
import com.jalnorio.readpen.ui.activity.DDBBookIntroductionActivity;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

public class DDBRecommendGoodView extends RelativeLayout implements AdapterView.OnItemClickListener {

	private GridViewForScrollView gridView;
	public ViewHolderAdapter adapter;
	private ForeReadListener dataListener;
	LinearLayout container;

	public DDBRecommendGoodView(Context context) {
		super(context);
		this.context = context;
		initAdapter();
		initView();
		initListener();
	}

	public DDBRecommendGoodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAdapter();
		initView();
		initListener();
	}

	public DDBRecommendGoodView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAdapter();
		initView();
		initListener();
	}

	Context context;

	private void initView() {
		inflate(context, R.layout.recommend_good_view, this);
		gridView = (GridViewForScrollView) findViewById(R.id.my_gridview);

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
	}

	private void initAdapter() {
		adapter = new RecommendGoodAdapter(this, context, R.layout.recommend_good_item);
	}

	private void initListener() {
		dataListener = new RecommendResultListener(this);
	}

	public void loadRecommend(String id) {
		ShopRequest.getInstance().fetchGoodsDetail(id, dataListener);
	}

	public void loadRecommend(String id, LinearLayout ll) {
		ShopRequest.getInstance().fetchGoodsDetail(id, dataListener);
		// The container is stored after the request is sent, and nothing else in this class reads
		// it.
		container = ll;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes the adapter's list directly, and the cast fails if that
		// entry is not a DDBRecommendGoodModel.
		DDBRecommendGoodModel goodModel = (DDBRecommendGoodModel) adapter.getList().get(position);
		Intent intent = new Intent(context, DDBBookIntroductionActivity.class);
		intent.putExtra("goodId", goodModel.getId());
		context.startActivity(intent);
	}
}
