/*
 * Applies the voice chosen in the pen settings dialog and closes the dialog.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorio.readpen.device.PenOperations;

class PenSetDialogItemClickListener implements AdapterView.OnItemClickListener {
    final DDBPenSetActivity activity;

    PenSetDialogItemClickListener(DDBPenSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The clicked position is sent as the voice type, so the dialog rows must follow the pen's
        // voice type order.
        PenOperations.updateVoiceType(i);
        activity.voiceDialog.dismiss();
    }
}
