/*
 * Writes the province, city and area chosen in the address wheel into the activity's region field
 * as a single string.
 */
package com.jalnorio.readpen.ui.activity;

import com.addresswheel.OnAddressChangeListener;

class AddressPickedListener implements OnAddressChangeListener {
    final DDBAddressActivity activity;

    AddressPickedListener(DDBAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressChange(String province, String city, String area) {
        // 省 follows the province and 市 follows the city, while the area is appended with no
        // suffix.
        activity.regionText.setText(province + "省" + city + "市" + area);
    }
}
