/*
 * Recreates MCTestInfo objects from a Parcel through their Parcel constructor and supplies typed
 * MCTestInfo arrays; the Object-typed Creator methods only forward to the typed ones.
 */
package com.zaldevo.imooc.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TestInfoCreator implements Parcelable.Creator {

 
	@Override
	public Object createFromParcel(Parcel source) {
		return readTestInfo(source);
	}
 
	public MCTestInfo readTestInfo(Parcel source)
	{
		return new MCTestInfo(source);
	}
	
	@Override
	public Object[] newArray(int size) {
		return newTestInfoArray(size);
	}
 
	public MCTestInfo[] newTestInfoArray(int size) {
		return new MCTestInfo[size];
	}
}
