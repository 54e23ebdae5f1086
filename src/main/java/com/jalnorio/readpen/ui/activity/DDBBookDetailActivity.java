/*
 * Shows one book's details and its reading statistics. onCreate takes the book id from the intent,
 * wires the views and three listeners, then calls onRetry, which sends the book-detail, day-record
 * and month-record requests. Two check boxes and the histogram pager stay in step, with page 0 for
 * the day and page 1 for the month. Checking a box moves the pager, and swiping the pager checks
 * the matching box. Each box change calls refreshView, which shows dayCount or monthDuration with
 * its unit, or shows the empty layout when the value is zero. The pen row appears while
 * DDBApplication.bluetoothConnected is false and opens DDBConnectPenActivity; the cache row queues
 * the book with PenOperations.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.StudyInfoRequest;
import com.jalnorio.readpen.api.StudyRecordApi;
import com.jalnorio.readpen.bean.DDBBookModel;
import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.readpen.device.PenOperations;
import com.jalnorio.readpen.ui.adapter.ViewListPagerAdapter;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.readpen.ui.view.MonthHistogram;
import com.jalnorio.readpen.ui.view.TodayHistogram;
import com.jalnorio.readpen.util.TimeFormatter;
import com.zaldevo.base.asyncimage.MCImageView;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;

public class DDBBookDetailActivity extends DDBBaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ViewPager pager;
    ArrayList pages;
    ViewListPagerAdapter histogramAdapter;
    MonthHistogram monthHistogram;
    TodayHistogram todayHistogram;

    private RelativeLayout penLayout;
    private RelativeLayout cacheLayout;
    RelativeLayout emptyLayout;
    TextView valueText, dateText;
    private TextView unitText;
    private CheckBox dayCheckBox, monthCheckBox;

    /**
     * Values shown by refreshView; both start at 0, which refreshView treats as no data.
     */
    int monthDuration, dayCount;

    BaseTitleView titleView;
    MCImageView coverImage;
    TextView titleText;
    TextView authorText;
    TextView publisherText;

    LoadingDialog loadingDialog;
    DDBBookModel bookModel;
    private ForeReadListener bookCallback;
    private ForeReadListener dayStatsCallback;
    ForeReadListener monthStatsCallback;

    public DDBBookDetailActivity() {
        bookModel = new DDBBookModel();
        pages = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_book_detail);
        // A missing "id" extra leaves the id null, and all three requests in onRetry are sent with
        // it as is.
        bookModel.setId(getIntent().getStringExtra("id"));
        initViews();
        initCallbacks();
        onRetry();
    }

    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.title_view);
        coverImage = (MCImageView) findViewById(R.id.book_detail_cover);
        titleText = (TextView) findViewById(R.id.book_detail_title);
        authorText = (TextView) findViewById(R.id.book_detail_author);
        publisherText = (TextView) findViewById(R.id.book_detail_publisher);
        dateText = (TextView) findViewById(R.id.book_detail_date);
        valueText = (TextView) findViewById(R.id.book_detail_time_text);
        unitText = (TextView) findViewById(R.id.book_detail_time_unit);
        dayCheckBox = (CheckBox) findViewById(R.id.check_day);
        monthCheckBox = (CheckBox) findViewById(R.id.check_month);
        pager = (ViewPager) findViewById(R.id.book_detail_histogram_pager);
        emptyLayout = (RelativeLayout) findViewById(R.id.book_detail_none_layout);
        cacheLayout = (RelativeLayout) findViewById(R.id.book_detail_right_cache);
        loadingDialog = new LoadingDialog(this, "", R.drawable.loading_blue);
        penLayout = (RelativeLayout) findViewById(R.id.book_detail_pen_layout);
        // Same visibility rule as onResume; this sets it before the first frame, and onResume
        // repeats it when the user comes back.
        if (DDBApplication.bluetoothConnected) {
            penLayout.setVisibility(View.GONE);
        } else {
            penLayout.setVisibility(View.VISIBLE);
        }
        dayCheckBox.setOnCheckedChangeListener(this);
        monthCheckBox.setOnCheckedChangeListener(this);
        cacheLayout.setOnClickListener(this);
        penLayout.setOnClickListener(this);
        // The adapter keeps this same list object, so views added to pages reach the pager once
        // histogramAdapter is notified.
        histogramAdapter = new ViewListPagerAdapter(this, pages);
        pager.setAdapter(histogramAdapter);
        pager.setOnPageChangeListener(this);
    }

    private void initCallbacks() {
        bookCallback = new BookLoadCallback(this);
        dayStatsCallback = new DayStatsCallback(this);
        monthStatsCallback = new MonthStatsCallback(this);
    }

    // 按选中的页签显示数值和单位，没有数据时显示空布局
    final void refreshView() {
        // The day tab shows dayCount with BOOKS_UNIT, the month tab shows monthDuration with
        // TIME_UNIT; a zero value swaps the pager for the empty layout.
        if (dayCheckBox.isChecked()) {
            if (dayCount == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                pager.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
            }
            // Concatenating with "" turns the count into text, so 3 becomes "3".
            valueText.setText("" + dayCount);
            unitText.setText(getResources().getText(R.string.BOOKS_UNIT));
        } else {
            if (monthDuration == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                pager.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                pager.setVisibility(View.VISIBLE);
            }
            // monthDuration is passed to the formatter as minutes.
            valueText.setText(TimeFormatter.formatMinutes(monthDuration));
            unitText.setText(getResources().getText(R.string.TIME_UNIT));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are mapped, and any other page leaves the boxes as they are. A
        // box whose state changes here re-enters onCheckedChanged, which moves the pager to the
        // same page and refreshes.
        if (position == 0) {
            dayCheckBox.setChecked(true);
            monthCheckBox.setChecked(false);
        } else if (position == 1) {
            dayCheckBox.setChecked(false);
            monthCheckBox.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onRetry() {
        // The requests are sent on every call and finish independently; the guard only avoids
        // showing the dialog twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        StudyInfoRequest.getInstance().fetchBookDetail(bookModel.getId(), bookCallback);
        StudyRecordApi.getInstance().fetchDayStudyRecord(bookModel.getId(), dayStatsCallback);
        StudyRecordApi.getInstance().fetchMonthStudyRecord(bookModel.getId(), monthStatsCallback);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.error("test", "" + buttonView.getId() + isChecked);
        // setChecked calls inside this method re-enter it. For example, checking month unchecks
        // day; that nested call finds month checked, so it only refreshes, and then the pager
        // moves to page 1. Unchecking the only checked box checks it again, so one box always
        // stays checked.
        switch (buttonView.getId()) {
            case R.id.check_day:
                if (isChecked) {
                    monthCheckBox.setChecked(false);
                    // setCurrentItem fires onPageSelected only when the page changes, and the
                    // setChecked calls there find the boxes already in the wanted state, so no
                    // further callbacks follow and the loop ends.
                    pager.setCurrentItem(0);
                } else {
                    if (!monthCheckBox.isChecked()) {
                        dayCheckBox.setChecked(true);
                    }
                }
                break;
            case R.id.check_month:
                if (isChecked) {
                    dayCheckBox.setChecked(false);
                    pager.setCurrentItem(1);
                } else {
                    if (!dayCheckBox.isChecked()) {
                        monthCheckBox.setChecked(true);
                    }
                }
                break;
        }
        // Runs on every change, including the nested ones, so the display ends up matching
        // whichever box is checked last.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_detail_right_cache:
                // The book is queued by its id only, and the toast follows at once without waiting
                // for any result.
                PenOperations.addDownload(bookModel.getId());
                ToastUtil.showErrorToast("已添加至缓存列表");
                break;
            case R.id.book_detail_pen_layout:
                startActivity(new Intent(this, DDBConnectPenActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the static flag each time the screen returns, since it may have changed while
        // another screen, such as DDBConnectPenActivity, was in front.
        if (DDBApplication.bluetoothConnected) {
            penLayout.setVisibility(View.GONE);
        } else {
            penLayout.setVisibility(View.VISIBLE);
        }
    }

}
