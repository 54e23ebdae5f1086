/*
 * Reply to the book detail request. It closes the loading dialog in every case. Only on success
 * does it keep the book on the activity and write its name, cover, author and introduction into
 * the header views.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.DDBBookModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Fills the book header of DDBBookDetailActivity from the first model of the book detail request.
 */
class BookLoadCallback implements ForeReadListener {
    final DDBBookDetailActivity activity;

    BookLoadCallback(DDBBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            DDBBookModel book = (DDBBookModel) resultList.get(0);
            // On failure nothing here changes, so bookModel and the header views keep whatever
            // they held before.
            activity.bookModel = book;
            activity.titleView.setTitle(book.getName());
            activity.coverImage.setImageUrl(book.getPhoto());
            activity.titleText.setText(book.getName());
            activity.authorText.setText(book.getAuthor());
            activity.publisherText.setText(book.getIntroduction());
        }
    }
}
