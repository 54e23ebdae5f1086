/*
 * Recreates MCTestStatisticInfo objects from a Parcel by passing it to their Parcel constructor
 * and allocates MCTestStatisticInfo arrays; the Object-typed Creator methods only forward to these
 * typed helpers.
 */
package com.zaldevo.imooc.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TestStatisticInfoCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel source) {
		return readTestStatisticInfo(source);
	}

	public MCTestStatisticInfo readTestStatisticInfo(Parcel source)
	{
		return new MCTestStatisticInfo(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newTestStatisticInfoArray(size);
	}

	public MCTestStatisticInfo[] newTestStatisticInfoArray(int size) {
		return new MCTestStatisticInfo[size];
	}
}
