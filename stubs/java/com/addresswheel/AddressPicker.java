/*
 * Picks only among three provinces with two cities each, from a fixed table. Choosing a new
 * province or city refills the lists below it at their first entry. "确定" reports the three shown
 * names to the change listener, and then either button closes the picker through close().
 */
package com.addresswheel;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

/**
 * Stand-in for the address wheel library's picker; this small picker is written for the app.
 * Three lists (province, city, area) over a small region table; "确定" reports the shown region to
 * the OnAddressChangeListener, "确定" and "取消" then close the picker.
 */
public class AddressPicker extends AddressDialog implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	/** province, then per city: the city name followed by its areas */
	private static final String[][][] REGIONS = {
			{{"广东"}, {"深圳", "南山区", "福田区", "罗湖区", "宝安区"}, {"广州", "天河区", "越秀区", "海珠区"}},
			{{"浙江"}, {"杭州", "西湖区", "上城区", "滨江区"}, {"宁波", "海曙区", "鄞州区"}},
			{{"江苏"}, {"南京", "玄武区", "鼓楼区"}, {"苏州", "姑苏区", "吴中区"}}};

	private final Spinner provinceList, cityList, areaList;
	private final Button okButton, cancelButton;
	private OnAddressChangeListener changeListener;
	private int shownProvince, shownCity;

	public AddressPicker(Context context) {
		super(context);
		setTitle("选择地区");
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		provinceList = addList(root, context);
		cityList = addList(root, context);
		areaList = addList(root, context);
		LinearLayout buttons = new LinearLayout(context);
		cancelButton = new Button(context);
		cancelButton.setText("取消");
		okButton = new Button(context);
		okButton.setText("确定");
		buttons.addView(cancelButton);
		buttons.addView(okButton);
		root.addView(buttons);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		setContentView(root);
		String[] provinces = new String[REGIONS.length];
		for (int i = 0; i < REGIONS.length; i++) {
			provinces[i] = REGIONS[i][0][0];
		}
		fill(provinceList, provinces, 0);
		fillCities(0, 0, 0);
	}

	private Spinner addList(LinearLayout root, Context context) {
		Spinner list = new Spinner(context, Spinner.MODE_DROPDOWN);
		list.setOnItemSelectedListener(this);
		root.addView(list);
		return list;
	}

	private void fill(Spinner list, String[] names, int selected) {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_spinner_item, names);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		list.setAdapter(adapter);
		list.setSelection(selected);
	}

	private void fillCities(int province, int city, int area) {
		shownProvince = province;
		String[][] cities = REGIONS[province];
		String[] cityNames = new String[cities.length - 1];
		for (int i = 1; i < cities.length; i++) {
			cityNames[i - 1] = cities[i][0];
		}
		fill(cityList, cityNames, city);
		fillAreas(province, city, area);
	}

	private void fillAreas(int province, int city, int area) {
		shownCity = city;
		String[] areas = REGIONS[province][city + 1];
		String[] areaNames = new String[areas.length - 1];
		System.arraycopy(areas, 1, areaNames, 0, areaNames.length);
		fill(areaList, areaNames, area);
	}

	/** Shows the given region when the table holds it; otherwise the shown region stays. */
	public void setDefaultRegion(String province, String city, String area) {
		for (int p = 0; p < REGIONS.length; p++) {
			for (int c = 1; c < REGIONS[p].length; c++) {
				for (int a = 1; a < REGIONS[p][c].length; a++) {
					if (REGIONS[p][0][0].equals(province) && REGIONS[p][c][0].equals(city)
							&& REGIONS[p][c][a].equals(area)) {
						provinceList.setSelection(p);
						fillCities(p, c - 1, a - 1);
					}
				}
			}
		}
	}

	public void setOnAddressPickedListener(OnAddressChangeListener listener) {
		changeListener = listener;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A new province or city refills the lists below it, starting at their first entry.
		if (parent == provinceList && position != shownProvince) {
			fillCities(position, 0, 0);
		} else if (parent == cityList && position != shownCity) {
			fillAreas(shownProvince, position, 0);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		if (v == okButton && changeListener != null) {
			changeListener.onAddressChange((String) provinceList.getSelectedItem(),
					(String) cityList.getSelectedItem(), (String) areaList.getSelectedItem());
		}
		close();
	}
}
