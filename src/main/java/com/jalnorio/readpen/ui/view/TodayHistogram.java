package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBDayStudyRecordModel;
import com.zaldevo.base.activity.UnitConverter;
import com.zaldevo.base.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of the time values per time slot; the list holds DDBDayStudyRecordModel items and is
 * set only by the constructor taking a list (empty otherwise).
 */
public class TodayHistogram extends View {
	/** 纵坐标的横向位置 */
	private float axisX = 50;
	/**
	 * View宽度
	 */
	private float viewWidth = 0;
	/**纵坐标上方空出来的宽度*/
	private float topMargin = 10;
	/** 纵坐标零点的位置 */
	private float baselineY = 400;
	/** 纵坐标单位刻度的位置 */
	private float stepHeight = 70;
	/** Y轴上显示的text值按yStepValue递增 */
	private int yStepValue = 10;
	/** Y轴原刻度区间个数 */
	private int yStepCount = 5;
	/**
	 * 纵坐标刻度线的长度-画短横线
	 */
	private float tickLength = 5;
	/**
	 * 每个bar占有的width
	 */
	private float barSlotWidth = 60;
	/**
	 * 每个bar真正的width
	 */
	private float barWidth = 60;
	/**
	 * 每个bar当前的高度
	 */
	private float currentBarHeight = 0;
	/**padding*/
	private float padding = 5;
	/**数据*/
	private List dataList = new ArrayList();
	
