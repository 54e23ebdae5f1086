/*
 * Switches the main screen's three tabs. Each tab's fragment is created the first time it is
 * selected and kept in a fixed slot of activity.fragments for reuse.
 */
package com.jalnorio.readpen.ui.activity;

import android.widget.RadioGroup;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ui.fragment.MineFragment;
import com.jalnorio.readpen.ui.fragment.MyPenFragment;
import com.jalnorio.readpen.ui.fragment.ShopFragment;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final DDBMainActivity activity;

    MainTabCheckListener(DDBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId outside the three tabs falls through the switch and changes nothing.
        switch (checkedId){
            // Slots 0, 1 and 2 belong to tab_one, tab_two and tab_three, and showFragment takes
            // the same slot index, so the two must stay in step.
            case R.id.tab_one:
                if (activity.fragments[0] == null) {
                    activity.fragments[0] = new MyPenFragment();
                }
                activity.showFragment(0);
                break;
            case R.id.tab_two:
                if (activity.fragments[1] == null) {
                    activity.fragments[1] = new ShopFragment();
                }
                activity.showFragment(1);
                break;
            case R.id.tab_three:
                if (activity.fragments[2] == null) {
                    activity.fragments[2] = new MineFragment();
                }
                activity.showFragment(2);
                break;
        }
    }
}
