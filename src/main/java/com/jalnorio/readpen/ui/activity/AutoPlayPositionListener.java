/*
 * Connects the auto-play player to the read-along screen. On each track change it logs the page
 * count and position, then shows the cover at that position on the current page fragment. It also
 * installs a fresh AutoPlayStopListener on that fragment, so the fragment's play-start callback
 * stops the auto-play player and resets the screen.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.DDBForeReadModel;
import com.jalnorio.readpen.playback.AutoPlayListener;
import com.zaldevo.base.log.LogUtil;

class AutoPlayPositionListener implements AutoPlayListener{
    final DDBForeReadActivity activity;
    final DDBForeReadModel model;

    AutoPlayPositionListener(DDBForeReadActivity activity, DDBForeReadModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onTrackChanged(int position) {
        LogUtil.error(activity.getPageName()+"AutoPlay","自动播放的监听");
        LogUtil.error(activity.getPageName()+"AutoPlay","dataSize:"+model.getPageInfoList().size());
        LogUtil.error(activity.getPageName()+"AutoPlay","currentPosition:"+position);
        // position indexes the pages in model. currentFragment() is called each time, so the cover
        // and the callback go to whichever page is showing then.
        activity.currentFragment().showCoverAt(position);
        activity.currentFragment().callback = new AutoPlayStopListener(this);
    }
}
