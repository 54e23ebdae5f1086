/*
 * Click listener that sets the head image view's imagePath to the path built from the head-image
 * directory and its imageName; if building throws, the stack trace is printed and imagePath keeps
 * its previous value.
 */
package com.zaldevo.imooc.ui.view;

import android.view.View;

import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.imooc.logic.utils.DataHelper;

class HeadImageClickListener implements android.view.View.OnClickListener {   
	HeadImageClickListener(MCHeadImageView headImageView){
		headImageView_ = headImageView;
	}
	 @Override
    public void onClick(View view) {
    try {
        headImageView_.imagePath = DataHelper.buildPath(AppConstants.HEAD_IMAGE_DIR, headImageView_.imageName).toString();
     } catch (Exception e) {
     e.printStackTrace();
     }
    }
	 final MCHeadImageView headImageView_;
}
