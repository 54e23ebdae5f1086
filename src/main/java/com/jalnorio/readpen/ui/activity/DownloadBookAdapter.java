/*
 * Binds one cached-book row of the download-manager list. It fills in the cover, name,
 * downloaded/total size and progress, then chooses which controls are visible. In the activity's
 * editMode the download controls give way to a check icon. Otherwise the book's status and finish
 * strings choose one of the layouts below.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBCacheBookModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.base.asyncimage.MCImageView;
import com.zaldevo.imooc.logic.util.FileUtils;

class DownloadBookAdapter extends ViewHolderAdapter {
    final DDBDownloadManagerActivity activity;

    DownloadBookAdapter(DDBDownloadManagerActivity activity, Context context, int layoutRes) {
        super(context, layoutRes);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, Object model) {
        DDBCacheBookModel bookModel = (DDBCacheBookModel) model;
        MCImageView bookIcon = (MCImageView) holder.getView(R.id.miv_book_icon);
        ImageView downloadIcon = (ImageView) holder.getView(R.id.iv_download_icon);
        ImageView statusIcon = (ImageView) holder.getView(R.id.iv_download_status);
        RelativeLayout downLayout = (RelativeLayout) holder.getView(R.id.rl_down_layout);
        ImageView cancelBtn = (ImageView) holder.getView(R.id.iv_cancel_btn);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.pb_book_pb);
        TextView nameText = (TextView) holder.getView(R.id.tv_book_name);
        TextView progressText = (TextView) holder.getView(R.id.tv_progress_text);
        // The default cover is set before this book's url, so a reused row starts from the default
        // image.
        holder.setImageResource(R.id.miv_book_icon, R.drawable.diandubi_default_cover);
        bookIcon.setImageUrl(bookModel.getPhoto());
        nameText.setText(bookModel.getName());
        String totalSize = FileUtils.formatSize(bookModel.getTotalSize());
        String percentSize = FileUtils.formatSize(bookModel.getDownloadSize());
        // Both sizes go through FileUtils.formatSize and are shown as downloaded/total.
        progressText.setText(percentSize + "/" + totalSize);
        progressBar.setProgress(bookModel.getProgress());
        // Edit mode hides the download layout, status icon and progress bar and shows the check
        // button and download icon.
        if (activity.editMode) {
            downLayout.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            cancelBtn.setVisibility(View.VISIBLE);
            downloadIcon.setVisibility(View.VISIBLE);
            // allSelected overrides each book's isCheck, so every row shows checked while it is
            // set.
            if (activity.allSelected) {
                cancelBtn.setImageResource(R.drawable.diandubi_checked);
            } else {
                if (bookModel.isCheck) {
                    cancelBtn.setImageResource(R.drawable.diandubi_checked);
                } else {
                    cancelBtn.setImageResource(R.drawable.diandubi_no_check);
                }
            }
        } else {
            cancelBtn.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // The branches are tried in order and the first match wins. Status "0" or finish "1"
            // hides every download control and shows total/total.
            if ("0".equals(bookModel.getStatus()) || "1".equals(bookModel.getFinish())) {
                progressText.setText(totalSize + "/" + totalSize);
                statusIcon.setVisibility(View.GONE);
                downLayout.setVisibility(View.GONE);
                downloadIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            } else if ("0".equals(bookModel.getFinish()) && !"2".equals(bookModel.getStatus()) && !"3".equals(bookModel.getStatus())) {
                statusIcon.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.VISIBLE);
            } else if ("1".equals(bookModel.getStatus())) {
                statusIcon.setVisibility(View.GONE);
                downLayout.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.VISIBLE);
            } else if ("2".equals(bookModel.getStatus())) {
                downLayout.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.diandubi_icon_continue);
                downloadIcon.setVisibility(View.VISIBLE);
            } else if ("3".equals(bookModel.getStatus())) {
                downLayout.setVisibility(View.GONE);
                statusIcon.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.diandubi_icon_waiting);
                downloadIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
