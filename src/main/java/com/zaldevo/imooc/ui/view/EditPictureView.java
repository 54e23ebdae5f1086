/*
 * A square picture tile with a delete icon, sized to 30% of the screen width. Each constructor
 * inflates the tile layout into this view and wires the delete icon to an
 * EditPictureCloseListener. setImageBitmap shows a bitmap and keeps it in the image's tag, where
 * recycleBitmap later finds it. The compressed and original paths are plain values held for
 * callers.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resource.LayoutIds;
import app.resource.ViewIds;
import com.zaldevo.uikit.display.ScreenMetrics;

public class EditPictureView  extends RelativeLayout   {

	private RelativeLayout contentView = null;
	private ImageView showPicView;
	private ImageView delPicView;
	private RelativeLayout rootContent;
	private String compressPath;
	private String orgPath;
	
	public EditPictureView(Context context) {
		super(context);
		initView(context);
	}

	public EditPictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		initView(context);
	}

	public EditPictureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		if (contentView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with this view as the root attaches the layout and returns this view,
			// which is why the result can be cast to RelativeLayout.
			contentView = (RelativeLayout) inflater.inflate(LayoutIds.pic_item_layout, this);
		}
		rootContent = (RelativeLayout) contentView.findViewById(ViewIds.root_content);
		showPicView = (ImageView) contentView.findViewById(ViewIds.show_pic);
		this.delPicView = (ImageView) contentView.findViewById(ViewIds.del_pic);
		this.delPicView.setOnClickListener(new EditPictureCloseListener(this));
		int screenWidth = ScreenMetrics.getInstance(context).getScreenWidth(context);
		LayoutParams par = (LayoutParams) rootContent.getLayoutParams();
		// The width is truncated to an int, so a 1080-pixel screen gives 324, and the height
		// copies it to keep the tile square. The same params object is then set on this view as
		// well.
		par.width = (int) (screenWidth * 0.3);
		par.height = par.width;
		this.setLayoutParams(par);
	}
	

	public void recycleBitmap() {
		// The tag is null when no bitmap was set, and then nothing is recycled.
		Bitmap bitmap = (Bitmap) showPicView.getTag();
		if(bitmap != null) {
			bitmap.recycle();
		}
	}


	public String getCompressPath() {
		return compressPath;
	}


	public String getOrgPath() {
		return orgPath;
	}


	public void setCompressPath(String compressPath) {
		this.compressPath = compressPath;
	}

	public void setImageBitmap(Bitmap bitmap) {
		// recycleBitmap finds the bitmap only through this tag, so the tag must be set together
		// with the image.
		showPicView.setTag(bitmap);
		showPicView.setImageBitmap(bitmap);
		delPicView.setVisibility(VISIBLE);
	}

	public void setOrgPath(String orgPath) {
		this.orgPath = orgPath;
	}
	
	
}
