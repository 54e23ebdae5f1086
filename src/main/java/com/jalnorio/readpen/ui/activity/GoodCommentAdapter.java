/*
 * List adapter for the comment rows of DDBBookIntroductionActivity. It is built with a context and
 * a row layout id passed to the base adapter, and its convert hook fills one row's photo, name,
 * content and time views.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBCommentModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.imooc.ui.view.CircleImageView;

/**
 * Comment rows under a good in DDBBookIntroductionActivity.
 */
class GoodCommentAdapter extends ViewHolderAdapter {
    final DDBBookIntroductionActivity activity;

    GoodCommentAdapter(DDBBookIntroductionActivity activity, Context context, int resource) {
        super(context, resource);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, Object item) {
        // Every item must be a DDBCommentModel or the cast throws. The name view shows the
        // commenter's login id.
        DDBCommentModel comment = (DDBCommentModel) item;
        ((CircleImageView) holder.getView(R.id.civ_recommend_photo)).setImageUrl(comment.getPhoto());
        ((TextView) holder.getView(R.id.tv_recommend_name)).setText(comment.getLoginId());
        ((TextView) holder.getView(R.id.tv_recommend_content)).setText(comment.getContent());
        ((TextView) holder.getView(R.id.tv_recommend_time)).setText(comment.getTime());
    }
}
