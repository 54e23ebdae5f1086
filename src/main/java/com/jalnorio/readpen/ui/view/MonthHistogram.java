/*
 * Draws a bar chart of study time with one bar per record, treating each time as minutes and the y
 * axis as hours. getMaxY sets the axis top, and onDraw picks the tick count from it and spreads
 * the ticks over a fixed 360 px span above the x axis at y 400. Bars and gaps share the view's
 * width, and each bar is coloured by its share of the axis top. Bars are labelled with the day
 * number when there are more than six records and with the whole time slot otherwise.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBMonthStudyRecordModel;
import com.zaldevo.base.activity.UnitConverter;
import com.zaldevo.base.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthHistogram extends View {

	// 左侧留白
	private float marginLeft = 50;
	// 画布总宽
	private float viewWidth = 0;

	private float marginTop = 10;
	/**
	 * This is the y of the x axis; the highest tick sits 360 px above it, at 40.
	 */
	private float axisBottom = 400;

	/**
	 * yStep, yUnit, yTickCount, barStep and barWidth are all recomputed at the start of each
	 * onDraw.
	 */
	private float yStep = 70;

	private double yUnit = 10;

	private int yTickCount = 5;
	private float tickLength = 5;
	private float barStep = 60;
	private float barWidth = 60;

	private float barHeight = 0;
	private float labelOffset = 5;

	private List<DDBMonthStudyRecordModel> dataList = new ArrayList<DDBMonthStudyRecordModel>();

	public MonthHistogram(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonthHistogram(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The only constructor that sets dataList, which onDraw and every getter read; the others
	 * leave it empty, so the chart draws only its axes.
	 */
	public MonthHistogram(Context context, List aDataList) {
		super(context);
		this.dataList = aDataList;
	}

	public float getBarHeight(int posi) {
		// Bars span at most 360 px (400 − 40), the span of the ticks. For example, time 90 with max
		// 2 hours gives ratio 0.75 and height 270.
		return getBarRatio(posi) * (axisBottom - 40);
	}

	public float getBarRatio(int pos) {
		// Takes a 1-based position. For example, time 90 with a largest time of 150 gives axis top
		// 3 and ratio 0.5. Each call rescans the whole list through getMaxY.
		return dataList.get(pos - 1).getTime() / 60f / getMaxY();
	}

	/**
	 * 获取日期标签
	 * 
	 * @param pos
	 * @return
	 */
	public String getDayLabel(int pos) {
		// Unlike the bar methods, this takes a 0-based position. It keeps the text between 月 and
		// 日, so 03月07日 gives 07, and zeros are stripped from values up to 9 to give 7. Non-digits
		// there make Integer.valueOf throw.
		String timeSlot = dataList.get(pos).getTimeSlot();
		int start = timeSlot.indexOf("月") + 1;
		int end = timeSlot.indexOf("日");
		String res = timeSlot.substring(start, end);
		if (Integer.valueOf(res) <= 9) {
			return res.replace("0", "");
		}
		return res;
	}

	/**
	 * 所有打卡时间的最大值
	 * 
	 * @return
	 */
	public int getMaxY() {
		int max = 0;
		for (int i = 0; i < dataList.size(); i++) {
			max = Math.max(max, dataList.get(i).getTime());
		}
		LogUtil.error("test", max / 60 + "");
		// Whole hours plus one keeps the top above the largest time. For example, 150 and 120
		// minutes both give 3, 59 gives 1, and an empty list gives 1.
		return max / 60 + 1;
	}

	protected void onDraw(Canvas canvas) {
		LogUtil.error("test", "dataList.size(): " + dataList.size());
		viewWidth = this.getWidth();
		int maxY = getMaxY();
		// For example, axis top 1 gives 4 ticks of 0.25 h, 2 gives 4 of 0.5, 3 gives 6 of 0.5, and
		// anything larger gives one tick per hour.
		if (maxY == 1 || maxY == 2) {
			yTickCount = 4;
		} else if (maxY == 3) {
			yTickCount = 6;
		} else {
			yTickCount = maxY;
		}
		yUnit = maxY / (double) yTickCount;
		yStep = (axisBottom - 40) / yTickCount;
		Paint localPaint = new Paint();
		localPaint.setColor(this.getResources().getColor(R.color.ddb_main_text_gray));
		localPaint.setStrokeWidth(UnitConverter.dipToPx(getContext(), 4));
		// 画纵轴
		canvas.drawLine(marginLeft, marginTop, marginLeft, axisBottom, localPaint);
		// 画横轴
		canvas.drawLine(marginLeft, axisBottom, viewWidth, axisBottom, localPaint);
		// 纵轴单位标签
		localPaint.setColor(this.getResources().getColor(R.color.ddb_timer_text3));
		localPaint.setTextSize(20);
		canvas.drawText("小时", 0, 20, localPaint);
		for (int i = 1; i < yTickCount + 1; i++) {
			// 画y刻度
			localPaint.setPathEffect(null);
			localPaint.setStyle(Paint.Style.FILL);
			localPaint.setColor(this.getResources().getColor(R.color.ddb_timer_text3));
			canvas.drawLine(marginLeft, axisBottom - i * yStep, marginLeft + tickLength, axisBottom - i * yStep, localPaint);
			// 标文字
			localPaint.setColor(this.getResources().getColor(R.color.ddb_main_text_green));
			localPaint.setTextSize(20);
			localPaint.setTextAlign(Paint.Align.LEFT);
			// The label is a double, so it prints as 0.5, 1.0 and so on, nudged 7 px down to sit
			// level with its tick.
			canvas.drawText(i * yUnit + "", 10, axisBottom - i * yStep + 7, localPaint);
			if (i == 1) {
				// The origin's 0 is drawn only once, on the first pass.
				canvas.drawText("0", 30, axisBottom, localPaint);
			}
			// 画虚线
			localPaint.setColor(this.getResources().getColor(R.color.shop_book_border_gray));
			localPaint.setStyle(Paint.Style.STROKE);
			// Dashes and gaps are 15 px each.
			localPaint.setPathEffect(new DashPathEffect(new float[] { 15, 15, 15, 15 }, 1));
			Path path = new Path();
			path.moveTo(marginLeft + tickLength, axisBottom - i * yStep);
			path.lineTo(viewWidth, axisBottom - i * yStep);
			canvas.drawPath(path, localPaint);
		}
		// 柱形的宽度
		barStep = (viewWidth - marginLeft - 20) / (dataList.size() * 2);
		barWidth = (viewWidth - marginLeft - 20) / (dataList.size() * 2);

		localPaint.reset();

		for (int i = 1; i < dataList.size() + 1; i++) {
			// 画柱形
			localPaint.setColor(this.getResources().getColor(R.color.ddb_main_orange));
			localPaint.setStyle(Paint.Style.FILL);
			localPaint.setPathEffect(null);

			barHeight = getBarHeight(i);
			if (getBarRatio(i) < 0.3) {
				localPaint.setColor(this.getResources().getColor(R.color.main_green));
			} else if (getBarRatio(i) > 0.3 && getBarRatio(i) < 0.6) {
				localPaint.setColor(this.getResources().getColor(R.color.ddb_history_yellow));
			} else {
				localPaint.setColor(this.getResources().getColor(R.color.ddb_wrong_red));
			}
			// Bar i starts after i gaps and i − 1 bars and is one bar wide, so with 58 px slots
			// bar 1 spans 108 to 166.
			canvas.drawRect(marginLeft + i * barStep + (i - 1) * barWidth, axisBottom - barHeight, marginLeft + i * barStep + i * barWidth, axisBottom, localPaint);

			localPaint.setColor(this.getResources().getColor(R.color.ddb_main_text_green));
			localPaint.setTextSize(20);
			localPaint.setTextAlign(Paint.Align.CENTER);
			// 横坐标标签
			if (dataList.size() > 6) {
				// The label is centred under its bar, 25 px below the axis.
				canvas.drawText(getDayLabel(i - 1), (float) (marginLeft + i * barStep + (i - 0.5) * barWidth), axisBottom + 25, localPaint);
			} else {
				canvas.drawText(dataList.get(i - 1).getTimeSlot(), (float) (marginLeft + i * barStep + (i - 0.5) * barWidth), axisBottom + 25, localPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		LogUtil.error("test", "onMeasure-->getWidth: " + this.getWidth() + " getHeight: " + this.getHeight());
	}
}
