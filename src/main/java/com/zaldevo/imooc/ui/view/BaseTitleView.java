/*
 * Builds a title bar by inflating a layout into itself and keeping references to its left image,
 * center text, right text and right image. Both attribute-taking constructors inflate first and
 * then read the XML attributes, because attribute parsing uses those references. The one-argument
 * constructor only inflates, so its right-side views keep their layout defaults until the setters
 * are called. Right-side clicks reach a TitleActionCallback through listener objects built around
 * this view, and registering one also makes that view visible.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resource.LayoutIds;
import com.jalnorio.usercenter.StyleableIds;
import app.resource.ViewIds;

public class BaseTitleView extends RelativeLayout {

	/**
	 * Holds the drawable from the last parseAttributes call; it is null when the attribute is
	 * absent, and the right image then keeps whatever the layout gave it.
	 */
	private Drawable rightImgIcon;
	private TextView centerTv;
	private ImageView leftImg,rightImg;
	private TextView rightTv;

	public BaseTitleView(Context context) {
		super(context);
		initView(context);
	}

	public BaseTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
		parseAttributes(context,attrs);
	}
	
	public BaseTitleView(Context context, AttributeSet attrs,int defStyle){
		super(context, attrs, defStyle);
		initView(context);
		parseAttributes(context,attrs);
	};
	
	public void initView(Context context) {
		inflate(context, LayoutIds.base_titlebar, this);
		leftImg = (ImageView)this.findViewById(ViewIds.left_img);
		centerTv = (TextView)this.findViewById(ViewIds.center_tv);
		rightTv = (TextView)this.findViewById(ViewIds.right_tv);
		rightImg = (ImageView)this.findViewById(ViewIds.right_img);
		// The left image's listener is attached here, so every constructor installs it, including
		// the one that reads no attributes.
		leftImg.setOnClickListener(new FinishActivityClickListener(this, context));
		
	}

	public void parseAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,StyleableIds.BaseTitleView);
        String centerTitle = a.getString(StyleableIds.BaseTitleView_middle_title);
        rightImgIcon = a.getDrawable(StyleableIds.BaseTitleView_rightimgicon);
        if (rightImgIcon != null) {
        	ImageView img = (ImageView)this.findViewById(ViewIds.right_img);
        	img.setImageDrawable(rightImgIcon);
		}
        String rightTitle = a.getString(StyleableIds.BaseTitleView_righttext);
        boolean isImgVisible = a.getBoolean(StyleableIds.BaseTitleView_rightimgvisible, false); 
        boolean isTextVisible = a.getBoolean(StyleableIds.BaseTitleView_righttextvisible, false); 
        // Every value is read before recycling, since the TypedArray must not be used afterwards.
        a.recycle();
        this.setTitle(centerTitle);
        this.setRightText(rightTitle);
        // 右侧图片和文字同时显示时，图片放在文字左边
        if (isImgVisible && isTextVisible) {
        	// The rule is added only in this case; with just one of the two shown, the image keeps
        	// the position the layout gave it.
        	RelativeLayout.LayoutParams param = (LayoutParams) rightImg.getLayoutParams();
        	param.addRule(LEFT_OF, ViewIds.right_tv);
        	param.width = LayoutParams.WRAP_CONTENT;
        	param.height = LayoutParams.MATCH_PARENT;
        	rightImg.setLayoutParams(param);
		}
        // Both flags default to false, so a right view not enabled in XML ends up GONE.
        this.setRightImgVisible(isImgVisible);
        this.setRightTextVisible(isTextVisible);
	}

	/**
	 * Visibility is forced on before the listener is attached, so this one call is enough to get a
	 * tappable right icon.
	 */
	public void setRightImageListener(TitleActionCallback callback) {
		this.setRightImgVisible(true);
		rightImg.setOnClickListener(new RightImageClickListener(this, callback));
	}
	
	public void setRightTextListener(TitleActionCallback callback) {
		this.setRightTextVisible(true);
		rightTv.setOnClickListener(new RightTextClickListener(this, callback));
	}

	public void setRightImgVisible(boolean isVisible) {
		rightImg.setVisibility(isVisible ? VISIBLE : GONE );
	}
	
	public void setRightText(String text) {
		rightTv.setText(text);
	}
	
	public void setRightTextVisible(boolean isVisible) {
		rightTv.setVisibility(isVisible ? VISIBLE : GONE);
	}
	
	public void setTitle(String centerTitle) {
		centerTv.setText(centerTitle);
	}
	
}
