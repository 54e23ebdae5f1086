/*
 * A VideoView that notifies an optional PlayPauseCallback after start and pause, and can replace
 * its default measuring with a fixed size chosen through setType.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView{

	private PlayPauseCallback playPauseListener;
	private int videoHeight = 0;
	private int videoWidth = 0;
	private int measureType = 0; //0 android自适应 1 自定义尺寸

	public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVideoView(Context context) {
		super(context);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Any value other than 0 takes the else branch. With videoWidth still 0, the view fills
		// the spec sizes, so specs of 1080 and 600 measure to 1080 by 600 whatever the video's
		// aspect.
		if(measureType == 0){
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}else{
			if(videoWidth == 0){
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
			}else{
				setMeasuredDimension(videoWidth, videoHeight);
			}
		}
	}

	@Override
	public void pause(){
		// A pause is reported through onPaused and a start through onStarted. The callback
		// runs after the player call, and only when a listener is set.
		super.pause();
		if(playPauseListener != null){
			playPauseListener.onPaused();
		}
	}

	public void setPlayPauseListener(PlayPauseCallback playPauseListener){
		this.playPauseListener = playPauseListener;
	}

	/**
	 * This value is read only in onMeasure, so a change shows at the next measure pass.
	 */
	public void setType(int type){
		this.measureType = type;
	}

	@Override
	public void start(){
		super.start();
		if(playPauseListener != null){
			playPauseListener.onStarted();
		}
	}
}
