package com.addresswheel;

/**
 * Stand-in for the address wheel library (a province/city/area picker); this small picker is
 * written for the app. Told the picked region, names without the 省/市 suffixes.
 */
public interface OnAddressChangeListener {
	void onAddressChange(String province, String city, String area);
}