	public TodayHistogram(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TodayHistogram(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}
	
	public TodayHistogram(Context context,List dataList) {
		super(context);
		this.dataList=dataList;
			
	}
	
	
	/**
	 * barNo counts from 1. The height is the item's time over getMaxY times 350 px (400 minus 40
	 * minus the 10 px top margin), so 15 of 30 gives 175 px, and the tallest bar reaches the top
	 * tick at y 50.
	 */
	public float getBarHeight(int barNo) {
		float barHeight=0;
		
		barHeight=((float)((DDBDayStudyRecordModel)(dataList.get(barNo-1))).getTime()/getMaxY())*(baselineY-40-topMargin);//减去底部间距
		
		return barHeight;
	}
	/**
	 * 获取时间显示
	 * @param point  小时点位置
	 * @param isEnd    是否该点的结束时间
	 * @return
	 */
	public String getTimeLabel(int point,boolean isEnd){
		// The slot must parse as an integer, or Integer.valueOf throws. An end label is the next
		// hour: slot 14 gives "3pm", and 12 (noon) gives "12pm".
		int startNo=Integer.valueOf(((DDBDayStudyRecordModel)(dataList.get(point))).getTimeSlot());
		
		startNo=isEnd?startNo+1:startNo;
		
		String timeLabel="";
		
		// Hours above 12 wrap to pm, e.g. 13 becomes 1pm, while 0 to 11 keep am.
		if(startNo>12){
			startNo=startNo-12;
			timeLabel=startNo+"pm";
		}else{
			timeLabel=startNo+(startNo==12?"pm":"am");
		}
		
		return timeLabel;
	}

	/**
	 * Rounds up to the next multiple of ten, with a minimum of 10: a largest time of 23 gives 30,
	 * 30 gives 40, and 7 gives 10; an empty list gives 10.
	 */
	public int getMaxY(){
		// 数据的最大值
		int max = 0;
			// 获取数据最大值
		for (int i = 0; i < dataList.size(); i++) {
			max = Math.max(max, ((DDBDayStudyRecordModel)dataList.get(i)).getTime());
		}
		
		max = max > 10 ? ((max / 10) + 1) * 10 : 10;
		
		return max;
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		LogUtil.error("test", "dataList.size(): "+ dataList.size() );
		viewWidth = getWidth();

		// Each of the five ticks is worth a fifth of the maximum, e.g. 30 gives steps of 6 up to
		// 30; the division is exact because the maximum is a multiple of ten.
		yStepValue = getMaxY() / yStepCount;
		 
		Paint paint = new Paint();
		// 绘制坐标轴
		paint.setColor(getResources().getColor(R.color.axis));
		// Axis lines are 4 dp thick, converted to pixels for this device.
		paint.setStrokeWidth(UnitConverter.dipToPx(getContext(), 4));
		// 纵轴
		canvas.drawLine(axisX, topMargin, axisX, baselineY, paint);
		// 横座标
		canvas.drawLine(axisX, baselineY, viewWidth, baselineY, paint);

		// y轴单位
		paint.setColor(getResources().getColor(R.color.y_axis_scale));
		paint.setTextSize(20);
		canvas.drawText("分钟", 0, 20, paint);

		// y轴-虚线及刻度
		// 绘制横向列表（平均）
		for (int i = 1; i < (yStepCount+1); i++) {
			// 短横线
			paint.setPathEffect(null);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(getResources().getColor(R.color.y_axis_scale));
			canvas.drawLine(axisX, baselineY - (stepHeight * i), axisX
					+ tickLength, baselineY - (stepHeight * i), paint);
			
			paint.setColor(getResources().getColor(R.color.axis_text));
			paint.setTextSize(20);
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(yStepValue * i + "", 20, baselineY - (stepHeight * i)
					+ 7, paint);
			
			// x轴0刻度
			if(i == 1){
				// Drawn once, on the first pass, at the baseline beside the axis.
				canvas.drawText("0", 30, baselineY, paint);
			}
			
			// 横向虚线
			paint.setColor(getResources().getColor(R.color.dash_back));
			paint.setStyle(Paint.Style.STROKE);
			// The dash pattern alternates 15 px on and 15 px off along each grid line.
			paint.setPathEffect(new DashPathEffect(new float[] { 15, 15,15,15 },1));

			Path path = new Path();
			path.moveTo(axisX + tickLength, baselineY - (stepHeight * i));
			path.lineTo(viewWidth, baselineY - (stepHeight * i));
			canvas.drawPath(path, paint);
		}
		
		// The width right of the axis, less 25 px, is cut into two equal parts per item, a gap and
		// then a bar. For example, a 475 px view with four items gives 50 px each, so bar 1 spans
		// 100 to 150 and bar 2 spans 200 to 250.
		barSlotWidth=(viewWidth-axisX-25)/(dataList.size()*2);
		barWidth=(viewWidth-axisX-25)/(dataList.size()*2);
		
		
		// Clears the dash effect and text alignment left over from the grid loop before the bars
		// are drawn.
		paint.reset();
		// 绘制Bar和x座标
		for (int i = 1; i < (dataList.size()+1); i++) {
			paint.setColor(getResources().getColor(R.color.bg_zhu));
			paint.setStyle(Paint.Style.FILL);
			paint.setPathEffect(null);
			
			currentBarHeight=getBarHeight(i);

			canvas.drawRect(axisX + (i * barSlotWidth)
					+ ((i - 1) * barWidth), baselineY
					- currentBarHeight, axisX + (i * barSlotWidth) + (i
					* barWidth), baselineY, paint);
	
				// x轴坐标刻度
				paint.setColor(getResources().getColor(R.color.axis_text));
				paint.setTextSize(20);
				paint.setTextAlign(Paint.Align.CENTER);
				// With more than six bars, the raw slot value is centered under each bar;
				// otherwise start and end hour labels sit under the bar's left and right edges.
				if(dataList.size()>6){
					canvas.drawText(((DDBDayStudyRecordModel)dataList.get(i-1)).getTimeSlot(), axisX+(i*barSlotWidth)+(float)(i-0.5)*barWidth, baselineY+25, paint);
				}
				else{
				
				canvas.drawText(getTimeLabel(i-1, false), axisX+(i*barSlotWidth)+((i-1)*barWidth), baselineY+25, paint);
				canvas.drawText(getTimeLabel(i-1, true),axisX+(i*barSlotWidth)+(i*barWidth), baselineY+25, paint);
				}
		}
	}
	

	/**
	 * Measures with the default rules and only logs the resulting size.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		LogUtil.error("test", "onMeasure-->getWidth: "+ getWidth() + " getHeight: " +getHeight());
	}
	
	
	
}
